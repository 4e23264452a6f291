/*
 * Looks up five required views by id under a root view, casts each to its expected type and stores
 * it in the matching field of MineDeliverRecordActivity; unbind later nulls those same fields so
 * the views can be released.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineDeliverRecordActivity_ViewBinding implements Unbinder {
    public MineDeliverRecordActivity target;

    @UiThread
    public MineDeliverRecordActivity_ViewBinding(MineDeliverRecordActivity target) {
        // With no root given, the search starts at the activity window's decor view, so the
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineDeliverRecordActivity_ViewBinding(MineDeliverRecordActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rgInterviewState = Utils.findRequiredViewAsType(source, R.id.rg_interview_state, "field 'rgInterviewState'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineDeliverRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call hits the check above and throws instead
        // of nulling the fields twice.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rvList = null;
        target.smartRefresh = null;
        target.rgInterviewState = null;
    }
}
