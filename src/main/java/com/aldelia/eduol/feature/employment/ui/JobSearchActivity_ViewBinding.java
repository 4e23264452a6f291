/*
 * Looks up the fourteen views of the job search screen under a root view and stores each in the
 * matching field of a JobSearchActivity. unbind sets those fields back to null. Construction must
 * run on the UI thread once the activity's content is in place, because every lookup is required.
 * unbind may be called only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.NoScrollViewPager;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards is how a second unbind call is
   * detected.
   */
  public JobSearchActivity target;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Searching from the decor view covers the whole window, so each id can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an IllegalStateException naming the field if the id is absent
    // or the view is not of the stated class. A layout edit that drops or retypes one of these
    // views therefore breaks the screen at bind time rather than later.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.job_search_back, "field 'mBackTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.job_search_title, "field 'mTitleTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.job_search_location, "field 'mLocationTv'", TextView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.job_search_input, "field 'mSearchEdit'", EditText.class);
    target.mDeleteImg = Utils.findRequiredViewAsType(source, R.id.job_search_delete, "field 'mDeleteImg'", ImageView.class);
    target.mStartSearchTv = Utils.findRequiredViewAsType(source, R.id.job_search_start, "field 'mStartSearchTv'", RTextView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.job_search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mQuickLayout = Utils.findRequiredViewAsType(source, R.id.job_search_quick_layout, "field 'mQuickLayout'", LinearLayout.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.job_search_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.job_search_history_tags, "field 'mTagsLayout'", TagFlowLayout.class);
    target.mQuickRv = Utils.findRequiredViewAsType(source, R.id.job_search_quick_rv, "field 'mQuickRv'", RecyclerView.class);
    target.mResultFilterTv = Utils.findRequiredViewAsType(source, R.id.job_search_result_filter, "field 'mResultFilterTv'", TextView.class);
    // This field is found under search_hot_tabLayout rather than a job_search_ id, so renaming
    // that id in the layout means changing this line too.
    target.mResultTabLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_tabLayout, "field 'mResultTabLayout'", XTabLayout.class);
    target.mResultPager = Utils.findRequiredViewAsType(source, R.id.job_search_result_pager, "field 'mResultPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity and any later unbind hits the check
    // above.
    this.target = null;

    // After these resets, any code that touches these fields sees null rather than a view.
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mLocationTv = null;
    target.mSearchEdit = null;
    target.mDeleteImg = null;
    target.mStartSearchTv = null;
    target.mHistoryLayout = null;
    target.mQuickLayout = null;
    target.mResultLayout = null;
    target.mTagsLayout = null;
    target.mQuickRv = null;
    target.mResultFilterTv = null;
    target.mResultTabLayout = null;
    target.mResultPager = null;
  }
}
