/*
 * LoadSir loading state that shows loadsir_loading and blocks reloads while it is on screen.
 */
package com.aldelia.eduol.feature.employment.http;

import android.content.Context;
import android.view.View;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the tap, so onReload is never triggered while loading.
        return true;//拦截点击，加载中不触发onReload
    }
}
