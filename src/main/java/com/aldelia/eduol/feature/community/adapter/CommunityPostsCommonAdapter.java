/*
 * Lists community posts in three layouts chosen by item type: 0 text, 1 picture grid, 2 video. All
 * three share initContent, which fills the title, date, counts and avatar and wires the share,
 * like, comment and delete/report clicks. One MyVideoPlayer is created in the constructor and
 * moved into whichever video row is marked as playing. The owner must forward onPause, onResume
 * and onDestroy to it. A tag of 0 or more shows type badges and delete actions; the default of -1
 * shows a report popup instead.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.DeletePostPop;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.GlideEngine;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.zzhoujay.html.Html;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostsCommonAdapter extends BaseMultiItemQuickAdapter<PostsLocalBean, BaseViewHolder> {

    private Context mContext;

    /**
     * True whenever tag is 0 or more. Rows then carry type badges, the comment screens get the
     * post's own type, and the delete icon deletes instead of reporting.
     */
    private boolean isFromUserOperate;

    /**
     * Selects the delete behaviour in onDeleteClick; only 0 and 3 allow deletion.
     */
    private int tag;

    /**
     * Like icons for the liked and not-liked states, built once. Their bounds are set in the
     * constructor because setCompoundDrawables draws a drawable at its bounds.
     */
    Drawable drawableLiked;
    Drawable drawableLikes;

    public CommunityPostsCommonAdapter(Context mContext, List<PostsLocalBean> data) {
        // Passes tag -1, so isFromUserOperate is false and posts can be reported but not deleted.
        this(mContext, data, -1);
    }

    public CommunityPostsCommonAdapter(Context mContext, List<PostsLocalBean> data, int tag) {
        super(data);
        this.mContext = mContext;
        this.tag = tag;
        this.isFromUserOperate = tag >= 0;

        // Maps each item type a PostsLocalBean reports to its layout; convert switches on the same
        // three values.
        addItemType(0, R.layout.item_community_text);
        addItemType(1, R.layout.item_community_picture);
        addItemType(2, R.layout.item_community_video);
        // 初始化视频播放
        initPlayer();

        drawableLiked = mContext.getResources().getDrawable(R.mipmap.icon_app_liked);
        drawableLiked.setBounds(0, 0, drawableLiked.getMinimumWidth(), drawableLiked.getMinimumHeight());

        drawableLikes = mContext.getResources().getDrawable(R.mipmap.icon_app_like);
        drawableLikes.setBounds(0, 0, drawableLikes.getMinimumWidth(), drawableLikes.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean item) {
        // Any exception while binding, such as a malformed date or a missing URL list, is printed
        // and leaves the row partly bound. A view type other than 0, 1 or 2 binds nothing.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    initTextView(helper, item);
                    break;
                case 1:
                    initPictureView(helper, item);
                    break;
                case 2:
                    initVideoView(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 组合成特定颜色Span
     */
    private SpannableStringBuilder fontContent(PostsLocalBean item) {
        // Each label is appended with two trailing spaces and gets its own span at 13sp, with the
        // tag colors and a 2dp value. A space and the title with its HTML reduced to plain text
        // come last. Labels A and B with title <b>Hi</b> give "A  B   Hi".
        List<TextColorSizeHelper.SpanInfo> spanList = new ArrayList<>();
        StringBuilder spanstr = new StringBuilder();
        for (LabelLocalBean labelLocalBean : item.getLabelList()) {
            spanstr.append(labelLocalBean.getName()).append("  ");
            spanList.add(new TextColorSizeHelper.SpanInfo(labelLocalBean.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }
        spanstr.append(" ").append(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TextColorSizeHelper.getTextSpan(mContext, spanstr.toString(), spanList);
    }

    /**
     * The single player shared by all video rows. It is created in initPlayer and moved between
     * rows, never created per row.
     */
    private MyVideoPlayer myVideoPlayer;

    /**
     * Grid width read from the first picture row bound. It restores the width after a four-image
     * row has narrowed it.
     */
    private Integer pictureGridWidth;

    private void initTextView(BaseViewHolder holder, PostsLocalBean item) {
        initContent(holder, item);
    }

    private void initPictureView(BaseViewHolder holder, PostsLocalBean item) {
        initContent(holder, item);

        RecyclerView rvPicture = holder.getView(R.id.rv_community_picture);
        int spanCount = 3;
        int size = item.getUrls().size();
        if (pictureGridWidth == null) {
            pictureGridWidth = rvPicture.getLayoutParams().width;
        }
        // Four images form a 2 by 2 grid two thirds of the screen wide: on a 1080-pixel screen
        // that is (1080 / 3) * 2 = 720 pixels. Any other count uses three columns at the stored
        // width. The else branch is needed because rows are recycled and may still carry the
        // narrowed width.
        if (size == 4) {
            spanCount = 2;
            rvPicture.getLayoutParams().width = (ScreenUtils.getScreenWidth() / 3) * 2;
            rvPicture.requestLayout();
        } else {
            rvPicture.getLayoutParams().width = pictureGridWidth;
            rvPicture.requestLayout();
        }
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, spanCount,
                RecyclerView.VERTICAL, false));
        rvPicture.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind, with the post type and ownership flag so the
        // last cell can show a badge.
        CommunityPictureChildAdapter adapter = new CommunityPictureChildAdapter(item.getUrls(), item.getType(), isFromUserOperate);
        adapter.bindToRecyclerView(rvPicture);
        adapter.setOnItemClickListener((a, view, adapterPosition) -> {
            // 打开外部预览
            openPreview(adapter.getData(), adapterPosition);
        });
        // 触摸事件交给条目本身处理
        rvPicture.setOnTouchListener((v, event) -> {
            return holder.itemView.onTouchEvent(event);
        });
    }

    private void initVideoView(BaseViewHolder holder, PostsLocalBean item) {
        initContent(holder, item);

        FrameLayout flPlayer = holder.getView(R.id.fl_community_video_player);
        RelativeLayout rlCover = holder.getView(R.id.rl_community_video);

        ImageView ivTag = holder.getView(R.id.iv_tag);
        // Video rows badge the whole card, while picture rows badge only their last cell.
        if (isFromUserOperate) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(item.getType() == 1 ? R.mipmap.icon_tag_counsel : R.mipmap.icon_tag_posts);
        } else {
            ivTag.setVisibility(View.GONE);
        }

        // The player frame and the cover are shown one at a time: playState shows the player,
        // otherwise the cover.
        flPlayer.setVisibility(item.isPlayState() ? View.VISIBLE : View.GONE);
        rlCover.setVisibility(!item.isPlayState() ? View.VISIBLE : View.GONE);

        // Routes taps on the cover to the item-child click listener that the owner sets on this
        // adapter.
        holder.addOnClickListener(R.id.rl_community_video);

        // The empty-frame check stops a rebind of the playing row from adding the player again and
        // restarting playback.
        if (item.isPlayState() && flPlayer.getChildCount() <= 0) {
            // 防止播放器被加入多次
            ViewGroup parent = (ViewGroup) myVideoPlayer.getParent();
            // The player must leave its old row first because a View has only one parent. That
            // parent frame only ever receives the player, so removeAllViews clears just it.
            if (parent != null) {
                parent.removeAllViews();
            }
            flPlayer.addView(myVideoPlayer);
            // Plays only the first URL; with an empty list this throws and convert catches it.
            play("https://upload.media-host.example/" + item.getUrls().get(0).getUrl());
        }

        ImageView ivCover = holder.getView(R.id.iv_community_video_cover);
        // The cover uses the first URL's getFirstImgUrl path. With no URLs the view is cleared, so
        // a recycled row shows no stale cover.
        if (item.getUrls() != null && !item.getUrls().isEmpty()) {
            Glide.with(mContext).load("https://upload.media-host.example/" + item.getUrls().get(0).getFirstImgUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(ivCover);
        } else {
            Glide.with(mContext).clear(ivCover);
        }
    }

    /**
     * Builds preview entries in URL order, each prefixed with the upload host. mContext must be an
     * Activity because of the cast below.
     */
    private void openPreview(List<UrlsLocalBean> urls, int position) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (UrlsLocalBean url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://upload.media-host.example/" + url.getUrl());
            selectList.add(localMedia);
        }
        PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    private void initContent(BaseViewHolder holder, PostsLocalBean item) {
        // The last two characters of createTime are dropped before parsing. A null value shows an
        // empty date; one shorter than two characters throws and is caught in convert. A like
        // count of 0 shows "赞" instead of a number.
        holder.setText(R.id.tv_title, item.getLabelList() != null && !item.getLabelList().isEmpty() ? fontContent(item) : Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, item.getCreateTime() == null ? "" : MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                .setText(R.id.tv_read_count, item.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(item.getShareCount()))
                .setText(R.id.tv_liked_count, item.getLikeCount() == 0 ? "赞" : String.valueOf(item.getLikeCount()))
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(item.getUserNickName()))
                .setText(R.id.tv_comment_count, String.valueOf(item.getCommentCount()));


        // Like state 1 shows the filled icon, and any other value shows the empty one.
        TextView tvLikeCount = (TextView) holder.getView(R.id.tv_liked_count);
        if (item.getLikeState() == 1) {
            tvLikeCount.setCompoundDrawables(drawableLiked, null, null, null);
        } else {
            tvLikeCount.setCompoundDrawables(drawableLikes, null, null, null);
        }

        // 获取用户图像
        MyUtils.loadUserPic(mContext, holder.getView(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());

        // 分享
        holder.getView(R.id.tv_share_count).setOnClickListener(view -> {
            // Share and like both return early when MyUtils.isLogin is false. The share title
            // comes from the item at the holder's current position minus the header count, not
            // from the captured item.
            if (!MyUtils.isLogin(mContext)) return;
            MyUtils.showSharePop(2, mContext, MyUtils.getShareLocalBean(0, "pages/community/article/page?id=" + item.getId(), getItem(holder.getAdapterPosition() - getHeaderLayoutCount()).getTitle(), "", item));
        });

        // 点赞
        holder.getView(R.id.tv_liked_count).setOnClickListener(view -> {
            if (!MyUtils.isLogin(mContext)) return;
            // Post type 0 is sent as "2", and other types are sent as their own number.
            MyUtils.postsLike((BaseActivity) mContext, String.valueOf(item.getId()), item.getType() == 0 ? "2" : String.valueOf(item.getType()), new MyUtils.OnGiveLikeListener() {
                @Override
                public void onSuccess() {
                    // Counts are computed from the captured item and written to the item at the
                    // current position. The clicked view is the count TextView itself, so
                    // findViewById returns it. Liking at count 0 gives 1; cancelling from 1 gives
                    // 0, which shows as 赞.
                    int likeCount = item.getLikeCount() + 1;
                    item.setLikeState(1);

                    ((TextView) view.findViewById(R.id.tv_liked_count)).setCompoundDrawables(drawableLiked, null, null, null);
                    ((TextView) view.findViewById(R.id.tv_liked_count)).setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
                    getItem(holder.getAdapterPosition() - getHeaderLayoutCount()).setLikeCount(likeCount);
                }

                @Override
                public void onCancel() {
                    int likeCount = item.getLikeCount() - 1;
                    item.setLikeState(0);
                    ((TextView) view.findViewById(R.id.tv_liked_count)).setCompoundDrawables(drawableLikes, null, null, null);
                    ((TextView) view.findViewById(R.id.tv_liked_count)).setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
                    getItem(holder.getAdapterPosition() - getHeaderLayoutCount()).setLikeCount(likeCount);
                }
            });
        });

        // 删除 / 举报
        holder.getView(R.id.iv_delete).setOnClickListener(view -> {
            onDeleteClick(holder, item);
        });

        // 评论
        holder.getView(R.id.tv_comment_count).setOnClickListener(v -> {
            onCommentClick(holder, item);
        });
    }

    private void onCommentClick(BaseViewHolder holder, PostsLocalBean item) {
        // Video posts open the video player and all others open the post detail screen, both with
        // comments shown. ITEM_TYPE is the post's own type in the user's lists and 2 otherwise.
        if (item.getItemType() == 2) {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("DATA", item);
            intent.putExtra("ITEM_TYPE", isFromUserOperate ? item.getType() : 2);
            intent.putExtra("IS_SHOW_COMMENT", true);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", item);
            intent.putExtra("ITEM_TYPE", isFromUserOperate ? item.getType() : 2);
            intent.putExtra("IS_SHOW_COMMENT", true);
            mContext.startActivity(intent);
        }
    }

    private void onDeleteClick(BaseViewHolder holder, PostsLocalBean item) {
        if (isFromUserOperate) {
            // Tag 0 asks for confirmation, then removes the row and deletes the post on the
            // server. Tag 3 removes the row and calls removeCookie without asking. Other tags only
            // show the 不可删除 toast.
            switch (tag) {
                case 0:
                    new XPopup.Builder(mContext)
                            .asCustom(new DeletePostPop(mContext,
                                    () -> {
                                        // The row is removed locally before the request is sent,
                                        // and a failed request does not add it back.
                                        remove(holder.getAdapterPosition() - getHeaderLayoutCount());
                                        removeUserPublish(item);
                                    })
                            ).show();
                    break;
                case 3:
                    remove(holder.getAdapterPosition() - getHeaderLayoutCount());
                    removeCookie(item.getType(), item.getId());
                    break;
                default:
                    ToastUtils.showShort("不可删除");
                    break;
            }
        } else {
            showReportPop(item, holder.getView(R.id.iv_delete));
        }
    }

    /**
     * 删除用户的我的收藏
     */
    private void removeCookie(int type, int id) {
        // Sends the user id with the post type and id. The server message is shown as a toast on
        // the main thread, and errors are only printed.
        RetrofitHelper.getUserService().deleteCookie(ACacheUtils.getInstance().getUserId(), type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestValueBean -> {
                    ToastUtils.showShort(requestValueBean.getMsg());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * The popup is anchored to the delete icon and receives 1 along with the post id and the
     * author's id.
     */
    private void showReportPop(PostsLocalBean item, View anchorView) {
        // 举报
        new XPopup.Builder(mContext)
                .atView(anchorView)
                .asCustom(new ReportPop(mContext, 1, item.getId(), item.getUserId()))
                .show();
    }

    private void removeUserPublish(PostsLocalBean item) {
        RetrofitHelper.getUserService().deletePosts(String.valueOf(item.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestValueBean -> {
                    ToastUtils.showShort(requestValueBean.getMsg());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void play(String url) {
        // Loads the URL into the shared player and starts it at once; it is called only when a row
        // attaches the player.
        myVideoPlayer.setUp(url, true, "");
        myVideoPlayer.startPlayLogic();
    }

    private void initPlayer() {
        // The null check keeps one player per adapter. Its controls, time texts and progress bar
        // are hidden, and the bottom bar's background is removed.
        if (myVideoPlayer == null) {
            myVideoPlayer = new MyVideoPlayer(mContext);
            myVideoPlayer.getBackButton().setVisibility(View.GONE);
            myVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            myVideoPlayer.getShareBtn().setVisibility(View.GONE);
            myVideoPlayer.getSettingBtn().setVisibility(View.GONE);
            myVideoPlayer.getCurrentTextView().setVisibility(View.GONE);
            myVideoPlayer.getTotalTextView().setVisibility(View.GONE);
            myVideoPlayer.getSeekBarProgress().setVisibility(View.GONE);
            myVideoPlayer.getBottomLayout().setBackground(null);
        }
    }

    /**
     * The owner must call this when its screen is destroyed, so that the shared player is
     * released.
     */
    public void onDestroy() {
        if (myVideoPlayer != null) {
            myVideoPlayer.getCurrentPlayer().release();
        }
    }

    public void onPause() {
        // Pauses only while playing, and onResume resumes only from the paused state, so a video
        // stopped for another reason is not restarted.
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer().isInPlayingState()) {
            myVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public void onResume() {
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer() != null) {
            if (myVideoPlayer.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
                myVideoPlayer.getCurrentPlayer().onVideoResume();
            }
        }
    }
}
