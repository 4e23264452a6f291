/*
 * Full-screen popup where the user writes a comment on a course and gives a star rating. onCreate
 * looks up the views and wires the post and back buttons. A post click hides the keyboard and
 * calls submitComment, which rejects blank text and disables the button while the request runs. On
 * status "1" it dismisses the popup and posts COMMENT_SUCCESS, the event that
 * CourseCommentFragment answers by calling refresh.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.RatingBar;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ruffian.library.RTextView;

import app.filter.EmojiInputFilter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CourseCommentPop extends FullScreenPopupView implements View.OnClickListener {

    public Context context;
    public RTextView postButton;
    public EditText contentInput;
    public RatingBar ratingBar;
    public CustomToolBar toolBar;
    /**
     * Sent as the course id with each comment.
     */
    public int courseId;// 课程id

    public CourseCommentPop(@NonNull Context context, int courseId) {
        super(context);
        this.context = context;
        this.courseId = courseId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_submit_comment;
    }

    /**
     * super.onCreate() runs first, then the views are looked up. They are null before this.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        postButton = findViewById(R.id.rtv_post);
        contentInput = findViewById(R.id.et_content);
        ratingBar = findViewById(R.id.rb);
        toolBar = findViewById(R.id.ctb);
        // Lets the user set the rating by touching the bar.
        ratingBar.setNeedTouch(true);
        ratingBar.getSelectedNumber();
        // setFilters replaces the field's filter array, so EmojiInputFilter is the only filter on
        // the field.
        contentInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        postButton.setOnClickListener(this);
        toolBar.setOnBackClickListener(() -> dismiss());
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that follows too soon after another one, so one tap does not send two
        // comments.
        if (AppHelper.isDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.rtv_post: {
                // The popup must be created with a BaseActivity context for this cast to succeed.
                KeyboardUtils.hideSoftInput((BaseActivity) context);
                submitComment(v);
                break;
            }
        }
    }

    /**
     * 提交评论
     */
    public void submitComment(View view) {
        String contentText = contentInput.getText().toString().trim();
        // The text is trimmed before this check, so whitespace alone counts as empty.
        if (contentText.equals("")) {
            ToastUtils.showShort("不能为空！");
            return;
        }

        // The button stays disabled until the request finishes, and both the success and error
        // handlers enable it again.
        view.setEnabled(false);
        RetrofitHelper.getCourseService()
                .addComment(UserManager.getInstance().getUserId(), 3, courseId, 0, contentText, (int) ratingBar.getSelectedNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The server's message is shown for every status, not only for success.
                    ToastUtils.showShort(bean.getMsg());
                    view.setEnabled(true);
                    // Only status "1" closes the popup and notifies the list; with any other
                    // status the popup stays open with the text kept.
                    switch (bean.getS()) {
                        case "1":
                            dismiss();
                            EventMessage eventMessage = new EventMessage("COMMENT_SUCCESS");
                            EventBusUtils.postEvent(eventMessage);
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    view.setEnabled(true);
                    ToastUtils.showShort("提交失败，请重试");
                });
    }
}
