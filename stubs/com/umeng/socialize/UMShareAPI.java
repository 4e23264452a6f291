// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves: a plain
// stand-in. Since no share is ever handed to another app, no activity result belongs to it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
