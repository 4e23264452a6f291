/*
 * Shows one article or forum post with its comments and lets the user like it, follow the author,
 * share it, hide it and write, like, reply to, report or delete comments. initData reads the
 * intent extras and, by item type, calls loadArticle or loadPosts; each stores the fetched bean in
 * postsData and calls showPosts, which fills the header, WebView body, media, QR image and
 * counters, then starts the first comment page. Comment paging state (pageNo, isFirstPage) is
 * shared by loadComments, the adapter's load-more listener and reloadComments. Click handlers and
 * network callbacks read and mutate postsData, so local counts change in place after each action.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.ShareLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.community.PostsRsBean;
import com.aldelia.eduol.data.model.counsel.ArticleDetailsRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.AddWeChatPop;
import com.aldelia.eduol.feature.common.comment.CommentReplyPop;
import com.aldelia.eduol.feature.common.comment.EditCommentPop;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;
import com.aldelia.eduol.widget.PostDetailsWebView;
import com.ruffian.library.RTextView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.zzhoujay.richtext.RichText;
import com.lxj.xpopup.XPopup;

import app.community.adapter.CommentAdapter;
import app.community.adapter.PostImageAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;
import app.widget.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

/**
 * 帖子详情
 */
public class PostsDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_posts_details)
    public RecyclerView rvPostsDetails;
    @BindView(R.id.tv_posts_details_title)
    public TextView tvPostsDetailsTitle;
    @BindView(R.id.tv_posts_details_content)
    public TextView tvPostsDetailsContent;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.rv_comment)
    public RecyclerView rvComment;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_teacher_type)
    public TextView tvTeacherType;
    @BindView(R.id.iv_teacher_type)
    public ImageView ivTeacherType;
    @BindView(R.id.tv_posts_details_date)
    public TextView tvPostsDetailsDate;
    @BindView(R.id.tv_posts_details_name)
    public TextView tvPostsDetailsName;
    @BindView(R.id.ll_teacher_type)
    public LinearLayout llTeacherType;
    @BindView(R.id.rtv_attention)
    public RTextView rtvAttention;
    @BindView(R.id.sv_posts_details)
    public NestedScrollView svPostsDetails;
    @BindView(R.id.rtv_posts_details_comment)
    public RTextView rtvPostsDetailsComment;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_empty_view)
    public TextView tvEmptyView;
    @BindView(R.id.tv_read_count)
    public TextView tvReadCount;
    @BindView(R.id.iv_posts_details_like)
    public ImageView ivPostsDetailsLike;
    @BindView(R.id.tv_liked_count)
    public TextView tvLikedCount;
    @BindView(R.id.iv_posts_details_share)
    public ImageView ivPostsDetailsShare;
    @BindView(R.id.iv_posts_details_comment)
    public ImageView ivPostsDetailsComment;
    @BindView(R.id.ll_post_details_write)
    public LinearLayout llPostDetailsWrite;
    @BindView(R.id.rl_posts_details_comment)
    public RelativeLayout rlPostsDetailsComment;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.ll_root_view)
    public LinearLayout llRootView;
    @BindView(R.id.ll_state)
    public LinearLayout llState;
    @BindView(R.id.rl_state)
    public RelativeLayout rlState;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_posts_details_video)
    public RelativeLayout rlPostsDetailsVideo;
    @BindView(R.id.iv_posts_details_video_cover)
    public ImageView ivPostsDetailsVideoCover;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_posts_details_pic)
    public ImageView ivPostsDetailsPic;
    @BindView(R.id.rl_user_pic)
    public RelativeLayout rlUserPic;
    @BindView(R.id.iv_posts_details_vip)
    public ImageView ivPostsDetailsVip;
    /**
     * Starts as the serialized DATA extra and is replaced by the server bean once a fetch
     * succeeds; like and comment counts are then changed in place by the action callbacks.
     */
    public PostsLocalBean postsData; // 帖子数据
    public PostImageAdapter postsAdapter; // 帖子数据列表适配器
    public CommentAdapter commentAdapter; // 评论列表适配器
    /**
     * One-based page index sent to getCommentList with a page size of 10; load-more increments it
     * before the request and a failed request decrements it back.
     */
    public int pageNo = 1; // 页码
    /**
     * Chooses whether a comment page replaces or appends to the list, and whether an empty page
     * shows the empty layout or ends load-more.
     */
    public boolean isFirstPage = true; // 是否第一页
    /**
     * Taken from POSTS_ID, or from postsData when that extra is absent and the default of -1 is
     * read.
     */
    public int postsId; // 帖子id
    public int typeId; // 类型id
    /**
     * Defaults to 1; readIntentData loads an article for 1 and a post for 2, and many branches
     * below switch on the same value.
     */
    public int itemType; // 内容类型
    /**
     * Falls back to the default city id when the extra is null or empty.
     */
    public String provinceId; // 地区id
    public PostDetailsWebView webView;
    /**
     * Scroll position to return to when leaving the comment section; -1 means nothing has been
     * saved yet.
     */
    public int savedScrollY = -1;
    /**
     * Scroll position inside the comment section saved when jumping back out; -1 makes the next
     * jump target the top of rvComment.
     */
    public int savedCommentScrollY = -1;
    public boolean isScrolledToComment = false;
    /**
     * Lets the IS_SHOW_COMMENT auto-scroll fire only once, even though reloadComments later loads
     * page one again.
     */
    public boolean autoShowComment = true;
    /**
     * Width available for the QR image: screen width minus 30dp, e.g. 1080px at density 3 gives
     * 1080 - 90 = 990px.
     */
    public int contentWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
    /**
     * Set by showPosts for video content and used to pick share type 2 instead of 1 for the
     * friends-circle share.
     */
    public boolean isVideoPosts = false;
    /**
     * Returns true for every URL, so links tapped in the post body are only logged and the WebView
     * never navigates away from the loaded HTML.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.i(url);
            return true;
        }
    };

    /**
     * Records a view with type "4" for articles (item type 1) and "3" for anything else.
     */
    private void reportView() {
        String type = itemType == 1 ? "4" : "3";
        AppHelper.recordView(String.valueOf(postsData.getId()), type);
    }

    /**
     * The server toggles follow state; a v of "1" paints the followed style, "-1" the unfollowed
     * style, and any other value leaves the button as it is while the message is still shown.
     */
    private void toggleAttention() {
        RetrofitHelper.getUserService().likeAndAttention(UserManager.getInstance().getUserId(), postsData.getUserId(), 6)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Each result branch, including an unknown value, falls through to the toast
                    // below.
                    switch (bean.getV()) {
                        case "1":
                            updateAttentionButton(1);
                            break;
                        case "-1":
                            updateAttentionButton(-1);
                            break;
                    }
                    ToastUtils.showShort(bean.getMsg());
                }, error -> {
                    ToastUtils.showShort("操作失败，稍后重试");
                });
    }

    /**
     * Marks this item as hidden for the user, sending "5" for articles and "1" otherwise; the
     * loading dialog shown first is dismissed on both success and error.
     */
    private void dislikePosts() {
        showLoadingMessage("正在屏蔽...");
        RetrofitHelper.getCommunityService().addUserMark(UserManager.getInstance().getUserId(), itemType == 1 ? "5" : "1", String.valueOf(postsData.getId()), "13")
                .compose(((RxAppCompatActivity) activityContext).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonNoDataRsBean bean) -> {
                    hideLoading();
                    ToastUtils.showShort(bean.getMsg());
                }, error -> {
                    hideLoading();
                    ToastUtils.showShort("操作失败，稍后重试");
                    error.printStackTrace();
                });
    }

    /**
     * Requests page pageNo of size 10 and routes the result to the empty layout, the adapter
     * (replace or append) or the load-more state depending on isFirstPage.
     */
    private void loadComments() {
        RetrofitHelper.getCounselService().getCommentList(UserManager.getInstance().getUserId(), itemType, postsData.getId(), pageNo, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            // A null body, null list or empty list all count as no data.
                            if (null == bean.getV() || null == bean.getV().getCommentList() || bean.getV().getCommentList().size() <= 0) {
                                // Only the first page shows the empty layout; a later empty page
                                // just tells the adapter there is nothing more to load.
                                if (isFirstPage) getStatusLayoutManager().showEmptyLayout();
                                else getCommentAdapter().loadMoreEnd();
                            } else {
                                getStatusLayoutManager().showSuccessLayout();
                                if (isFirstPage) {
                                    getCommentAdapter().setNewData(bean.getV().getCommentList());
                                    // Runs the jump to comments once when the caller asked for it;
                                    // the 300 ms delay lets the freshly set list lay out before
                                    // toggleCommentScroll reads rvComment's top.
                                    if (getIntent().getBooleanExtra("IS_SHOW_COMMENT", false) && autoShowComment) {
                                        new Handler().postDelayed(() -> toggleCommentScroll(), 300);
                                        autoShowComment = false;
                                    }
                                } else getCommentAdapter().addData(bean.getV().getCommentList());
                                getCommentAdapter().loadMoreComplete();
                            }
                            break;
                        // Any status other than "1" is treated like an empty result.
                        default:
                            if (isFirstPage) getStatusLayoutManager().showEmptyLayout();
                            else getCommentAdapter().loadMoreEnd();
                            break;
                    }
                }, error -> {
                    if (isFirstPage) getStatusLayoutManager().showEmptyLayout();
                    else {
                        // Rolls the page back so a retry asks for the same page, e.g. load-more
                        // moved 2 to 3, the request failed, pageNo returns to 2 and the next
                        // load-more asks for 3 again.
                        pageNo--;
                        getCommentAdapter().loadMoreFail();
                    }
                    error.printStackTrace();
                });
    }

    /**
     * Fetches the article by postsId and provinceId; only status "1" with a non-null value stores
     * it and renders it, other outcomes just hide the loading dialog and leave the screen
     * unchanged.
     */
    private void loadArticle() {
        RetrofitHelper.getCounselService().getArticleById(String.valueOf(postsId), UserManager.getInstance().getUserId()
                , provinceId, "3", "3")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ArticleDetailsRsBean bean) -> {
                    hideLoading();
                    switch (bean.getS()) {
                        case "1":
                            if (null != bean.getV()) {
                                postsData = bean.getV();
                                showPosts();
                            }
                            break;
                        default:
                            break;
                    }
                }, error -> {
                    hideLoading();
                    error.printStackTrace();
                });
    }

    /**
     * Same flow as loadArticle but through the community service, used when itemType is 2.
     */
    private void loadPosts() {
        RetrofitHelper.getCommunityService().findPostsById(String.valueOf(postsId), UserManager.getInstance().getUserId(),
                provinceId, "3", "3")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PostsRsBean bean) -> {
                    hideLoading();
                    switch (bean.getS()) {
                        case "1":
                            if (null != bean.getV()) {
                                postsData = bean.getV();
                                showPosts();
                            }
                            break;
                        default:
                            break;
                    }
                }, error -> {
                    hideLoading();
                    error.printStackTrace();
                });
    }

    /**
     * RichText's cache directory is set up before readIntentData starts a fetch whose callback
     * renders the title through RichText.
     */
    @Override
    public void initData(Bundle bundle) {
        trackEvent("Information_details_page");
        RichText.initCacheDir(activityContext);
        readIntentData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_details;
    }

    @Override
    public String getEmptyText() {
        return "暂无评论";
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.layout_empty_view_for_scroll;
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Creates and binds the comment adapter on first call only; every later call returns the same
     * instance, so listeners are attached once.
     */
    private CommentAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext,
                    LinearLayoutManager.VERTICAL, false);
            rvComment.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling
            // and rvComment lays out at full height.
            rvComment.setNestedScrollingEnabled(false);
            rvComment.setHasFixedSize(false);
            commentAdapter = new CommentAdapter(null);
            commentAdapter.bindToRecyclerView(rvComment);
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Replying requires a login; without one the check returns false and no popup
                    // opens.
                    if (!AppHelper.ensureLoggedIn(activityContext)) {
                        return;
                    }
                    showReplyPop(position);
                }
            });
            // Switches to append mode and advances the page before requesting it; loadComments
            // undoes the increment if the request fails.
            commentAdapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                pageNo++;
                loadComments();
            }, rvComment);
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Ignores a second tap arriving too quickly after the previous one.
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    // tv_delete removes the comment through the server, while iv_delete opens the
                    // report popup anchored to the tapped view.
                    case R.id.tv_delete:
                        deleteComment(commentAdapter.getItem(position), position);
                        break;
                    // Liking a comment needs a login, unlike delete and report, which go through
                    // without this check.
                    case R.id.tv_liked_count:
                        if (!AppHelper.ensureLoggedIn(activityContext)) {
                            return;
                        }
                        toggleCommentLike(commentAdapter.getItem(position), position);
                        break;
                    case R.id.iv_delete:
                        showReportPop(commentAdapter.getItem(position), view);
                        break;
                }
            });
        }
        return commentAdapter;
    }

    /**
     * Lazily creates the image list adapter, used only when showPosts has image URLs to show.
     */
    private PostImageAdapter getPostsAdapter() {
        if (postsAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext,
                    LinearLayoutManager.VERTICAL, false);
            rvPostsDetails.setLayoutManager(layoutManager);
            rvPostsDetails.setNestedScrollingEnabled(false);
            postsAdapter = new PostImageAdapter(null);
            postsAdapter.bindToRecyclerView(rvPostsDetails);
        }
        return postsAdapter;
    }

    /**
     * The server toggles the like; v of 1 means now liked and -1 means unliked, and the local
     * count is adjusted to match, e.g. 5 becomes 6 on like.
     */
    private void toggleLike() {
        RetrofitHelper.getCommunityService().postsLike(String.valueOf(postsData.getId()),
                UserManager.getInstance().getUserId(), String.valueOf(itemType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getV()) {
                        case 1:
                            ivPostsDetailsLike.setImageResource(R.mipmap.icon_posts_details_liked);
                            postsData.setLikeCount(postsData.getLikeCount() + 1);
                            tvLikedCount.setText(String.valueOf(postsData.getLikeCount()));
                            tvLikedCount.setCompoundDrawables(AppHelper.getDrawableBounds(activityContext,
                                    R.mipmap.icon_app_liked), null, null, null);
                            break;
                        case -1:
                            ivPostsDetailsLike.setImageResource(R.mipmap.icon_posts_details_like);
                            postsData.setLikeCount(postsData.getLikeCount() - 1);
                            // After an unlike that leaves zero or fewer likes, the placeholder
                            // text is shown instead of the number.
                            tvLikedCount.setText(postsData.getLikeCount() <= 0 ?
                                    "赞" : String.valueOf(postsData.getLikeCount()));
                            tvLikedCount.setCompoundDrawables(AppHelper.getDrawableBounds(activityContext,
                                    R.mipmap.icon_app_like), null, null, null);
                            break;
                    }
                    // Only forum posts broadcast REFRESH_COMMUNITY_LIST so the community list can
                    // refresh its like state.
                    if (itemType == 2) {
                        EventBusUtils.postEvent(new EventMessage("REFRESH_COMMUNITY_LIST"));
                    }
                    ToastUtils.showShort(bean.getMsg());
                }, error -> {
                    ToastUtils.showShort("点赞失败");
                    error.printStackTrace();
                });
    }

    /**
     * Reads item type, type id, post id and province id, then starts the matching fetch; an item
     * type other than 1 or 2 starts no fetch.
     */
    private void readIntentData() {
        postsData = (PostsLocalBean) getIntent().getSerializableExtra("DATA");
        itemType = getIntent().getIntExtra("ITEM_TYPE", 1);
        typeId = getIntent().getIntExtra("TYPE_ID", -1);
        postsId = getIntent().getIntExtra("POSTS_ID", -1);
        // The fallback reads the id from the DATA extra, so a caller that omits POSTS_ID has to
        // pass DATA.
        if (postsId == -1) postsId = postsData.getId();
        provinceId = getIntent().getStringExtra("PROVINCE_ID");
        if (provinceId == null || provinceId.isEmpty())
            provinceId = String.valueOf(UserManager.getInstance().getDefaultCity().getId());
        switch (itemType) {
            case 1: // 资讯
                loadArticle();
                break;
            case 2: // 帖子
                loadPosts();
                break;
        }
    }

    /**
     * Loads the image as a bitmap first to learn its aspect ratio, sizes ivQrCode to contentWidth
     * by that ratio, then loads the same image into the view, e.g. a 600 by 900 image gives scale
     * 1.5 and a 990 by 1485 view.
     */
    private void loadQrCode() {
        Glide.with(activityContext).asBitmap().load("http://media.example/" + postsData.getImgurl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                double scale = (height * 1.0) / (width * 1.0);
                ivQrCode.getLayoutParams().width = contentWidth;
                ivQrCode.getLayoutParams().height = (int) (contentWidth * scale);
                ivQrCode.requestLayout();
                Glide.with(activityContext).load("http://media.example/" + postsData.getImgurl()).into(ivQrCode);
            }
        });
    }

    private void setScrollChangeListener() {
        svPostsDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll passes 50px below llState's top, the plain title is hidden and
                // the compact author bar rlState is shown; scrolling back swaps them again.
                if (scrollY > (llState.getY() + 50.0F)) {
                    tvTitle.setVisibility(View.GONE);
                    rlState.setVisibility(View.VISIBLE);
                } else {
                    rlState.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Renders postsData into the views and starts comment loading; it returns early, leaving the
     * root view hidden and comments unloaded, for a disabled article or a post with status 0.
     */
    private void showPosts() {
        if (postsData == null) return;
        // Teacher authors get the contact and follow controls, with the button styled from the
        // current follow state.
        if (postsData.getIsTeacher() == 1) {
            // 老师界面
            ivWechat.setVisibility(View.VISIBLE);
            ivPhone.setVisibility(View.VISIBLE);
            rtvAttention.setVisibility(View.VISIBLE);
            updateAttentionButton(postsData.getFollowState());
        }
        switch (itemType) {
            case 1:
                if (postsData.getDisabled() == 1) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Type id 47 gets the topic title; every other article gets the article title.
                    if (typeId == 47) {
                        tvTitle.setText("话题详情");
                    } else {
                        tvTitle.setText("资讯详情");
                    }
                }
                break;
            case 2:
                if (postsData.getStatus() == 0) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvTitle.setText("论坛详情");
                }
                break;
        }
        setCustomStatusView(rvComment);
        llRootView.setVisibility(View.VISIBLE);
        RichText.from(postsData.getTitle())
                .bind(activityContext)
                .into(tvPostsDetailsTitle);
        setupWebView();
        tvReadCount.setText(postsData.getReadCount() + "阅读");
        // Zero likes shows the placeholder text instead of "0".
        tvLikedCount.setText(postsData.getLikeCount() == 0 ? "赞" : String.valueOf(postsData.getLikeCount()));
        // A null or empty nickname falls back to the official placeholder name, for both name
        // fields.
        tvUserName.setText(postsData.getUserNickName() == null || TextUtils.isEmpty(postsData.getUserNickName()) ? "官方" : postsData.getUserNickName());
        tvPostsDetailsName.setText(postsData.getUserNickName() == null || TextUtils.isEmpty(postsData.getUserNickName()) ? "官方" : postsData.getUserNickName());
        // Only the liked state is painted here; otherwise the icons set in the layout stay.
        if (postsData.getLikeState() == 1) {
            ivPostsDetailsLike.setImageResource(R.mipmap.icon_posts_details_liked);
            tvLikedCount.setCompoundDrawables(AppHelper.getDrawableBounds(activityContext,
                    R.mipmap.icon_app_liked), null, null, null);
        }
        try {
            // Drops the last two characters of createTime for display; a string shorter than two
            // characters makes substring throw, which is caught and leaves both date views
            // unchanged.
            tvDate.setText(postsData.getCreateTime().substring(0, postsData.getCreateTime().length() - 2));
            tvPostsDetailsDate.setText("示例应用   " + postsData.getCreateTime().substring(0, postsData.getCreateTime().length() - 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppHelper.setUserAvatarWithPlaceholder(activityContext, rlUserPic, postsData.getPhotoUrl(), postsData.getIsVip());
        AppHelper.loadCircleImage(activityContext, ivPostsDetailsPic, postsData.getPhotoUrl());
        ivPostsDetailsVip.setVisibility(postsData.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        updateCommentCount();
        // State 1 means image content, listed only for non-articles; any other state is treated as
        // video, using the first URL's first image as the cover.
        if (postsData.getState() == 1) {
            if (null != postsData.getUrls() && !postsData.getUrls().isEmpty() && itemType != 1) {
                // 图片等资源
                rvPostsDetails.setVisibility(View.VISIBLE);
                getPostsAdapter().setNewData(postsData.getUrls());
            }
        } else {
            // 视频
            if (null != postsData.getUrls() && !postsData.getUrls().isEmpty()) {
                isVideoPosts = true;
                rlPostsDetailsVideo.setVisibility(View.VISIBLE);
                AppHelper.loadImageDefault(activityContext, "http://media.example/"
                        + postsData.getUrls().get(0).getFirstImgUrl(), ivPostsDetailsVideoCover);
            }
        }
        // The QR image appears only for articles that carry an image URL.
        if (itemType == 1 && !TextUtils.isEmpty(postsData.getImgurl())) {
            ivQrCode.setVisibility(View.VISIBLE);
            loadQrCode();
        }
        setScrollChangeListener();
        // The custom load-more view is installed before the first page request so paging uses it
        // from the start.
        getCommentAdapter().setLoadMoreView(new CustomLoadMoreView());
        loadComments();
        // A view is recorded every time showPosts runs, which happens after each successful fetch.
        reportView();
    }

    /**
     * Configures the WebView and loads postsData's HTML body directly; with a null base URL
     * relative links have no origin to resolve against.
     */
    private void setupWebView() {
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Clears the cache so the body is rendered from the freshly fetched HTML rather than
        // cached resources.
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Inserts an inline style into every img tag so images are capped at the WebView width.
        String html = postsData.getContent().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Alternates between the reading position and the comment section, remembering the spot on
     * each side, e.g. reading at 400 with comments at 2000: the first tap saves 400 and scrolls to
     * 2000; after scrolling to 2600 the second tap saves 2600 and returns to 400; the third goes
     * back to 2600.
     */
    private void toggleCommentScroll() {
        if (!isScrolledToComment) {
            if (rvComment.getTop() < svPostsDetails.getScrollY()) {
                savedScrollY = svPostsDetails.getTop();
            } else {
                savedScrollY = svPostsDetails.getScrollY();
            }
            if (savedCommentScrollY == -1) {
                svPostsDetails.smoothScrollTo(0, rvComment.getTop());
            } else {
                svPostsDetails.smoothScrollTo(0, savedCommentScrollY);
            }
        } else {
            if (rvComment.getTop() > svPostsDetails.getScrollY()) {
                savedCommentScrollY = rvComment.getTop();
            } else {
                savedCommentScrollY = svPostsDetails.getScrollY();
            }
            svPostsDetails.smoothScrollTo(0, savedScrollY);
        }
        // The flag flips after every call, so each tap on the comment icon reverses the previous
        // jump.
        isScrolledToComment = !isScrolledToComment;
    }

    /**
     * Resets paging to the first page so the reloaded list replaces the current one.
     */
    private void reloadComments() {
        isFirstPage = true;
        pageNo = 1;
        loadComments();
    }

    @Override
    public void onEmptyRetry() {
        reloadComments();
    }

    /**
     * All these actions require a login; the check returns early and the switch never runs without
     * one.
     */
    @OnClick({R.id.iv_posts_details_like, R.id.ll_post_details_write, R.id.fl_liked_count, R.id.fl_dislike,
            R.id.rtv_attention, R.id.iv_posts_details_pic})
    public void onNeedLoginViewClicked(View view) {
        if (!AppHelper.ensureLoggedIn(activityContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rtv_attention:
                toggleAttention();
                break;
            case R.id.fl_dislike:
                dislikePosts();
                break;
            case R.id.iv_posts_details_pic:
                // Opens the author's teacher page by user id.
                startActivity(new Intent(activityContext, TeacherDetailsActivity.class)
                        .putExtra("TEACHER_ID", postsData.getUserId()));
                break;
            case R.id.ll_post_details_write:
                // Opens the comment editor with the soft keyboard up; after a successful post the
                // local count goes up by one and the list reloads from page one so the new comment
                // appears.
                new XPopup.Builder(activityContext)
                        .autoOpenSoftInput(true)
                        .asCustom(new EditCommentPop(activityContext, itemType, postsData.getId(), 0, 0, () -> {
                            postsData.setCommentCount(postsData.getCommentCount() + 1);
                            updateCommentCount();
                            reloadComments();
                        }))
                        .show();
                break;
            // The like icon and the like-count area share the same toggle.
            case R.id.fl_liked_count:
            case R.id.iv_posts_details_like:
                toggleLike();
                break;
        }
    }

    /**
     * Uses ACTION_DIAL, which only opens the dialer with the number filled in; an empty number
     * shows a toast instead.
     */
    public void callTeacher(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("暂无老师手机号");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * RichText resources tied to this activity are released before the base class tears down.
     */
    @Override
    public void onDestroy() {
        RichText.clear(activityContext);
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            case "UPDATE_TEACHER_ATTENTION":
                // The event data is converted with toString and parsed as an int; non-numeric data
                // would throw NumberFormatException.
                updateAttentionButton(Integer.parseInt(event.getData().toString()));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_posts_details_video, R.id.rl_posts_details_comment, R.id.iv_wechat,
            R.id.iv_phone, R.id.iv_posts_details_share, R.id.iv_more, R.id.fl_wechat, R.id.fl_friends_circle,
            R.id.iv_qr_code})
    public void onViewClicked(View view) {
        // Ignores taps that arrive too quickly after the previous one, for every button handled
        // below.
        if (AppHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_phone:
                callTeacher(postsData.getPhone());
                break;
            case R.id.iv_qr_code:
                // Opens a home page path carrying the user's default city id, not the province of
                // this content.
                AppHelper.launchHomeWechatPage("type=0&provinceId=" + UserManager.getInstance().getDefaultCity().getId());
                break;
            case R.id.fl_wechat:
                ShareLocalBean shareLocalBean = new ShareLocalBean();
                // Articles and forum posts share through different page paths, both keyed by the
                // content id.
                if (itemType == 1) {
                    shareLocalBean.setUrl("pages/home/article/page?id=" + postsData.getId());
                } else {
                    shareLocalBean.setUrl("pages/community/article/page?id=" + postsData.getId());
                }
                shareLocalBean.setTitle(postsData.getTitle());
                // The share is counted before the share sheet opens, whether or not the user
                // completes it.
                AppHelper.recordShareCount(String.valueOf(postsData.getId()), String.valueOf(itemType));
                AppHelper.shareMiniProgram(activityContext, 1, shareLocalBean);
                break;
            case R.id.iv_more:
            case R.id.iv_posts_details_share:
                // The more and share icons both open the same share action; only the page path
                // differs by item type.
                if (itemType == 1) {
                    AppHelper.shareBeanWithSubtype(itemType, 1, activityContext, AppHelper.buildShareBeanWithFlag(0,
                            "pages/home/article/page?id=" + postsData.getId(), postsData.getTitle(), "", true,
                            postsData));
                } else {
                    AppHelper.shareBeanWithSubtype(itemType, 1, activityContext, AppHelper.buildShareBeanWithFlag(0,
                            "pages/community/article/page?id=" + postsData.getId(), postsData.getTitle(), "", true,
                            postsData));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_friends_circle:
                AppHelper.recordShareCount(String.valueOf(postsData.getId()), String.valueOf(itemType));
                // Video content is shared as type 2, everything else as type 1.
                if (isVideoPosts) {
                    AppHelper.sharePostWeb(activityContext, itemType, 2, postsData);
                } else {
                    AppHelper.sharePostWeb(activityContext, itemType, 1, postsData);
                }
                break;
            case R.id.rl_posts_details_comment:
                toggleCommentScroll();
                break;
            // Passes the id, province, item type and an origin flag so the player can load the
            // same content.
            case R.id.rl_posts_details_video:
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("POSTS_ID", postsData.getId());
                intent.putExtra("PROVINCE_ID", provinceId);
                intent.putExtra("IS_FROM_POST_DETAILS", true);
                intent.putExtra("ITEM_TYPE", itemType);
                startActivity(intent);
                break;
            case R.id.iv_wechat:
                AppHelper.recordSeaOfInformation(postsData.getWechat());
                // Without an official URL a popup shows the contact; otherwise the URL is encoded
                // and passed as a query parameter, and if encoding throws an empty value is sent.
                if (TextUtils.isEmpty(postsData.getOfficialUrl())) {
                    showWeChatPop();
                } else {
                    String encodeUrl = "";
                    try {
                        encodeUrl = Uri.encode(postsData.getOfficialUrl(), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppHelper.launchMiniProgram("pages/wechat/page?url=" + encodeUrl);
                }
                break;
        }
    }

    /**
     * Updates the comment row locally from the callback: onAction adds one like and sets state 1,
     * onCancel removes one and sets state 0, then only that row is redrawn.
     */
    private void toggleCommentLike(CommentLocalBean bean, int position) {
        AppHelper.likeComment((BaseActivity) activityContext, itemType, postsData.getId(), bean.getId(), new AppHelper.ActionCallback() {
            @Override
            public void onAction() {
                getCommentAdapter().getItem(position).setLikeCount(getCommentAdapter().getItem(position).getLikeCount() + 1);
                getCommentAdapter().getItem(position).setLikeState(1);
                getCommentAdapter().notifyItemChanged(position);
            }

            @Override
            public void onCancel() {
                getCommentAdapter().getItem(position).setLikeCount(getCommentAdapter().getItem(position).getLikeCount() - 1);
                getCommentAdapter().getItem(position).setLikeState(0);
                getCommentAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * The popup gets the tapped comment and the post; its callback replaces the item at the same
     * index with the updated bean and redraws just that row.
     */
    private void showReplyPop(int index) {
        new XPopup.Builder(activityContext)
                .enableDrag(false)
                .asCustom(new CommentReplyPop(activityContext, itemType, 1, getCommentAdapter().getItem(index), postsData, bean -> {
                    getCommentAdapter().getData().set(index, bean);
                    getCommentAdapter().notifyItemChanged(index);
                }))
                .show();
    }

    private void showWeChatPop() {
        new XPopup.Builder(activityContext)
                .asCustom(new AddWeChatPop(activityContext, postsData))
                .show();
    }

    // 更新评论数量
    private void updateCommentCount() {
        // A count of zero or less hides the badge rather than showing 0.
        if (postsData.getCommentCount() > 0) {
            rtvPostsDetailsComment.setVisibility(View.VISIBLE);
            rtvPostsDetailsComment.setText(String.valueOf(postsData.getCommentCount()));
        } else {
            rtvPostsDetailsComment.setVisibility(View.GONE);
        }
    }

    // 更新关注状态
    private void updateAttentionButton(int state) {
        // State 1 paints the followed style; every other value, including -1 and 0, paints the
        // follow prompt.
        if (state == 1) {
            rtvAttention.setBackgroundColorNormal(getResources()
                    .getColor(R.color.white));
            rtvAttention
                    .setTextColorNormal(getResources().getColor(R.color.gray));
            rtvAttention
                    .setBorderColorNormal(getResources().getColor(R.color.gray));
            rtvAttention.setText("已关注");
        } else {
            rtvAttention
                    .setBackgroundColorNormal(getResources()
                            .getColor(R.color.themeColor));
            rtvAttention
                    .setTextColorNormal(getResources().getColor(R.color.white));
            rtvAttention
                    .setBorderColorNormal(getResources().getColor(R.color.themeColor));
            rtvAttention.setText("关注");
        }
    }

    /**
     * Opens the report popup next to the tapped view, passing 3 for articles and 2 otherwise along
     * with the comment and author ids.
     */
    private void showReportPop(CommentLocalBean bean, View view) {
        new XPopup.Builder(activityContext)
                .atView(view)
                .asCustom(new ReportPop(activityContext, itemType == 1 ? 3 : 2, bean.getId(),
                        bean.getUserId()))
                .show();
    }

    /**
     * On status "1" the row is removed and the local comment count drops by one before the badge
     * is refreshed; other statuses show the server message and errors are only logged.
     */
    private void deleteComment(CommentLocalBean bean, int position) {
        RetrofitHelper.getCourseService().deleteComment(bean.getId(), itemType, bean.getId(),
                postsData.getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            ToastUtils.showShort("删除成功");
                            getCommentAdapter().remove(position);
                            postsData.setCommentCount(postsData.getCommentCount() - 1);
                            updateCommentCount();
                            break;
                        default:
                            ToastUtils.showShort(response.getMsg());
                            break;
                    }
                }, error -> {
                    error.printStackTrace();
                });
    }
}
