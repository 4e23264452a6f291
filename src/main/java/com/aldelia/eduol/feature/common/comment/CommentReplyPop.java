/*
 * Shows one comment with its replies in a bottom popup and lets the user like, share, reply to,
 * report or delete them. onCreate looks up the views, then fills the comment header and fetches
 * the reply list. Nested replies in that list are flattened into one adapter list, with level-3
 * rows placed after their parent. Header likes pass the negative positions -1 and -2, while row
 * likes pass the adapter index, so one likeComment method serves both. Replies are written through
 * EditCommentPop, whose callback refetches the list, and on dismissal the adapter data is written
 * back into the comment and handed to the ReplySaveListener.
 */
package com.aldelia.eduol.feature.common.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.ReportPop;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.library.RTextView;

import app.ui.adapter.CommentReplyAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class CommentReplyPop extends BottomPopupView implements View.OnClickListener {

    public RecyclerView recyclerView;
    public CommentReplyAdapter commentAdapter;
    public CommentLocalBean comment;
    public PostsLocalBean post;
    /**
     * Passed to every request, and also chooses the share page path and the report type; the value
     * 1 selects the home-article branches.
     */
    public int sourceType;
    public Context hostContext;
    public TextView replyCountText;
    public RTextView writeButton;
    /**
     * Counts only top-level replies: it is set from the fetched list size and lowered by one when
     * a top-level reply is deleted.
     */
    public int replyCount = 0;
    public NestedScrollView scrollView;
    public ImageView topUserPic;
    public ImageView userPic;
    public TextView topUserName;
    public TextView userName;
    public TextView topDate;
    public TextView date;
    public TextView content;
    public RelativeLayout topLayout;
    public TextView likedCountOne;
    public TextView likedCount;
    public ImageView likeIcon;
    public TextView noDataText;
    /**
     * Passed unchanged to the share helper.
     */
    public int shareType;
    /**
     * May be null, in which case dismissal reports nothing back to the caller.
     */
    public ReplySaveListener replyListener;

    public CommentReplyPop(@NonNull Context context, int sourceType, int shareType, CommentLocalBean comment, PostsLocalBean post, ReplySaveListener replyListener) {
        super(context);
        this.comment = comment;
        this.post = post;
        this.replyListener = replyListener;
        this.hostContext = context;
        this.sourceType = sourceType;
        this.shareType = shareType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_comment_reply;
    }

    @Override
    public int getPopupHeight() {
        // Ninety percent of the window height, truncated to an int: a 2000-pixel window gives an
        // 1800-pixel popup.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be looked up first, because bindData writes into them and initViews also
        // attaches the scroll listener.
        initViews();
        bindData();
    }

    private void bindData() {
        AppHelper.loadCircleImage(hostContext, topUserPic, comment.getPhotoUrl());
        AppHelper.loadCircleImage(hostContext, userPic, comment.getPhotoUrl());
        topUserName.setText(comment.getNickName());
        userName.setText(comment.getNickName());
        // The creation time loses its last two characters before parsing, so a 21-character string
        // passes only its first 19 to string2Millis; the string must have at least two characters.
        // The same value feeds both the pinned top bar and the main header.
        topDate.setText(AppHelper.formatRelativeTime(TimeUtils.string2Millis(comment.getCreateTime().substring(0, comment.getCreateTime().length() - 2))));
        date.setText(AppHelper.formatRelativeTime(TimeUtils.string2Millis(comment.getCreateTime().substring(0, comment.getCreateTime().length() - 2))));
        content.setText(comment.getContent());
        // Shows the raw count followed by a fixed suffix, while the next line shows a fixed label
        // instead of the number when the count is zero.
        likedCountOne.setText(comment.getLikeCount() + "人赞过 >");
        likedCount.setText(comment.getLikeCount() == 0 ? "赞" : String.valueOf(comment.getLikeCount()));
        Drawable drawable;
        // A like state of 1 means the current user has liked the comment; any other value is drawn
        // as not liked.
        if (comment.getLikeState() == 1) {
            likedCount.setTextColor(hostContext.getResources().getColor(R.color.themeColor));
            drawable = AppHelper.getDrawableBounds(hostContext, R.mipmap.icon_app_liked);
        } else {
            likedCount.setTextColor(hostContext.getResources().getColor(R.color.appBlack));
            drawable = AppHelper.getDrawableBounds(hostContext, R.mipmap.icon_app_like);
        }
        likedCount.setCompoundDrawables(drawable, null, null, null);
        // The large like icon is switched to the liked image only here; otherwise it keeps the
        // image the layout gives it.
        if (comment.getLikeState() == 1) {
            likeIcon.setImageResource(R.mipmap.icon_posts_details_liked);
        }
        // Replies are requested only after the header is filled, so the header still shows if the
        // request fails.
        getReplyListById();
    }

    private void bindScrollListener() {
        // Swap the reply count header for the pinned top bar once the list scrolls past it
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example: with the list at y = 400, scrolling to 451 hides the count and shows the
            // pinned bar; 450 or less does the reverse.
            if (scrollY > recyclerView.getY() + 50) {
                replyCountText.setVisibility(GONE);
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
                replyCountText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv);
        scrollView = findViewById(R.id.sv);
        replyCountText = findViewById(R.id.tv_reply_count);
        writeButton = findViewById(R.id.rtv_write);
        topLayout = findViewById(R.id.rl_top);
        likeIcon = findViewById(R.id.iv_like);
        topUserPic = findViewById(R.id.iv_top_user_pic);
        userPic = findViewById(R.id.iv_user_pic);
        topUserName = findViewById(R.id.tv_top_user_name);
        userName = findViewById(R.id.tv_user_name);
        topDate = findViewById(R.id.tv_top_date);
        date = findViewById(R.id.tv_date);
        content = findViewById(R.id.tv_content);
        likedCountOne = findViewById(R.id.tv_liked_count_one);
        likedCount = findViewById(R.id.tv_liked_count);
        noDataText = findViewById(R.id.tv_no_data);
        // The like icon and the like-count text both like the header comment; they pass -1 and -2
        // so likeComment updates the header instead of a list row.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rtv_write).setOnClickListener(this);
        findViewById(R.id.iv_like).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.tv_liked_count).setOnClickListener(this);
        bindScrollListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The like, write and like-count branches check login before acting.
                dismiss();
                break;
            case R.id.iv_like: {
                if (!AppHelper.ensureLoggedIn(hostContext)) {
                    return;
                }
                likeComment(comment, -1);
                break;
            }
            case R.id.rtv_write:
                if (!AppHelper.ensureLoggedIn(hostContext)) {
                    return;
                }
                // The current user's id is a string, so the comment's user id is converted before
                // comparing; replying to one's own comment stops here.
                if (UserManager.getInstance().getUserId().equals(String.valueOf(comment.getUserId()))) {
                    ToastUtils.showShort("用户不能自回复自己");
                    return;
                }
                showReplyEditor();
                break;
            case R.id.tv_liked_count:
                if (!AppHelper.ensureLoggedIn(hostContext)) {
                    return;
                }
                likeComment(comment, -2);
                break;
            case R.id.iv_share:
                // Only the page path differs between the branches; both share the post id and
                // title.
                if (sourceType == 1) {
                    AppHelper.shareBeanWithSubtype(sourceType, shareType, hostContext, AppHelper.buildShareBean(0, "pages/home/article/page?id=" + post.getId(), post.getTitle(), ""));
                } else {
                    AppHelper.shareBeanWithSubtype(sourceType, shareType, hostContext, AppHelper.buildShareBean(0, "pages/community/article/page?id=" + post.getId(), post.getTitle(), ""));
                }
                break;
        }
    }

    private void showReplyEditor() {
        // The editor replies to this comment with parent id 0 and isComment false, and its
        // callback reloads the whole reply list after a successful post.
        new XPopup.Builder(getContext()).autoOpenSoftInput(true)
                .asCustom(new EditCommentPop(hostContext, sourceType, post.getId(), comment.getId(), 0, false, this::getReplyListById))
                .show();
    }

    @Override
    public void onDismiss() {
        if (replyListener != null) {
            comment.setCommentReplys(getCommentAdapter().getData());
            replyListener.onCommentUpdated(comment);
        }
    }

    private void getReplyListById() {
        // Sends the current user id, source type, comment id and post id; the response is handled
        // on the main thread.
        RetrofitHelper.getCounselService().getReplyListById(UserManager.getInstance().getUserId(), sourceType, comment.getId(), post.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(replyListRsBean -> {
                    switch (replyListRsBean.getS()) {
                        case "1":
                            // Only a status of "1" with a non-empty reply list changes the views;
                            // an empty list or any other status leaves the count, the no-data text
                            // and the rows as they were.
                            if (replyListRsBean.getV() != null && replyListRsBean.getV().getCommentReplys() != null && !replyListRsBean.getV().getCommentReplys().isEmpty()) {
                                //有评论
                                noDataText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The count comes from the top-level list before flattening, so
                                // nested replies are not included.
                                replyCount = replyListRsBean.getV().getCommentReplys().size();
                                replyCountText.setText(replyCount + "条回复");
                                getCommentAdapter().setNewData(flattenReplies(replyListRsBean.getV().getCommentReplys()));
                            }
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private void deleteReply(CommentLocalBean commentLocalBean, int position) {
        RetrofitHelper.getCourseService().deleteComment(commentLocalBean.getId(), sourceType, comment.getId(), post.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> {
                    switch (commonNoDataRsBean.getS()) {
                        case "1":
                            ToastUtils.showShort("删除成功");
                            getCommentAdapter().remove(position);
                            // A removed top-level reply also takes its nested rows with it and
                            // lowers the count; nested rows are not counted.
                            if (commentLocalBean.getLevel() < 3) {
                                // Example: with rows [A, a1, a2, B], where a1 and a2 are level 3,
                                // deleting A at index 0 removes A, then removes a1 and a2 as each
                                // slides into index 0, and stops at B.
                                while (position < getCommentAdapter().getData().size() && getCommentAdapter().getItem(position).getLevel() >= 3) {
                                    getCommentAdapter().remove(position);
                                }
                                --replyCount;
                            }
                            // The count text is refreshed even when a level-3 row was removed,
                            // though the number is unchanged then.
                            replyCountText.setText(replyCount + "条回复");
                            break;
                        default:
                            ToastUtils.showShort(commonNoDataRsBean.getMsg());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * position is -1 or -2 for the header comment and an adapter index for a row. onAction raises
     * the count by one and marks the comment liked; onCancel lowers it by one and marks it not
     * liked. hostContext must be a BaseActivity because of the cast.
     */
    private void likeComment(CommentLocalBean data, int position) {
        AppHelper.likeComment((BaseActivity) hostContext, sourceType, post.getId(), data.getId(), new AppHelper.ActionCallback() {
            @Override
            public void onAction() {
                if (position == -2 || position == -1) {
                    likeIcon.setImageResource(R.mipmap.icon_posts_details_liked);
                    comment.setLikeCount(comment.getLikeCount() + 1);
                    comment.setLikeState(1);
                    likedCount.setText(comment.getLikeCount() == 0 ? "赞" : String.valueOf(comment.getLikeCount()));
                    likedCount.setTextColor(hostContext.getResources().getColor(R.color.themeColor));
                    likedCount.setCompoundDrawables(AppHelper.getDrawableBounds(hostContext, R.mipmap.icon_app_liked), null, null, null);
                } else {
                    // Row likes only change the bean and redraw that one row; the adapter shows
                    // the new count and state when it rebinds.
                    getCommentAdapter().getItem(position).setLikeCount(getCommentAdapter().getItem(position).getLikeCount() + 1);
                    getCommentAdapter().getItem(position).setLikeState(1);
                    getCommentAdapter().notifyItemChanged(position);
                }
            }

            @Override
            public void onCancel() {
                if (position == -2 || position == -1) {
                    likeIcon.setImageResource(R.mipmap.icon_posts_details_like);
                    comment.setLikeCount(comment.getLikeCount() - 1);
                    comment.setLikeState(0);
                    likedCount.setText(comment.getLikeCount() == 0 ? "赞" : String.valueOf(comment.getLikeCount()));
                    // After an unlike, the text shows the unliked colour.
                    likedCount.setTextColor(hostContext.getResources().getColor(R.color.appBlack));
                    likedCount.setCompoundDrawables(AppHelper.getDrawableBounds(hostContext, R.mipmap.icon_app_like), null, null, null);
                } else {
                    getCommentAdapter().getItem(position).setLikeCount(getCommentAdapter().getItem(position).getLikeCount() - 1);
                    getCommentAdapter().getItem(position).setLikeState(0);
                    getCommentAdapter().notifyItemChanged(position);
                }
            }
        });
    }

    private void reportComment(CommentLocalBean data, View view) {
        // The report popup is anchored at the tapped view; its type argument is 3 when sourceType
        // is 1 and 2 otherwise.
        new XPopup.Builder(hostContext).atView(view)
                .asCustom(new ReportPop(hostContext, sourceType == 1 ? 3 : 2, data.getId(), data.getUserId()))
                .show();
    }

    /**
     * Receives the comment after its reply list has been replaced with the adapter data on
     * dismissal.
     */
    public interface ReplySaveListener {
        void onCommentUpdated(CommentLocalBean data);
    }

    /**
     * Builds the adapter on first use, so the fetch, delete, like and dismiss paths all share one
     * instance bound to the list.
     */
    private CommentReplyAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false));
            // Nested scrolling is turned off so the surrounding NestedScrollView scrolls the list,
            // which the scroll listener relies on.
            recyclerView.setNestedScrollingEnabled(false);
            commentAdapter = new CommentReplyAdapter(null, comment);
            commentAdapter.bindToRecyclerView(recyclerView);
            commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping one's own reply or any level-3 row is refused; only other users'
                // top-level replies open the editor.
                if (UserManager.getInstance().getUserId().equals(String.valueOf(commentAdapter.getItem(position).getUserId()))) {
                    ToastUtils.showShort("不能自己回复自己");
                    return;
                }
                if (commentAdapter.getItem(position).getLevel() >= 3) {
                    ToastUtils.showShort("不能回复别人啦");
                    return;
                }
                showReplyEditorFor(commentAdapter.getItem(position).getId());
            });
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The delete icon opens the report popup, the delete text removes the row through
                // the server, and the like text likes that row by its index.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        reportComment(commentAdapter.getItem(position), view);
                        break;
                    case R.id.tv_delete:
                        deleteReply(commentAdapter.getItem(position), position);
                        break;
                    case R.id.tv_liked_count:
                        if (!AppHelper.ensureLoggedIn(hostContext)) {
                            return;
                        }
                        likeComment(commentAdapter.getItem(position), position);
                        break;
                }
            });
        }
        return commentAdapter;
    }

    private void showReplyEditorFor(int commentId) {
        // Same as showReplyEditor, but the reply targets the tapped row's id instead of the header
        // comment.
        new XPopup.Builder(getContext()).autoOpenSoftInput(true)
                .asCustom(new EditCommentPop(hostContext, sourceType, post.getId(), commentId, 0, false, this::getReplyListById))
                .show();
    }

    // Flattens nested replies into one list, marking them as third-level replies
    private List<CommentLocalBean> flattenReplies(List<CommentLocalBean> data) {
        // Example: reply A with nested replies [x] yields [A, x], and x's content becomes its own
        // text followed by " //@", A's nickname, ":" and A's content. The nested beans are changed
        // in place, so passing the same objects twice would append the suffix twice.
        List<CommentLocalBean> items = new ArrayList<>();
        for (CommentLocalBean commentDateBean : data) {
            items.add(commentDateBean);
            // A reply with a null or empty nested list adds only itself.
            if (commentDateBean.getCommentReplys() != null && !commentDateBean.getCommentReplys().isEmpty()) {
                for (int i = 0; i < commentDateBean.getCommentReplys().size(); ++i) {
                    CommentLocalBean replyDataBean = commentDateBean.getCommentReplys().get(i);
                    replyDataBean.setContent(replyDataBean.getContent() + " //@" + commentDateBean.getNickName() + ":" + commentDateBean.getContent());
                    replyDataBean.setLevel(3);
                    replyDataBean.setBeNickName(commentDateBean.getNickName());
                    items.add(replyDataBean);
                }
            }
        }
        return items;
    }

}
