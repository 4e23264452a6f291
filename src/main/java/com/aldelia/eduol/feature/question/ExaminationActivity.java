/*
 * Runs one question session over the topic list from UserManager. It shows one pager page per
 * question and changes its buttons and behaviour according to launch flags for exam, practice,
 * wrong or collected review, search, daily test and chapter modes. Setup in initData(Bundle) must
 * read the intent before the timer and pager start, because both depend on isExamination,
 * answerTimeLimit and topic. Answers are written straight into the topic beans by onAnswered and
 * updateAnswerResult, and prepareSubmit later reads those same beans to build the submit request.
 * Submitting opens the report screen with request code 1; its result code either switches this
 * screen to review mode, restarts the same questions, or closes the screen.
 */
package com.aldelia.eduol.feature.question;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import app.config.AppConstants;
import com.aldelia.eduol.data.local.AnswerSheetLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.ExaminationContinueInfoLocalBean;
import com.aldelia.eduol.data.model.question.QuestionCollectionRsBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import app.feature.question.adapter.AnswerSheetAdapter;
import app.feature.question.adapter.QuestionPagerAdapter;
import com.aldelia.eduol.feature.user.UserFeedbackActivity;
import app.util.AppHelper;
import app.util.CountdownTimer;
import app.util.EventBusUtils;
import app.util.UserManager;
import ui.question.BaseQuestionFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ExaminationActivity extends BaseActivity {

    @BindView(R.id.vp_examination)
    public ViewPager vpExamination;
    @BindView(R.id.tv_examination_analysis)
    public TextView tvExaminationAnalysis;
    @BindView(R.id.iv_examination_back)
    public ImageView ivExaminationBack;
    @BindView(R.id.tv_examination_title)
    public TextView tvExaminationTitle;
    @BindView(R.id.iv_examination_setting)
    public ImageView ivExaminationSetting;
    @BindView(R.id.iv_examination_share)
    public ImageView ivExaminationShare;
    @BindView(R.id.iv_examination_one_day_test_share)
    public ImageView ivOneDayTestShare;
    @BindView(R.id.tv_examination_post)
    public TextView tvExaminationPost;
    @BindView(R.id.tv_examination_answer_sheet)
    public TextView tvExaminationAnswerSheet;
    @BindView(R.id.tv_examination_remove)
    public TextView tvExaminationRemove;
    @BindView(R.id.tv_examination_collection)
    public TextView tvExaminationCollection;
    @BindView(R.id.tv_examination_duration)
    public TextView tvExaminationDuration;
    @BindView(R.id.tv_examination_error_correction)
    public TextView tvExaminationErrorCorrection;
    @BindView(R.id.fl_know)
    public FrameLayout flKnow;
    @BindView(R.id.rl_tip)
    public RelativeLayout rlTip;

    /**
     * 是否在考试中
     */
    public boolean isExamination = true;
    /**
     * Used as the key for the stored continue info, and sent as paperId on submit, collect and
     * remove when it is not empty; in chapter mode, collect and remove send chapterId instead.
     */
    public String paperId;
    public boolean isFromSearch = false;
    public boolean showAnalysis = false;
    /**
     * Set once the last page is selected. While it is true, goNextPage does nothing, so
     * auto-advance stops at the end. Only the retake branch of onActivityResult clears it again.
     */
    public boolean isNavigating = false;
    /**
     * Taken from the RETURN extra of the report result. When it is true, back exits directly and
     * the answer sheet opens in review mode.
     */
    public boolean isReturned = false;
    public boolean isWrongOrCollection = false;
    public boolean isFromOneDayTest = false;
    public boolean isFromChapter = false;
    /**
     * Holds -1 when the CHAPTER_ID extra is absent, and is only sent to the server when
     * isFromChapter is set.
     */
    public int chapterId;
    /**
     * Written only in prepareSubmit's partial case (return 2) and passed to the exit popup; the
     * other return codes leave the previous value in place.
     */
    public int unansweredCount = 0;
    /**
     * Reset and recounted on each prepareSubmit call, then reported by submitPaper.
     */
    public int answeredCount;
    /**
     * 1：收藏 2：错题
     */
    public int errorOrCollectionType;
    /**
     * key：题目id
     */
    public Map<Integer, String> collectedIds = new HashMap<>();

    /**
     * Loaded once from UserManager. Answer, result and removed flags are written into its question
     * beans in place, and a list index is used as the pager position throughout the class.
     */
    public TopicRsBean topic;
    public ExaminationContinuePop continuePop;
    public ExaminationContinueInfoLocalBean continueInfo;
    public AnswerSheetPop answerSheetPop;
    public Map<String, String> requestParams;
    /**
     * Stays null in untimed or non-exam sessions, so every pause, resume and cancel call checks
     * for null first.
     */
    public CountdownTimer countDownTimer;
    public Handler durationHandler;
    /**
     * initData switches this format to GMT so an elapsed count is not shifted by the device's time
     * zone offset.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * 正计时时间
     */
    public long duration = 0;
    /**
     * 答题时限
     */
    public long answerTimeLimit = 0;
    /**
     * When true, initViewPager jumps to continueInfo's last position, so continueInfo must be
     * non-null by then.
     */
    public boolean isResumed = false;
    /**
     * Base for usedTime in prepareSubmit; it is reset on every initData call, so a retake counts
     * from the restart.
     */
    public long startTime;
    /**
     * Makes initData load topic only on its first call; a retake reuses the same beans after
     * onActivityResult has cleared their answers.
     */
    public boolean needLoadTopic = true;

    public List<BaseQuestionFragment> fragments;
    public QuestionPagerAdapter pagerAdapter;


    /**
     * 退出答题
     */
    private void exitWithResult() {
        // Result code 2 with an empty intent is returned to the caller whichever mode the session
        // ran in.
        setResult(2, new Intent());
        finish();
    }

    private void showTipIfFirst() {
        // A missing key counts as the first visit; the tip keeps reappearing until onKnowClick
        // stores false.
        if (SPUtils.getInstance("SP_PRIVACY").getBoolean("IS_FIRST_IN_EXAM", true))
            rlTip.setVisibility(View.VISIBLE);
    }

    private void startCountDown() {
        // Runs only in exam mode with a time limit. answerTimeLimit stays 0 when the ANSWER_TIME
        // extra is missing or not a number, which leaves the session untimed.
        if (!isExamination)
            return;
        if (answerTimeLimit == 0)
            return;
        // The handler has to exist before the timer starts, because the first tick already sends
        // it a message.
        initDurationHandler();
        countDownTimer = new CountdownTimer(answerTimeLimit, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is the limit minus what remains; for a limit of 1800 with 1200
                // remaining, duration becomes 600 and the label shows 00:10:00.
                duration = answerTimeLimit - millisUntilFinished;
                // The label is updated through handler message 0 instead of directly inside the
                // tick callback.
                durationHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFinish() {
                // Running out of time opens the same exit popup as back and submit, which runs
                // prepareSubmit again.
                showExitPop();
            }
        });
        countDownTimer.start();
    }

    private AnswerSheetPop createAnswerSheetPop() {
        // The popup is built once and then kept. Later opens reuse it and only update review mode,
        // so it keeps the question list it was given when it was created.
        if (answerSheetPop == null) {
            answerSheetPop = new AnswerSheetPop(this,
                    topic.getV(),
                    new AnswerSheetAdapter.OnAnswerSheetClickListener() {
                        @Override
                        public void onClick(View view, AnswerSheetLocalBean bean) {
                            // The page jump is passed to dismissWith so it runs after the popup
                            // has closed.
                            answerSheetPop.dismissWith(() -> vpExamination.setCurrentItem(bean.getPosition()));
                        }
                    },
                    new AnswerSheetPop.SubmitListener() {
                        @Override
                        public void onPost() {
                            answerSheetPop.dismissWith(new Runnable() {
                                @Override
                                public void run() {
                                    showExitPop();
                                }
                            });
                        }
                    },
                    isReturned);
        } else {
            answerSheetPop.setReviewMode(isReturned);
        }
        return answerSheetPop;
    }

    private ExaminationContinuePop createContinuePop() {
        // A new popup is made on each call. Both callbacks unpause the timer that onPause paused.
        continuePop = new ExaminationContinuePop(this, continueInfo, new ExaminationContinuePop.ContinueCallback() {
            @Override
            public void onContinue() {
                if (countDownTimer != null)
                    countDownTimer.setPaused(false);
            }

            @Override
            public void onDismiss() {
                if (countDownTimer != null)
                    countDownTimer.setPaused(false);
            }
        });

        return continuePop;
    }

    /**
     * 提交前准备
     */
    private int prepareSubmit() {
        // Builds requestParams from the topic beans. It returns 1 when no question has a non-zero
        // result, and the map is then left empty. It returns 3 when every question is answered,
        // and 2 otherwise with unansweredCount set. Example: 5 questions, 3 answered, gives
        // answeredCount 3, return 2 and unansweredCount 2.
        requestParams = new HashMap<>();
        String selectedQuestionIdSet = "";
        String didQuestionIdSet = "";
        String didAnswerSet = "";
        String answerCorrectSet = "";
        float examScore = 0;
        String chapterId = "";

        answeredCount = 0;
        // Every question id goes into selectedQuestionIdSet, but only answered ones go into the
        // did sets. Those entries are added in list order, so positions line up across
        // didQuestionIdSet, didAnswerSet and answerCorrectSet.
        for (TopicRsBean.VBean vBean : topic.getV()) {
            selectedQuestionIdSet += vBean.getId() + ",";
            if (vBean.getAnswerResult() != 0) {
                answeredCount++;
                didQuestionIdSet += vBean.getId() + ",";
                didAnswerSet += vBean.getAnswer() + "|";
                // 答题结果为 2 时记 4，其余记 2
                answerCorrectSet += (vBean.getAnswerResult() == 2 ? 4 : 2) + "|";
                if (vBean.getAnswerResult() == 1) {
                    // Only result 1 adds the question's score; scores 2, 2, 1 with results 1, 2, 1
                    // give 3.0.
                    examScore += vBean.getScore();
                }
                if (chapterId.isEmpty()) {
                    chapterId = String.valueOf(vBean.getChapterId());
                }
            }
        }

        // This return also protects the trims below, which assume that every string ends with
        // exactly one separator.
        if (answeredCount == 0)
            return 1;

        // Drops the trailing separator, so "12,15," becomes "12,15".
        selectedQuestionIdSet = selectedQuestionIdSet.substring(0, selectedQuestionIdSet.length() - 1);
        didQuestionIdSet = didQuestionIdSet.substring(0, didQuestionIdSet.length() - 1);
        answerCorrectSet = answerCorrectSet.substring(0, answerCorrectSet.length() - 1);
        didAnswerSet = didAnswerSet.substring(0, didAnswerSet.length() - 1);

        // Milliseconds since startTime, which initData resets.
        long usedTime = System.currentTimeMillis() - startTime;

        try {
            requestParams.put("userId", UserManager.getInstance().getUserId());
            requestParams.put("subcourseId", UserManager.getInstance().getSubCourseId());
            requestParams.put("courseId", "11");
            requestParams.put("selectedQuestionIdSet", selectedQuestionIdSet);
            requestParams.put("didQuestionIdSet", didQuestionIdSet);
            // Only the answer and correctness sets are URL-encoded: "A|BC" is sent as "A%7CBC",
            // while id lists go out as plain comma-separated text.
            requestParams.put("didAnswerSet", URLEncoder.encode(didAnswerSet, "UTF-8"));
            requestParams.put("answerCorrectSet", URLEncoder.encode(answerCorrectSet, "UTF-8"));
            requestParams.put("examScore", String.valueOf(examScore));
            requestParams.put("isAutoNext", "1");
            requestParams.put("usedTime", String.valueOf(usedTime));
            requestParams.put("isComplete", "true");
            requestParams.put("doTypeId", AppConstants.nextDoTypeId);

            if (!TextUtils.isEmpty(paperId)) {
                requestParams.put("paperId", paperId);
            }

            if (isFromChapter) {
                requestParams.put("chapterId", String.valueOf(this.chapterId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (answeredCount == topic.getV().size())
            return 3;

        unansweredCount = topic.getV().size() - answeredCount;
        return 2;
    }

    private void loadQuestionCollection() {
        // Fetches the user's collected question ids; a failure is only logged, so icons stay in
        // the uncollected state.
        RetrofitHelper.getQuestionService()
                .getQuestionCollection(UserManager.getInstance().getSubCourseId(), UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> applyCollectionState(bean), e -> e.printStackTrace());
    }

    private void loadContinueInfo() {
        continueInfo = UserManager.getInstance().getContinueInfo(paperId);

        if (isExamination && continueInfo != null)
            showContinuePop();
        else {
            startCountDown();
            initViewPager();
        }
    }

    /**
     * 读取启动参数并设置界面
     */
    private void initData() {
        // initData runs again on a retake, so each step must tolerate a second call: startTime and
        // the limit are reset, but topic is not reloaded. The visibility blocks below run in order
        // and the search block comes last, so its settings win when several flags are set.
        startTime = System.currentTimeMillis();
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        paperId = getIntent().getStringExtra(AppConstants.PAPER_ID_KEY);
        isFromSearch = getIntent().getBooleanExtra("IS_FROM_SEARCH", false);
        // A missing or non-numeric extra throws NumberFormatException and keeps the previous
        // limit, which is 0 on the first run.
        try {
            answerTimeLimit = Integer.valueOf(getIntent().getStringExtra("ANSWER_TIME")) * 60; // 分钟转换为秒
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (needLoadTopic) {
            topic = UserManager.getInstance().getCurrentTopics();
            needLoadTopic = false;
        }

        // The default here is false, which overrides the field's initial true; startCountDown
        // depends on this value being read first.
        isExamination = getIntent().getBooleanExtra("IS_EXAMINATION", false);
        isWrongOrCollection = getIntent().getBooleanExtra("IS_WRONG_OR_COLLECTION", false);
        isFromOneDayTest = getIntent().getBooleanExtra("IS_FROM_ONE_DAY_TEST", false);
        isFromChapter = getIntent().getBooleanExtra("IS_FROM_CHAPTER", false);
        chapterId = getIntent().getIntExtra("CHAPTER_ID", -1);
        if (isWrongOrCollection) {
            tvExaminationPost.setVisibility(View.GONE);
            tvExaminationCollection.setVisibility(View.GONE);
            tvExaminationRemove.setVisibility(View.VISIBLE);
            tvExaminationErrorCorrection.setVisibility(View.VISIBLE);
            // This is 0 when the extra is absent, and 0 matches neither branch of the remove
            // button.
            errorOrCollectionType = getIntent().getIntExtra("TYPE_ERROR_OR_COLLECTION", 0);
        }
        if (!isExamination) {
            tvExaminationAnalysis.setVisibility(View.VISIBLE);
            tvExaminationDuration.setVisibility(View.GONE);
        }
        if (isFromOneDayTest) {
            tvExaminationCollection.setVisibility(View.GONE);
            tvExaminationErrorCorrection.setVisibility(View.VISIBLE);
            ivExaminationShare.setVisibility(View.GONE);
            ivExaminationSetting.setVisibility(View.GONE);
            ivOneDayTestShare.setVisibility(View.VISIBLE);
            tvExaminationTitle.setText("每日一练");
        }

        if (isFromSearch) {
            tvExaminationAnswerSheet.setVisibility(View.GONE);
            tvExaminationRemove.setVisibility(View.GONE);
            tvExaminationAnalysis.setVisibility(View.GONE);
            tvExaminationDuration.setVisibility(View.GONE);
            tvExaminationPost.setVisibility(View.GONE);
            tvExaminationCollection.setVisibility(View.VISIBLE);
            tvExaminationErrorCorrection.setVisibility(View.VISIBLE);
            tvExaminationTitle.setText(getIntent().getStringExtra("NAME"));
        }

        // Posted to the pager's queue so it runs after setup finishes; the icon refresh it
        // triggers reads the pager's current item.
        vpExamination.post(() -> loadQuestionCollection());
    }

    private void initDurationHandler() {
        // Handler() binds to the looper of the thread that creates it. That is the main thread
        // here, so handleMessage can touch the label.
        durationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // duration is treated as seconds: 3725 becomes 3,725,000 ms and prints
                    // 01:02:05.
                    tvExaminationDuration.setText(timeFormat.format(new Date(duration * 1000)));
                }
            }
        };
    }

    private void initViewPager() {
        // Rebuilt on every call, including a retake. One fragment is made per question according
        // to questionTypeId, using the WithRes variant when situation content is non-empty. Types
        // 2 and 4 share the multiple-choice page, and a type outside 1 to 5 adds no page.
        fragments = new ArrayList<>();
        for (int i = 0; i < topic.getV().size(); i++) {
            Bundle bundle = new Bundle();
            // Each page receives its question bean, its index and the total count.
            bundle.putSerializable("DATA", topic.getV().get(i));
            bundle.putInt("CURRENT_PAGER", i);
            bundle.putInt("PAGER_SIZE", topic.getV().size());
            switch (topic.getV().get(i).getQuestionTypeId()) {
                case 1:
                    if (topic.getV().get(i).getSituationData() != null && !TextUtils.isEmpty(topic.getV().get(i).getSituationData().getContent())) {
                        SingleChoiceWithResFragment fragment = new SingleChoiceWithResFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    } else {
                        SingleChoiceFragment fragment = new SingleChoiceFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    break;
                case 3:
                    if (topic.getV().get(i).getSituationData() != null && !TextUtils.isEmpty(topic.getV().get(i).getSituationData().getContent())) {
                        JudgeWithResFragment fragment = new JudgeWithResFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    } else {
                        JudgeFragment fragment = new JudgeFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    break;
                case 2:
                case 4:
                    if (topic.getV().get(i).getSituationData() != null && !TextUtils.isEmpty(topic.getV().get(i).getSituationData().getContent())) {
                        MultipleChoiceWithResFragment fragment = new MultipleChoiceWithResFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    } else {
                        MultipleChoiceFragment fragment = new MultipleChoiceFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    break;
                case 5:
                    if (topic.getV().get(i).getSituationData() != null && !TextUtils.isEmpty(topic.getV().get(i).getSituationData().getContent())) {
                        ShortAnswerWithResFragment fragment = new ShortAnswerWithResFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    } else {
                        ShortAnswerFragment fragment = new ShortAnswerFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    break;
            }
        }

        // A fresh adapter replaces any previous one, so a retake shows freshly built pages.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
        vpExamination.setAdapter(pagerAdapter);

        // Clearing first keeps a retake from stacking a second listener on the pager.
        vpExamination.clearOnPageChangeListeners();
        vpExamination.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection refreshes the collect icon and the page's data; selecting the
                // last page sets isNavigating, which stops auto-advance.
                refreshCollectionIcon();
                fragments.get(position).loadData();
                if (position == fragments.size() - 1) {
                    isNavigating = true;
                    ToastUtils.showShort("最后一题咯");
                }
            }
        });

        if (isResumed) {
            // The jump is posted so it runs after the new adapter has been attached.
            vpExamination.post(() -> runOnUiThread(() -> vpExamination.setCurrentItem(continueInfo.getLastPosition())));
        }
    }

    private void submitPaper() {
        // Needs prepareSubmit to have filled requestParams and answeredCount; showExitPop runs it
        // when it builds the popup.
        AppHelper.recordCountTask("10", String.valueOf(answeredCount));
        showLoadingMessage("正在交卷...");
        RetrofitHelper.getQuestionService().postPaper(requestParams)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideLoading();

                    Intent intent = new Intent(ExaminationActivity.this, AppraisalReportActivity.class);
                    intent.putExtra("DATA", bean);
                    // Request code 1 is the one onActivityResult checks for review and retake.
                    startActivityForResult(intent, 1);
                    if (isFromChapter) {
                        // Chapter screens are notified one second after the report screen is
                        // started.
                        new Handler().postDelayed(() -> EventBusUtils.postEvent(new EventMessage("POST_PAPER_SUCCESS")), 1000);
                    }

                }, e -> {
                    hideLoading();
                    ToastUtils.showShort("交卷失败");
                    e.printStackTrace();
                });
    }

    private void removeFromPaper() {
        // Used for collected questions (type 1). It calls the same collection endpoint as
        // collectQuestion and treats reply state 0 as removed; any other state only shows the
        // server message.
        showLoadingMessage("移除中请勿操作...");
        Map<String, String> params = new HashMap<>();
        params.put("subcourseId", UserManager.getInstance().getSubCourseId());
        if (isFromChapter) {
            params.put("chapterId", String.valueOf(chapterId));
        } else if (!TextUtils.isEmpty(paperId))
            params.put("paperId", paperId);
        params.put("questionLibId", AppHelper.stringOrEmpty(topic.getV().get(vpExamination.getCurrentItem()).getId()));
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("courseId", "11");
        RetrofitHelper.getQuestionService()
                .collectionState(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideLoading();
                    if (bean.getV().getState() != 0) {
                        ToastUtils.showShort(bean.getMsg());
                        return;
                    }

                    ToastUtils.showShort("移除成功，下次进入不再展示该题目");
                    // The removed flag makes a second press of the remove button show a toast
                    // instead of calling the server, and the page then auto-advances unless it is
                    // the last one.
                    topic.getV().get(vpExamination.getCurrentItem()).setRemoved(true);
                    goNextPage();
                }, e -> {
                    hideLoading();
                    e.printStackTrace();
                });
    }

    /**
     * 退出答题，回来就没继续选项啦
     */
    private void clearContinueInfo() {
        // Only exam sessions store continue info, so only they need it removed.
        if (isExamination) {
            UserManager.getInstance().removeContinueInfo(paperId);
        }
    }

    private void removeWrongQuestion() {
        showLoadingMessage("移除中请勿操作...");

        // Removal from the wrong-question list succeeds only when the reply's s is "1"; every
        // other value shows the server message.
        RetrofitHelper.getQuestionService()
                .removeWrong(UserManager.getInstance().getUserId(),
                        topic.getV().get(vpExamination.getCurrentItem()).getId() + "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideLoading();
                    switch (bean.getS()) {
                        case "1":
                            ToastUtils.showShort("移除成功，下次进入不再展示该题目");
                            topic.getV().get(vpExamination.getCurrentItem()).setRemoved(true);
                            goNextPage();
                            break;
                        default:
                            ToastUtils.showShort(bean.getMsg());
                            break;
                    }
                }, e -> {
                    hideLoading();
                    e.printStackTrace();
                });
    }

    /**
     * 考试信息存储
     */
    private void saveContinueInfo() {
        // Called from onPause, so each pause overwrites the stored state for this paperId.
        if (!isExamination)
            return;

        Map<Integer, TopicRsBean.VBean> topicMap = new HashMap<>();

        int current = 0;
        int lastPosition = 0;
        // Answered here means a non-empty answer string, whereas prepareSubmit uses a non-zero
        // result. With answers at positions 0, 2 and 3 of 5, this stores current 3, total 5 and
        // lastPosition 3.
        for (int i = 0; i < topic.getV().size(); i++) {
            if (!TextUtils.isEmpty(topic.getV().get(i).getAnswer())) {
                // The map is keyed by question id, so a repeated id keeps its last bean, while
                // current still counts each entry.
                topicMap.put(topic.getV().get(i).getId(), topic.getV().get(i));
                current++;
                lastPosition = i;
            }
        }

        continueInfo = new ExaminationContinueInfoLocalBean();
        continueInfo.setCurrent(current);
        continueInfo.setTotal(topic.getV().size());
        continueInfo.setTopic(topicMap);
        continueInfo.setDuration(duration);
        continueInfo.setLastPosition(lastPosition);

        UserManager.getInstance().setContinueInfo(paperId, continueInfo);
    }

    private void sharePoster() {
        int currentIndex = vpExamination.getCurrentItem();
        // The shared page path carries the current question's id.
        AppHelper.shareBean(this, AppHelper.buildShareBeanWithType(
                0,
                "pages/question/subject/page?questionId=" + topic.getV().get(currentIndex).getId(),
                "学习做题赢培训券，培训券可以兑换课程",
                "",
                1,
                null));
    }

    private void showAnswerSheet() {
        new XPopup.Builder(this)
                .asCustom(createAnswerSheetPop())
                .show();

    }

    private void showContinuePop() {
        // Back and outside touches cannot close this popup, so it must be closed through its own
        // controls, whose callbacks unpause the timer.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(createContinuePop())
                .show();
    }

    private void showErrorPop() {
        new XPopup.Builder(this)
                .asCustom(new ErrorAndSuggestionPop(this, 1, String.valueOf(topic.getV().get(vpExamination.getCurrentItem()).getId())))
                .show();
    }

    private void showOneDayTestShare() {
        // With no cached code, this fetches with showPop true; a valid reply caches it and calls
        // back here. The second call then shows the popup and refreshes the cache in the
        // background with showPop false. A failed or imageless reply shows nothing.
        if (UserManager.getInstance().getOneDayTestCode() == null) {
            loadOneDayTestCode(true);
        } else {
            new XPopup.Builder(activityContext)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new OneDayTestSharePop(activityContext))
                    .show();
            loadOneDayTestCode(false);
        }
    }

    private void showExitPop() {
        new XPopup.Builder(this)
                .asCustom(new ExitExaminationPop(this, prepareSubmit(), unansweredCount, new ExitExaminationPop.ExitListener() {
                    @Override
                    public void onExit(int result) {
                        // onExit 1 leaves with result 2 and onExit 2 submits; onContinue submits
                        // only for 3. Other values do nothing.
                        switch (result) {
                            case 1:
                                exitWithResult();
                                break;
                            case 2:
                                submitPaper();
                                break;
                        }
                    }

                    @Override
                    public void onContinue(int result) {
                        if (result == 3)
                            submitPaper();
                    }
                }))
                .show();
    }

    private void showSettingPop() {
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .atView(ivExaminationSetting)
                .asCustom(new ExaminationSettingPop(this, new ExaminationSettingPop.SettingListener() {
                    @Override
                    public void onWrongClick() {
                        if (AppHelper.ensureLoggedIn(activityContext)) {
                            startActivity(new Intent(activityContext, UserFeedbackActivity.class));
                        }
                    }

                    @Override
                    public void onThemeChange(int mode) {
                        // 0 loads the "night" skin and 1 restores the default theme; any other
                        // value changes nothing.
                        switch (mode) {
                            case 0:
                                skin.support.SkinCompatManager.getInstance().loadSkin("night", null, 1);
                                break;
                            case 1:
                                skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
                                break;
                        }
                    }

                    @Override
                    public void onFontSizeChange(int size) {
                        //存储字体大小
                        SPUtils.getInstance().put("FONT_TYPE", size);
                        //发送更新字体消息
                        EventBusUtils.postEvent(new EventMessage("UPDATE_FONT_SIZE"));
                    }
                }))
                .show();
    }

    private void refreshCollectionIcon() {
        // Looked up by the current page's question id. The night icons are used when
        // THEME_NIGHT_OR_DAY is 0, and a missing value defaults to 1, which selects the day icons.
        if (collectedIds.get(topic.getV().get(vpExamination.getCurrentItem()).getId()) != null) {
            Drawable collectedIcon;
            if (SPUtils.getInstance("SP_PRIVACY").getInt("THEME_NIGHT_OR_DAY", 1) == 0) {
                collectedIcon = getResources().getDrawable(R.mipmap.icon_examination_collected_night);
            } else {
                collectedIcon = getResources().getDrawable(R.mipmap.icon_examination_collected);
            }
            // setCompoundDrawables draws each drawable at its own bounds, so the bounds must be
            // set first or the icon will not show.
            collectedIcon.setBounds(0, 0, collectedIcon.getMinimumWidth(), collectedIcon.getMinimumHeight());
            tvExaminationCollection.setCompoundDrawables(null, collectedIcon, null, null);
            tvExaminationCollection.setText("取消收藏");
        } else {
            Drawable collectIcon;
            if (SPUtils.getInstance("SP_PRIVACY").getInt("THEME_NIGHT_OR_DAY", 1) == 0) {
                collectIcon = getResources().getDrawable(R.mipmap.icon_examination_collection_night);
            } else {
                collectIcon = getResources().getDrawable(R.mipmap.icon_examination_collection);
            }
            collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
            tvExaminationCollection.setCompoundDrawables(null, collectIcon, null, null);
            tvExaminationCollection.setText("收藏");
        }
    }

    public void goNextPage() {
        // Waits 500 ms, then moves forward one page. Observable.timer emits on a background
        // scheduler, so the page change is wrapped in runOnUiThread, and bindToLifecycle drops a
        // pending move once the screen ends.
        if (!isNavigating) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            runOnUiThread(() -> {
                                vpExamination.setCurrentItem(vpExamination.getCurrentItem() + 1);
                            });
                        }
                    });
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // The skin library's delegate lets the skin loaded in showSettingPop reach this screen's
        // views.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Result 2 from the report turns on review mode: the timer stops, the duration label gives
        // way to the analysis button, submit is hidden, and the current page reloads with analysis
        // on.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            isReturned = data.getBooleanExtra("RETURN", false);
            if (countDownTimer != null)
                countDownTimer.cancel();
            if (isExamination) {
                tvExaminationDuration.setVisibility(View.GONE);
                tvExaminationAnalysis.setVisibility(View.VISIBLE);
            }
            tvExaminationAnalysis.setEnabled(false);
            tvExaminationPost.setVisibility(View.GONE);

            isExamination = false;
            showAnalysis = true;
            fragments.get(vpExamination.getCurrentItem()).loadData();
        } else if (requestCode == 1 && resultCode == 3 && data != null) {
            // Result 3 retakes the same questions. Answers and results are cleared, then the same
            // sequence as initData(Bundle) runs; isNavigating is reset so auto-advance works
            // again.
            for (int i = 0; i < topic.getV().size(); i++) {
                topic.getV().get(i).setAnswer("");
                topic.getV().get(i).setAnswerResult(0);
            }
            isReturned = data.getBooleanExtra("RETURN", false);
            isNavigating = false;
            initData();
            startCountDown();
            initViewPager();
            showTipIfFirst();
        } else {
            // Any other combination, including a null intent or another request code, closes the
            // screen.
            exitWithResult();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the tip overlay and does nothing else.
        if (rlTip.getVisibility() == View.VISIBLE) {
            rlTip.setVisibility(View.GONE);
            return;
        }
        // Review, wrong or collected, and search sessions leave at once; the other sessions go
        // through the exit popup, which also runs prepareSubmit.
        if (isReturned || isWrongOrCollection || isFromSearch)
            exitWithResult();
        else {
            showExitPop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped and pending duration messages are dropped so neither touches views
        // after destruction; then the exam progress saved by onPause is removed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (durationHandler != null) {
            durationHandler.removeCallbacksAndMessages(null);
        }
        clearContinueInfo();

        super.onDestroy();
    }

    @OnClick(R.id.fl_know)
    public void onKnowClick() {
        rlTip.setVisibility(View.GONE);
        // Stored in the SP_PRIVACY file, the same one showTipIfFirst reads, so the tip stays
        // hidden on later visits.
        SPUtils.getInstance("SP_PRIVACY").put("IS_FIRST_IN_EXAM", false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The timer is paused before progress is saved; a continue popup's callbacks later unpause
        // it.
        if (countDownTimer != null) {
            countDownTimer.setPaused(true);
        }
        saveContinueInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause stores continueInfo during any exam, so returning from a pause shows this popup
        // unless one is already open or the report has been returned from.
        if (isExamination && !isReturned && continueInfo != null && (continuePop == null || continuePop.isDismiss()))
            showContinuePop();
    }

    @OnClick({R.id.iv_examination_back, R.id.tv_examination_analysis, R.id.tv_examination_post, R.id.tv_examination_answer_sheet, R.id.tv_examination_collection, R.id.iv_examination_share, R.id.iv_examination_setting, R.id.iv_examination_one_day_test_share, R.id.tv_examination_error_correction,R.id.tv_examination_remove})
    public void onViewClicked(View view) {
        // All buttons are ignored while the tip overlay is visible.
        if (rlTip.getVisibility() == View.VISIBLE)
            return;
        switch (view.getId()) {
            case R.id.iv_examination_back:
                if (isReturned || isWrongOrCollection || isFromSearch)
                    exitWithResult();
                else {
                    showExitPop();
                }
                break;

            case R.id.tv_examination_analysis:
                // Each press flips the flag and the label, then reloads only the current page.
                showAnalysis = !showAnalysis;
                if (showAnalysis) {
                    tvExaminationAnalysis.setText("关闭解析");
                } else {
                    tvExaminationAnalysis.setText("查看解析");
                }
                fragments.get(vpExamination.getCurrentItem()).loadData();
                break;

            case R.id.tv_examination_answer_sheet:
                showAnswerSheet();
                break;

            case R.id.iv_examination_share:
                sharePoster();
                break;

            case R.id.iv_examination_setting:
                showSettingPop();
                break;

            case R.id.tv_examination_error_correction:
                if (AppHelper.ensureLoggedIn(activityContext))
                    startActivity(new Intent(activityContext, UserFeedbackActivity.class));
                break;

            case R.id.tv_examination_collection:
                // The collection endpoint's reply decides whether this ends collected or not;
                // collectQuestion updates collectedIds and the icon from it.
                collectQuestion(topic.getV().get(vpExamination.getCurrentItem()).getId());
                // The button stays disabled until the server replies, which prevents duplicate
                // toggles. The reply and error handlers re-enable it.
                tvExaminationCollection.setEnabled(false);
                break;

            case R.id.tv_examination_post:
                showExitPop();
                break;

            case R.id.iv_examination_one_day_test_share:
                showOneDayTestShare();
                break;
            case R.id.tv_examination_remove:
                // Already-removed questions are refused locally. Type 1 removes from the
                // collection, type 2 from the wrong list, and any other type does nothing.
                if (topic.getV().get(vpExamination.getCurrentItem()).isRemoved())
                    ToastUtils.showShort("无需重复移除题目...");
                else
                    switch (errorOrCollectionType) {
                        case 1:
                            removeFromPaper();
                            break;
                        case 2:
                            removeWrongQuestion();
                            break;
                    }
                break;
        }
    }

    private void applyCollectionState(QuestionCollectionRsBean bean) {
        // Entries with null or empty id arrays are skipped, and ids are added without clearing the
        // earlier entries before the icon is refreshed for the current page.
        for (QuestionCollectionRsBean.VBean vBean : bean.getV()) {
            if (vBean.getQuestionLibId() != null && vBean.getQuestionLibId().length > 0) {
                for (int id :
                        vBean.getQuestionLibId()) {
                    collectedIds.put(id, "true");
                }
            }
        }

        refreshCollectionIcon();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initData sets the mode flags and limit that startCountDown checks and
        // loads the topic that initViewPager builds pages from. The retake branch repeats this
        // same sequence.
        initData();
        startCountDown();
        initViewPager();
        showTipIfFirst();
    }

    private void loadOneDayTestCode(boolean showPop) {
        RetrofitHelper.getQuestionService().getOneDayTestCode(UserManager.getInstance().getSubCourseId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only an s of "1" with a non-empty list whose first item has an image URL is
                    // cached; every other reply is ignored.
                    switch (bean.getS()) {
                        case "1":
                            if (bean.getV() != null && !bean.getV().isEmpty() && bean.getV().get(0).getImageUrl() != null) {
                                UserManager.getInstance().setOneDayTestCode(bean);
                                if (showPop)
                                    showOneDayTestShare();
                            }
                            break;
                    }
                }, e -> e.printStackTrace());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    private void collectQuestion(int id) {
        // Same parameter shape as removeFromPaper: chapterId takes priority over paperId when both
        // could apply.
        Map<String, String> params = new HashMap<>();
        params.put("subcourseId", UserManager.getInstance().getSubCourseId());
        if (isFromChapter) {
            params.put("chapterId", String.valueOf(chapterId));
        } else if (!TextUtils.isEmpty(paperId)) {
            params.put("paperId", paperId);
        }
        params.put("questionLibId", AppHelper.stringOrEmpty(id));
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("courseId", "11");

        RetrofitHelper.getQuestionService()
                .collectionState(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tvExaminationCollection.setEnabled(true);
                    // State 0 marks the question as not collected and 1 as collected; other states
                    // leave the map alone. The icon and toast update in every case.
                    switch (bean.getV().getState()) {
                        case 0:
                            collectedIds.remove(id);
                            break;
                        case 1:
                            collectedIds.put(id, "true");
                            break;
                    }

                    refreshCollectionIcon();
                    ToastUtils.showShort(bean.getMsg());
                }, e -> {
                    tvExaminationCollection.setEnabled(true);
                    e.printStackTrace();
                });
    }


    public void updateAnswerResult(int result, boolean isNavigate) {
        // Stores only the result on the current page's question, without the answer text and
        // without moving the page.
        topic.getV().get(vpExamination.getCurrentItem()).setAnswerResult(result);
    }

    /**
     * 答完题之后
     */
    public void onAnswered(int result, String userAnswer) {
        // The result and answer are stored on the current page's bean. Exams advance after every
        // answer; other sessions advance only on result 1, the value prepareSubmit adds score for.
        topic.getV().get(vpExamination.getCurrentItem()).setAnswerResult(result);
        topic.getV().get(vpExamination.getCurrentItem()).setAnswer(userAnswer);
        if (isExamination)
            goNextPage();
        else if (result == 1)
            goNextPage();
    }
}
