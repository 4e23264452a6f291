/*
 * Binds the seven annotated fields of ComboCommentActivity to views looked up by id, starting from
 * the window's decor view, and nulls them again in unbind. No click handlers are attached here;
 * the toolbar action is wired in the activity. A missing view or one of the wrong type makes the
 * lookup throw, and a second unbind throws IllegalStateException.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.RatingBar;

public class ComboCommentActivity_ViewBinding implements Unbinder {
    public ComboCommentActivity target;

    @UiThread
    public ComboCommentActivity_ViewBinding(ComboCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComboCommentActivity_ViewBinding(ComboCommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class, so a different widget under this id
        // fails at bind time rather than at first use.
        target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CustomToolBar.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RatingBar.class);
        target.rbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'rbExpress'", RatingBar.class);
        target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RatingBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ComboCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctb = null;
        target.ivCover = null;
        target.tvName = null;
        target.etContent = null;
        target.rbProduct = null;
        target.rbExpress = null;
        target.rbService = null;
    }
}
