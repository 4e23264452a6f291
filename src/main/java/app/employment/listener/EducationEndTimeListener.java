/*
 * Handles the end-month pick for an education entry, writing into the activity's education record
 * and its mEndTv label. The literal 至今 is stored in both end fields as is; any other year and
 * month becomes a first-of-month timestamp, but only after a check against the stored start.
 */
package app.employment.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.feature.employment.ui.EditEducationActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

import app.employment.util.DateUtils;

public class EducationEndTimeListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final EditEducationActivity activity;

    public EducationEndTimeListener(EditEducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        // This is an exact string match, so 至今 skips the date check entirely.
        if (one.equals("至今")) {
            EditEducationActivity.getEducation(activity).setEndTime("至今");
            EditEducationActivity.getEducation(activity).setEndTimeString("至今");
            activity.mEndTv.setText(one);
        } else {
            try {
                // For one 2020 and two 07 the candidate is "2020-07-01 00:00:00". If isAfter
                // reports that the start lies after it, both end fields are cleared and the label
                // is reset.
                if (DateUtils.isAfter(EditEducationActivity.getEducation(activity).getStartTime(), one + "-" + two + "-01 00:00:00")) {
                    ToastUtils.showShort("结束时间不能小于开始时间");
                    EditEducationActivity.getEducation(activity).setEndTime("");
                    EditEducationActivity.getEducation(activity).setEndTimeString("");
                    activity.mEndTv.setText("毕业时间");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The display string is emptied, so a dated end is described only by the timestamp.
            EditEducationActivity.getEducation(activity).setEndTimeString("");
            EditEducationActivity.getEducation(activity).setEndTime(one + "-" + two + "-01 00:00:00");
            activity.mEndTv.setText(one + "/" + two);
        }
    }
}
