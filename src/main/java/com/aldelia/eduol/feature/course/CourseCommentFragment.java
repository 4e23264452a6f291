/*
 * Shows a course's comments page by page, with a header showing the average score, the comment
 * count and one bar for each star level. refresh sets page back to 1 and marks the load as
 * refreshing. loadComments then asks for 10 comments of that page. A refreshing load fills the
 * header and replaces the list, and any other load appends to it. The adapter's load-more listener
 * clears refreshing and increments page before calling loadComments, so page and refreshing are
 * state shared by these methods. The first lazy load, a COMMENT_SUCCESS event and a retry from the
 * empty view all call refresh. Likes change a single row in place.
 */
package com.aldelia.eduol.feature.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseCommentRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.StarProgressView;

import app.base.BaseFragment;
import app.ui.course.adapter.CourseCommentAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.List;

public class CourseCommentFragment extends BaseFragment {

    @BindView(R.id.rv_course_comment)
    public RecyclerView rvCourseComment;

    /**
     * Filled from the arguments in initData, which replaces the value that newInstance set.
     */
    public CourseBean courseBean;

    public CourseCommentAdapter adapter;

    public View headerView;
    public TextView commentNumberView;
    public TextView scoreView;
    public StarProgressView fiveStarView;
    public StarProgressView fourStarView;
    public StarProgressView threeStarView;
    public StarProgressView twoStarView;
    public StarProgressView oneStarView;

