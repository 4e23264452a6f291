package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.InviteCommonLocalBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Popup whose title, content and confirm label all come from inviteData, so inviteData must be
 * non-null when onCreate() runs.
 */
public class InviteCommonPop extends CenterPopupView {


    public Context context;
    public InviteCommonLocalBean inviteData;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvConfirm;

    public InviteCommonPop(@NonNull Context context, InviteCommonLocalBean inviteData) {
        super(context);
        this.context = context;
        this.inviteData = inviteData;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_invite_common;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvTitle.setText(inviteData.getTitle());
        tvContent.setText(inviteData.getContent());
        tvConfirm.setText(inviteData.getConfirm());

        // The confirm button calls dismiss() and has no other action.
        tvConfirm.setOnClickListener(v -> dismiss());
    }
}
