/*
 * Looks up UserFragment's views inside a given root view, stores them in the fragment's fields,
 * and attaches click listeners that forward to one of two fragment handlers, onViewClicked or
 * onViewClickedNeedLogin. The constructor does every lookup at once and stops at the first
 * required id that is absent or has the wrong type. Each view that gets a listener is also kept in
 * a field of this class, so unbind can later detach those listeners and drop the fragment's view
 * references. The binding is single-use: construct it once per view tree and call unbind once,
 * since a second unbind throws.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.RTextView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which sets it to null and
   * relies on that null to detect a repeated unbind.
   */
  public UserFragment fragment;

  /**
   * This and the following View fields each hold one clickable view only so unbind can clear its
   * listener. Nothing else in this class reads them.
   */
  public View rlUserInfoView;

  public View tvUserSuggestionView;

  public View tvUserShareView;

  public View rlUserCacheView;

  public View rlUserMyCourseView;

  public View rvUserSignView;

  public View ivUserSignView;

  public View ivUserGetCourseView;

  public View rlMissionView;

  /**
   * From here on the views carry a click listener but have no matching field on the fragment. The
   * fragment reaches them only through the view passed to its handler.
   */
  public View tvUserSettingView;

  public View tvUserServiceView;

  public View ivMissionDismissView;

  public View abServiceView;

  public View tvUserScoreView;

  public View llUserPublishPostsView;

  public View llUserCommentedView;

  public View llUserGiveLikedView;

  public View llUserBrowsedView;

  public View tvUserOrderView;

  public View rlFastCrossView;

  public View tvRecordView;

  public View tvMyInterviewView;

  public View tvResumeCollectionView;

  public View tvMyResumeView;

  public View tvTeacherAboutView;

  public View tvLiveView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Lookups run in the
   * order written, so a missing or mistyped view throws partway and leaves the fragment partly
   * bound. Every anonymous listener below captures the final fragment parameter, so each one keeps
   * the fragment reachable until unbind removes it.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description only
    // feeds the exception message raised when the id is absent or the view is not an ImageView.
    fragment.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    fragment.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    View view;
    // A view that needs both a field and a listener is found once as a plain View. It is cast for
    // the fragment field and kept uncast in rlUserInfoView for unbind, and the reused local
    // variable carries it to its listener.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    fragment.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    // DebouncingOnClickListener suppresses extra clicks that arrive before it re-enables itself,
    // so rapid repeated taps reach doClick once. doClick passes the clicked view on, and the
    // fragment tells the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
    fragment.llUserUtil = Utils.findRequiredViewAsType(source, R.id.ll_user_util, "field 'llUserUtil'", LinearLayout.class);
    fragment.tvUserCache = Utils.findRequiredViewAsType(source, R.id.tv_user_cache, "field 'tvUserCache'", TextView.class);
    // This view is routed to onViewClickedNeedLogin rather than onViewClicked. This class only
    // chooses which fragment method receives the click; the fragment decides what each path
    // requires.
    view = Utils.findRequiredView(source, R.id.tv_user_suggestion, "field 'tvUserSuggestion' and method 'onViewClickedNeedLogin'");
    fragment.tvUserSuggestion = Utils.castView(view, R.id.tv_user_suggestion, "field 'tvUserSuggestion'", TextView.class);
    tvUserSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    // Sharing goes to the plain onViewClicked handler, as do the user-info row and the mission
    // banner.
    view = Utils.findRequiredView(source, R.id.tv_user_share, "field 'tvUserShare' and method 'onViewClicked'");
    fragment.tvUserShare = Utils.castView(view, R.id.tv_user_share, "field 'tvUserShare'", TextView.class);
    tvUserShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // These display-only views get fields but no listener, so unbind nulls their fields and has
    // nothing else to clear for them.
    fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    fragment.rtvUserScore = Utils.findRequiredViewAsType(source, R.id.rtv_user_score, "field 'rtvUserScore'", RTextView.class);
    fragment.tvUserPosts = Utils.findRequiredViewAsType(source, R.id.tv_user_posts, "field 'tvUserPosts'", TextView.class);
    fragment.tvUserComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'tvUserComment'", TextView.class);
    fragment.tvUserLike = Utils.findRequiredViewAsType(source, R.id.tv_user_like, "field 'tvUserLike'", TextView.class);
    fragment.tvUserRecord = Utils.findRequiredViewAsType(source, R.id.tv_user_record, "field 'tvUserRecord'", TextView.class);
    fragment.rtvUserCacheCount = Utils.findRequiredViewAsType(source, R.id.rtv_user_cache_count, "field 'rtvUserCacheCount'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_cache, "field 'rlUserCache' and method 'onViewClickedNeedLogin'");
    fragment.rlUserCache = Utils.castView(view, R.id.rl_user_cache, "field 'rlUserCache'", RelativeLayout.class);
    rlUserCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_my_course, "field 'rlUserMyCourse' and method 'onViewClickedNeedLogin'");
    fragment.rlUserMyCourse = Utils.castView(view, R.id.rl_user_my_course, "field 'rlUserMyCourse'", RelativeLayout.class);
    rlUserMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    // The RecyclerView gets an ordinary click listener on the view itself. The cast to
    // RecyclerView only serves the fragment field.
    view = Utils.findRequiredView(source, R.id.rv_user_sign, "field 'rvUserSign' and method 'onViewClickedNeedLogin'");
    fragment.rvUserSign = Utils.castView(view, R.id.rv_user_sign, "field 'rvUserSign'", RecyclerView.class);
    rvUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_sign, "field 'ivUserSign' and method 'onViewClickedNeedLogin'");
    fragment.ivUserSign = Utils.castView(view, R.id.iv_user_sign, "field 'ivUserSign'", ImageView.class);
    ivUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    // The layout id trl differs from the field name twinklingRefreshLayout. Only the id matters
    // for the lookup; the name appears only in the error text.
    fragment.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trl, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_get_course, "field 'ivUserGetCourse' and method 'onViewClickedNeedLogin'");
    fragment.ivUserGetCourse = Utils.castView(view, R.id.iv_user_get_course, "field 'ivUserGetCourse'", ImageView.class);
    ivUserGetCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mission, "field 'rlMission' and method 'onViewClicked'");
    fragment.rlMission = Utils.castView(view, R.id.rl_mission, "field 'rlMission'", RelativeLayout.class);
    rlMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // From this lookup on, the description names only a method. The view gets a listener and is
    // stored in this class, but the fragment receives no field for it.
    view = Utils.findRequiredView(source, R.id.tv_user_setting, "method 'onViewClicked'");
    tvUserSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_service, "method 'onViewClicked'");
    tvUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The mission banner and its dismiss icon both go to onViewClicked, and the fragment
    // distinguishes them by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_mission_dismiss, "method 'onViewClicked'");
    ivMissionDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ab_service, "method 'onViewClicked'");
    abServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // Each remaining listener-only view, from the score entry down to the live entry, forwards to
    // onViewClickedNeedLogin.
    view = Utils.findRequiredView(source, R.id.tv_user_score, "method 'onViewClickedNeedLogin'");
    tvUserScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_publish_posts, "method 'onViewClickedNeedLogin'");
    llUserPublishPostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_commented, "method 'onViewClickedNeedLogin'");
    llUserCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_give_liked, "method 'onViewClickedNeedLogin'");
    llUserGiveLikedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_browsed, "method 'onViewClickedNeedLogin'");
    llUserBrowsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_order, "method 'onViewClickedNeedLogin'");
    tvUserOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_cross, "method 'onViewClickedNeedLogin'");
    rlFastCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClickedNeedLogin'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_interview, "method 'onViewClickedNeedLogin'");
    tvMyInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_collection, "method 'onViewClickedNeedLogin'");
    tvResumeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_resume, "method 'onViewClickedNeedLogin'");
    tvMyResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_about, "method 'onViewClickedNeedLogin'");
    tvTeacherAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClickedNeedLogin'");
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClickedNeedLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment fragment = this.fragment;
    // The reference is copied to a local and the field is cleared before any other work. A second
    // call therefore finds null and throws IllegalStateException instead of touching views twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Only the fields the constructor assigned are nulled. Listener-only views never had fragment
    // fields, so the block below is the only place that handles them.
    fragment.ivVip = null;
    fragment.ivUserPic = null;
    fragment.rlUserInfo = null;
    fragment.rlUserPic = null;
    fragment.llUserUtil = null;
    fragment.tvUserCache = null;
    fragment.tvUserSuggestion = null;
    fragment.tvUserShare = null;
    fragment.tvUserName = null;
    fragment.rtvUserScore = null;
    fragment.tvUserPosts = null;
    fragment.tvUserComment = null;
    fragment.tvUserLike = null;
    fragment.tvUserRecord = null;
    fragment.rtvUserCacheCount = null;
    fragment.rlUserCache = null;
    fragment.rlUserMyCourse = null;
    fragment.rvUserSign = null;
    fragment.ivUserSign = null;
    fragment.twinklingRefreshLayout = null;
    fragment.ivUserGetCourse = null;
    fragment.rlMission = null;

    // Each listener holds the fragment, so a view outliving this binding would keep the fragment
    // alive and could still invoke its handlers. Removing every listener prevents that, and
    // nulling each view field leaves this object holding no views either.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    tvUserSuggestionView.setOnClickListener(null);
    tvUserSuggestionView = null;
    tvUserShareView.setOnClickListener(null);
    tvUserShareView = null;
    rlUserCacheView.setOnClickListener(null);
    rlUserCacheView = null;
    rlUserMyCourseView.setOnClickListener(null);
    rlUserMyCourseView = null;
    rvUserSignView.setOnClickListener(null);
    rvUserSignView = null;
    ivUserSignView.setOnClickListener(null);
    ivUserSignView = null;
    ivUserGetCourseView.setOnClickListener(null);
    ivUserGetCourseView = null;
    rlMissionView.setOnClickListener(null);
    rlMissionView = null;
    tvUserSettingView.setOnClickListener(null);
    tvUserSettingView = null;
    tvUserServiceView.setOnClickListener(null);
    tvUserServiceView = null;
    ivMissionDismissView.setOnClickListener(null);
    ivMissionDismissView = null;
    abServiceView.setOnClickListener(null);
    abServiceView = null;
    tvUserScoreView.setOnClickListener(null);
    tvUserScoreView = null;
    llUserPublishPostsView.setOnClickListener(null);
    llUserPublishPostsView = null;
    llUserCommentedView.setOnClickListener(null);
    llUserCommentedView = null;
    llUserGiveLikedView.setOnClickListener(null);
    llUserGiveLikedView = null;
    llUserBrowsedView.setOnClickListener(null);
    llUserBrowsedView = null;
    tvUserOrderView.setOnClickListener(null);
    tvUserOrderView = null;
    rlFastCrossView.setOnClickListener(null);
    rlFastCrossView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvMyInterviewView.setOnClickListener(null);
    tvMyInterviewView = null;
    tvResumeCollectionView.setOnClickListener(null);
    tvResumeCollectionView = null;
    tvMyResumeView.setOnClickListener(null);
    tvMyResumeView = null;
    tvTeacherAboutView.setOnClickListener(null);
    tvTeacherAboutView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
  }
}
