/*
 * Shows a paper's name, answer time, participant count and passing score from the serialized
 * "DATA" intent extra, and starts either a practice or an examination run of it. Either start
 * button joins the paper's question ids, fetches the questions off the main thread, stores them in
 * UserManager and opens ExaminationActivity for a result with request code 1. Coming back from
 * that screen closes this one too, and the back icon simply finishes.
 */
package com.aldelia.eduol.feature.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.QuestionAboutLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.ruffian.library.RTextView;

import app.config.AppConstants;
import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * 考卷具体安排
 * <p>
 * ================================================
 */
public class ExamSchemaActivity extends BaseActivity {
    @BindView(R.id.tv_exam_schema_title)
    public TextView tvExamSchemaTitle;
    @BindView(R.id.tv_exam_schema_people)
    public TextView tvExamSchemaPeople;
    @BindView(R.id.tv_exam_schema_duration)
    public TextView tvExamSchemaDuration;
    @BindView(R.id.tv_exam_schema_score)
    public TextView tvExamSchemaScore;
    @BindView(R.id.rtv_exam_schema_test)
    public RTextView rtvExamSchemaTest;
    @BindView(R.id.rtv_exam_schema_examination)
    public RTextView rtvExamSchemaExamination;

    /**
     * Set in showPaperInfo from the intent and read again by startExam, so the caller must put a
     * QuestionAboutLocalBean under "DATA" before this screen starts.
     */
    public QuestionAboutLocalBean paperInfo;//试卷基本信息
    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_schema;
    }

    @Override
    public void initData(Bundle bundle) {
        showPaperInfo();
    }

    private void showPaperInfo() {
        paperInfo = (QuestionAboutLocalBean) getIntent().getSerializableExtra("DATA");
        tvExamSchemaTitle.setText(paperInfo.getPaperName());
        tvExamSchemaDuration.setText(paperInfo.getAnswerTime());
        tvExamSchemaPeople.setText(paperInfo.getDidUserCount());
        tvExamSchemaScore.setText(paperInfo.getPassingScore());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one startExam uses, so returning from ExaminationActivity with any
        // result code closes this screen as well.
        if (requestCode == 1) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_exam_schema_back, R.id.rtv_exam_schema_examination, R.id.rtv_exam_schema_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exam_schema_back:
                finish();
                break;
            case R.id.rtv_exam_schema_test:
                // The test button passes false and the examination button true; the flag reaches
                // the next screen only as the IS_EXAMINATION extra.
                startExam(false);
                break;
            case R.id.rtv_exam_schema_examination:
                startExam(true);
                break;
            default:
                break;
        }
    }

    public void startExam(boolean isExamination) {
        // With an empty id table the string below would stay empty and its substring would end at
        // -1, so the run is stopped here with a toast instead.
        if (paperInfo.getQuestionIdTypes().length == 0) {
            ToastUtils.showShort("当前试卷暂无试题信息");
            return;
        }
        int[][] ids = paperInfo.getQuestionIdTypes();
        String idStr = "";
        //拼接每道题的id
        for (int[] idType : ids) {
            // Only the first column of each row is used as the id; rows {11,1} and {12,2} give
            // "11,12,", and cutting the trailing comma leaves "11,12".
            idStr = idStr + idType[0] + ",";
        }
        //去掉最后一个","
        String joinedIds = idStr.substring(0, idStr.length() - 1);

        showLoadingMessage("正在出题...");
        // The request runs on the io scheduler and delivers on the main thread, where the loading
        // dialog and navigation calls are made; the base class's lifecycle transformer is applied
        // to the stream first.
        RetrofitHelper.getQuestionService()
                .getTopicList(joinedIds)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                hideLoading();
                //跳转到做题
                Intent intent = new Intent(ExamSchemaActivity.this,
                    ExaminationActivity.class);
                // The question list travels through the UserManager singleton rather than the
                // intent; only the paper id, the answer time and the practice/examination flag go
                // as extras.
                UserManager.getInstance().setCurrentTopics(data);
                intent.putExtra(AppConstants.PAPER_ID_KEY, paperInfo.getPaperId());
                intent.putExtra("ANSWER_TIME", paperInfo.getAnswerTime());
                intent.putExtra("IS_EXAMINATION", isExamination);
                startActivityForResult(intent, 1);
            }, e -> {
                // On failure the loading dialog is hidden and a toast asks the user to retry;
                // nothing is stored and no screen opens.
                e.printStackTrace();
                hideLoading();
                ToastUtils.showShort("出题失败，请稍后重试");
            });
    }
}
