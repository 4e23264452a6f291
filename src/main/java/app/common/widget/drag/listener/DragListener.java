package app.common.widget.drag.listener;

/**
 * Gestures reported by DragLayout. The layout reports a swipe up, a swipe right and a drag down
 * past the close distance; they reach the screen as onDragLeft, onDragRight and onDragDown.
 */
public abstract class DragListener {

    public void onDragStart() {
    }

    public void onDragRight() {
    }

    public void onDragLeft() {
    }

    public void onDragDown() {
    }

    public void onSwipeUp() {
        onDragLeft();
    }

    public void onSwipeRight() {
        onDragRight();
    }

    public void onDragToClose() {
        onDragDown();
    }
}
