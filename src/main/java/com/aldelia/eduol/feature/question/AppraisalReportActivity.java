/*
 * Shows the result report for a submitted paper. It reads the PostPaperRsBean passed as the "DATA"
 * extra and fills the accuracy, wrong count, answered count, duration and advice views. One second
 * later it opens a share popup; if no one-day test code is cached in UserManager, it fetches and
 * caches one first, otherwise it shows the popup and refreshes the cache in the background. The
 * buttons either finish with result code 2 (check answers or wrong questions) or 3 (take again),
 * open the credit center, or post an event and open MainActivity.
 */
package com.aldelia.eduol.feature.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.question.OneDayTestCodeRsBean;
import com.aldelia.eduol.data.model.question.PostPaperRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 测评报告
 */
public class AppraisalReportActivity extends BaseActivity {

    @BindView(R.id.tv_report_accuracy)
    public TextView tvReportAccuracy;
    @BindView(R.id.tv_report_duration)
    public TextView tvReportDuration;
    @BindView(R.id.tv_report_wrong_num)
    public TextView tvReportWrongNum;
    @BindView(R.id.tv_report_answer_count)
    public TextView tvReportAnswerCount;
    @BindView(R.id.rtv_report_check_answer)
    public RTextView rtvReportCheckAnswer;
    @BindView(R.id.iv_report_wrong_and_undo)
    public ImageView ivReportWrongAndUndo;
    @BindView(R.id.tv_report_check_wrong)
    public TextView tvReportCheckWrong;
    @BindView(R.id.tv_report_wrong_and_undo)
    public TextView tvReportWrongAndUndo;
    @BindView(R.id.rl_report_check_wrong)
    public RelativeLayout rlReportCheckWrong;
    @BindView(R.id.iv_report_examination_again)
    public ImageView ivReportExaminationAgain;
    @BindView(R.id.tv_report_examination_again)
    public TextView tvReportExaminationAgain;
    @BindView(R.id.rl_report_examination_again)
    public RelativeLayout rlReportExaminationAgain;
    @BindView(R.id.iv_report_score)
    public ImageView ivReportScore;
    @BindView(R.id.tv_report_score)
    public TextView tvReportScore;
    @BindView(R.id.rl_report_score)
    public RelativeLayout rlReportScore;
    @BindView(R.id.iv_report_course)
    public ImageView ivReportCourse;
    @BindView(R.id.tv_report_course)
    public TextView tvReportCourse;
    @BindView(R.id.rl_report_course)
    public RelativeLayout rlReportCourse;
    @BindView(R.id.tv_report_suggestion)
    public TextView tvReportSuggestion;
    @BindView(R.id.tb_appraisal_report)
    public CustomToolBar tbAppraisalReport;

