/*
 * Global-layout callback registered by SoftKeyboardObserver's Window constructors; on every layout
 * pass it forwards to the observer's keyboard check, and because the view tree holds it, it keeps
 * that observer alive.
 */
package sdk.util;

import android.view.ViewTreeObserver;

public class SoftKeyboardListenerCompat implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardObserver observer;

    public SoftKeyboardListenerCompat(SoftKeyboardObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        SoftKeyboardObserver.onGlobalLayout(this.observer);
    }
}
