/*
 * Connects LiveRoomActivity to its layout: the constructor looks up each required view under the
 * source view, casts it into the activity's public fields, and gives ten views debounced click
 * listeners that all forward to onViewClicked, keeping those views in its own fields. unbind
 * reverses this by clearing the activity's fields and detaching every listener. It may run once; a
 * second call throws. The one-argument constructor searches the window's decor view, so the layout
 * must already be set on the window.
 */
package com.aldelia.eduol.feature.common.live.room;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  public LiveRoomActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; iv_back and
   * rtv_add_we_chat have a listener but no activity field.
   */
  public View viewService;

  public View viewFullScreen;

  public View viewTeacherName;

  public View viewSubscription;

  public View viewAttention;

  public View viewComment;

  public View viewBack;

  public View viewAddWeChat;

  public View viewGift;

  public View viewShare;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Uses the whole window content as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    // Each lookup requires its id under source and throws if it is missing or of another type; the
    // quoted text names the field in that error.
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'flContainer'", FrameLayout.class);
    target.flCameraContainer = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'flCameraContainer'", FrameLayout.class);
    target.ivTeacherCover = Utils.findRequiredViewAsType(source, R.id.iv_teacher_cover, "field 'ivTeacherCover'", ImageView.class);
    // Views that are both a field and a click target are found once as a plain View, cast into the
    // activity's field, and that same instance gets the listener.
    viewTeacherName = Utils.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName' and method 'onViewClicked'");
    target.tvTeacherName = Utils.castView(viewTeacherName, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread after an accepted click, has run, so a rapid double tap reaches onViewClicked once.
    viewTeacherName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    viewFullScreen = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(viewFullScreen, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    viewFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewAttention = Utils.findRequiredView(source, R.id.rtv_attention, "field 'rtvAttention' and method 'onViewClicked'");
    target.rtvAttention = Utils.castView(viewAttention, R.id.rtv_attention, "field 'rtvAttention'", RTextView.class);
    viewAttention.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSubscription = Utils.findRequiredView(source, R.id.rtv_subscription, "field 'rtvSubscription' and method 'onViewClicked'");
    target.rtvSubscription = Utils.castView(viewSubscription, R.id.rtv_subscription, "field 'rtvSubscription'", RTextView.class);
    viewSubscription.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewService = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(viewService, R.id.iv_service, "field 'ivService'", ImageView.class);
    viewService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewComment = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(viewComment, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewGift = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onViewClicked'");
    target.ivGift = Utils.castView(viewGift, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    viewGift.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    viewShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(viewShare, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and add-WeChat views are looked up only for their click listeners and are not stored on
    // the activity.
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewAddWeChat = Utils.findRequiredView(source, R.id.rtv_add_we_chat, "method 'onViewClicked'");
    viewAddWeChat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind finds null and throws instead of clearing
    // again.
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the activity, so the activity stops referring
    // to the layout's views.
    target.rlPlayer = null;
    target.llTool = null;
    target.vStatus = null;
    target.flContainer = null;
    target.flCameraContainer = null;
    target.ivTeacherCover = null;
    target.tvTeacherName = null;
    target.tvCount = null;
    target.ivFullScreen = null;
    target.rtvAttention = null;
    target.rtvSubscription = null;
    target.ivService = null;
    target.llComment = null;
    target.ivGift = null;
    target.tvGiftCount = null;
    target.rvTalk = null;
    target.ivShare = null;

    // Each listener is removed before its view reference is dropped, so those views stop
    // forwarding clicks to this activity.
    viewTeacherName.setOnClickListener(null);
    viewTeacherName = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewSubscription.setOnClickListener(null);
    viewSubscription = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddWeChat.setOnClickListener(null);
    viewAddWeChat = null;
  }
}
