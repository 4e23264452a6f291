/*
 * Binds JudgeWithResFragment's three view fields to the layout by id and type in the constructor.
 * unbind clears them once.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class JudgeWithResFragment_ViewBinding implements Unbinder {
    public JudgeWithResFragment target;

    @UiThread
    public JudgeWithResFragment_ViewBinding(JudgeWithResFragment target, View source) {
        this.target = target;

        target.tvJudgeWithResContent = Utils.findRequiredViewAsType(source, R.id.tv_judge_with_res_content, "field 'tvJudgeWithResContent'", TextView.class);
        target.flJudgeWithRes = Utils.findRequiredViewAsType(source, R.id.fl_judge_with_res, "field 'flJudgeWithRes'", FrameLayout.class);
        target.tvJudgeWithResTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_with_res_title, "field 'tvJudgeWithResTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgeWithResFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJudgeWithResContent = null;
        target.flJudgeWithRes = null;
        target.tvJudgeWithResTitle = null;
    }
}
