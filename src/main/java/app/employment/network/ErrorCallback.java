/*
 * LoadSir error state whose layout shows either a caller-supplied message or a default failure
 * text, followed by a comma.
 */
package app.employment.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    public String mErrorToast;

    public ErrorCallback() {
        this.mErrorToast = "数据获取失败";
    }

    /**
     * 传入错误信息
     */
    public ErrorCallback(String errorToast) {
        // A null or empty message becomes an empty string, so the view then shows only the comma.
        this.mErrorToast = TextUtils.isEmpty(errorToast) ? "" : errorToast;
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        ((TextView)view.findViewById(R.id.tv_error_text)).setText(mErrorToast + ",");
    }

    /**
     * Writes the same text again and returns false, so LoadSir still passes the reload click on to
     * the page's reload listener.
     */
    @Override public boolean onReloadEvent(Context context, View view) {
        ((TextView)view.findViewById(R.id.tv_error_text)).setText(mErrorToast + ",");
        return false;
    }
}
