/*
 * Connects ExaminationActivity's fields to its layout and routes its clicks. The constructor looks
 * up fifteen views by id in a root view; eleven of them get debouncing click listeners, ten
 * forwarding the clicked view to onViewClicked and the one for fl_know calling onKnowClick with no
 * argument. The pager, duration text, title and tip container are bound as fields only. Each view
 * with a listener is also held in a field here, so unbind, which must run only once, can detach
 * every listener and clear every activity field.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  public ExaminationActivity target;

  /**
   * These holders mirror the eleven clickable views one for one; unbind needs them because it
   * nulls the activity fields before it detaches the listeners.
   */
  public View viewExaminationBack;

  public View viewExaminationShare;

  public View viewExaminationSetting;

  public View viewExaminationAnalysis;

  public View viewExaminationRemove;

  public View viewExaminationAnswerSheet;

  public View viewExaminationPost;

  public View viewExaminationErrorCorrection;

  public View viewOneDayTestShare;

  public View viewKnow;

  public View viewExaminationCollection;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Passing the decor view searches the whole window, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_examination_back, "field 'ivExaminationBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name on a
    // mismatch.
    target.ivExaminationBack = Utils.castView(view, R.id.iv_examination_back, "field 'ivExaminationBack'", ImageView.class);
    viewExaminationBack = view;
    // Every clickable view here except fl_know shares onViewClicked, so the activity has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_examination_share, "field 'ivExaminationShare' and method 'onViewClicked'");
    target.ivExaminationShare = Utils.castView(view, R.id.iv_examination_share, "field 'ivExaminationShare'", ImageView.class);
    viewExaminationShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_examination_setting, "field 'ivExaminationSetting' and method 'onViewClicked'");
    target.ivExaminationSetting = Utils.castView(view, R.id.iv_examination_setting, "field 'ivExaminationSetting'", ImageView.class);
    viewExaminationSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager gets no click binding; it is only looked up and stored.
    target.vpExamination = Utils.findRequiredViewAsType(source, R.id.vp_examination, "field 'vpExamination'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_examination_analysis, "field 'tvExaminationAnalysis' and method 'onViewClicked'");
    target.tvExaminationAnalysis = Utils.castView(view, R.id.tv_examination_analysis, "field 'tvExaminationAnalysis'", TextView.class);
    viewExaminationAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_remove, "field 'tvExaminationRemove' and method 'onViewClicked'");
    target.tvExaminationRemove = Utils.castView(view, R.id.tv_examination_remove, "field 'tvExaminationRemove'", TextView.class);
    viewExaminationRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_answer_sheet, "field 'tvExaminationAnswerSheet' and method 'onViewClicked'");
    target.tvExaminationAnswerSheet = Utils.castView(view, R.id.tv_examination_answer_sheet, "field 'tvExaminationAnswerSheet'", TextView.class);
    viewExaminationAnswerSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The duration text, like the title and tip container further down, is a plain field with no
    // listener.
    target.tvExaminationDuration = Utils.findRequiredViewAsType(source, R.id.tv_examination_duration, "field 'tvExaminationDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_examination_post, "field 'tvExaminationPost' and method 'onViewClicked'");
    target.tvExaminationPost = Utils.castView(view, R.id.tv_examination_post, "field 'tvExaminationPost'", TextView.class);
    viewExaminationPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_error_correction, "field 'tvExaminationErrorCorrection' and method 'onViewClicked'");
    target.tvExaminationErrorCorrection = Utils.castView(view, R.id.tv_examination_error_correction, "field 'tvExaminationErrorCorrection'", TextView.class);
    viewExaminationErrorCorrection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExaminationTitle = Utils.findRequiredViewAsType(source, R.id.tv_examination_title, "field 'tvExaminationTitle'", TextView.class);
    // The one-day-test share icon goes to onViewClicked like the main share icon, but under its
    // own id.
    view = Utils.findRequiredView(source, R.id.iv_examination_one_day_test_share, "field 'ivOneDayTestShare' and method 'onViewClicked'");
    target.ivOneDayTestShare = Utils.castView(view, R.id.iv_examination_one_day_test_share, "field 'ivOneDayTestShare'", ImageView.class);
    viewOneDayTestShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the others, this listener ignores the clicked view and calls onKnowClick with no
    // argument.
    view = Utils.findRequiredView(source, R.id.fl_know, "field 'flKnow' and method 'onKnowClick'");
    target.flKnow = Utils.castView(view, R.id.fl_know, "field 'flKnow'", FrameLayout.class);
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnowClick();
      }
    });
    // rlTip must be a RelativeLayout in the layout, or the lookup throws; it gets no listener.
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_examination_collection, "field 'tvExaminationCollection' and method 'onViewClicked'");
    target.tvExaminationCollection = Utils.castView(view, R.id.tv_examination_collection, "field 'tvExaminationCollection'", TextView.class);
    viewExaminationCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen view fields are nulled, including the four bound without listeners, so the
    // activity holds no view references after unbind.
    target.ivExaminationBack = null;
    target.ivExaminationShare = null;
    target.ivExaminationSetting = null;
    target.vpExamination = null;
    target.tvExaminationAnalysis = null;
    target.tvExaminationRemove = null;
    target.tvExaminationAnswerSheet = null;
    target.tvExaminationDuration = null;
    target.tvExaminationPost = null;
    target.tvExaminationErrorCorrection = null;
    target.tvExaminationTitle = null;
    target.ivOneDayTestShare = null;
    target.flKnow = null;
    target.rlTip = null;
    target.tvExaminationCollection = null;

    // Each listener is removed through its holder, since the activity fields above are already
    // null; the holder is then dropped as well.
    viewExaminationBack.setOnClickListener(null);
    viewExaminationBack = null;
    viewExaminationShare.setOnClickListener(null);
    viewExaminationShare = null;
    viewExaminationSetting.setOnClickListener(null);
    viewExaminationSetting = null;
    viewExaminationAnalysis.setOnClickListener(null);
    viewExaminationAnalysis = null;
    viewExaminationRemove.setOnClickListener(null);
    viewExaminationRemove = null;
    viewExaminationAnswerSheet.setOnClickListener(null);
    viewExaminationAnswerSheet = null;
    viewExaminationPost.setOnClickListener(null);
    viewExaminationPost = null;
    viewExaminationErrorCorrection.setOnClickListener(null);
    viewExaminationErrorCorrection = null;
    viewOneDayTestShare.setOnClickListener(null);
    viewOneDayTestShare = null;
    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewExaminationCollection.setOnClickListener(null);
    viewExaminationCollection = null;
  }
}
