/*
 * A centered confirmation popup shown when leaving an exam: examState picks the message and the
 * two button labels, and each button dismisses the popup before telling the ExitListener which one
 * was pressed. onCreate binds the views and sets their text, so the constructor values must be
 * final by the time the popup is shown.
 */
package com.aldelia.eduol.feature.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class ExitExaminationPop extends CenterPopupView implements View.OnClickListener {
    /**
     * Only 1, 2 and 3 change the texts; -1 or any other value leaves the layout's own text in
     * place.
     */
    public int examState = -1;
    public Context context;
    /**
     * 总题数-作答数
     */
    public int remainCount;
    public TextView contentText;
    public RTextView exitText;
    public RTextView continueText;

    public ExitListener listener;

    public ExitExaminationPop(@NonNull Context context, int examState, int remainCount, ExitListener listener) {
        super(context);
        this.context = context;
        this.examState = examState;
        this.remainCount = remainCount;
        this.listener = listener;
    }

    private void bindViews() {
        contentText = findViewById(R.id.tv_pop_exit_examination_content);
        exitText = findViewById(R.id.rtv_pop_exit_examination_exit);
        continueText = findViewById(R.id.rtv_pop_exit_examination_continue);
        exitText.setOnClickListener(this);
        continueText.setOnClickListener(this);
        // 1 means nothing answered, 2 means some left (for example remainCount 5 gives
        // "你还有5道题没做，是否交卷"), 3 means all done. In state 3 the exit button reads "再看看" and the
        // continue button reads "确定交卷", so the listener has to use examState to know what each
        // press meant.
        switch (examState) {
            case 1:
                contentText.setText("你一题都没有做哦！相信自己");
                exitText.setText("下次再说");
                continueText.setText("继续做题");
                break;
            case 2:
                contentText.setText("你还有" + remainCount + "道题没做，是否交卷");
                exitText.setText("确定交卷");
                continueText.setText("继续做题");
                break;
            case 3:
                contentText.setText("您已做完所有试题，点击交卷？");
                exitText.setText("再看看");
                continueText.setText("确定交卷");
                break;

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        onPopupShown();
    }

    private void onPopupShown() {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_exit_examination;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_pop_exit_examination_exit:
                // dismissWith runs the callback after the popup has been dismissed, so the
                // listener never acts while the popup is still on screen.
                dismissWith(() -> listener.onExit(examState));
                break;
            case R.id.rtv_pop_exit_examination_continue:
                dismissWith(() -> listener.onContinue(examState));
                break;
        }
    }

    /**
     * Both callbacks receive the examState the popup was built with.
     */
    public interface ExitListener {
        void onContinue(int examState);

        void onExit(int examState);
    }
}
