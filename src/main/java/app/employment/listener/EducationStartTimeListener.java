/*
 * Handles the start-month pick for an education entry. If an end time is already stored and the
 * new start comes after it, a toast is shown and the end time is cleared instead. Otherwise the
 * start is saved as a first-of-month timestamp and shown as year/month.
 */
package app.employment.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.feature.employment.ui.EditEducationActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

import app.employment.util.DateUtils;
import app.employment.util.StringUtils2;

public class EducationStartTimeListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final EditEducationActivity activity;

    public EducationStartTimeListener(EditEducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        // With no end time yet there is nothing to compare against, so any start is accepted.
        if (!StringUtils2.isEmpty(EditEducationActivity.getEducation(activity).getEndTime())) {
            try {
                if (DateUtils.isAfter(one + "-" + two + "-01 00:00:00", EditEducationActivity.getEducation(activity).getEndTime())) {
                    ToastUtils.showShort("结束时间不能小于开始时间");
                    // Only the end time is cleared here, and the start keeps its previous value.
                    EditEducationActivity.getEducation(activity).setEndTime("");
                    activity.mEndTv.setText("毕业时间");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EditEducationActivity.getEducation(activity).setStartTime(one + "-" + two + "-01 00:00:00");
        activity.mStartTv.setText(one + "/" + two);
    }
}
