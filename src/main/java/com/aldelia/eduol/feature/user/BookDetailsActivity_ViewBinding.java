/*
 * Binds the activity's fields to views in its layout by id, routes taps on the share view, the
 * open text and the open image to onViewClicked, and reverses all of it in unbind. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set, and a missing view makes findRequiredView throw. The three clickable views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.PostDetailsWebView;
import com.ruffian.library.RTextView;

public class BookDetailsActivity_ViewBinding implements Unbinder {
    public BookDetailsActivity target;

    public View ivShareView;
    public View rtvOpenView;
    public View ivOpenView;

    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
        // Searches the whole window, so any view in the activity's hierarchy with a matching id is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and is used in the exception
        // message if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // Clicks pass through ButterKnife's debouncing listener here and are checked again by
        // AppHelper.isDoubleClick inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tvComboName'", TextView.class);
        target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rtv_open, "field 'rtvOpen' and method 'onViewClicked'");
        target.rtvOpen = Utils.castView(view, R.id.rtv_open, "field 'rtvOpen'", RTextView.class);
        rtvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PostDetailsWebView.class);
        // iv_open has no field on the activity; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BookDetailsActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShare = null;
        target.ivCover = null;
        target.tvName = null;
        target.tvAuthor = null;
        target.tvComboName = null;
        target.rvCombo = null;
        target.rtvOpen = null;
        target.rvCourse = null;
        target.webView = null;

        // The anonymous listeners capture target, so clearing them drops the views' references to
        // the activity.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        rtvOpenView.setOnClickListener(null);
        rtvOpenView = null;
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
    }
}
