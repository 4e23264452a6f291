/*
 * LoadSir error state that shows loadsir_error and writes a message into its text view. The
 * message is fixed in the constructor, either given or the default "数据获取失败".
 */
package com.aldelia.eduol.feature.employment.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    private String mErrorToast;

    public ErrorCallback(String errorToast) {
        // A null or empty argument becomes "", so the view would show just ",".
        mErrorToast = TextUtils.isEmpty(errorToast) ? "" : errorToast;
    }

    public ErrorCallback() {
        mErrorToast = "数据获取失败";
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        TextView textView = view.findViewById(R.id.tv_error_text);
        // The text is written only when the error view is tapped, not when it first appears.
        textView.setText(mErrorToast + ",");
        return false;//返回false，继续回调onReload
    }

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error;
    }
}
