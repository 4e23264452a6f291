/*
 * Video player view built on StandardGSYVideoPlayer with its own layout. The layout has a settings
 * panel with four speed options and three scale options, share and replay buttons, and a tip shown
 * on mobile data. init() looks up the views, sends their clicks to onClick(), restores both option
 * indexes from SPUtils and registers a connectivity receiver that release() removes. A scale
 * choice is applied to the texture view at once, while a speed choice is only saved and reported
 * through the static PlayerActionListener. On a mobile connection the receiver saves the play
 * position and pauses, and the continue button starts again from there.
 */
package com.aldelia.eduol.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.util.AppHelper;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class MyVideoPlayer extends StandardGSYVideoPlayer implements View.OnClickListener {

  /**
   * Values for playState, which starts at DEFAULT_MODE.
   */
  public static final int DEFAULT_MODE = 0;
  public static final int ALTERNATE_MODE = 1;

  /* 监听 -------------------------------------------------------------------------------------------------*/
  public static PlayerActionListener playerActionListener;
  /*设置布局 界面相关----------------------------------------------------------------------*/
  public ImageView settingBtn;
  public ImageView shareBtn;
  public ImageView replayBtn;
  public LinearLayout replayLayout;
  public LinearLayout settingLayout;
  public LinearLayout bottomLayout;
  public LinearLayout networkTipLayout;
  public RTextView networkContinueBtn;
  public TextView speedOneView;
  public TextView speedTwoView;
  public TextView speedThreeView;
  public TextView speedFourView;
  public TextView scaleOneView;
  public TextView scaleTwoView;
  public TextView scaleThreeView;
  public TextView currentTextView;
  public TextView totalTextView;
  public SeekBar seekBarProgress;
  public ProgressBar bottomProgressBar;
  /**
   * Index 0 to 3 of the selected speed view, read from PLAYER_SPEED with default 1 and written by
   * setSpeedType().
   */
  public int speedType;//视频速度类型
  /**
   * Index 0 to 2 of the selected scale view, read from PLAYER_SCALE_TYPE with default 0 and
   * written by setScaleType().
   */
  public int scaleType;//视频比例类型
  /**
   * Set in init() and used both to register and to unregister the receiver, so both calls go
   * through the same context.
   */
  public Context context;
  public int playState = DEFAULT_MODE;//播放状态

  //网络状态监听
  public NetworkStateListener netStateListener;
  /**
   * Non-null exactly while registered: registerNetReceiver() sets it and unregisterNetReceiver()
   * clears it.
   */
  public NetChangeReceiver netChangeReceiver;
  /**
   * Position saved by the receiver before it pauses on a mobile connection, later handed to
   * setSeekOnStart() by the continue button.
   */
  public long seekPosition = 0;


  /**
   * The constructors only delegate; the views are wired in the init(Context) override.
   */
  public MyVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public MyVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyVideoPlayer(Context context) {
    super(context);
  }


  /**
   * Only delegates to the base touch handling.
   */
  @Override
  public void touchSurfaceDown(float x, float y) {
    super.touchSurfaceDown(x, y);
  }

  @Override
  public void init(Context context) {
    // The base init runs first so the views of getLayoutId()'s layout are present for the lookups
    // below. The context is stored before registerNetReceiver() needs it.
    super.init(context);
    this.context = context;
    //获取控件
    settingBtn = findViewById(R.id.iv_player_setting);
    shareBtn = findViewById(R.id.iv_player_share);
    replayBtn = findViewById(R.id.iv_player_replay);
    replayLayout = findViewById(R.id.ll_player_replay);
    settingLayout = findViewById(R.id.ll_player_setting);
    bottomLayout = findViewById(R.id.layout_bottom);
    networkTipLayout = findViewById(R.id.ll_network_tip);
    networkContinueBtn = findViewById(R.id.rtv_network_continue);
    speedOneView = findViewById(R.id.tv_player_speed_one);
    speedTwoView = findViewById(R.id.tv_player_speed_two);
    speedThreeView = findViewById(R.id.tv_player_speed_three);
    speedFourView = findViewById(R.id.tv_player_speed_four);
    scaleOneView = findViewById(R.id.tv_player_scale_one);
    scaleTwoView = findViewById(R.id.tv_player_scale_two);
    scaleThreeView = findViewById(R.id.tv_player_scale_three);
    currentTextView = findViewById(R.id.current);
    totalTextView = findViewById(R.id.total);
    seekBarProgress = findViewById(R.id.progress);
    bottomProgressBar = findViewById(R.id.bottom_progressbar);
    //监听控件
    settingBtn.setOnClickListener(this);
    shareBtn.setOnClickListener(this);
    replayBtn.setOnClickListener(this);
    settingLayout.setOnClickListener(this);
    speedOneView.setOnClickListener(this);
    speedTwoView.setOnClickListener(this);
    speedThreeView.setOnClickListener(this);
    speedFourView.setOnClickListener(this);
    scaleOneView.setOnClickListener(this);
    scaleTwoView.setOnClickListener(this);
    scaleThreeView.setOnClickListener(this);
    networkContinueBtn.setOnClickListener(this);

    // Restores the saved indexes before the selection states are drawn; on a first run, speed
    // index 1 and scale index 0 are shown selected.
    speedType = SPUtils.getInstance().getInt("PLAYER_SPEED", 1);
    scaleType = SPUtils.getInstance().getInt("PLAYER_SCALE_TYPE", 0);
    updateSpeedSelection();
    updateScaleSelection();

    // Registers at most once. The receiver is released only in release().
    registerNetReceiver();
  }


  @Override
  public void onClick(View v) {
    // The base handler runs first for its own views; the switch handles this layout's ids, and any
    // other id falls to default and does nothing.
    super.onClick(v);
    int id = v.getId();
    switch (id) {
      case R.id.iv_player_setting: //设置速度大小按钮
        // Returns early while the panel is already open.
        if (settingLayout.getVisibility() == View.VISIBLE) return;
        showSettingLayout();
        break;
      case R.id.iv_player_share: //分享
        AppHelper.shareDefault(getContext(), 1);
        break;
      case R.id.iv_player_replay: //重播
        // With no listener set, the replay layout stays visible and the tap does nothing.
        if (playerActionListener == null) return;
        replayLayout.setVisibility(GONE);
        playerActionListener.onReplay();
        break;
      case R.id.rtv_network_continue://点击非wifi状态继续播放
        setNetWorkTipVisible(false);
        // The saved seekPosition is applied as the start position only when mSeekOnStart is zero
        // or less. Otherwise startPlayLogic() runs without it.
        if(mSeekOnStart <= 0L)
          setSeekOnStart(seekPosition);
        startPlayLogic();
        break;
      case R.id.ll_player_setting: //视频速度设置页面
        // A tap on the panel background closes it; the option views inside have their own click
        // handling.
        settingLayout.setVisibility(GONE);
        break;
      case R.id.tv_player_speed_one: //视频速度设置
        // Speed options map to indexes 0 to 3 in view order.
        setSpeedType(0);
        break;
      case R.id.tv_player_speed_two: //视频速度设置
        setSpeedType(1);
        break;
      case R.id.tv_player_speed_three: //视频速度设置
        setSpeedType(2);
        break;
      case R.id.tv_player_speed_four: //视频速度设置
        setSpeedType(3);
        break;
      case R.id.tv_player_scale_one: //视频播放比例
        // Scale options map to indexes 0 to 2, which getSavedScaleType() turns into a show type.
        setScaleType(0);
        break;
      case R.id.tv_player_scale_two: //视频播放比例
        setScaleType(1);
        break;
      case R.id.tv_player_scale_three: //视频播放比例
        setScaleType(2);
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_my_video_player;
  }

  /**
   * 获取到保存的比例type
   *
   * @return 屏幕比例类型
   */
  public int getSavedScaleType() {
    // Maps the stored option index to the value passed to GSYVideoType.setShowType: 0 gives 0,
    // 1 gives -4, 2 gives 2, and any other stored value gives 0.
    switch (SPUtils.getInstance().getInt("PLAYER_SCALE_TYPE", 0)) {
      // Reads the preference rather than scaleType, so it returns the new choice only after
      // setScaleType() has stored it.
      case 1:
        return -4;
      case 2:
        return 2;
      default:
        return 0;
    }
  }

  /**
   * 设置网络状态改变提示布局是否可视
   *
   * @param visible 是否可视
   */
  public void setNetWorkTipVisible(boolean visible) {
    // Uses GONE rather than INVISIBLE, so the hidden tip takes no layout space.
    networkTipLayout.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * 设置播放过程中的点击事件
   *
   * @param onClickListener 事件监听
   */
  public void setOnClickListener(PlayerActionListener onClickListener) {
    // The field is static, so all players share one listener and the latest call from any instance
    // replaces it.
    playerActionListener = onClickListener;
  }

  /**
   * 显示重播布局
   */
  public void showReplayLayout() {
    // The replay button in onClick() hides this layout again.
    replayLayout.setVisibility(VISIBLE);
  }

  /**
   * 播放过程中发生的点击事件的监听
   */
  public interface PlayerActionListener {
    /**
     * Called from onClick() after the replay layout has been hidden.
     */
    void onReplay();
    /**
     * Called by setSpeedType() after the new index is stored under PLAYER_SPEED, so the listener
     * can read it from there.
     */
    void onSpeedChanged();
  }

  /**
   * 设置视频速度
   *
   * @param type 速度类型
   */
  private void setSpeedType(int type) {
    // The playback rate is not changed here. The method saves the index, refreshes the selection,
    // notifies the listener and closes the panel, in that order.
    speedType = type;
    SPUtils.getInstance().put("PLAYER_SPEED", speedType);
    updateSpeedSelection();
    playerActionListener.onSpeedChanged();
    settingLayout.setVisibility(GONE);
  }

  /**
   * 更新速度控件的选中状态
   */
  private void updateSpeedSelection() {
    // All four views are cleared first so indexes 0 to 3 leave exactly one selected; any other
    // index leaves none selected.
    speedOneView.setSelected(false);
    speedTwoView.setSelected(false);
    speedThreeView.setSelected(false);
    speedFourView.setSelected(false);

    switch (speedType) {
      case 0:
        speedOneView.setSelected(true);
        break;
      case 1:
        speedTwoView.setSelected(true);
        break;
      case 2:
        speedThreeView.setSelected(true);
        break;
      case 3:
        speedFourView.setSelected(true);
        break;
    }
  }



  /**
   * 设置屏幕比例类型
   *
   * @param type 屏幕类型
   */
  private void setScaleType(int type) {
    scaleType = type;
    SPUtils.getInstance().put("PLAYER_SCALE_TYPE",scaleType);
    updateScaleSelection();
    // Sets the show type globally through GSYVideoType, then has the base player apply it to this
    // player's texture view.
    GSYVideoType.setShowType(getSavedScaleType());
    changeTextureViewShowType();
    // mTextureView may be null here. requestLayout() is called only when it is set.
    if (mTextureView != null) {
      mTextureView.requestLayout();
    }
    settingLayout.setVisibility(GONE);
  }
  /**
   * 更新屏幕比例的选中状态
   */
  private void updateScaleSelection() {
    // All three views are cleared first so indexes 0 to 2 leave exactly one selected; any other
    // index leaves none selected.
    scaleOneView.setSelected(false);
    scaleTwoView.setSelected(false);
    scaleThreeView.setSelected(false);

    switch (scaleType) {
      case 0:
        scaleOneView.setSelected(true);
        break;
      case 1:
        scaleTwoView.setSelected(true);
        break;
      case 2:
        scaleThreeView.setSelected(true);
        break;
    }
  }


  /**
   * 设置底部进度条距离底部的距离
   */
  public void setProgressBarMarginBottom(int height){
    // Runs later through post(). The cast needs a RelativeLayout parent, and height is in dp: 10
    // dp on a density 3 screen gives a 30 px bottom margin.
    bottomProgressBar.post(() -> {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomProgressBar.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(height));
      bottomProgressBar.setLayoutParams(layoutParams);
    });
  }

  /**
   * 戴锁按钮
   */
  @Override
  public void lockTouchLogic() {
    // The icon follows mLockCurScreen: true shows icon_player_lock. hideAllWidget() runs only when
    // switching to locked.
    if (mLockCurScreen) {
      mLockScreen.setImageResource(R.mipmap.icon_player_unlock);
      mLockCurScreen = false;
    } else {
      mLockScreen.setImageResource(R.mipmap.icon_player_lock);
      mLockCurScreen = true;
      hideAllWidget();
    }
  }

  @Override
  public void release() {
    // The base release runs first, then the receiver is removed so it does not outlive the player.
    super.release();
    unregisterNetReceiver();
  }

  /**
   * 显示设置布局
   */
  private void showSettingLayout() {
    settingLayout.setVisibility(VISIBLE);
  }

  /**
   * These getters return views found in init(), so they are null before init() runs.
   */
  public ImageView getSettingBtn() {
    return settingBtn;
  }

  public ImageView getShareBtn() {
    return shareBtn;
  }

  public LinearLayout getBottomLayout() {
    return bottomLayout;
  }


  public SeekBar getSeekBarProgress() {
    return seekBarProgress;
  }

  public TextView getCurrentTextView() {
    return currentTextView;
  }

  public TextView getTotalTextView() {
    return totalTextView;
  }


  /**
  * 注册网络状态监听
  */
  private void registerNetReceiver() {
    // The null check stops init() from registering a second receiver if it runs again.
    if (netChangeReceiver == null) {
      // Matches the connectivity change broadcast by its action string.
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      netChangeReceiver = new NetChangeReceiver();
      context.registerReceiver(netChangeReceiver, filter);
    }
  }

  /**
  * 反注册网络状态监听
  */
  private void unregisterNetReceiver() {
    if (netChangeReceiver != null) {
      // Cleared after unregistering, so a repeated release() does not unregister twice, which would
      // throw IllegalArgumentException.
      context.unregisterReceiver(netChangeReceiver);
      netChangeReceiver = null;
    }
  }

  /**
   * Inner class, so it can read and change the enclosing player's views and seekPosition.
   */
  public class NetChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
      // Uses the player's context captured in init(), not the broadcast's context.
      int type = AppHelper.getNetworkType(MyVideoPlayer.this.context);
      // Branches on the code from AppHelper.getNetworkType. 3 calls onWifiNetwork, 2 and 4 take
      // the mobile path, 1 reports a disconnection, and any other code reports the network as
      // unavailable.
      switch (type) {
        case 3: //wifi连接
          // Each listener call is guarded because netStateListener is a public field that may
          // never be set.
          if (netStateListener != null)
          netStateListener.onWifiNetwork();
          break;
        case 2: //移动网络连接
        case 4:
          if (netStateListener != null)
            netStateListener.onMobileNetwork();
          networkTipLayout.setVisibility(VISIBLE);
          // Saved before getCurrentPlayer().onVideoPause() runs, so that tapping continue can start again
          // from this position. The tip is shown even when no listener is set.
          seekPosition = getCurrentPositionWhenPlaying();
          getCurrentPlayer().onVideoPause();
          break;
        case 1: //连接已断开
          if (netStateListener != null)
          netStateListener.onNetworkDisconnected();
          ToastUtils.showShort("网络连接已断开");
          break;
        default:
          // Unlike the disconnected case, here the toast is shown before the listener is called.
          ToastUtils.showShort("网络连接不可用");
          if (netStateListener != null)
          netStateListener.onNetworkUnavailable();
          break;
      }

    }
  }

  /**
   * 监听网络变化
   */
  public interface NetworkStateListener {
    /**
     * 连接不可用
     */
    void onNetworkUnavailable();
    /**
     * 连接已断开
     */
    void onNetworkDisconnected();
    /**
     * wifi连接
     */
    void onWifiNetwork();
    /**
     * 移动网络连接
     */
    void onMobileNetwork();
  }


}
