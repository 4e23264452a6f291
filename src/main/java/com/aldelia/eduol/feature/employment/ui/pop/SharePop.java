/*
 * Bottom share popup whose three options report a type code to OnShareListener and then close it;
 * the cancel option only closes it.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SharePop extends BottomPopupView {
    private OnShareListener listener;
    public SharePop(@NonNull Context context,OnShareListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.share_cancle_popup).setOnClickListener(v -> dismiss());
        // The codes are 0 for share_posters_popup, 1 for share_wechat_popup and 2 for
        // share_friends_popup. The listener given to the constructor must be non-null, or these
        // clicks throw.
        findViewById(R.id.share_posters_popup).setOnClickListener(v -> {
            listener.onShareSelected(0);
            dismiss();
        });
        findViewById(R.id.share_wechat_popup).setOnClickListener(v -> {
            listener.onShareSelected(1);
            dismiss();
        });
        findViewById(R.id.share_friends_popup).setOnClickListener(v -> {
            listener.onShareSelected(2);
            dismiss();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.share_popup;
    }

    public interface OnShareListener{
        void onShareSelected(int type);
    }
}
