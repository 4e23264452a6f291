/*
 * Collects a comment or reply in a bottom popup and posts it to the server. The shorter
 * constructors chain to the longest one, which sets isComment to true and callback to null when
 * they are not given. The send button checks login, trims the text, and rejects empty input or
 * input over 50 characters before posting and closing. The request then shows a message and, on
 * status "1", runs the callback so the opener can refresh.
 */
package com.aldelia.eduol.feature.common.comment;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lxj.xpopup.core.BottomPopupView;

import app.course.ui.ActionCallback;
import app.util.AppHelper;
import app.util.UserManager;
import app.filter.EmojiInputFilter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditCommentPop extends BottomPopupView {
    public EditText commentInput;
    public Context hostContext;
    public int sourceType;
    public int postId;
    /**
     * Sent as the target id of the new comment; CommentReplyPop passes either the header comment's
     * id or a tapped reply's id.
     */
    public int replyToId;
    public int parentCommentId;
    /**
     * Only changes the hint and the success or failure message; the request is the same either
     * way.
     */
    public boolean isComment;
    public ActionCallback callback;

    public EditCommentPop(@NonNull Context context, int sourceType, int postId, int replyToId, int parentCommentId) {
        this(context, sourceType, postId, replyToId, parentCommentId, true);
    }

    public EditCommentPop(@NonNull Context context, int sourceType, int postId, int replyToId, int parentCommentId, boolean isComment) {
        this(context, sourceType, postId, replyToId, parentCommentId, isComment, null);
    }

    public EditCommentPop(@NonNull Context context, int sourceType, int postId, int replyToId, int parentCommentId, ActionCallback callback) {
        this(context, sourceType, postId, replyToId, parentCommentId, true, callback);
    }

    public EditCommentPop(@NonNull Context context, int sourceType, int postId, int replyToId, int parentCommentId, boolean isComment, ActionCallback callback) {
        super(context);
        this.hostContext = context;
        this.sourceType = sourceType;
        this.postId = postId;
        this.replyToId = replyToId;
        this.parentCommentId = parentCommentId;
        this.isComment = isComment;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_edit_comment_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        commentInput = findViewById(R.id.dialog_comment_content);
        // setFilters replaces any filters set by the layout with this single EmojiInputFilter.
        commentInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        if (!isComment) {
            commentInput.setHint("优质的回复将会被优先展示");
        }
        findViewById(R.id.dialog_comment_send).setOnClickListener(v -> {
            if (!AppHelper.ensureLoggedIn(hostContext)) return;
            if (StringUtils.isEmpty(getComment())) {
                ToastUtils.showShort("输入内容为空");
                return;
            }
            // The limit counts characters after trimming: 50 passes and 51 is refused.
            if (getComment().length() > 50) {
                ToastUtils.showShort("评论内容超出字数显示，最大字数50");
                return;
            }
            // The text is read while the request is built, before dismiss runs, so closing the
            // popup does not lose it.
            submitComment();
            dismiss();
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    private void submitComment() {
        RetrofitHelper.getCourseService().addComment(UserManager.getInstance().getUserId(), sourceType, postId, replyToId, getComment(), parentCommentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> {
                        switch (commonNoDataRsBean.getS()) {
                            case "1":
                                // hostContext must be an Activity for this cast that hides the
                                // keyboard.
                                KeyboardUtils.hideSoftInput((Activity) hostContext);
                                if (isComment) {
                                    ToastUtils.showShort("评论成功！");
                                } else {
                                    ToastUtils.showShort("回复成功！");
                                }
                                if (callback != null) {
                                    callback.onAction();
                                }
                                break;
                            default:
                                // Any status other than "1" shows the server's message and skips
                                // the callback.
                                ToastUtils.showShort(commonNoDataRsBean.getMsg());
                                break;
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showShort(isComment ? "评论失败，请稍后重试" : "回复失败，请稍后重试");
                    }
                );
    }

    public String getComment() {
        // Leading and trailing whitespace is dropped, so input made only of spaces counts as
        // empty.
        return commentInput.getText().toString().trim();
    }
}
