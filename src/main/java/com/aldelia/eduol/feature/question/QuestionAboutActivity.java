/*
 * Shows one of five question lists, chosen by the integer "TYPE" intent extra. It loads the list
 * from RetrofitHelper's question service and turns each reply into QuestionAboutLocalBean rows for
 * a lazily built adapter. initData calls loadByType, which sets the title, the empty text and the
 * extra views, then starts the matching load; each load switches the status layout between success
 * and empty. Item clicks branch on the same questionType: types 1 and 2 fetch topics and open
 * ExaminationActivity, type 3 fetches record details first, and types 4 and 5 open
 * ExamSchemaActivity directly. Coming back under REQUEST_EXAMINATION reruns loadByType, so the
 * list refreshes after an exam.
 */
package com.aldelia.eduol.feature.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.QuestionAboutLocalBean;
import com.aldelia.eduol.data.model.question.QuestionCollectionRsBean;
import com.aldelia.eduol.data.model.question.QuestionPaperRsBean;
import com.aldelia.eduol.data.model.question.QuestionRecordDetailsRsBean;
import com.aldelia.eduol.data.model.question.QuestionRecordRsBean;
import com.aldelia.eduol.data.model.question.QuestionWrongRsBean;
import com.aldelia.eduol.data.model.question.TodayWrongRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

import app.feature.question.adapter.QuestionAboutAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import app.config.AppConstants;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * display question collection, wrong, record or paper list
 */
