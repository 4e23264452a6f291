// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
