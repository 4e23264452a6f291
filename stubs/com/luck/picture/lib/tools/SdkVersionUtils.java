// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    /** Whether this is Android 10 (Q) or later, where picked files are reached through content URIs. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
