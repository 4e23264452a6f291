// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the context the SDK was started with, held softly; HtSdk.init sets it.
package com.zalrerex.sdk.consts;

import android.content.Context;

import java.lang.ref.SoftReference;

public class MtConsts {
    public static SoftReference<Context> contextSoftReference;
}
