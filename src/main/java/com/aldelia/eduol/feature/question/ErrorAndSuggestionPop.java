/*
 * A full-screen popup with a text box that sends either a question correction (type 1) or general
 * feedback (type 2) for one question id. onCreate() binds the views and sets the title from type.
 * The post button rejects empty text and otherwise goes through submit() to the matching request;
 * the two requests differ only in their "1" or "2" argument. The requests cast the context to
 * activity types for the loading indicator and lifecycle binding, so the popup must be opened from
 * such an activity. A successful reply shows its message, then dismisses the popup and hides the
 * keyboard.
 */
package com.aldelia.eduol.feature.question;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ruffian.library.RTextView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 试题纠错or意见反馈
 */

public class ErrorAndSuggestionPop extends FullScreenPopupView implements View.OnClickListener {

    public final int typeCorrection = 1;
    public final int typeSuggestion = 2;
    /**
     * Any value other than typeCorrection or typeSuggestion leaves the title unset and makes the
     * post button do nothing.
     */
    public int type;
    public ImageView backButton;
    public EditText contentEdit;
    public Context context;
    public TextView titleView;
    public RTextView postButton;
    public String questionId;


    public ErrorAndSuggestionPop(@NonNull Context context, int type, String questionId) {
        super(context);
        this.context = context;
        this.type = type;
        this.questionId = questionId;
    }

    private void submitSuggestion() {

        ((BaseActivity)context).showLoading();

        // The final "2" is what sets this request apart; submitCorrection sends "1" with the same
        // other arguments.
        RetrofitHelper.getQuestionService().errorAndSuggestion(UserManager.getInstance().getUserId(),
                this.questionId, contentEdit.getText().toString(), "2")
                .compose(((RxAppCompatActivity)context).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEntity -> {
                    ((BaseActivity)context).hideLoading();
                    ToastUtils.showShort(baseEntity.getMsg());
                    // The keyboard is hidden in the dismiss callback, after the popup is gone.
                    dismissWith(() -> KeyboardUtils.hideSoftInput((BaseActivity)context));
                }, e->{
                    ((BaseActivity)context).hideLoading();
                    // On failure, the loading indicator is cleared but the popup stays open with
                    // its text kept, so the user can post again.
                    e.printStackTrace();
                });
    }

    /**
     * Must run after bindViews(), because titleView is null before that.
     */
    private void applyTitle() {
        switch (type) {
            case typeCorrection:
                titleView.setText("试题纠错");
                break;
            case typeSuggestion:
                titleView.setText("意见反馈");
                break;
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_error_and_suggestion_back);
        titleView = findViewById(R.id.tv_error_and_suggestion_title);
        contentEdit = findViewById(R.id.et_error_and_suggestion_content);
        postButton = findViewById(R.id.rtv_error_and_suggestion_post);
        // The popup itself is the listener, and onClick switches on the view id.
        backButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
    }

    private void submitCorrection() {

        ((ExaminationActivity)context).showLoading();

        RetrofitHelper.getQuestionService().errorAndSuggestion(UserManager.getInstance().getUserId(),
                this.questionId, contentEdit.getText().toString(), "1")
                .compose(((RxAppCompatActivity)context).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEntity -> {
                    ((BaseActivity)context).hideLoading();
                    ToastUtils.showShort(baseEntity.getMsg());
                    dismissWith(() -> KeyboardUtils.hideSoftInput((BaseActivity)context));
                }, e->{
                    ((BaseActivity)context).hideLoading();
                    e.printStackTrace();
                });
    }

    /**
     * Dispatches on the type fixed in the constructor; the text has already been checked as
     * non-empty by onClick.
     */
    private void submit() {
        switch (type) {
            case typeCorrection:
                submitCorrection();
                break;
            case typeSuggestion:
                submitSuggestion();
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        applyTitle();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_error_and_suggestion;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_error_and_suggestion_back:
                dismiss();
                break;
            case R.id.rtv_error_and_suggestion_post:
                // The check uses isEmpty(), so text made only of spaces passes and is sent.
                if (contentEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入反馈内容");
                } else {
                    submit();
                }
                break;
        }
    }

}
