// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission), which no registry serves for AndroidX: only the
// members this app calls, written from its callers.
package com.yanzhenjie.permission;

import android.content.Context;

public final class AndPermission {

    private AndPermission() {
    }

    public static Request with(Context context) {
        return new Request(context);
    }
}
