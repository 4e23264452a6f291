/*
 * Turns a bottom-list choice into a permission check on the personal info screen. Position 0 calls
 * checkPermissions with 2 and position 1 calls it with 1, and any other position does nothing. No
 * resume field is changed here.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.ui.IEditPersonalInfoActivity;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;

public class PersonalInfoGenderListener implements BottomListPopupWindow.OnItemSelectListener {

    public final IEditPersonalInfoActivity activity;

    public PersonalInfoGenderListener(IEditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0: {
                IEditPersonalInfoActivity.checkPermissions(activity, 2);
                break;
            }
            case 1: {
                IEditPersonalInfoActivity.checkPermissions(activity, 1);
                break;
            }
            default:
                break;
        }
    }
}
