/*
 * Maps the first string picked in the two-level popup to a numeric job type on the activity's
 * resumeIntention, then calls refreshTags so the activity redraws from it.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.ui.EditIntentionActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;

public class IntentionJobTypeListener implements SelectTwoPopupWindow.OnTwoSelectedListener {

    public final EditIntentionActivity activity;

    public IntentionJobTypeListener(EditIntentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTwoSelected(String one, int position, String two, int position2) {
        // 全职, 兼职 and 实习 give 1, 2 and 3, and any other string gives 4. The second value and both
        // positions are ignored.
        if (one.equals("全职")) {
            activity.resumeIntention.setJobType(1);
        } else if (one.equals("兼职")) {
            activity.resumeIntention.setJobType(2);
        } else if (one.equals("实习")) {
            activity.resumeIntention.setJobType(3);
        } else {
            activity.resumeIntention.setJobType(4);
        }
        activity.refreshTags();
    }
}
