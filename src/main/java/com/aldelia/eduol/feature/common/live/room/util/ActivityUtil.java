/*
 * Static window and navigation helpers: read and toggle the full-screen window flag, check
 * portrait orientation, and start an activity with optional extras.
 */
package com.aldelia.eduol.feature.common.live.room.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class ActivityUtil {

    public static boolean isFullScreen(Activity activity){
        // True only when the FLAG_FULLSCREEN bit is set, whatever other flags are present.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams
                .FLAG_FULLSCREEN)==WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setFullScreen(Activity activity,boolean isFullScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();

        if (isFullScreen) {
            // Entering full screen also sets the keyboard to resize the window and start hidden.
            // Leaving clears only the flag, so that input mode stays in place.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            params.softInputMode = WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // The changed attributes take effect only once they are written back through
        // setAttributes.
        window.setAttributes(params);
    }

    // 是否竖屏
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void jump(Context context, Class<?> clz) {
        jump(context, clz, null);
    }

    public static void jump(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        // A null bundle just means no extras are added.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent, and
        // this method does not add it.
        context.startActivity(intent);
    }
}
