/*
 * Lists question search results for the keyword, ten per page, and starts an exam for a tapped
 * result. loadData fills the adapter. A tap runs startExamination, which fetches the topic list
 * for the item's question library, stores it in UserManager and opens ExaminationActivity for a
 * result with REQUEST_EXAMINATION. A loading view covers the fetch and is hidden on both success
 * and failure.
 */
package app.search.result;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import app.search.adapter.QuestionResultAdapter;
import app.util.UserManager;

import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.BaseSearchResultFragment;
import com.aldelia.eduol.feature.question.ExaminationActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

public class QuestionSearchFragment extends BaseSearchResultFragment {

    public QuestionResultAdapter adapter;

    /**
     * The request code sent with the ExaminationActivity launch, which a returned result carries.
     */
    public static final int REQUEST_EXAMINATION = 1;

    @Override
    public QuestionResultAdapter getAdapter() {
        if (null == adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Created once, with no data. Unlike the other result lists, it sets no load animation
            // or preload number.
            adapter = new QuestionResultAdapter(null);
            adapter.bindToRecyclerView(recyclerView);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // The page number and the page size 10 are sent as strings. The response value is the row
        // list itself, with no rows wrapper.
        RetrofitHelper.getQuestionService().searchQuestion(keyword, String.valueOf(page), "10").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(questionRsBean -> {
            twinklingRefreshLayout.finishRefreshing();
            switch (questionRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    if (refreshing) {
                        // The keyword reaches the adapter only on a successful refresh, so
                        // load-more pages keep the keyword set at the last refresh.
                        getAdapter().setKeyword(keyword);
                        getAdapter().setNewData(questionRsBean.getV());
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().addData(questionRsBean.getV());
                    }
                    getAdapter().loadMoreComplete();
                    break;
                default:
                    if (refreshing) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    break;
            }
        }, throwable -> {
            twinklingRefreshLayout.finishRefreshing();
            if (refreshing) {
                getStatusLayoutManager().showEmptyLayout();
            } else {
                page--;
                getAdapter().loadMoreFail();
            }
            throwable.printStackTrace();
        });
    }


    @Override
    public void onItemClick(int position) {
        startExamination(position);
    }


    private void startExamination(final int position) {
        showLoadingWithText("正在出题...");
        // The tapped row's question library id is what getTopicList receives.
        int courseId = getAdapter().getItem(position).getQuestionLib().getId();
        RetrofitHelper.getQuestionService().getTopicList(String.valueOf(courseId)).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(topicsRsBean -> {
            hideLoadingView();
            Intent intent = new Intent(appContext, ExaminationActivity.class);
            // The topics go through UserManager, not the intent. They are set before
            // startActivityForResult, so they are in place when the activity starts.
            UserManager.getInstance().setCurrentTopics(topicsRsBean);
            // The paper id extra is the row's chapter id as a string, read from the adapter again
            // when the response arrives.
            intent.putExtra(AppConstants.PAPER_ID_KEY, String.valueOf(getAdapter().getItem(position).getChapterId()));
            intent.putExtra("NAME", getAdapter().getItem(position).getChapterName());
            intent.putExtra("IS_FROM_SEARCH", true);
            startActivityForResult(intent, REQUEST_EXAMINATION);
        }, throwable -> {
            // On failure the loading view is hidden and no exam opens.
            hideLoadingView();
            throwable.printStackTrace();
        });
    }


}
