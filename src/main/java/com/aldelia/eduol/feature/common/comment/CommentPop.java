package com.aldelia.eduol.feature.common.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.j0;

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

import g.a.s0.d.a_2;

import java.util.Collection;

/**
 * 文件描述：评论
 */
public class CommentPop extends BottomPopupView implements View.OnClickListener {

    public Context context;
    public RecyclerView commentRecycler;
    public CommentAdapter adapter;
    public PostsLocalBean posts;
    public int type;
    public int page = 1;//第几页
    public boolean isFirstPage = true;//是否第一页
    public ImageView likeIcon;
    public int commentTotal = 0;//评论总数
    public PostsChangeListener listener;

    public interface PostsChangeListener {
        void onPostsChanged(PostsLocalBean postsLocalBean);
    }

    public TextView noDataView;

    public CommentPop(@j0 Context context, PostsLocalBean post, int type) {
        // This constructor passes a null listener.
        this(context, post, type, null);
    }

    public CommentPop(@j0 Context context, PostsLocalBean post, int type, PostsChangeListener listener) {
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
        // The height is 60% of the value returned, cut down to a whole number. For example, 2000
        // gives 1200.
        return (int) (f.v.c.h.c_2.b(getContext()) * 0.6f);
    }

    @Override
    public void o() {
        super.o();
        initViews();
        getCommentList();
    }

