/*
 * Callback with a single no-argument hook, called on close.
 */
package app.course.ui.live.talk;

public interface TalkCloseCallback {
    void onClose();
}
