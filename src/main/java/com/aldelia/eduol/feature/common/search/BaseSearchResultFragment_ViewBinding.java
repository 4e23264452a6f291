/*
 * Binds the two views that BaseSearchResultFragment declares with @BindView by finding them in the
 * source view and casting them, and clears both again on unbind.
 */
package com.aldelia.eduol.feature.common.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseSearchResultFragment_ViewBinding implements Unbinder {
    public BaseSearchResultFragment target;

    @UiThread
    public BaseSearchResultFragment_ViewBinding(BaseSearchResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trl, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSearchResultFragment target = this.target;
        // unbind works only once: target is nulled just below, so a second call throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.twinklingRefreshLayout = null;

    }
}
