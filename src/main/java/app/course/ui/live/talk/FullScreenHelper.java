/*
 * Static helpers for window state and navigation. They read or set the full-screen window flag,
 * report portrait orientation from the configuration, and start an activity with optional extras.
 */
package app.course.ui.live.talk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenHelper {
    public static boolean isFullScreen(Activity activity) {
        // Counts as full screen when that flag bit is set, whatever the other flags are.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // Entering full screen also makes the window resize for the keyboard and keeps the
            // keyboard hidden. Leaving clears only the flag and keeps that keyboard mode.
            attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Changes to attrs take effect only once they are written back here.
        window.setAttributes(attrs);
    }

    public static void startActivity(Context packageContext, Class<?> cls) {
        startActivityWithExtras(packageContext, cls, null);
    }

    public static void startActivityWithExtras(Context packageContext, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(packageContext, cls);
        // A null bundle adds no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        packageContext.startActivity(intent);
    }
}
