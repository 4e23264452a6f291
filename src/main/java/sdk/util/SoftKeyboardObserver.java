/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with the
 * root view's height on every global layout. It then resizes the content view to the visible area
 * and reports changes to an optional listener. Each constructor registers a layout listener on the
 * content view's tree, and that listener calls the static onGlobalLayout and so checkKeyboard. The
 * attachTo helpers create an observer and drop the reference, since the registered listener keeps
 * it alive as long as the view tree holds it.
 */
package sdk.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 键盘监听工具类
 */
public class SoftKeyboardObserver {
    public View contentView;
    public KeyboardListener listener;
    public Window window;
    public ViewGroup.LayoutParams contentParams;
    /**
     * Visible height seen at the last handled layout. It starts at 0, so the first layout with a
     * non-zero frame always runs the check and the callback.
     */
    public int lastVisibleHeight;

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    public SoftKeyboardObserver(Activity activity) {
        this(activity, null);
    }

    public SoftKeyboardObserver(Activity activity, KeyboardListener listener) {
        this.window = activity.getWindow();
        this.listener = listener;
        // Assumes android.R.id.content is a FrameLayout whose first child is the app's layout;
        // that child is the view resized below.
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardListener(this));
    }

    public SoftKeyboardObserver(Window window, View contentView) {
        this(window, contentView, null);
    }

    public SoftKeyboardObserver(Window window, View contentView, KeyboardListener listener) {
        this.window = window;
        this.listener = listener;
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardListenerCompat(this));
    }

    public static void attachTo(Activity activity) {
        new SoftKeyboardObserver(activity);
    }

    public static void attachTo(Activity activity, KeyboardListener listener) {
        new SoftKeyboardObserver(activity, listener);
    }

    public static void attachTo(Window window, View contentView) {
        new SoftKeyboardObserver(window, contentView);
    }

    public static void attachTo(Window window, View contentView, KeyboardListener listener) {
        new SoftKeyboardObserver(window, contentView, listener);
    }

    /**
     * Height of the part of the window not obscured by system windows such as the keyboard.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void checkKeyboard() {
        boolean visible = false;
        int currentVisibleHeight = this.getVisibleHeight();
        // Layout passes that leave the visible height unchanged are ignored, which also keeps the
        // requestLayout below from repeating this work.
        if(currentVisibleHeight != this.lastVisibleHeight) {
            this.contentParams = contentView.getLayoutParams();
            Rect r = new Rect();
            int contentHeight = this.contentView.getRootView().getHeight();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            int height = r.height();
            //if more than 1/4 of the screen, its probably a keyboard
            if (contentHeight - currentVisibleHeight > contentHeight/4) {
                visible = true;
                // Both branches set the content to the decor's visible frame height, so it shrinks
                // above the keyboard and grows back when the keyboard closes.
                this.contentParams.height = height;
            } else {
                this.contentParams.height = height;
            }

            this.contentView.requestLayout();
            this.lastVisibleHeight = currentVisibleHeight;

            if(this.listener != null) {
                // Called on every change in visible height, so the same visibility can be reported
                // twice in a row.
                this.listener.onKeyboardVisibilityChanged(visible);
            }
        }
    }

    public static void onGlobalLayout(SoftKeyboardObserver observer) {
        observer.checkKeyboard();
    }
}
