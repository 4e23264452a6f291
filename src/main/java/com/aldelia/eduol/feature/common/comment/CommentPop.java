/*
 * Shows a bottom popup, 60% of the window height, that pages through the comments of one post and
 * offers buttons to write a comment, like the post, share it and close. onCreate finds the views,
 * builds the adapter, then loads page 1. The adapter's load-more callback and refreshComments both
 * drive getCommentList, and page and isFirstPage tell each response whether to replace or extend
 * the list. Likes, deletions and the comment total are written back into the shared posts bean,
 * which is handed to the listener on dismiss. The context must be a BaseActivity, because every
 * lifecycle-bound request and the comment like call cast it.
 */
package com.aldelia.eduol.feature.common.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.ReportPop;
import com.lxj.xpopup.core.BottomPopupView;

import app.community.adapter.CommentAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import app.widget.LoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 文件描述：评论
 */
public class CommentPop extends BottomPopupView implements View.OnClickListener {

    public Context context;
    public RecyclerView commentRecycler;
    public CommentAdapter adapter;
    public PostsLocalBean posts;
    /**
     * Passed unchanged to every request; it also picks the share page path (1 gives the home
     * article path, any other value the community path) and the report category (1 gives 3, any
     * other value 2).
     */
    public int type;
    /**
     * One-based. Load-more raises it before fetching, and a failed later page lowers it again.
     */
    public int page = 1;//第几页
    /**
     * True makes a response replace the list and refresh the header count; false makes it append.
     */
    public boolean isFirstPage = true;//是否第一页
    public ImageView likeIcon;
    /**
     * Set only from a first-page response and lowered by one on each successful deletion.
     */
    public int commentTotal = 0;//评论总数
    public PostsChangeListener listener;

    public interface PostsChangeListener {
        void onPostsChanged(PostsLocalBean postsLocalBean);
    }

    public TextView noDataView;

    public CommentPop(@NonNull Context context, PostsLocalBean post, int type) {
        // No listener is attached, so nothing is told of changes when the popup closes.
        this(context, post, type, null);
    }

    public CommentPop(@NonNull Context context, PostsLocalBean post, int type, PostsChangeListener listener) {
        super(context);
        this.context = context;
        this.posts = post;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_comment_pop;
    }

    @Override
    public int getPopupHeight() {
        // For example, a 2000 px window gives a 1200 px popup; the cast truncates fractions.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.6f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initViews must run before getCommentList, because the response handler uses noDataView,
        // commentRecycler and the adapter built on commentRecycler.
        initViews();
        getCommentList();
    }

