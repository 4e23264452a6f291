/*
 * Callback that receives one submitted text string through its single method.
 */
package app.course.ui.live.talk;

public interface TextSubmitCallback {
    void onTextSubmit(String text);
}
