/*
 * Runs a live classroom screen: it reads a token and a LiveInfoLocalBean from the launching
 * intent, fills the teacher header, and hands two player containers plus lazily inflated state
 * views to the HtSdk singleton. It also registers itself as that SDK's listener for chat, flowers,
 * member counts, broadcasts, live state and video errors. SDK callbacks feed the chat list, flower
 * counter and member count, while button clicks route through onViewClicked. Lifecycle methods
 * forward pause, resume and stop to HtSdk, hold a screen wake lock while resumed, and keep a
 * connectivity receiver registered between onResume and onPause.
 */
package com.aldelia.eduol.feature.common.live.room;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.live.room.util.NetWorkStateReceiver;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.RoomInfo;

import app.course.ui.live.talk.FullScreenHelper;
import app.course.ui.live.talk.OrientationHelper;
import app.course.ui.live.talk.ScreenUtils2;
import app.course.ui.live.talk.TalkMessage;
import app.course.ui.live.talk.TalkMessageAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;

import org.json.JSONObject;

/**
 * @desc: 直播教室
 */
public class LiveRoomActivity extends BaseActivity implements HtDispatchChatMessageListener, // 聊天消息
        LiveInListener, HtDispatchRoomMemberNumListener,// 人数变化
        HtDispatchFlowerListener, HtBroadcastListener, VideoConnectListener {

    public static final int DEFAULT_FLAG = 1;

    /**
     * Set from the intent's "DATA" extra in readIntentExtras; the header binding and most click
     * handlers dereference it without a null check.
     */
    public LiveInfoLocalBean liveInfo;
    /**
     * Room token from the "TOKEN" extra, passed to HtSdk.init in initPlayer.
     */
    public String token;
    /**
     * Stays null until initPlayer runs; sendChatMessage and onLaunch check for that before using
     * it.
     */
    public HtSdk htSdk;

    @BindView(R.id.rl_player)
    public RelativeLayout rlPlayer;
    @BindView(R.id.ll_tool)
    public LinearLayout llTool;

    @BindView(R.id.fl_player)
    public FrameLayout flContainer;
    @BindView(R.id.fl_camera)
    public FrameLayout flCameraContainer;
    @BindView(R.id.iv_teacher_cover)
    public ImageView ivTeacherCover;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.iv_full_screen)
    public ImageView ivFullScreen;
    @BindView(R.id.rtv_attention)
    public RTextView rtvAttention;

    @BindView(R.id.rtv_subscription)
    public RTextView rtvSubscription;
    @BindView(R.id.iv_service)
    public ImageView ivService;

    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.tv_gift_count)
    public TextView tvGiftCount;
    @BindView(R.id.rv_talk)
    public RecyclerView rvTalk;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    /**
     * Created on first use by getTalkAdapter, which also attaches it to rvTalk, so message code
     * reads it through that getter rather than this field.
     */
    public TalkMessageAdapter talkAdapter;
    /**
     * Refreshed from the SDK in onLaunch (unless the initial status is stop) and in onLiveStart;
     * nothing else in this class reads it.
     */
    public RoomInfo roomInfo;
    /**
     * Created in initPlayer, acquired in every onResume and released in onStop.
     */
    public PowerManager.WakeLock wakeLock;

    public NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Set by the finish override so onLiveStart can skip its updates once the screen is closing.
     */
    public boolean finishing = false;
    /**
     * True between onLiveStart and onLiveStop; not read elsewhere in this class.
     */
    public boolean liveStarted = false;

    @BindView(R.id.v_status)
    public View vStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    private void sendWeChat() {
        AppHelper.copyToWechat(activityContext, liveInfo.getWechat());
    }

    /**
     * Delegates the follow request to AppHelper; success sets the followed label, cancel restores
     * the follow label, and both post REFRESH_LIVE_LIST so subscribers to that event can refresh.
     */
    private void toggleAttention() {
        AppHelper.likeAndAttention(activityContext, liveInfo.getTeacherId(), 6, new AppHelper.CancelableActionCallback() {

            @Override
            public void onAction() {
                rtvAttention.setText("已关注");
                EventBusUtils.postEvent(new EventMessage("REFRESH_LIVE_LIST"));

            }

            @Override
            public void onCancel() {
                rtvAttention.setText("关注老师");
                EventBusUtils.postEvent(new EventMessage("REFRESH_LIVE_LIST"));
            }
        });
    }

    /**
     * Lazily inflated views that initPlayer hands to the SDK to show for loading and for an ended
     * live.
     */
    public View liveLoadingView;
    public View overView;

    private View getLiveLoadingView() {
        if (liveLoadingView == null) {
            liveLoadingView = LayoutInflater.from(activityContext).inflate(R.layout.layout_live_loading, null);
        }
        return liveLoadingView;
    }

    /**
     * Shown by the SDK when the live is over; its exit button closes this screen, and its forum
     * button posts SKIP_TO_COMMUNITY_HOT before starting MainActivity without finishing this one.
     */
    private View getOverView() {
        if (overView == null) {
            overView = LayoutInflater.from(activityContext).inflate(R.layout.layout_live_over, null);
            overView.findViewById(R.id.rtv_out).setOnClickListener(view -> finish());
            overView.findViewById(R.id.rtv_forum).setOnClickListener(view -> {
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_COMMUNITY_HOT"));
                startActivity(new Intent(activityContext, MainActivity.class));
            });
        }
        return overView;
    }

    /**
     * On first call sets a vertical LinearLayoutManager on rvTalk and binds an empty adapter to
     * it, so rvTalk must already be bound; later calls return the same adapter.
     */
    private TalkMessageAdapter getTalkAdapter() {
        if (talkAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            rvTalk.setLayoutManager(layoutManager);
            talkAdapter = new TalkMessageAdapter(activityContext, null);
            talkAdapter.bindToRecyclerView(rvTalk);
        }
        return talkAdapter;
    }

    public View waitView;
    public View loadFailView;

    private View getWaitView() {
        if (waitView == null) {
            waitView = LayoutInflater.from(activityContext).inflate(R.layout.layout_live_wait, null);
        }
        return waitView;
    }

    private View getLoadFailView() {
        if (loadFailView == null) {
            loadFailView = LayoutInflater.from(activityContext).inflate(R.layout.layout_live_wait, null);
        }
        return loadFailView;
    }

    private void readIntentExtras() {
        token = getIntent().getStringExtra("TOKEN");
        liveInfo = (LiveInfoLocalBean) getIntent().getSerializableExtra("DATA");
    }

    /**
     * Needs token and the bound containers. Creates the wake lock (acquired later in onResume),
     * forces portrait, initializes the SDK with the player and camera containers, supplies the
     * four state views and registers this activity for every SDK callback.
     */
    private void initPlayer() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, LiveRoomActivity.class.getName());
        // Not reference counted, so repeated acquire calls from several onResume passes are all
        // undone by the single release in onStop.
        wakeLock.setReferenceCounted(false);
        OrientationHelper.getInstance(this).setPortraitMode(true);
        htSdk = HtSdk.getInstance();
        htSdk.init(flContainer, flCameraContainer, token);
        htSdk.setLiveWaitView(getWaitView());
        htSdk.setLiveOverView(getOverView());
        htSdk.setLoadingView(getLiveLoadingView());
        htSdk.setLoadFailView(getLoadFailView());
        htSdk.setPauseInBackground(true);
        htSdk.setLiveListener(this);
        htSdk.setVideoConnectListener(this);
        htSdk.setHtDispatchChatMessageListener(this);
        htSdk.setHtDispatchRoomMemberNumListener(this);
        htSdk.setHtBroadcastListener(this);
        htSdk.setHtDispatchFlowerListener(this); // 送花监听
        // Only load states 701 and 702 are handled, by logging buffering start and end; every
        // other state is ignored.
        htSdk.setOnPlayerLoadStateChangeListener(state -> {
            if (state == 701) {
                LogUtils.d("缓冲开始");
            } else if (state == 702) {
                LogUtils.d("缓冲结束");
            }
        });

    }

    /**
     * Fills the header from liveInfo; follow and subscribe states other than 1 leave the layout's
     * default labels. Ends by sizing the player for the current orientation.
     */
    private void bindTeacherInfo() {
        AppHelper.loadImageDefault(activityContext, "http://images.example/" + liveInfo.getTeacherPic(), ivTeacherCover);
        tvTeacherName.setText(liveInfo.getTeacherName());
        if (liveInfo.getFollowState() == 1) {
            rtvAttention.setText("已关注");
        }
        if (liveInfo.getSubscribeState() == 1) {
            rtvSubscription.setText("已订阅");
        }
        updatePlayerLayout();
    }

    private void showKickedAndExit() {
        ToastUtils.showShort("您已经被管理员请出该房间了");
        finish();
    }

    /**
     * 直播间分享
     */
    private void shareRoom() {
        AppHelper.shareBean(activityContext, AppHelper.buildShareBean(1, "https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol", liveInfo.getTitle(), ""));
    }

    private void showCommentPop() {
        // The popup calls sendChatMessage with the typed text; touching outside dismisses it.
        LiveTalkEditPop editPop = new LiveTalkEditPop(activityContext, this::sendChatMessage);
        new XPopup.Builder(activityContext).dismissOnTouchOutside(true).asCustom(editPop).show();
    }

    private void openTeacherDetail() {
        Intent intent = new Intent(activityContext, TeacherDetailsActivity.class);
        intent.putExtra("TEACHER_ID", liveInfo.getTeacherId());
        startActivity(intent);
    }

    /**
     * In portrait the player gets the full screen width and a 4:3 height, e.g. width 1080 gives
     * 1080 * 3 / 4 = 810, and the status spacer and tool bar are shown; in landscape it takes the
     * full screen width and height and both are hidden. The cast requires rlPlayer's parent to be
     * a LinearLayout.
     */
    private void updatePlayerLayout() {
        int width = ScreenUtils2.getScreenWidth(this);
        int height = ScreenUtils2.getScreenHeight(this);
        boolean isPortrait = OrientationHelper.getInstance(this).isPortrait();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlPlayer.getLayoutParams();
        if (isPortrait) {
            vStatus.setVisibility(View.VISIBLE);
            llTool.setVisibility(View.VISIBLE);
            height = (width * 3) / 4;
        } else {
            vStatus.setVisibility(View.GONE);
            llTool.setVisibility(View.GONE);
        }
        params.width = width;
        params.height = height;
        rlPlayer.setLayoutParams(params);
        rlPlayer.requestLayout();
    }

    // 横屏时退出横屏，否则关闭页面
    public void handleBack() {

        // In landscape, back unlocks portrait through OrientationHelper instead of closing; only
        // in portrait does it finish the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            OrientationHelper.getInstance(this).setPortraitLocked(false);
        } else {
            finish();
        }
    }

    /**
     * The keep-orientation flag is flipped before the rotation is toggled, so
     * onConfigurationChanged sees the new flag when it decides whether to enter or leave full
     * screen.
     */
    public void toggleFullScreen() {
        OrientationHelper.getInstance(this).setKeepOrientation(!OrientationHelper.getInstance(this).isKeepOrientation());
        OrientationHelper.getInstance(this).toggleOrientation();
    }

    /**
     * Called from onResume; the receiver object is created once and reused, and onPause
     * unregisters it, keeping each registration paired with one unregistration.
     */
    public void registerNetReceiver() {
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    /**
     * 发送鲜花
     */
    public void sendFlower() {
        // Sends only while the SDK reports a live session; the counter is then reset to 0 locally
        // until setFlowerNum reports the SDK's count.
        if (HtSdk.getInstance().isLiving()) {
            HtSdk.getInstance().sendFlower();
            tvGiftCount.setText("0");
        } else {
            ToastUtils.showShort("还没上课");
        }
    }

    public void unregisterNetReceiver() {
        // Covers an onPause that runs before any onResume has created the receiver.
        if (netWorkStateReceiver == null) return;
        unregisterReceiver(netWorkStateReceiver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: readIntentExtras() fills liveInfo and token, bindTeacherInfo needs liveInfo, and
        // initPlayer needs token.
        AppHelper.setStatusBar(this, false);
        readIntentExtras();
        bindTeacherInfo();
        initPlayer();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Full screen is turned on only for landscape with keep-orientation set and off only for
        // portrait without it; the other two combinations leave the window as it is. The player is
        // then resized and the SDK notified before the superclass call.
        boolean isPortrait = OrientationHelper.getInstance(this).isPortrait();
        boolean isKeepOrientation = OrientationHelper.getInstance(this).isKeepOrientation();
        if (!isPortrait && isKeepOrientation) {
            FullScreenHelper.setFullScreen(this, true);
        } else if (isPortrait && !isKeepOrientation) {
            FullScreenHelper.setFullScreen(this, false);
        }
        updatePlayerLayout();
        HtSdk.getInstance().onConfigurationChanged();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Stops orientation sensing and releases the HtSdk singleton before the activity is torn
        // down.
        OrientationHelper.getInstance(this).setSensorEnabled(false);
        HtSdk.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void connectVideoError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void finish() {
        // Marks the screen as closing before the superclass finish, so SDK callbacks that arrive
        // later, such as onLiveStart, can tell.
        finishing = true;
        super.finish();
    }

    /**
     * 发送消息
     */
    public void sendChatMessage(String message) {
        // Empty text is dropped silently, and so is a call made before initPlayer has set htSdk.
        // Success adds nothing locally, since the chat list is filled only by receiveChatMessage;
        // a non-empty failure message is toasted.
        if (TextUtils.isEmpty(message)) return;
        // 未初始化完成
        if (htSdk == null) return;
        htSdk.emit("chat:send", message, new Callback() {

            @Override
            public void success(Object data) {
            }

            @Override
            public void failed(final String err) {
                if (!TextUtils.isEmpty(err)) ToastUtils.showShort(err);
            }
        });
    }

    @Override
    public void memberForceout() {
        // Both forced-out and kicked callbacks take the same path: toast, then close.
        showKickedAndExit();
    }

    @Override
    public void memberKick() {
        showKickedAndExit();
    }

    @Override
    public void onInitFail(String errorMessage) {
        // A room that fails to initialize shows a toast and closes the screen.
        ToastUtils.showShort("初始化房间失败");
        finish();
    }

    @Override
    public void onLaunch() {
        // Reacts to the initial status: stop only toasts; start or wait toasts and caches
        // roomInfo; any other status caches roomInfo without a toast. Nothing happens if htSdk is
        // null.
        if (htSdk != null) {
            if ("stop".equals(htSdk.getInitLiveStatus())) {
                ToastUtils.showShort("直播已结束");
            } else {
                if ("start".equals(htSdk.getInitLiveStatus())) {
                    ToastUtils.showShort("直播已开始");
                } else if ("wait".equals(htSdk.getInitLiveStatus())) {
                    ToastUtils.showShort("直播未开始");
                }
                roomInfo = htSdk.getRoomInfo();
            }
        }
    }

    @Override
    public void onLiveStart() {
        // The toast shows even while closing; once finishing is set, only the flag and roomInfo
        // updates are skipped.
        ToastUtils.showShort("直播开始");
        if (finishing) return;
        liveStarted = true;
        if (roomInfo == null && htSdk == null) return;
        roomInfo = htSdk.getRoomInfo();
    }

    @Override
    public void onLiveStop() {
        liveStarted = false;
    }

    @Override
    public void onPause() {
        // The SDK is paused and the receiver unregistered before the superclass call.
        HtSdk.getInstance().onPause();
        unregisterNetReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Keeps the screen on while the room is in front; onStop releases it.
        wakeLock.acquire();
        HtSdk.getInstance().onResume();
        registerNetReceiver();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and released in onStop, so the helper follows this activity only while it
        // is started.
        OrientationHelper.getInstance(this).attach(this);
    }

    @Override
    public void onStop() {
        HtSdk.getInstance().onStop();
        // The guard skips release when the lock is not held, such as a stop with no resume before
        // it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        OrientationHelper.getInstance(this).release();
        super.onStop();
    }

    /**
     * One handler for every header and tool button bound by the view binding, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_teacher_name, R.id.iv_full_screen, R.id.rtv_attention, R.id.rtv_subscription, R.id.iv_service, R.id.ll_comment, R.id.iv_gift, R.id.iv_share, R.id.rtv_add_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                handleBack();
                break;
            }
            case R.id.tv_teacher_name: {
                //查看老师详情
                openTeacherDetail();
                break;
            }
            case R.id.iv_full_screen: {
                toggleFullScreen();
                break;
            }
            case R.id.rtv_attention: {
                toggleAttention();
                break;
            }
            case R.id.rtv_subscription: {
                // Already subscribed: the click does nothing; otherwise orderLive runs with 1 and
                // its success callback switches the label to subscribed.
                if (liveInfo.getSubscribeState() == 1) return;
                AppHelper.orderLive(activityContext, liveInfo, 1, () -> rtvSubscription.setText("已订阅"));
                break;
            }
            case R.id.iv_service: {
                AppHelper.openServiceWeb(activityContext);
                break;
            }
            case R.id.ll_comment: {
                showCommentPop();
                break;
            }
            case R.id.iv_gift: {
                sendFlower();
                break;
            }
            case R.id.iv_share: {
                shareRoom();
                break;
            }
            case R.id.rtv_add_we_chat: {
                sendWeChat();
                break;
            }
        }
    }

    @Override
    public void receiveChatMessage(ChatEntity entity) {
        // Chat messages are added with item type -1, the sender's nickname and the message text.
        addTalkMessage(-1, entity.getNickname(), entity.getMsg());
    }

    /**
     * 送花事件
     */
    @Override
    public void sendFlowerSuccess(String jsonString) {
        // Parses the SDK's JSON; a missing or non-positive amount adds nothing, and unparsable
        // JSON is swallowed. A positive amount adds an item of type 0 carrying the sender's
        // nickname and no text.
        try {
            JSONObject result = new JSONObject(jsonString);
            int amount = result.optInt("amount");
            if (amount <= 0) return;
            String from = result.optString("nickname");
            addTalkMessage(0, from, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * 鲜花数量
     */
    @Override
    public void setFlowerNum(int num) {
        // Shows the count the SDK reports, replacing the 0 that sendFlower sets locally.
        tvGiftCount.setText(String.valueOf(num));
    }

    /**
     * Remaining-time updates are not shown on this screen.
     */
    @Override
    public void setFlowerLeftTime(int time) {

    }

    /**
     * Broadcasts are received but not acted on.
     */
    @Override
    public void receiveBroadcast(BroadcastEntity entity) {

    }

    @Override
    public void updateMemberTotal(int total) {
        // Counts of 50 or fewer are shown raised by 100, e.g. 12 shows as 112; counts above 50 are
        // shown as they are, e.g. 51 shows as 51.
        if (total <= 50) {
            total = 100 + total;
        }
        tvCount.setText(String.valueOf(total));
    }

    /**
     * Both the chat and flower paths end here; going through getTalkAdapter sets the list up on
     * the first message.
     */
    private void addTalkMessage(int type, String sender, String message) {
        // Caps the list. At 201 items the oldest is removed before the add, so the list never
        // exceeds 201 entries. The removal goes through the adapter so it is notified.
        if (getTalkAdapter().getData().size() > 200) {
            getTalkAdapter().remove(0);
        }
        TalkMessage talkMessage = new TalkMessage();
        talkMessage.setItemType(type);
        talkMessage.setName(sender);
        talkMessage.setContent(message);
        getTalkAdapter().addData(talkMessage);
        // Scrolls to the newest entry, which is the last index after the add.
        rvTalk.smoothScrollToPosition(getTalkAdapter().getData().size() - 1);
    }

}
