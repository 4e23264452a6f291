// Stand-in for Umeng's common SDK (com.umeng.commonsdk): the served AAR starts analytics threads that
// report to the vendor's servers, so this plain stand-in keeps only the member this app calls and
// sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
