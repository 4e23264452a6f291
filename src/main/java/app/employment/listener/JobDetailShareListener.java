/*
 * Reacts to a choice in the job detail share popup. It either opens the in-app share screen for
 * the job on the visible page, or shares a web link built from activity.jobId with
 * activity.jobName as its text.
 */
package app.employment.listener;

import android.content.Intent;

import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.JobDetailActivity;
import com.aldelia.eduol.feature.employment.ui.JobDetailFragment;
import com.aldelia.eduol.feature.employment.ui.JobShareActivity;
import com.aldelia.eduol.feature.employment.ui.pop.SharePop;

import app.employment.util.AppHelper;
import app.employment.util.ShareUtils;

public class JobDetailShareListener implements SharePop.OnShareListener {

    public final JobDetailActivity activity;

    public JobDetailShareListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareSelected(int position) {
        // Position 0 opens the in-app share page, while positions 1 and 2 call ShareUtils.shareWebpage
        // with type 0 and 1 for the same job link. Any other position does nothing.
        if (position == 0) {
            // The fragment is found by the pager's current item. activity.fragments must therefore
            // follow the pager's page order and hold JobDetailFragment instances, or the cast
            // throws.
            JobDetailFragment detailFragment = (JobDetailFragment) activity.fragments.get(activity.mViewPager.getCurrentItem());
            JobPositionInfo info = detailFragment.getJobInfo();
            // The share screen opens only when AppHelper.checkLogin returns true and the fragment
            // has a job loaded. In any other case the tap has no effect.
            if (AppHelper.checkLogin(activity.activityContext) && info != null) {
                // The whole JobPositionInfo is passed as the extra keyed jobpositioninfo, which
                // Intent.putExtra accepts only for a Serializable or Parcelable type.
                activity.startActivity(new Intent(activity.activityContext, JobShareActivity.class)
                        .putExtra("jobpositioninfo", info));
            }
        } else if (position == 1) {
            ShareUtils.shareWebpage(activity.activityContext, 0, "https://share.example/share/jobPositionDetail.html?jobsId=" + activity.jobId, "教师伴", activity.jobName);
        } else if (position == 2) {
            ShareUtils.shareWebpage(activity.activityContext, 1, "https://share.example/share/jobPositionDetail.html?jobsId=" + activity.jobId, "教师伴", activity.jobName);
        }
    }
}
