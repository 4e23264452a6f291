// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: only the members this app calls,
// written from its callers. It sets the activity window's status bar through the platform's window flags.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** The bar settings of this activity, the same object on each call until destroy(). */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** The content is laid out under a see-through status bar. */
    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    /** Dark status bar icons and text, for a light background. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Forgets this activity's settings. */
    public void destroy() {
        BARS.remove(activity);
    }
}
