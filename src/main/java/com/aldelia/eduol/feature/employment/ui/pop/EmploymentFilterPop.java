/*
 * Offers a small attached menu of four shortcuts: the personal resume, interview records,
 * collected items and delivery records. onCreate binds the four entries to this popup's onClick.
 * onClick dismisses the menu and then opens the activity that matches the tapped entry.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.ui.CollectRecordActivity;
import com.aldelia.eduol.feature.employment.ui.MineDeliverRecordActivity;
import com.aldelia.eduol.feature.employment.ui.MineInterviewRecordActivity;
import com.aldelia.eduol.feature.employment.ui.PersonalResumeActivity;
import com.lxj.xpopup.core.AttachPopupView;

public class EmploymentFilterPop extends AttachPopupView implements View.OnClickListener {
    /**
     * Context used to start the target activities.
     */
    public Context context;

    public EmploymentFilterPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_employment_filter;
    }

    private void bindClicks() {
        findViewById(R.id.tv_resume).setOnClickListener(this);
        findViewById(R.id.tv_interview).setOnClickListener(this);
        findViewById(R.id.tv_collection).setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindClicks();
    }

    @Override
    public void onClick(View v) {
        // dismissWith runs the navigation after the popup has finished dismissing, so the new
        // screen opens once the menu is gone. The view id selects the target; any other id only
        // closes the menu.
        dismissWith(() -> {
            switch (v.getId()) {
                case R.id.tv_resume:
                    context.startActivity(new Intent(context, PersonalResumeActivity.class));
                    break;
                case R.id.tv_interview:
                    context.startActivity(new Intent(context, MineInterviewRecordActivity.class));
                    break;
                case R.id.tv_collection:
                    context.startActivity(new Intent(context, CollectRecordActivity.class));
                    break;
                case R.id.tv_record:
                    context.startActivity(new Intent(context, MineDeliverRecordActivity.class));
                    break;
                default:
                    break;
            }
        });
    }
}
