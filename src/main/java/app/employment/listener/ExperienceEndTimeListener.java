/*
 * Handles the end-month pick for a work experience entry, writing to the activity's experience
 * record and its mTimeEndTv label. The literal 至今 is stored in both end fields without any check.
 * Any other pick becomes a first-of-month timestamp, and it is refused with a toast when the
 * stored start is later.
 */
package app.employment.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.feature.employment.ui.EditExperienceActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

import app.employment.util.DateUtils;

public class ExperienceEndTimeListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final EditExperienceActivity activity;

    public ExperienceEndTimeListener(EditExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        if (one.equals("至今")) {
            EditExperienceActivity.getExperience(activity).setEndTime("至今");
            EditExperienceActivity.getExperience(activity).setEndTimeString("至今");
            activity.mTimeEndTv.setText(one);
        } else {
            try {
                 // For one 2019 and two 11 the candidate is "2019-11-01 00:00:00". If isAfter
                 // reports that the start is after it, both end fields are cleared and the label
                 // goes back to its placeholder.
                 if (DateUtils.isAfter(EditExperienceActivity.getExperience(activity).getStartTime(), one + "-" + two + "-01 00:00:00")) {
                     ToastUtils.showShort("结束时间不能小于开始时间");
                     EditExperienceActivity.getExperience(activity).setEndTime("");
                     EditExperienceActivity.getExperience(activity).setEndTimeString("");
                     activity.mTimeEndTv.setText("结束时间");
                     return;
                 }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The display string is emptied, so a dated end is described only by the timestamp.
            EditExperienceActivity.getExperience(activity).setEndTimeString("");
            EditExperienceActivity.getExperience(activity).setEndTime(one + "-" + two + "-01 00:00:00");
            activity.mTimeEndTv.setText(one + "/" + two);
        }
    }
}
