/*
 * Both size methods read the default display's metrics on every call, so the values follow the
 * current orientation. canAutoRotate reads the system accelerometer-rotation setting through the
 * activity's content resolver.
 */
package app.course.ui.live.talk;

import android.app.Activity;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Screen size of an activity's window and whether the user lets the screen rotate by itself.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 系统是否开启了自动旋转
     */
    public static boolean canAutoRotate(Activity activity) {
        try {
            // Only the value 1 counts as on; any other value, or a device without the setting,
            // gives false.
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
