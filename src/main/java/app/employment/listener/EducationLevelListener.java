/*
 * Copies the chosen education level's name into the activity's education record and into the
 * mLevelTv label, so after a pick the stored value and the shown text match.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.bean.EducationBean;
import com.aldelia.eduol.feature.employment.ui.EditEducationActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectEducationPopupWindow;

public class EducationLevelListener implements SelectEducationPopupWindow.EducationSelectListener {

    public final EditEducationActivity activity;

    public EducationLevelListener(EditEducationActivity activity) {this.activity = activity;}

    @Override
    public void onSelected(EducationBean bean) {
        EditEducationActivity.getEducation(activity).setEducationName(bean.getName());
        activity.mLevelTv.setText(bean.getName());
    }
}