    private void initViews() {
        commentRecycler = findViewById(R.id.rv);
        noDataView = findViewById(R.id.tv_no_data);
        likeIcon = findViewById(R.id.iv_like);
        // A like state of 1 shows the liked icon; any other value shows the unliked one.
        likeIcon.setImageResource(posts.getLikeState() == 1 ? R.mipmap.icon_posts_details_liked : R.mipmap.icon_posts_details_like);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rtv_write).setOnClickListener(this);
        findViewById(R.id.iv_like).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        // This first call builds and binds the adapter now, since the lazy builder needs
        // commentRecycler to be found already.
        getPostsCommentAdapter().setLoadMoreView(new LoadMoreView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.rtv_write://评论
                // Its done callback reloads from page 1, so the new comment and the updated total
                // appear.
                new XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .asCustom(new EditCommentPop(context, type, posts.getId(), 0, 0, () -> {
                            refreshComments();
                        }))
                        .show();
                break;
            case R.id.iv_like://点赞
                // A false result from ensureLoggedIn stops the like here.
                if (!AppHelper.ensureLoggedIn(context)) return;
                likePosts();
                break;
            case R.id.iv_share://分享
                // Both branches share with the same arguments; only the page path differs.
                if (type == 1) {
                    AppHelper.shareBeanWithSubtype(type, 2, context, AppHelper.buildPostShareBean(0, "pages/home/article/page?id=" + posts.getId(), posts.getTitle(), "", posts));
                } else {
                    AppHelper.shareBeanWithSubtype(type, 2, context, AppHelper.buildPostShareBean(0, "pages/community/article/page?id=" + posts.getId(), posts.getTitle(), "", posts));
                }
                break;
        }
    }

    /**
     * 刷新评论
     */
    private void refreshComments() {
        // Both resets are needed so the reload replaces the list and re-reads the total, rather
        // than appending a later page.
        isFirstPage = true;
        page = 1;
        getCommentList();
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // Asks for up to 10 comments of this post for the given page and current user.
        RetrofitHelper.getCounselService()
                .getCommentList(UserManager.getInstance().getUserId(), type, posts.getId(), page, 10)
                .compose(((BaseActivity) context).bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    switch (rsBean.getS()) {
                        case "1"://数据
                            // A missing or empty list only ends load-more. On a first page the
                            // no-data view and header keep whatever state they already had.
                            if (rsBean.getV() == null || rsBean.getV().getCommentList() == null || rsBean.getV().getCommentList().size() <= 0) {
                                getPostsCommentAdapter().loadMoreEnd();
                            } else {
                                if (isFirstPage) {
                                    noDataView.setVisibility(GONE);
                                    commentRecycler.setVisibility(VISIBLE);
                                    // The total and header come only from the first page, so later
                                    // pages do not overwrite the count.
                                    commentTotal = rsBean.getV().getCommentTotal();
                                    posts.setCommentCount(commentTotal);
                                    ((TextView) findViewById(R.id.tv_comment_count)).setText(commentTotal + "条评论");
                                    getPostsCommentAdapter().setNewData(rsBean.getV().getCommentList());
                                    // If the first page does not fill the screen, load-more is
                                    // turned off, since scrolling could never trigger it.
                                    getPostsCommentAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    getPostsCommentAdapter().addData(rsBean.getV().getCommentList());
                                }
                                getPostsCommentAdapter().loadMoreComplete();
                            }
                            break;
                        // Any status other than "1" is treated as having no more data.
                        default:
                            getPostsCommentAdapter().loadMoreEnd();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed first page leaves page untouched. A failed later page undoes the
                    // load-more increment, so the retry asks for the same page: page 3 fails, page
                    // goes back to 2, and the next load-more asks for 3 again.
                    if (!isFirstPage) {
                        page--;
                        getPostsCommentAdapter().loadMoreFail();
                    }
                });
    }

    /**
     * Built on the first call and reused after that; commentRecycler must already be set.
     */
    private CommentAdapter getPostsCommentAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            commentRecycler.setLayoutManager(linearLayoutManager);
            commentRecycler.setNestedScrollingEnabled(false);
            // Starts with no data; the first response fills it through setNewData.
            adapter = new CommentAdapter(null);
            adapter.bindToRecyclerView(commentRecycler);
            adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                if (!AppHelper.ensureLoggedIn(context)) return;
                showReplyDialog(position);
            });
            // Marks the request as a follow-up page and advances page before fetching, so the
            // response appends.
            adapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                page++;
                getCommentList();
            }, commentRecycler);
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                // A quick repeat tap is dropped, so the same comment is not deleted, reported or
                // liked twice.
                if (AppHelper.isDoubleClick()) return;
                switch (view.getId()) {
                    case R.id.tv_delete://删除
                        // Unlike the comment like, deletion is not gated by ensureLoggedIn.
                        deleteComment(adapter.getItem(position), position);
                        break;
                    case R.id.iv_delete://举报
                        showReportDialog(adapter.getItem(position), view);
                        break;
                    case R.id.tv_liked_count://点赞
                        if (!AppHelper.ensureLoggedIn(context)) return;
                        likeComment(adapter.getItem(position), position);
                        break;
                }
            });
        }
        return adapter;
    }

    /**
     * 举报
     */
    private void showReportDialog(CommentLocalBean bean, View view) {
        // The report popup is anchored at the tapped view.
        new XPopup.Builder(context)
                .atView(view)
                .asCustom(new ReportPop(context, type == 1 ? 3 : 2, bean.getId(), bean.getUserId()))
                .show();
    }

    /**
     * 删除评论
     */
    private void deleteComment(CommentLocalBean bean, int position) {
        // On success the row at the position captured at tap time is removed, and the total, the
        // post bean and the header all drop by one; any other status shows the server message.
        RetrofitHelper.getCourseService()
                .deleteComment(bean.getId(), type, 0, posts.getId())
                .compose(((BaseActivity) context).bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    switch (rsBean.getS()) {
                        case "1"://成功
                            ToastUtils.showShort("删除成功");
                            getPostsCommentAdapter().remove(position);
                            commentTotal--;
                            posts.setCommentCount(commentTotal);
                            ((TextView) findViewById(R.id.tv_comment_count)).setText(commentTotal + "条评论");
                            break;
                        default://失败
                            ToastUtils.showShort(rsBean.getMsg());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 点赞评论
     */
    private void likeComment(CommentLocalBean bean, int position) {
        // onAction counts a new like (count plus one, state 1) and onCancel a withdrawn one (count
        // minus one, state 0). Only that row is redrawn.
        AppHelper.likeComment((BaseActivity) context, type, posts.getId(), bean.getId(), new AppHelper.ActionCallback() {
            @Override
            public void onAction() {
                getPostsCommentAdapter().getItem(position).setLikeCount(getPostsCommentAdapter().getItem(position).getLikeCount() + 1);
                getPostsCommentAdapter().getItem(position).setLikeState(1);
                getPostsCommentAdapter().notifyItemChanged(position);
            }

            @Override
            public void onCancel() {
                getPostsCommentAdapter().getItem(position).setLikeCount(getPostsCommentAdapter().getItem(position).getLikeCount() - 1);
                getPostsCommentAdapter().getItem(position).setLikeState(0);
                getPostsCommentAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 弹出回复框
     */
    private void showReplyDialog(int position) {
        // Dragging is turned off. The callback replaces the item at the tapped position with the
        // returned bean and redraws that row.
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(new CommentReplyPop(context, type, 2, getPostsCommentAdapter().getItem(position), posts, bean -> {
                    getPostsCommentAdapter().getData().set(position, bean);
                    getPostsCommentAdapter().notifyItemChanged(position);
                }))
                .show();
    }

    /**
     * 帖子点赞
     */
    private void likePosts() {
        // The response value decides the new state: -1 means unliked and 1 means liked, each
        // adjusting the count by one. Any other value changes nothing, but the server message is
        // still shown.
        RetrofitHelper.getCommunityService().postsLike(String.valueOf(posts.getId()), UserManager.getInstance().getUserId(), String.valueOf(type))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    switch (rsBean.getV()) {
                        case -1://取消点赞
                            likeIcon.setImageResource(R.mipmap.icon_posts_details_like);
                            posts.setLikeCount(posts.getLikeCount() - 1);
                            posts.setLikeState(0);
                            break;
                        case 1://点赞成功
                            likeIcon.setImageResource(R.mipmap.icon_posts_details_liked);
                            posts.setLikeCount(posts.getLikeCount() + 1);
                            posts.setLikeState(1);
                            break;
                    }
                    ToastUtils.showShort(rsBean.getMsg());
                }, throwable -> {
                    // On failure the icon and bean keep their previous like state.
                    ToastUtils.showShort("点赞失败");
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onDismiss() {
        // The listener is called before super.onDismiss(). It may be null when the three-argument
        // constructor was used.
        if (listener != null) listener.onPostsChanged(posts);
        super.onDismiss();
    }
}
