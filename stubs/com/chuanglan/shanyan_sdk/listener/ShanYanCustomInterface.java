// Stand-in for Shanyan one-key login's ShanYanCustomInterface (com.chuanglan.shanyan_sdk.listener),
// which no registry serves: the click handler of a custom view on the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