    /**
     * When this or its getV() is null, the private initData() leaves every view at its layout
     * default and schedules no popup.
     */
    public PostPaperRsBean paperResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisal_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        paperResult = (PostPaperRsBean) getIntent().getSerializableExtra("DATA");
        initData();
    }

    /**
     * 带结果返回
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        // Code 3 sets taking the paper again apart from the code 2 sent by the two answer-review
        // buttons. Both paths put "RETURN" set to true on the intent.
        this.setResult(3, intent);
        intent.putExtra("RETURN", true);
        AppraisalReportActivity.this.finish();
    }

    private void initData() {
        if (paperResult == null || paperResult.getV() == null)
            return;
        // Formatting the milliseconds as a time of day in GMT turns the used time into an elapsed
        // h:m:s. For example, 3723000 ms shows as 01:02:03. A local time zone would shift the
        // hours.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        int analysisCorrectNumber = paperResult.getV().getAnswerCorrectNum();
        int analysisAnswerNumber = paperResult.getV().getDidQuestionIds();
        int analysisPaperNumber = paperResult.getV().getSelectedQuestionIds();
        long analysisUsedTime = paperResult.getV().getUsedTime();
        // Every answered question that was not correct counts as wrong; unanswered questions are
        // counted separately in the text below.
        int wrongCount = analysisAnswerNumber - analysisCorrectNumber;
        // Accuracy is a truncated percentage of the answered questions, not of the whole paper.
        // For example, 7 correct of 9 answered gives 77.7…, which shows as 77.
        tvReportAccuracy.setText(String.valueOf((int) ((analysisCorrectNumber * 100.0) / analysisAnswerNumber)));
        tvReportWrongNum.setText(String.valueOf(wrongCount));
        tvReportAnswerCount.setText(String.valueOf(analysisAnswerNumber));
        // The unanswered count is the paper size minus the answered count. For example, 20
        // selected and 9 answered gives 11.
        tvReportWrongAndUndo.setText("做错" + wrongCount + "题，未做" + (analysisPaperNumber - analysisAnswerNumber) + "题");
        tvReportDuration.setText(format.format(new Date(analysisUsedTime)));
        tvReportSuggestion.setText(AppHelper.stringOrEmpty(paperResult.getV().getAdvice()));

        // A Handler created without a looper uses this thread's looper, so showSharePop runs on
        // the UI thread one second after the report is filled.
        new Handler().postDelayed(this::showSharePop, 1000);
    }

    @OnClick({R.id.rtv_report_check_answer, R.id.rl_report_check_wrong, R.id.rl_report_examination_again,
            R.id.rl_report_score, R.id.rl_report_course})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rtv_report_check_answer:
            case R.id.rl_report_check_wrong:
                // 查看答案与查看错题都带结果返回
                intent = new Intent();
                intent.putExtra("RETURN", true);
                // Both review buttons share code 2, so the caller cannot tell them apart from the
                // result.
                setResult(2, intent);
                this.finish();
                break;
            case R.id.rl_report_examination_again:
                finishWithResult();
                break;
            case R.id.rl_report_score:
                intent = new Intent(activityContext, CreditCenterActivity.class);
                this.startActivity(intent);
                break;
            case R.id.rl_report_course:
                // MainActivity starts 200 ms after the event is posted, and this activity is not
                // finished.
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
                new Handler().postDelayed(() -> this.startActivity(new Intent(activityContext, MainActivity.class)), 200);
                break;
        }
    }

    /**
     * With no cached code, this only fetches. The fetch calls back here once a usable code is
     * stored, and the popup appears then. With a cached code, it shows the popup at once and
     * refetches with isShowPop false, which refreshes the cache without a second popup.
     */
    private void showSharePop() {
        OneDayTestCodeRsBean qrBean = UserManager.getInstance().getOneDayTestCode();
        if (qrBean == null) {
            fetchOneDayTestCode(true);
        } else {
            new XPopup.Builder(activityContext)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new OneDayTestSharePop(activityContext))
                    .show();
            fetchOneDayTestCode(false);
        }
    }

    private void fetchOneDayTestCode(boolean isShowPop) {
        // bindToLifecycle() ties the request to this activity's lifecycle, so the callbacks do not
        // run after the matching teardown event.
        RetrofitHelper.getQuestionService().getOneDayTestCode(UserManager.getInstance().getSubCourseId())
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Only status "1" is handled. Other values, and errors, leave the cache unchanged and
            // show nothing.
            switch (response.getS()) {
                case "1":
                    // An empty list, or a first item without an image URL, returns here without
                    // caching. In that case no popup appears and no retry follows.
                    if (response.getV() == null || response.getV().isEmpty())
                        return;
                    if (response.getV().get(0).getImageUrl() == null)
                        return;
                    UserManager.getInstance().setOneDayTestCode(response);
                    if (isShowPop) {
                        // The code was just cached, so this call takes the showing branch and
                        // refetches with isShowPop false, which ends the recursion after one
                        // level.
                        showSharePop();
                    }
                    break;
            }
        }, e -> {
            e.printStackTrace();
        });
    }
}
