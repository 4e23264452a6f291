/*
 * Single callback with no arguments and no result, called when an action happens.
 */
package app.course.ui;

public interface ActionCallback {
    void onAction();
}
