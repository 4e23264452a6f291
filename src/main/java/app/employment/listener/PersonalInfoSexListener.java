/*
 * Stores the list position directly as the resume's sex code, then shows the text that getSexStr
 * derives from it. The list order must therefore match the codes that getSexStr reads.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.ui.IEditPersonalInfoActivity;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;

public class PersonalInfoSexListener implements BottomListPopupWindow.OnItemSelectListener {

    public final IEditPersonalInfoActivity activity;

    public PersonalInfoSexListener(IEditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        IEditPersonalInfoActivity.getResumeDetail(activity).setSex(position);
        activity.mSexTv.setText(IEditPersonalInfoActivity.getResumeDetail(activity).getSexStr());
    }
}
