/*
 * Handles the start-month pick for a work experience entry. If an end time is stored and the new
 * start comes after it, a toast is shown, the end time is cleared and the start keeps its previous
 * value. Otherwise the start is saved as a first-of-month timestamp and shown as year/month.
 */
package app.employment.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.feature.employment.ui.EditExperienceActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

import app.employment.util.DateUtils;
import app.employment.util.StringUtils2;

public class ExperienceStartTimeListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final EditExperienceActivity activity;

    public ExperienceStartTimeListener(EditExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        // An empty end time leaves nothing to compare against, so the start is accepted directly.
        if (!StringUtils2.isEmpty(EditExperienceActivity.getExperience(activity).getEndTime())) {
            try {
                if (DateUtils.isAfter(one + "-" + two + "-01 00:00:00", EditExperienceActivity.getExperience(activity).getEndTime())) {
                    ToastUtils.showShort("结束时间不能小于开始时间");
                    EditExperienceActivity.getExperience(activity).setEndTime("");
                    activity.mTimeEndTv.setText("毕业时间");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EditExperienceActivity.getExperience(activity).setStartTime(one + "-" + two + "-01 00:00:00");
        activity.mTimeStartTv.setText(one + "/" + two);
    }
}
