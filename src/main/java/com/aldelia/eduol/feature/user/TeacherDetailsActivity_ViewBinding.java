/*
 * Binds TeacherDetailsActivity's views by id from the given root into the activity's public
 * fields, and fails on any id that is missing or of the wrong type. Four views (the attention
 * icon, like counter, phone icon and chat icon) also get a debouncing click listener that forwards
 * the clicked view to onViewClicked. These four are kept in their own fields so unbind can detach
 * those listeners. unbind clears every bound field and may only run once.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.appbar.AppBarLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.RTextView;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  public TeacherDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the three
   * fields below.
   */
  public View attentionView;

  public View likedView;

  public View callPhoneView;

  public View callWechatView;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // The decor view is the search root, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // is not of the given class.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // A view that has both a field and a click target is found once, cast into the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked chooses the action from its id.
        target.onViewClicked(p0);
      }
    });
    target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.rtvServiceScore = Utils.findRequiredViewAsType(source, R.id.rtv_service_score, "field 'rtvServiceScore'", RTextView.class);
    target.rtvCommentScore = Utils.findRequiredViewAsType(source, R.id.rtv_comment_score, "field 'rtvCommentScore'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_liked, "field 'tvLiked' and method 'onViewClicked'");
    target.tvLiked = Utils.castView(view, R.id.tv_liked, "field 'tvLiked'", TextView.class);
    likedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onViewClicked'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_wechat, "field 'ivCallWechat' and method 'onViewClicked'");
    target.ivCallWechat = Utils.castView(view, R.id.iv_call_wechat, "field 'ivCallWechat'", ImageView.class);
    callWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app bar and refresh layout are bound without listeners here; the activity attaches its
    // own in initRefresh.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trl, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // Clearing target before the fields makes a repeat call fail at this check instead of nulling
    // out an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTool = null;
    target.ivAttention = null;
    target.rlUserPic = null;
    target.ivUserPic = null;
    target.tvName = null;
    target.tvEducation = null;
    target.rtvServiceScore = null;
    target.rtvCommentScore = null;
    target.tvLiked = null;
    target.tvDesc = null;
    target.stl = null;
    target.vp = null;
    target.ivCallPhone = null;
    target.ivCallWechat = null;
    target.appBarLayout = null;
    target.twinklingRefreshLayout = null;

    // Listeners are detached from the kept views so they no longer hold the activity.
    attentionView.setOnClickListener(null);
    attentionView = null;
    likedView.setOnClickListener(null);
    likedView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    callWechatView.setOnClickListener(null);
    callWechatView = null;
  }
}
