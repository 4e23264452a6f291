/*
 * Looks up the four views of EditCertificateActivity by id in the given root view, assigns them to
 * its fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType throws when a view is missing or has the wrong
 * type.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditCertificateActivity_ViewBinding implements Unbinder {
  public EditCertificateActivity target;

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target, View source) {
    this.target = target;

    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.edit_certificate_back, "field 'mBackTv'", TextView.class);
    target.uncheckTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_certificate_uncheckedTag, "field 'uncheckTagLayout'", TagFlowLayout.class);
    target.checkedTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_certificate_checkedTag, "field 'checkedTagLayout'", TagFlowLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_certificate_save, "field 'mSaveTv'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCertificateActivity target = this.target;
    // A second unbind throws because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.uncheckTagLayout = null;
    target.checkedTagLayout = null;
    target.mSaveTv = null;
  }
}