    /**
     * Created once, so the load-more and child-click listeners are registered only a single time.
     */
    private CourseCommentAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvCourseComment.setLayoutManager(manager);
            adapter = new CourseCommentAdapter(null, getActivity());
            adapter.bindToRecyclerView(rvCourseComment);
            // Load-more fires when the list is scrolled to within 2 items of its end.
            adapter.setPreLoadNumber(2);
            adapter.setOnLoadMoreListener(() -> {
                // refreshing is cleared before page is increased, so the response for the next
                // page is appended and not treated as a new first page.
                refreshing = false;
                page++;
                loadComments();
            });
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (!AppHelper.ensureLoggedIn(appContext)) {
                            return;
                        }
                        // position is the row's index in the data without the header; likeComment
                        // adds the header count again when it redraws the row.
                        likeComment(getAdapter().getItem(position).getId(), position);
                        break;
                }
            });
        }
        return adapter;
    }


    /**
     * The header is inflated once with no parent, and its score, count and star views are cached
     * in fields for loadComments.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_course_comment, null);
            commentNumberView = headerView.findViewById(R.id.tv_layout_header_course_details_comment_comment_number);
            scoreView = headerView.findViewById(R.id.tv_layout_header_course_details_comment_score);
            fiveStarView = headerView.findViewById(R.id.spv_layout_header_course_details_comment_five);
            fourStarView = headerView.findViewById(R.id.spv_layout_header_course_details_comment_four);
            threeStarView = headerView.findViewById(R.id.spv_layout_header_course_details_comment_three);
            twoStarView = headerView.findViewById(R.id.spv_layout_header_course_details_comment_two);
            oneStarView = headerView.findViewById(R.id.spv_layout_header_course_details_comment_one);
        }
        return headerView;
    }

    private void attachHeader() {
        // Called from initData, which creates the adapter here, so rvCourseComment must already be
        // bound at that point.
        getAdapter().addHeaderView(getHeaderView());
    }

    /**
     * Page number of the next request; it starts at 1 and is reset by refresh.
     */
    public int page = 1;
    /**
     * Holds only the most recently loaded page, not the full list.
     */
    public List<CourseCommentRsBean.VBean.CommentListBean> comments = null;
    /**
     * true means the current request is for the first page and replaces the list; false means it
     * adds to it.
     */
    public boolean refreshing = true;
    public boolean firstLoad = true;

    @Override
    public void onLazyLoad() {
        // Only the first lazy load fetches anything; after that firstLoad stays false, whatever
        // the branch.
        if (firstLoad) {
            refresh();
        }
        firstLoad = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /*
         * 当碎片中设置了setRetainInstance(true)，
         * 当一个碎片已经和活动脱离关系，
         * 第二次想要关联到另一个活动时 当屏幕发生旋转，
         * 和碎片相关联的活动就会被重新创建这时碎片不会被重新创建，
         * 而是直接关联到新创建的活动上
         */
        setRetainInstance(true);
        // setRetainInstance(true) is called before super.onCreate().
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            // Reloads from the first page through refresh(), so the new comment shows.
            case "COMMENT_SUCCESS":
                refresh();
                break;
        }
    }

    @Override
    public void onEmptyRetry() {
        refresh();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_course_comment;
    }

    @Override
    public String getEmptyText() {
        return "暂无评论...";
    }

    /**
     * CourseCommentFragment
     *
     * @param courseBean 课程对象
     */
    public CourseCommentFragment newInstance(CourseBean courseBean) {
        CourseCommentFragment courseCommentFragment = new CourseCommentFragment();
        courseCommentFragment.courseBean = courseBean;
        // Kept in the arguments too, so a fragment that the system re-creates has its course.
        Bundle args = new Bundle();
        args.putSerializable("COURSE", courseBean);
        courseCommentFragment.setArguments(args);

        return courseCommentFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments must not be null here, so the fragment must come from newInstance.
        courseBean = (CourseBean) getArguments().getSerializable("COURSE");
        attachHeader();
    }

    public void loadComments() {

        // Requests 10 comments per page; the 3 is passed unchanged, the same value that
        // likeComment and CourseCommentPop send.
        RetrofitHelper.getCourseService()
                .getCourseComment(UserManager.getInstance().getUserId(), 3, courseBean.getItemsId(), page, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            comments = bean.getV().getCommentList();
                            if (refreshing) {
                                // An empty first page only shows a toast, so the header and the
                                // list keep their previous contents.
                                if (comments.size() > 0) {
                                    scoreView.setText(bean.getV().getAvgScore() + "");
                                    commentNumberView.setText("有"+ bean.getV().getTotal()+"人评价");
                                    // The total is passed to each star bar with that star's count;
                                    // for example, 10 comments with 4 at five stars calls
                                    // setProgress(4, 10).
                                    int number = bean.getV().getTotal();
                                    if ( bean.getV().getScoreNumber() != null){
                                        fiveStarView.setProgress(bean.getV().getScoreNumber().getScore5(), number);
                                        fourStarView.setProgress(bean.getV().getScoreNumber().getScore4(), number);
                                        threeStarView.setProgress(bean.getV().getScoreNumber().getScore3(), number);
                                        twoStarView.setProgress(bean.getV().getScoreNumber().getScore2(), number);
                                        oneStarView.setProgress(bean.getV().getScoreNumber().getScore1(), number);
                                    }
                                    getAdapter().setNewData(comments);
                                    // Turns load-more off when the first page does not fill the
                                    // screen, so a short list does not ask for more pages.
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                    getAdapter().loadMoreComplete();
                                } else {
                                    ToastUtils.showShort("暂无评论");
                                }
                            } else {
                                if (comments.size() > 0) {
                                    getAdapter().addData(comments);
                                    getAdapter().loadMoreComplete();
                                } else {
                                    // An empty later page marks the end of the list, so load-more
                                    // stops.
                                    getAdapter().loadMoreEnd();
                                }
                            }
                            break;
                        default:
                            // A status other than "1" is handled like an empty page.
                            if (refreshing) {
                                ToastUtils.showShort("暂无评论");
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, e -> {
                    if (refreshing) {
                        ToastUtils.showShort("暂无评论");
                    } else {
                        // The page is set back so that the next load-more asks for the same page
                        // again: a failed page 3 resets page to 2, and the retry increments it
                        // back to 3.
                        page--;
                        getAdapter().loadMoreFail();
                    }
                    e.printStackTrace();
                });
    }

    public void refresh() {
        // Load-more is switched off before page 1 is requested, so the load-more listener cannot
        // change page or refreshing while the refresh is in progress.
        getAdapter().setEnableLoadMore(false);
        page = 1;
        refreshing = true;
        loadComments();
    }

    /**
     * The context must be a BaseActivity for this cast to succeed; AppHelper reports through
     * onAction or onCancel.
     */
    private void likeComment(int id, int position) {
        AppHelper.likeComment((BaseActivity) appContext, 3, courseBean.getItemsId(), id, new AppHelper.ActionCallback() {
            @Override
            public void onAction() {
                // Changes the row's like count and state locally without asking the server for the
                // list again.
                getAdapter().getItem(position).setLikeCount(getAdapter().getItem(position).getLikeCount() + 1);
                getAdapter().getItem(position).setLikeState(1);
                // Adds the header count because adapter positions include the header row, while
                // position counts only data rows.
                getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
            }

            @Override
            public void onCancel() {
                // Reverses onAction: lowers the count by one and sets the like state back to 0.
                getAdapter().getItem(position).setLikeCount(getAdapter().getItem(position).getLikeCount() - 1);
                getAdapter().getItem(position).setLikeState(0);
                getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
            }
        });
    }
}