public class QuestionAboutActivity extends BaseActivity {
    /**
     * Request code used by both exam launches; onActivityResult matches it to reload the current
     * list.
     */
    public static final int REQUEST_EXAMINATION = 1;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.rv_question_about)
    public RecyclerView rvQuestionAbout;
    @BindView(R.id.tb_question_about)
    public CustomToolBar tbQuestionAbout;
    @BindView(R.id.tv_wrong_count)
    public TextView tvWrongCount;
    @BindView(R.id.rtv_check_wrong)
    public RTextView rtvCheckWrong;
    @BindView(R.id.nsv)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ll_wrong)
    public LinearLayout llWrong;
    /**
     * Returned by getEmptyText and set per type in loadByType, so it stays empty for an unknown
     * type.
     */
    public String emptyText = "";
    /**
     * Read from the "TYPE" extra in loadByType and is 0 when the extra is missing, which leaves
     * the screen with no title and no load. The item click listener reads this field at click
     * time.
     */
    public int questionType;
    /**
     * Holds the latest status "1" reply of loadTodayWrong for type 2; startWrongExam builds its id
     * list from it.
     */
    public TodayWrongRsBean.VBean todayWrong;
    public QuestionAboutAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_about;
    }

    /**
     * Builds the adapter and configures the RecyclerView only on the first call, then returns the
     * same instance. Every load and click path goes through here, so whichever runs first does the
     * setup. The adapter starts with no data and the questionType current at that moment.
     */
    private QuestionAboutAdapter getQuestionAdapter() {
        if (this.adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(QuestionAboutActivity.this, RecyclerView.VERTICAL, false);
            rvQuestionAbout.setLayoutManager(layoutManager);
            rvQuestionAbout.setHasFixedSize(true);
            // Nested scrolling is off so the list moves with the enclosing NestedScrollView rather
            // than scrolling on its own.
            rvQuestionAbout.setNestedScrollingEnabled(false);

            adapter = new QuestionAboutAdapter(null, questionType);
            adapter.bindToRecyclerView(rvQuestionAbout);
            // The lambda's adapter parameter shadows the field, which is why the case for types 4
            // and 5 reads this.adapter explicitly.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                switch (questionType) {
                    case 1:
                    case 2:
                        startCollectionExam(position);
                        break;
                    case 3:
                         loadRecordDetails(position);
                        break;
                    case 5:
                    case 4:
                        Intent intent = new Intent(QuestionAboutActivity.this, ExamSchemaActivity.class);
                        // Rows for types 4 and 5 already carry full paper data from toPaperItems,
                        // so the row is passed as is with no extra request.
                        intent.putExtra("DATA", this.adapter.getData().get(position));
                        startActivity(intent);
                        break;
                }
            });
        }
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status view is set up before loadByType so that the loads can switch it between
        // success and empty.
        setCustomStatusView(nestedScrollView);
        loadByType();
    }

    /**
     * A status "1" reply with an empty list, any other status, or a failed request all show the
     * empty layout; only a non-empty status "1" list reaches the adapter.
     */
    private void loadCollection() {
        RetrofitHelper.getQuestionService().getQuestionCollection(UserManager.getInstance().getSubCourseId()
                , UserManager.getInstance().getUserId()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((questionCollectionRsBean) -> {
            switch (questionCollectionRsBean.getS()) {
                case "1":
                    if (questionCollectionRsBean.getV().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getQuestionAdapter().setNewData(toCollectionItems(questionCollectionRsBean));
                    }
                    break;
                default:
                    getStatusLayoutManager().showEmptyLayout();
                    break;
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            getStatusLayoutManager().showEmptyLayout();
        });
    }

    /**
     * The third argument "1" is passed as is. A status "1" reply shows the success layout without
     * checking whether the list is empty; other statuses and errors show the empty layout.
     */
    private void loadRecord() {
        RetrofitHelper.getQuestionService().getQuestionRecord(UserManager.getInstance().getSubCourseId(), UserManager.getInstance().getUserId(), "1").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((questionRecordRsBean) -> {
            switch (questionRecordRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    getQuestionAdapter().setNewData(toRecordItems(questionRecordRsBean));
                    break;
                default:
                    getStatusLayoutManager().showEmptyLayout();
                    break;
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            getStatusLayoutManager().showEmptyLayout();
        });
    }

    /**
     * For type 2 this runs alongside loadTodayWrong, and the two replies update the screen
     * independently of each other.
     */
    private void loadWrong() {
        String subCourseId = UserManager.getInstance().getSubCourseId();
        String userId = UserManager.getInstance().getUserId();

        RetrofitHelper.getQuestionService().getQuestionWrong(subCourseId, userId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((questionWrongRsBean) -> {
            switch (questionWrongRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    getQuestionAdapter().setNewData(toWrongItems(questionWrongRsBean));
                    break;
                default:
                    getStatusLayoutManager().showEmptyLayout();
                    break;
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            getStatusLayoutManager().showEmptyLayout();
        });


    }

    /**
     * Only a status "1" reply with a non-null, non-empty id list sets the count and enables the
     * check button. On a status "1" reply without ids the count keeps its current state and the
     * button is disabled, while todayWrong is still replaced on any status "1" reply.
     */
    private void loadTodayWrong() {
        RetrofitHelper.getQuestionService().getTodayWrong(UserManager.getInstance().getUserId()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((todayWrongRsBean) -> {
            switch (todayWrongRsBean.getS()) {
                case "1":
                    todayWrong = todayWrongRsBean.getV();
                    if (todayWrong.getQuestionLibId() != null && todayWrong.getQuestionLibId().length > 0) {
                        tvWrongCount.setText(String.valueOf(todayWrongRsBean.getV().getQuestionLibId().length));
                        rtvCheckWrong.setEnabled(true);
                    } else {
                        rtvCheckWrong.setEnabled(false);
                    }
                    break;
                default:
                    // Other statuses leave todayWrong, the count and the button as they were.
                    break;
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            // Because loadWrong runs at the same time, the empty layout appears only if the list
            // has no rows yet, so a failure here does not hide wrong questions that are already
            // shown.
            if (getQuestionAdapter().getData().isEmpty()) {
                getStatusLayoutManager().showEmptyLayout();
            }
        });

    }

    /**
     * Joins the row's question ids into a comma-separated string: ids {12, 7} become "12,7,", and
     * the substring cuts the last comma to give "12,7". A null or empty id array shows a toast and
     * returns before the join, which needs at least one id for the cut.
     */
    private void startCollectionExam(int position) {
        if (getQuestionAdapter().getItem(position).getQuestionLibId() == null || getQuestionAdapter().getItem(position).getQuestionLibId().length == 0) {
            ToastUtils.showShort("该科目下没有收藏的题目");
            return;
        }
        StringBuilder questionIds = new StringBuilder();
        for (int questionId : getQuestionAdapter().getItem(position).getQuestionLibId()) {
            questionIds.append(questionId).append(",");
        }
        String joinedIds = questionIds.substring(0, questionIds.length() - 1);
        // get question list
        RetrofitHelper.getQuestionService().getTopicList(joinedIds).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((topicRsBean) -> {
            Intent intent = new Intent(QuestionAboutActivity.this, ExaminationActivity.class);
            UserManager.getInstance().setCurrentTopics(topicRsBean);
            intent.putExtra(AppConstants.PAPER_ID_KEY, getQuestionAdapter().getItem(position).getPaperId());
            intent.putExtra("IS_EXAMINATION", false);
            intent.putExtra("IS_WRONG_OR_COLLECTION", true);
            intent.putExtra("TYPE_ERROR_OR_COLLECTION", this.questionType);
            startActivityForResult(intent, REQUEST_EXAMINATION);
        }, (throwable) -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Builds the id string from todayWrong the same way as startCollectionExam, but with no empty
     * check; it expects at least one id, and loadTodayWrong enables the check button only for a
     * non-empty id array. Unlike the collection path it sends no paper id, and hideLoading runs on
     * both success and failure.
     */
    private void startWrongExam() {
        showLoadingMessage("正在出题...");
        StringBuilder questionIds = new StringBuilder();
        for (int questionId : todayWrong.getQuestionLibId()) {
            questionIds.append(questionId).append(",");
        }
        String joinedIds = questionIds.substring(0, questionIds.length() - 1);
        // get question list
        RetrofitHelper.getQuestionService().getTopicList(joinedIds).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((topicRsBean) -> {
            hideLoading();
            Intent intent = new Intent(QuestionAboutActivity.this, ExaminationActivity.class);
            UserManager.getInstance().setCurrentTopics(topicRsBean);
            intent.putExtra("IS_EXAMINATION", false);
            intent.putExtra("IS_WRONG_OR_COLLECTION", true);
            intent.putExtra("TYPE_ERROR_OR_COLLECTION", this.questionType);
            startActivityForResult(intent, REQUEST_EXAMINATION);
        }, (throwable) -> {
            hideLoading();
            throwable.printStackTrace();
        });
    }

    /**
     * paperId is the filter string from loadByType: "1" for type 4 and "4" for type 5. A null V, a
     * null paper list or an empty paper list shows the empty layout.
     */
    private void loadPaperList(String paperId) {
        RetrofitHelper.getQuestionService().getQuestionPaperList(UserManager.getInstance().getSubCourseId(), paperId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((questionPaperRsBean) -> {
            switch (questionPaperRsBean.getS()) {
                case "1":
                    if (questionPaperRsBean.getV() == null || questionPaperRsBean.getV().getPapers() == null || questionPaperRsBean.getV().getPapers().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getQuestionAdapter().setNewData(toPaperItems(questionPaperRsBean));
                    }
                    break;
                default:
                    getStatusLayoutManager().showEmptyLayout();
                    break;
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            getStatusLayoutManager().showEmptyLayout();
        });
    }

    /**
     * Fetches details by the row's didRecordId, which toRecordItems set. On success the row is
     * completed and opened in startSchemaFromRecord; on failure only the stack trace prints.
     */
    private void loadRecordDetails(int position) {
        RetrofitHelper.getQuestionService().getRecordDetails(this.getQuestionAdapter().getData().get(position).getDidRecordId()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((questionRecordDetailsRsBean) -> {
            this.startSchemaFromRecord(questionRecordDetailsRsBean, position);
        }, (throwable) -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Fills the clicked row in place with the fetched questionIdTypes and paper figures before
     * handing it to ExamSchemaActivity. An empty questionIdTypes array shows a toast and opens
     * nothing.
     */
    private void startSchemaFromRecord(QuestionRecordDetailsRsBean questionRecordDetailsRsBean, int position) {
        if (questionRecordDetailsRsBean.getV().getQuestionIdTypes().length == 0) {
            ToastUtils.showShort("该科目下没有试题");
            return;
        }

        getQuestionAdapter().getItem(position).setQuestionIdTypes(questionRecordDetailsRsBean.getV().getQuestionIdTypes());
        // check paper null
        if (questionRecordDetailsRsBean.getV().getPaper() == null) {
            getQuestionAdapter().getItem(position).setAnswerTime("120");
            getQuestionAdapter().getItem(position).setDidUserCount("0");
            getQuestionAdapter().getItem(position).setPassingScore("0");
        } else {
            getQuestionAdapter().getItem(position).setAnswerTime(String.valueOf(questionRecordDetailsRsBean.getV().getPaper().getAnswerTime()));
            getQuestionAdapter().getItem(position).setDidUserCount(String.valueOf(questionRecordDetailsRsBean.getV().getPaper().getDidUserCount()));
            getQuestionAdapter().getItem(position).setPassingScore(String.valueOf(questionRecordDetailsRsBean.getV().getPaper().getPassingScore()));
        }

        // go to examination operation page
        Intent intent = new Intent(QuestionAboutActivity.this, ExamSchemaActivity.class);
        intent.putExtra("DATA", getQuestionAdapter().getItem(position));
        startActivity(intent);
    }

    /**
     * Can run more than once: onActivityResult and onEmptyRetry call it again, which re-reads the
     * type, resets the title and empty text and reloads, and setNewData then replaces the rows.
     */
    private void loadByType() {
        // 1 collection, 2 wrong, 3 record, 4 simulation papers, 5 past papers
        questionType = getIntent().getIntExtra("TYPE", 0);
        switch (questionType) {
            case 1:
                tbQuestionAbout.setCustomTitle("我的收藏");
                emptyText = "暂无收藏";
                loadCollection();
                break;
            case 2:
                tbQuestionAbout.setCustomTitle("我的错题");
                llWrong.setVisibility(View.VISIBLE);
                emptyText = "暂无错题";
                loadWrong();
                // Both requests start together, so the wrong-question list and today's count can
                // arrive in either order.
                loadTodayWrong();
                break;
            case 3:
                tbQuestionAbout.setCustomTitle("做题记录");
                emptyText = "暂无记录";
                loadRecord();
                break;
            case 4:
                // Only the two paper types show the vip icon; its click is handled in
                // onViewClicked.
                this.ivVip.setVisibility(View.VISIBLE);
                tbQuestionAbout.setCustomTitle("模拟试题");
                emptyText = "暂无试题";
                loadPaperList("1");
                break;
            case 5:
                this.ivVip.setVisibility(View.VISIBLE);
                tbQuestionAbout.setCustomTitle("历年真题");
                emptyText = "暂无试题";
                loadPaperList("4");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rtv_check_wrong, R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_check_wrong:
                startWrongExam();
                break;
            case R.id.iv_vip:
                AppHelper.launchWechatJumpDefault();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @Override
    public void onEmptyRetry() {
        loadByType();
    }

    @Override
    public String getEmptyText() {
        return emptyText;
    }

    /**
     * Any result under REQUEST_EXAMINATION reloads the list whatever the resultCode, so changes
     * made during the exam appear; other request codes only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_EXAMINATION:
                loadByType();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps only entries whose level is 4 and skips the rest. The question count is the id array
     * length as a string, so 3 ids give "3".
     */
    private List<QuestionAboutLocalBean> toCollectionItems(QuestionCollectionRsBean questionCollectionRsBean) {
        List<QuestionAboutLocalBean> items = new ArrayList<QuestionAboutLocalBean>();
        for (QuestionCollectionRsBean.VBean bean : questionCollectionRsBean.getV()) {
           if(bean.getLevel()!=4)continue;
            QuestionAboutLocalBean item = new QuestionAboutLocalBean();
            item.setPaperId(String.valueOf(bean.getId()));
            item.setPaperName(String.valueOf(bean.getName()));
            item.setQuestionLibId(bean.getQuestionLibId());
            item.setQuestionCount(String.valueOf(bean.getQuestionLibId().length));
            items.add(item);
        }
        return items;

    }

    /**
     * Maps entries like toCollectionItems but with no level filter; a null id array gives the
     * count "0".
     */
    private List<QuestionAboutLocalBean> toWrongItems(QuestionWrongRsBean questionWrongRsBean) {
        List<QuestionAboutLocalBean> items = new ArrayList<QuestionAboutLocalBean>();
        for (QuestionWrongRsBean.VBean bean : questionWrongRsBean.getV()) {
            QuestionAboutLocalBean item = new QuestionAboutLocalBean();
            item.setPaperId(String.valueOf(bean.getId()));
            item.setPaperName(String.valueOf(bean.getName()));
            item.setQuestionLibId(bean.getQuestionLibId());
            item.setQuestionCount(String.valueOf(bean.getQuestionLibId() == null ? 0 : bean.getQuestionLibId().length));
            items.add(item);
        }
        return items;
    }

    /**
     * Each row takes the subcourse id and name from the first subcourse entry. A zero answer time
     * becomes "120" and a zero passing score becomes "60", so a paper with answer time 90 and
     * passing score 0 yields "90" and "60".
     */
    private List<QuestionAboutLocalBean> toPaperItems(QuestionPaperRsBean questionPaperRsBean) {
        List<QuestionAboutLocalBean> items = new ArrayList<QuestionAboutLocalBean>();
        for (QuestionPaperRsBean.VBean.PapersBean bean : questionPaperRsBean.getV().getPapers()) {
            QuestionAboutLocalBean item = new QuestionAboutLocalBean();
            item.setSubCourseId(String.valueOf(questionPaperRsBean.getV().getSubcourse().get(0).getId()));
            item.setSubCourseName(String.valueOf(questionPaperRsBean.getV().getSubcourse().get(0).getName()));
            item.setAllScore(String.valueOf(bean.getPaper().getAllScore()));
            item.setAnswerTime(bean.getPaper().getAnswerTime() == 0 ? "120" : String.valueOf(bean.getPaper().getAnswerTime()));
            item.setMateriaProper(String.valueOf(bean.getPaper().getMateriaProper()));
            item.setPaperId(String.valueOf(bean.getPaper().getId()));
            item.setPaperName(String.valueOf(bean.getPaper().getPaperName()));
            item.setPassingScore(bean.getPaper().getPassingScore() == 0 ? "60" : String.valueOf(bean.getPaper().getPassingScore()));
            item.setState(String.valueOf(bean.getPaper().getState()));
            item.setDidUserCount(String.valueOf(bean.getPaper().getDidUserCount()));
            item.setQuestionIdTypes(bean.getQuestionIdTypes());
            items.add(item);
        }
        return items;
    }

    /**
     * Record rows carry didRecordId for loadRecordDetails and use reportTitle as the name; answer
     * time, user count and passing score are filled in later by startSchemaFromRecord.
     */
    private List<QuestionAboutLocalBean> toRecordItems(QuestionRecordRsBean questionRecordRsBean) {
        List<QuestionAboutLocalBean> items = new ArrayList<QuestionAboutLocalBean>();
        for (QuestionRecordRsBean.VBean bean : questionRecordRsBean.getV()) {
            QuestionAboutLocalBean item = new QuestionAboutLocalBean();
            item.setPaperId(String.valueOf(bean.getPaperId()));
            item.setDidRecordId(String.valueOf(bean.getDidRecordId()));
            item.setPaperName(String.valueOf(bean.getReportTitle()));
            item.setRecordTime(bean.getRecordTime());
            items.add(item);
        }
        return items;
    }
}
