/*
 * Full-screen popup that offers an app update, filled from the supplied VersionInfo. When the
 * popup library calls onCreate, the view lookups and click handlers are set up. The confirm button
 * dismisses the popup and only then runs the caller's OnConfirmListener. A tap on the outer layout
 * only dismisses it, so the listener never runs on that path.
 */
package com.aldelia.eduol.feature.common.update;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ruffian.library.RTextView;

import app.update.VersionInfo;

public class CheckUpdatePop extends FullScreenPopupView {
    private VersionInfo updateInfo;
    private Context context;
    private TextView contentText;
    private TextView versionText;
    private RTextView confirmButton;
    private LinearLayout updateLayout;
    private OnConfirmListener listener;

    /**
     * The caller supplies this to act on acceptance; it is run from dismissWith, after the popup
     * has gone, not at the moment of the tap.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public CheckUpdatePop(@NonNull Context context, VersionInfo updateInfo, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.updateInfo = updateInfo;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views exist only after super.onCreate has inflated the layout named by
        // getImplLayoutId, so these lookups must come after that call.
        contentText = findViewById(R.id.tv_check_update_content);
        versionText = findViewById(R.id.tv_check_update_version);
        confirmButton = findViewById(R.id.rtv_check_update_confirm);
        updateLayout = findViewById(R.id.ll_check_update);

        // updateInfo must be non-null by now; the version line is a fixed label followed by the
        // version name, e.g. "V 2.1" for a name of "2.1".
        contentText.setText(updateInfo.getUpdateInfo());
        versionText.setText("最新版本号:V " + updateInfo.getVersionName());

        confirmButton.setOnClickListener(v -> {
            dismissWith(() -> listener.onConfirm());
        });

        updateLayout.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_check_update;
    }
}
