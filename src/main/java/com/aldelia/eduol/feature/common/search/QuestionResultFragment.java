/*
 * Shows question-bank search results and starts an exam from a tapped result. loadData fetches
 * results in pages of 10 by keyword through the question service. onItemClick hands off to toTest,
 * which fetches the topic list for the tapped row's paper, stores it in ACacheUtils and then opens
 * the exam screen for that row's chapter. A loading view covers the fetch and is hidden on both
 * success and failure.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.model.question.QuestionResultRsBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.adapter.QuestionResultAdapter;
import com.aldelia.eduol.feature.question.ExaminationActivity;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 题库内容
 */
public class QuestionResultFragment extends BaseSearchResultFragment {
    /**
     * Request code passed to startActivityForResult when the exam screen is opened.
     */
    private static final int REQUEST_OK = 1;
    private QuestionResultAdapter questionResultAdapter;


    @Override
    public QuestionResultAdapter getAdapter() {
        // The adapter is built only once; this list sets no load animation and no preload count.
        if (questionResultAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            questionResultAdapter = new QuestionResultAdapter(null);
            questionResultAdapter.bindToRecyclerView(recyclerView);
        }
        return questionResultAdapter;
    }

    @Override
    public void onItemClick(int position) {
        toTest(position);
    }


    /**
     * index is final so the callbacks below can read the same row after the fetch returns.
     */
    private void toTest(final int index) {
        showLoadingWithText("正在出题...");
        // The topic list is fetched by the question library id, while the exam intent below
        // carries the chapter id as PAPER_ID.
        int paperId = getAdapter().getItem(index).getQuestionLib().getId();
        RetrofitHelper.getQuestionService().getTopicList(String.valueOf(paperId))
                .compose(this.<TopicRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TopicRsBean>() {
                    @Override
                    public void accept(TopicRsBean topicRsBean) throws Exception {
                        hideLoadingView();
                        Intent intent = new Intent(appContext, ExaminationActivity.class);
                        // The topics reach the exam screen through the cache rather than the
                        // intent, so they are stored before the activity starts.
                        ACacheUtils.getInstance().setCurrentTopics(topicRsBean);
                        intent.putExtra(Constant.PAPER_ID, String.valueOf(getAdapter().getItem(index).getChapterId()));
                        intent.putExtra("NAME", getAdapter().getItem(index).getChapterName());
                        intent.putExtra("IS_FROM_SEARCH", true);
                        startActivityForResult(intent, REQUEST_OK);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loading view is hidden and no screen opens.
                        hideLoadingView();
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public void loadData() {

        // The page number and the page size of 10 are sent as strings.
        RetrofitHelper.getQuestionService().searchQuestion(keyword, String.valueOf(page), "10")
                .compose(this.<QuestionResultRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<QuestionResultRsBean>() {
                    @Override
                    public void accept(QuestionResultRsBean questionResultRsBean) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        switch (questionResultRsBean.getS()) {
                            case "1":
                                getStatusLayoutManager().showSuccessLayout();
                                if (refreshing) {
                                    // The search text is updated only on a refresh, just before
                                    // the rows are replaced, so appended pages keep using the
                                    // keyword set at that point.
                                    getAdapter().setSearchText(keyword);
                                    getAdapter().setNewData(questionResultRsBean.getV());
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    // Later pages are appended, and load-more is then marked
                                    // complete so the next page can be requested.
                                    getAdapter().addData(questionResultRsBean.getV());
                                }
                                getAdapter().loadMoreComplete();
                                break;
                            default:
                                // With no results, a refresh shows the empty layout and a later
                                // page ends load-more.
                                if (refreshing) {
                                    getStatusLayoutManager().showEmptyLayout();
                                } else {
                                    getAdapter().loadMoreEnd();
                                }
                                break;
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        if (refreshing) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            // page steps back so the count leaves out the page that failed, and
                            // the footer shows the load-more failure state.
                            page--;
                            getAdapter().loadMoreFail();
                        }
                        throwable.printStackTrace();
                    }
                });
    }
}
