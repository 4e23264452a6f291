// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available.
// A plain stand-in for its room client: it keeps the containers, views and listeners the app gives
// it, but no live service can be reached, so it never streams. init() answers on the main thread:
// without a token it reports an init failure; with one it reports the room as not living ("wait"),
// shows the wait view in the player container and calls onLaunch. Room events fail as not connected.
package com.zalrerex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.module.RoomInfo;

import java.lang.ref.SoftReference;

public class HtSdk {
    private static final String LOAD_STATE_LISTENER = "playerLoadStateChangeListener";
    private static final String NOT_CONNECTED = "未连接到直播间";
    private static HtSdk instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup playerContainer;
    private ViewGroup cameraContainer;
    private String token;
    private View loadingView;
    private View loadFailView;
    private View liveWaitView;
    private View liveOverView;
    private View shownView;
    private boolean pauseInBackground;
    private boolean paused;
    private String initLiveStatus;
    private RoomInfo roomInfo;
    private LiveInListener liveListener;
    private VideoConnectListener videoConnectListener;
    private HtBroadcastListener broadcastListener;
    private HtDispatchChatMessageListener chatMessageListener;
    private HtDispatchFlowerListener flowerListener;
    private HtDispatchRoomMemberNumListener memberNumListener;

    public static synchronized HtSdk getInstance() {
        if (instance == null) {
            instance = new HtSdk();
        }
        return instance;
    }

    public void init(ViewGroup playerContainer, ViewGroup cameraContainer, String token) {
        this.playerContainer = playerContainer;
        this.cameraContainer = cameraContainer;
        this.token = token;
        this.initLiveStatus = null;
        this.roomInfo = null;
        MtConsts.contextSoftReference = new SoftReference<>(playerContainer.getContext());
        // Answered after the caller has set its views and listeners, as the real join is.
        handler.post(this::answerInit);
    }

    private void answerInit() {
        if (playerContainer == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            show(loadFailView);
            if (liveListener != null) {
                liveListener.onInitFail("token is empty");
            }
            return;
        }
        initLiveStatus = "wait";
        roomInfo = new RoomInfo();
        show(liveWaitView);
        if (liveListener != null) {
            liveListener.onLaunch();
        }
    }

    private void show(View view) {
        if (shownView != null && shownView.getParent() == playerContainer) {
            playerContainer.removeView(shownView);
        }
        shownView = view;
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        playerContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public String getInitLiveStatus() {
        return initLiveStatus;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isLiving() {
        return "start".equals(initLiveStatus);
    }

    /** Nothing plays, so the position stays at the start. */
    public long getVideoCurrentTime() {
        return 0;
    }

    public void emit(String event, Object data, Callback callback) {
        if (callback != null) {
            callback.failed(NOT_CONNECTED);
        }
    }

    /** Flowers can only be sent while living, which this stand-in never is. */
    public void sendFlower() {
    }

    public void setLoadingView(View view) {
        this.loadingView = view;
    }

    public void setLoadFailView(View view) {
        this.loadFailView = view;
    }

    public void setLiveWaitView(View view) {
        this.liveWaitView = view;
    }

    public void setLiveOverView(View view) {
        this.liveOverView = view;
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        this.pauseInBackground = pauseInBackground;
    }

    public void setLiveListener(LiveInListener listener) {
        this.liveListener = listener;
    }

    public void setVideoConnectListener(VideoConnectListener listener) {
        this.videoConnectListener = listener;
    }

    public void setHtBroadcastListener(HtBroadcastListener listener) {
        this.broadcastListener = listener;
    }

    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        this.chatMessageListener = listener;
    }

    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        this.flowerListener = listener;
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        this.memberNumListener = listener;
    }

    public void setOnPlayerLoadStateChangeListener(OnPlayerLoadStateChangeListener listener) {
        ListenerManager.getInstance().setListener(LOAD_STATE_LISTENER, listener);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onStop() {
        paused = true;
    }

    /** The shown view fills the container, so a new configuration needs no new layout. */
    public void onConfigurationChanged() {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (playerContainer != null) {
            show(null);
        }
        ListenerManager.getInstance().setListener(LOAD_STATE_LISTENER, null);
        playerContainer = null;
        cameraContainer = null;
        loadingView = null;
        loadFailView = null;
        liveWaitView = null;
        liveOverView = null;
        liveListener = null;
        videoConnectListener = null;
        broadcastListener = null;
        chatMessageListener = null;
        flowerListener = null;
        memberNumListener = null;
        initLiveStatus = null;
        roomInfo = null;
    }
}
