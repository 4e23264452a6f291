/*
 * Horizontally paged video player for community posts or articles, with drag gestures, likes,
 * comments, sharing and search. initData wires the drag gestures and then picks a data source.
 * Launches from a web page or a post-details screen fetch one item by id; other launches take a
 * list, or a single item, from the intent. Every path feeds the VideoPostAdapter that getAdapter
 * builds on first use. The shared position field tracks the playing page, so page changes, drags
 * and comment popups all act on the same item.
 */
package com.aldelia.eduol.feature.common.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.AddWeChatPop;
import com.aldelia.eduol.feature.common.comment.CommentPop;
import com.aldelia.eduol.feature.common.comment.EditCommentPop;
import com.aldelia.eduol.feature.common.search.SearchActivity;
import com.aldelia.eduol.widget.draglayout.DragLayout;
import com.lxj.xpopup.XPopup;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.player2.VideoPostAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import app.common.widget.drag.listener.DragListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity {


    /**
     * Index of the page now playing. It is set from the intent or reset to 0, moved by
     * onPageSelected, and read by the drag handlers.
     */
    private int position;
    private VideoPostAdapter adapter;
    /**
     * A value of 1 selects the article endpoint and the article share paths. Any other value,
     * including -1 when the extra is absent, takes the community post paths. The value is also
     * sent to the server when liking.
     */
    private int itemType;
    @BindView(R.id.dl)
    DragLayout dragLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDragListener();
        initPosts();
    }

    private void loadSinglePost() {
        // Read here because this path returns from initPosts before that method reads ITEM_TYPE.
        itemType = getIntent().getIntExtra("ITEM_TYPE", -1);
        if (itemType == 1) {
            loadArticle();
        } else {
            loadPosts();
        }
    }

    private void loadArticle() {
        // The request is tied to the activity lifecycle, runs on the io scheduler and is handled
        // on the main thread. A missing POSTS_ID is sent as "-1". Only status "1" with a non-null
        // body shows anything; other statuses and errors just hide the loading state.
        RetrofitHelper.getCounselService()
                .getArticleById(String.valueOf(getIntent().getIntExtra("POSTS_ID", -1)), UserManager.getInstance().getUserId(), getIntent().getStringExtra("PROVINCE_ID"), "3", "3")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleDetailsRsBean -> {
                    hideLoading();
                    switch (articleDetailsRsBean.getS()) {
                        case "1":
                            if (articleDetailsRsBean.getV() != null) {
                                showSinglePost(articleDetailsRsBean.getV());
                            }
                            break;
                        default:
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    private void loadPosts() {
        // Same flow as loadArticle but against the community service, so it fetches a post instead
        // of an article with the same id, user, province and fixed arguments.
        RetrofitHelper.getCommunityService()
                .findPostsById(String.valueOf(getIntent().getIntExtra("POSTS_ID", -1)), UserManager.getInstance().getUserId(), getIntent().getStringExtra("PROVINCE_ID"), "3", "3")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postsRsBean -> {
                    hideLoading();
                    switch (postsRsBean.getS()) {
                        case "1":
                            if (postsRsBean.getV() != null) {
                                showSinglePost(postsRsBean.getV());
                            }
                            break;
                        default:
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    /**
     * Replaces the adapter data with a one-item list that is marked as playing and resets position
     * to 0. Because of that reset, a right drag will close the screen.
     */
    private void showSinglePost(PostsLocalBean bean) {
        List<PostsLocalBean> list = new ArrayList<>();
        bean.setPlayState(true);
        list.add(bean);
        position = 0;
        getAdapter().setNewData(list);
        getAdapter().setPosition(position);
    }

    /**
     * Builds the pager and adapter on the first call and returns the same instance afterwards.
     * onPause and onDestroy also go through here, so they create an empty adapter if none exists
     * yet.
     */
    private VideoPostAdapter getAdapter() {
        if (adapter == null) {
            PagerLayoutManager layoutManager = new PagerLayoutManager(activityContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            layoutManager.setOnPageChangedListener(new PagerLayoutManager.OnPageChangedListener() {
                @Override
                public void onPageSelected(int index, boolean isNext) {
                    // Repeat callbacks for the page already playing are ignored. Moving from page
                    // 2 to 3, for example, sets the adapter position to 3, marks item 2 as stopped
                    // and redraws it, then marks item 3 as playing and redraws it. position must
                    // be updated last, because above this point it still names the old page.
                    if (position == index) return;
                    adapter.setPosition(index);
                    adapter.getItem(position).setPlayState(false);
                    adapter.notifyItemChanged(position);
                    adapter.getItem(index).setPlayState(true);
                    adapter.notifyItemChanged(index);
                    position = index;
                }

                @Override
                public void onPageRelease(int position, boolean isNext) {
                }

                @Override
                public void onInitComplete() {
                }
            });

            rv.setLayoutManager(layoutManager);
            rv.setNestedScrollingEnabled(false);
            // The adapter starts with no data; setNewData in initPosts or showSinglePost supplies
            // the items.
            adapter = new VideoPostAdapter(activityContext, null);
            adapter.bindToRecyclerView(rv);
            // The lambda's own adapter and position parameters shadow the fields. The cases below
            // therefore use this.adapter and act on the tapped row, which may differ from the page
            // that is playing.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Fast repeated taps are dropped before any case runs.
                if (AppHelper.isDoubleClick()) return;
                PostsLocalBean bean = this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_dismiss:
                        finish();
                        break;
                    case R.id.rtv_write:
                        // Writing a comment and liking both need a login; when ensureLoggedIn
                        // returns false, the tap ends here.
                        if (!AppHelper.ensureLoggedIn(activityContext)) return;
                        showEditComment(bean);
                        break;
                    case R.id.iv_more:
                        // The share target depends on itemType: the home article page for 1 and
                        // the community article page otherwise, each with the item id appended as
                        // the id query value.
                        if (itemType == 1) {
                            AppHelper.shareBeanWithSubtype(itemType, 2, activityContext, AppHelper.buildShareBeanWithFlag(0, "pages/home/article/page?id=" + bean.getId(), bean.getTitle(), "", true, bean));
                        } else {
                            AppHelper.shareBeanWithSubtype(itemType, 2, activityContext, AppHelper.buildShareBeanWithFlag(0, "pages/community/article/page?id=" + bean.getId(), bean.getTitle(), "", true, bean));
                        }
                        break;
                    case R.id.tv_share:
                        if (itemType == 1) {
                            // Once the item reports isWatchOver, sharing goes straight to a
                            // mini-program share. Before that, the same share call as the more
                            // button is used.
                            if (this.adapter.getItem(position).isWatchOver()) {
                                AppHelper.shareMiniProgram(activityContext, 1, AppHelper.buildShareBean(0, "pages/home/article/page?id=" + bean.getId(), bean.getTitle(), ""));
                            } else {
                                AppHelper.shareBeanWithSubtype(itemType, 2, activityContext, AppHelper.buildShareBeanWithFlag(0, "pages/home/article/page?id=" + bean.getId(), bean.getTitle(), "", true, bean));
                            }
                        } else {
                            if (this.adapter.getItem(position).isWatchOver()) {
                                AppHelper.shareMiniProgram(activityContext, 1, AppHelper.buildShareBean(0, "pages/community/article/page?id=" + bean.getId(), bean.getTitle(), ""));
                            } else {
                                AppHelper.shareBeanWithSubtype(itemType, 2, activityContext, AppHelper.buildShareBeanWithFlag(0, "pages/community/article/page?id=" + bean.getId(), bean.getTitle(), "", true, bean));
                            }
                        }
                        break;
                    case R.id.tv_comment:
                        showComment(position);
                        break;
                    case R.id.iv_search:
                        // Playback is paused before search opens. TYPE is 4 when the screen was
                        // opened from a video or itemType is 1, and 2 when itemType is 2; any
                        // other itemType leaves TYPE unset.
                        this.adapter.pause();
                        Intent searchIntent = new Intent(activityContext, SearchActivity.class);
                        if (getIntent().getBooleanExtra("IS_FROM_VIDEO", false)) {
                            searchIntent.putExtra("TYPE", 4);
                        } else {
                            if (itemType == 1)
                                searchIntent.putExtra("TYPE", 4);
                            if (itemType == 2)
                                searchIntent.putExtra("TYPE", 2);
                        }
                        startActivity(searchIntent);
                        break;
                    case R.id.tv_like:
                        if (!AppHelper.ensureLoggedIn(activityContext)) return;
                        likePosts(position, view);
                        break;
                    case R.id.iv_add_wechat:
                        // With an official URL, the tap opens a mini-program page that carries the
                        // encoded URL as a query value, or an empty value if encoding throws.
                        // Without one, the add-WeChat popup is shown instead.
                        AppHelper.recordSeaOfInformation(bean.getWechat());
                        if (!TextUtils.isEmpty(bean.getOfficialUrl())) {
                            String weApp = "";
                            try {
                                weApp = Uri.encode(bean.getOfficialUrl(), "utf-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppHelper.launchMiniProgram("pages/wechat/page?url=" + weApp);
                        } else {
                            showAddWeChat(bean);
                        }
                        break;
                    default:
                }
            });
        }
        return adapter;
    }

    private void initPosts() {
        // Launches from a web page or from post details load one item by id and skip all the list
        // extras below.
        if (getIntent().getBooleanExtra("IS_FROM_H5", false) || getIntent().getBooleanExtra("IS_FROM_POST_DETAILS", false)) {
            loadSinglePost();
            return;
        }
        position = getIntent().getIntExtra("POSITION", 0);
        itemType = getIntent().getIntExtra("ITEM_TYPE", -1);
        // The POSTS_VIDEO list takes priority. When it is absent or empty, the DATA extra is
        // wrapped as a one-item list.
        List<PostsLocalBean> list = (List<PostsLocalBean>) getIntent().getSerializableExtra("POSTS_VIDEO");
        if (list == null || list.isEmpty()) {
            PostsLocalBean bean = (PostsLocalBean) getIntent().getSerializableExtra("DATA");
            list = new ArrayList<>();
            list.add(bean);
        }
        // position indexes into list, so it must be below the list's size. The chosen item is
        // marked as playing before the adapter receives the data.
        list.get(position).setPlayState(true);

        getAdapter().setNewData(list);
        getAdapter().setPosition(position);
        // Page 0 is shown by default, so scrolling is only needed for later start pages.
        if (position > 0)
            rv.scrollToPosition(position);
        // IS_SHOW_COMMENT opens the comment popup for the starting item straight away.
        if (getIntent().getBooleanExtra("IS_SHOW_COMMENT", false)) {
            showComment(position);
        }
    }

    private void initDragListener() {
        dragLayout.setDragListener(new DragListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragRight() {
                // A right drag closes the screen only on the first page; on later pages it does
                // nothing here.
                if (position == 0) {
                    finish();
                }
            }

            @Override
            public void onDragLeft() {
                // A left drag opens comments for the current page, but only once the adapter
                // exists and has an item at that index.
                if (adapter != null && adapter.getItem(position) != null) showComment(position);
            }

            @Override
            public void onDragDown() {
                // A downward drag always closes the screen, whatever the page.
                finish();
            }
        });
    }

    private void showEditComment(PostsLocalBean bean) {
        // The keyboard opens with the comment editor, and the popup moves up with it. The popup
        // receives itemType and the post id.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new EditCommentPop(this, itemType, bean.getId(), 0, 0))
                .show();
    }

    private void showAddWeChat(PostsLocalBean bean) {
        new XPopup.Builder(activityContext)
                .asCustom(new AddWeChatPop(activityContext, bean))
                .show();
    }

    private void showComment(int position) {
        // position is the parameter, captured by the callback, so the update goes to the row the
        // popup was opened for even if the page changes meanwhile.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new CommentPop(activityContext, adapter.getItem(position), itemType, postsLocalBean -> {
                    TextView likeView = (TextView) getAdapter().getViewByPosition(position, R.id.tv_like);
                    TextView commentView = (TextView) getAdapter().getViewByPosition(position, R.id.tv_comment);
                    // When the popup reports back, the like state and comment count are copied
                    // into the adapter item, and the visible like and comment views are updated. A
                    // like count of 0 shows the fixed label instead of a number.
                    adapter.getItem(position).setLikeState(postsLocalBean.getLikeState());
                    adapter.getItem(position).setCommentCount(postsLocalBean.getCommentCount());
                    likeView.setText(postsLocalBean.getLikeCount() > 0 ? String.valueOf(postsLocalBean.getLikeCount()) : "赞");
                    commentView.setText(String.valueOf(postsLocalBean.getCommentCount()));
                    // A likeState of 1 means liked and picks the filled icon; any other value
                    // shows the outline icon.
                    if (postsLocalBean.getLikeState() == 1) {
                        likeView.setCompoundDrawables(null, AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_video_player_liked), null, null);
                    } else {
                        likeView.setCompoundDrawables(null, AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_video_player_like), null, null);
                    }
                }))
                .show();
    }

    private void likePosts(int position, View view) {
        PostsLocalBean bean = getAdapter().getItem(position);
        // A response value of -1 undoes a like and 1 records one. The new count is derived from
        // the bean's count when the response arrives, so 5 becomes 4 or 6. That count is written
        // to the tapped view and saved back on the item, and a count of 0 shows the label. Other
        // values change nothing, but the server message is still shown.
        RetrofitHelper.getCommunityService()
                .postsLike(String.valueOf(bean.getId()), UserManager.getInstance().getUserId(), String.valueOf(itemType))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postsLikeRsBean -> {
                    switch (postsLikeRsBean.getV()) {
                        case -1: //取消点赞
                            int cancelCount = bean.getLikeCount() - 1;
                            ((TextView) view.findViewById(R.id.tv_like))
                                    .setCompoundDrawables(null, AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_video_player_like), null, null);
                            ((TextView) view.findViewById(R.id.tv_like))
                                    .setText(cancelCount > 0 ? String.valueOf(cancelCount) : "赞");
                            getAdapter().getItem(position).setLikeCount(cancelCount);
                            getAdapter().getItem(position).setLikeState(0);
                            break;
                        case 1: //点赞
                            int likeCount = bean.getLikeCount() + 1;
                            ((TextView) view.findViewById(R.id.tv_like))
                                    .setCompoundDrawables(null, AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_video_player_liked), null, null);
                            ((TextView) view.findViewById(R.id.tv_like))
                                    .setText(likeCount > 0 ? String.valueOf(likeCount) : "赞");
                            getAdapter().getItem(position).setLikeCount(likeCount);
                            getAdapter().getItem(position).setLikeState(1);
                            break;
                        default:
                            break;
                    }
                    ToastUtils.showShort(postsLikeRsBean.getMsg());
                }, throwable -> {
                    // A failed request shows a fixed toast and leaves the item and its views
                    // unchanged.
                    ToastUtils.showShort("点赞失败");
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onPause() {
        // Playback stops before the activity pauses, including when search or a share screen takes
        // over.
        getAdapter().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The adapter's playback resources are released before the activity is torn down.
        getAdapter().release();
        super.onDestroy();
    }
}
