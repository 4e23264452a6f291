/*
 * A bottom-sheet popup with one text field: the confirm button sends non-empty text to
 * InviteCodeListener and closes the popup, while empty text only shows a toast. The two-argument
 * constructor stores 0 as mode, and the shown code never reads mode.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * The popup content comes from layout_common_edit_pop, which must contain views with ids
 * et_content and rtv_confirm.
 */
public class CommonEditPop extends BottomPopupView {
    public EditText etContent;
    public InviteCodeListener listener;
    public Context context;
    public int mode;

    public interface InviteCodeListener {
        void onInputConfirmed(String content);
    }
    public CommonEditPop(@NonNull Context context, InviteCodeListener listener) {
        this(context, listener, 0);
    }
    public CommonEditPop(@NonNull Context context, InviteCodeListener listener, int mode) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.layout_common_edit_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // etContent is assigned only here, so it stays null until the popup's onCreate runs.
        etContent = findViewById(R.id.et_content);

        // Empty input only shows the toast and leaves the popup open. The listener gets the text
        // only when it is non-empty, and dismiss() follows only in that case.
        findViewById(R.id.rtv_confirm).setOnClickListener(v -> {
            if (StringUtils.isEmpty(etContent.getText().toString())) {
                ToastUtils.showShort("请输入邀请码");
            }else{
                // The text is read a second time rather than reused from the check, so the
                // listener receives the field's contents at the moment of the click.
                listener.onInputConfirmed(etContent.getText().toString());
                dismiss();
            }
        });
    }
}
