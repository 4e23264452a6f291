/*
 * Callback with two separate no-argument hooks, one for each action.
 */
package app.course.ui;

public interface TwoActionCallback {
    void onFirstAction();

    void onSecondAction();
}
