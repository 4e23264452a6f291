/*
 * Butter Knife binding that looks up the index fragment's views by id and assigns them to the
 * fragment's fields, then attaches click handlers to the "look all" text and the official-website
 * row. The constructor binds everything in one pass over the source view hierarchy. unbind() must
 * come after it and only once; it clears the fields and detaches both listeners.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompanyDetailsIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  public CompanyDetailsIndexFragment target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor attached to the "look
   * all" view.
   */
  public View lookAllView;

  public View officialWebsiteView;

  @UiThread
  public CompanyDetailsIndexFragment_ViewBinding(final CompanyDetailsIndexFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with an exception naming the quoted field if the id is
    // missing from the layout or has another view type, so a layout edit surfaces here at bind
    // time.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewDescLine = Utils.findRequiredView(source, R.id.view_desc_line, "field 'viewDescLine'");
    // The one lookup serves both the field and the click listener, which is why the description
    // names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
    target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    lookAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both clickable views forward to the
    // same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tlWelfare = Utils.findRequiredViewAsType(source, R.id.tl_welfare, "field 'tlWelfare'", TagFlowLayout.class);
    target.rvCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.rv_company_photo, "field 'rvCompanyPhoto'", RecyclerView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.viewWelfareLine = Utils.findRequiredView(source, R.id.view_welfare_line, "field 'viewWelfareLine'");
    target.tvCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_company_photo, "field 'tvCompanyPhoto'", TextView.class);
    target.viewPhotoLine = Utils.findRequiredView(source, R.id.view_photo_line, "field 'viewPhotoLine'");
    target.tvCompanyOfficialWebsite = Utils.findRequiredViewAsType(source, R.id.tv_company_official_website, "field 'tvCompanyOfficialWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_official_website, "field 'rl_official_website' and method 'onClick'");
    target.rl_official_website = Utils.castView(view, R.id.rl_official_website, "field 'rl_official_website'", RelativeLayout.class);
    officialWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a repeated call hits the
    // IllegalStateException instead of clearing twice.
    CompanyDetailsIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.viewDescLine = null;
    target.tvLookAll = null;
    target.tlWelfare = null;
    target.rvCompanyPhoto = null;
    target.llRootView = null;
    target.tvWelfare = null;
    target.viewWelfareLine = null;
    target.tvCompanyPhoto = null;
    target.viewPhotoLine = null;
    target.tvCompanyOfficialWebsite = null;
    target.rl_official_website = null;
    target.ll_empty = null;

    // The anonymous listeners capture the fragment, so detaching them drops the views' references
    // back to it.
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
  }
}