    private void initViews() {
        // initViews must run before the first list request, because getPostsCommentAdapter uses
        // commentRecycler when it builds the adapter and the response handler uses noDataView.
        commentRecycler = findViewById(R.id.rv);
        noDataView = findViewById(R.id.tv_no_data);
        likeIcon = findViewById(R.id.iv_like);
        // Only a likeState of 1 shows the liked icon. Every other value shows the not-liked icon.
        likeIcon.setImageResource(posts.getLikeState() == 1 ? R.mipmap.icon_posts_details_liked : R.mipmap.icon_posts_details_like);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rtv_write).setOnClickListener(this);
        findViewById(R.id.iv_like).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        getPostsCommentAdapter().a(new LoadMoreView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                c();
                break;
            case R.id.rtv_write://评论
                new f.v.c.b_2.a_2(context)
                        .b(true)
                        .a(new EditCommentPop(context, type, posts.getId(), 0, 0, () -> {
                            refreshComments();
                        }))
                        .r();
                break;
            case R.id.iv_like://点赞
                // Only liking needs a login. Writing and sharing do not check for one here.
                if (!AppHelper.ensureLoggedIn(context)) return;
                likePosts();
                break;
            case R.id.iv_share://分享
                // Type 1 shares the home article page. Every other type shares the community
                // article page.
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
        // Both fields are reset so the reload fetches page 1 and uses the first-page branch.
        isFirstPage = true;
        page = 1;
        getCommentList();
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // The page size is fixed at 10, and pages start at 1.
        RetrofitHelper.getCounselService()
                .getCommentList(UserManager.getInstance().getUserId(), type, posts.getId(), page, 10)
                .compose(((BaseActivity) context).g())
                .subscribeOn(g.a.e1.b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    switch (rsBean.getS()) {
                        case "1"://数据
                            // A null payload, a null list and an empty list all take the same path
                            // as a status other than "1".
                            if (rsBean.getV() == null || rsBean.getV().getCommentList() == null || rsBean.getV().getCommentList().size() <= 0) {
                                getPostsCommentAdapter().A();
                            } else {
                                // Visibility, the total and the count label change only when the
                                // first page has items. A later page only appends its list.
                                if (isFirstPage) {
                                    noDataView.setVisibility(GONE);
                                    commentRecycler.setVisibility(VISIBLE);
                                    // The total is read only from a first-page response, and is
                                    // copied into posts so the listener gets it when the popup
                                    // closes.
                                    commentTotal = rsBean.getV().getCommentTotal();
                                    posts.setCommentCount(commentTotal);
                                    ((TextView) findViewById(R.id.tv_comment_count)).setText(commentTotal + "条评论");
                                    getPostsCommentAdapter().a(rsBean.getV().getCommentList());
                                    getPostsCommentAdapter().a();
                                } else {
                                    getPostsCommentAdapter().a((Collection) rsBean.getV().getCommentList());
                                }
                                getPostsCommentAdapter().z();
                            }
                            break;
                        default:
                            getPostsCommentAdapter().A();
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private CommentAdapter getPostsCommentAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            commentRecycler.setLayoutManager(linearLayoutManager);
            commentRecycler.setNestedScrollingEnabled(false);
            // The adapter is built once, on first use, so its listeners are registered only once.
            adapter = new CommentAdapter(null);
            adapter.a(commentRecycler);
            adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                if (!AppHelper.ensureLoggedIn(context)) return;
                showReplyDialog(position);
            });
            adapter.a(() -> {
                // Load-more moves on to the next page before it fetches. refreshComments is what
                // sets page back to 1 and isFirstPage back to true.
                isFirstPage = false;
                page++;
                getCommentList();
            }, commentRecycler);
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                // The double-click guard applies only to child views, not to the item click that
                // opens the reply popup.
                if (AppHelper.isDoubleClick()) return;
                switch (view.getId()) {
                    case R.id.tv_delete://删除
                        deleteComment2(adapter.d(position), position);
                        break;
                    case R.id.iv_delete://举报
                        showReportDialog(adapter.d(position), view);
                        break;
                    case R.id.tv_liked_count://点赞
                        if (!AppHelper.ensureLoggedIn(context)) return;
                        likeComment(adapter.d(position), position);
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
        // The report category is 3 for type 1 and 2 for every other type.
        new f.v.c.b_2.a_2(context)
                .a(view)
                .a(new ReportPop(context, type == 1 ? 3 : 2, bean.getId(), bean.getUserId()))
                .r();
    }

    /**
     * 删除评论
     */
    private void deleteComment2(CommentLocalBean bean, int position) {
        RetrofitHelper.getCourseService()
                .deleteComment(bean.getId(), type, 0, posts.getId())
                .compose(((BaseActivity) context).g())
                .subscribeOn(g.a.e1.b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    switch (rsBean.getS()) {
                        case "1"://成功
                            ToastUtils.showShort("删除成功");
                            getPostsCommentAdapter().g(position);
                            // The count is lowered locally instead of reloaded. For example, a
                            // total of 12 shows "11条评论" after one delete.
                            commentTotal--;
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
        AppHelper.likeComment((BaseActivity) context, type, posts.getId(), bean.getId(), new AppHelper.ActionCallback() {
            @Override
            public void onSuccess() {
                // The like count is changed by one locally without a reload. position must still
                // point to the same comment when the callback runs.
                getPostsCommentAdapter().d(position).setLikeCount(getPostsCommentAdapter().d(position).getLikeCount() + 1);
                getPostsCommentAdapter().d(position).setLikeState(1);
                getPostsCommentAdapter().notifyItemChanged(position);
            }

            @Override
            public void onCancel() {
                getPostsCommentAdapter().d(position).setLikeCount(getPostsCommentAdapter().d(position).getLikeCount() - 1);
                getPostsCommentAdapter().d(position).setLikeState(0);
                getPostsCommentAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 弹出回复框
     */
    private void showReplyDialog(int position) {
        new f.v.c.b_2.a_2(context)
                .f(false)
                .a(new CommentReplyPop(context, type, 2, getPostsCommentAdapter().d(position), posts, bean -> {
                    // The updated comment replaces the old entry at the same position, so the list
                    // length stays the same.
                    getPostsCommentAdapter().c().set(position, bean);
                    getPostsCommentAdapter().notifyItemChanged(position);
                }))
                .r();
    }

    /**
     * 帖子点赞
     */
    private void likePosts() {
        RetrofitHelper.getCommunityService().postsLike(String.valueOf(posts.getId()), UserManager.getInstance().getUserId(), String.valueOf(type))
                .subscribeOn(g.a.e1.b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    // -1 means the like was removed and 1 means it was added. Any other value
                    // leaves the icon and counts as they are, but the message is still shown.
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
                    ToastUtils.showShort("点赞失败");
                    throwable.printStackTrace();
                });
    }

    @Override
    public void p() {
        // The listener is called before super.p(). It may be null when the three-argument
        // constructor was used.
        if (listener != null) listener.onPostsChanged(posts);
        super.p();
    }
}
