/*
 * A bottom popup that collects a short comment and hands it to a CommentListener. onCreate finds
 * the input field and wires the send button. The send handler checks login first, then rejects
 * blank text or text over 20 characters with a toast, and only then calls the listener and
 * dismisses.
 */
package com.aldelia.eduol.feature.common.live.room;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.filter.EmojiInputFilter;
import app.util.AppHelper;

public class LiveTalkEditPop extends BottomPopupView {

    public Context context;
    public CommentListener listener;
    public EditText commentInput;

    public LiveTalkEditPop(@NonNull Context context, CommentListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_live_talk_edit_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        commentInput = findViewById(R.id.et_content);

        // setFilters replaces any filters declared in the layout, so EmojiInputFilter is the only
        // filter left on this field.
        commentInput.setFilters(new InputFilter[]{new EmojiInputFilter()});

        findViewById(R.id.tv_send).setOnClickListener(v -> {
            //校验登录
            if (!AppHelper.ensureLoggedIn(context)){
                return;
            }
            if (StringUtils.isEmpty(getComment())){
                ToastUtils.showShort("输入内容为空");
                return;
            }
            // Length is counted after trimming, so text of 22 characters with one leading and one
            // trailing space passes as 20.
            if (getComment().length() > 20){
                ToastUtils.showShort("超出字数显示，最大字数20");
                return;
            }
            // With no listener the text is dropped, but the popup still closes.
            if (listener != null){
                listener.onCommentSent(getComment());
            }
            dismiss();
        });
    }

    /**
     * Returns the trimmed text, so input made only of whitespace counts as empty in the send
     * checks.
     */
    public String getComment(){
        return commentInput.getText().toString().trim();
    }

    public interface CommentListener {
        void onCommentSent(String comment);
    }
}
