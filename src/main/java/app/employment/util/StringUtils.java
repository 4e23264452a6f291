package app.employment.util;

import android.app.Activity;

/**
 * The string and display helpers of StringUtils2 under the name the employment screens import.
 */
public class StringUtils extends StringUtils2 {

    public static int getWindowsWidth(Activity activity) {
        return getScreenWidth(activity);
    }
}
