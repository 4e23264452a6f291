/*
 * Stores the picked year and month as the resume's birthday, fixed to the first day at midnight,
 * and shows it as year-month. For 1995 and 03 the record gets "1995-03-01 00:00:00" and the label
 * "1995-03". No range check is made.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.ui.IEditPersonalInfoActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

public class PersonalInfoBirthdayListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final IEditPersonalInfoActivity activity;

    public PersonalInfoBirthdayListener(IEditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        IEditPersonalInfoActivity.getResumeDetail(activity).setBirthday(one + "-" + two + "-01 00:00:00");
        activity.mBirthdayTv.setText(one + "-" + two);
    }
}
