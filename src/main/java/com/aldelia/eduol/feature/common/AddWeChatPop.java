/*
 * Shows a centered popup whose text ends with the post's getWechat value, with a close icon and an
 * open button. The close icon only dismisses the popup. The open button dismisses it first and,
 * once it is gone, copies that value through AppHelper.copyToWechat, but only when
 * checkWechatInstalled returns true; otherwise the tap just closes the popup.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppHelper;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class AddWeChatPop extends CenterPopupView implements View.OnClickListener {

    public RTextView openButton;
    public ImageView dismissButton;
    public TextView contentView;

    public Context context;
    /**
     * Read by initViews during onCreate, so it must be non-null before the popup is shown.
     */
    public PostsLocalBean postBean;

    public AddWeChatPop(@NonNull Context context, PostsLocalBean bean) {
        super(context);
        this.context = context;
        postBean = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_add_wechat;
    }

    private void initViews() {
        openButton = findViewById(R.id.rtv_open);
        dismissButton = findViewById(R.id.iv_dismiss);
        contentView = findViewById(R.id.tv_content);
        contentView.setText("添加微信即可进入学习交流群，获取\n" +
                "免费学习资格及报考相关指导，详情\n" +
                "添加" + postBean.getWechat());
        openButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.rtv_open:
                // The copy runs in the dismissal callback, after the close animation ends, not on
                // the tap itself.
                dismissWith(() -> {
                    if (AppHelper.checkWechatInstalled()) {
                        AppHelper.copyToWechat(context, postBean.getWechat());
                    }
                });
                break;
        }
    }
}
