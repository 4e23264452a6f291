/*
 * Bottom popup with one text field for entering a name. mode 1 switches the hint and the
 * empty-input toast to the real-name wording, and any other mode uses the nickname toast. When
 * send is tapped, empty text shows a toast, while non-empty text goes to the listener.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

    public class EditUserNamePop extends BottomPopupView {
    public EditText contentEdit;
    public Context context;
    public OnNameEnteredListener listener;
    /**
     * 1 selects the real-name wording. The two-argument constructor passes 0, and any value other
     * than 1 behaves like 0.
     */
    public int mode;

            public interface OnNameEnteredListener {
        void onNameEntered(String str);
    }

    public EditUserNamePop(@NonNull Context context, OnNameEnteredListener onNameEnteredListener) {
        // Delegates with mode 0, which gives the nickname wording.
        this(context, onNameEnteredListener, 0);
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_edit_user_name_pop;
    }

        @Override
    public void onCreate() {
        super.onCreate();
        this.contentEdit = (EditText) findViewById(R.id.dialog_comment_content);
        if (this.mode == 1) {
            // Only mode 1 changes the hint. Other modes keep the hint set in the layout.
            this.contentEdit.setHint("请输入真实姓名");
        }
        findViewById(R.id.dialog_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringUtils.isEmpty only checks for zero length, so whitespace-only text is
                // accepted and passed on.
                if (StringUtils.isEmpty(EditUserNamePop.this.contentEdit.getText().toString())) {
                    if (EditUserNamePop.this.mode == 1) {
                        ToastUtils.showShort("请输入真实姓名");
                        return;
                    } else {
                        ToastUtils.showShort("请输入昵称");
                        return;
                    }
                }
                // The listener must be non-null, or this throws and the popup stays open.
                EditUserNamePop.this.listener.onNameEntered(EditUserNamePop.this.contentEdit.getText().toString());
                // dismiss() runs only after a non-empty value has been delivered. Rejected input leaves
                // the popup as it is.
                EditUserNamePop.this.dismiss();
            }
        });
    }

        @Override
    public void onDismiss() {
        // Adds nothing beyond the superclass behaviour.
        super.onDismiss();
    }

    public EditUserNamePop(@NonNull Context context, OnNameEnteredListener onNameEnteredListener, int mode) {
        super(context);
        this.context = context;
        this.listener = onNameEnteredListener;
        this.mode = mode;
    }
    }
