/*
 * Covers the collected-jobs list. One test opens it from the user tab's collection entry and taps
 * a job, then checks that the detail intent's list and position point at that job. The other
 * toggles collection on two job details and reopens both to check the new states. It then checks
 * that the collect list contains 幼儿园教师 and not 小学语文教师. Job screens come from the helpers in
 * JobDetailActivityTest.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.user.UserFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collected jobs, opened from the user tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectRecordActivityTest {

    @Test
    public void collectedJobsOpenFromTheUserTabAndLeadToTheirDetail() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4, false);
        // The fragment manager holds every tab's fragment, so the user fragment is found by type
        // before its collection entry is clicked.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) fragment.getView().findViewById(R.id.tv_resume_collection).performClick();
        }
        Intent start = nextStarted(5000);
        assertEquals(CollectRecordActivity.class.getName(), start.getComponent().getClassName());

        CollectRecordActivity collected = Robolectric.buildActivity(CollectRecordActivity.class, start).setup().get();
        waitFor(() -> find(collected.rvList, "初中数学兼职教师") != null, 10000);
        tap(collected, "初中数学兼职教师");
        Intent detail = nextStarted(5000);
        // The detail screen receives the whole job list plus a position, so the check reads the
        // job at that position.
        List<JobPositionInfo> jobs = (List<JobPositionInfo>) detail.getSerializableExtra("data");
        assertEquals("初中数学兼职教师", jobs.get(detail.getIntExtra("position", -1)).getJobsName());
    }

    @Test
    public void collectingAndCancellingInTheDetailLastAndReachTheCollectList() throws Exception {
        AppTestSupport.signIn();
        JobDetailActivity kindergarten = JobDetailActivityTest.openJob(7002, "幼儿园教师", "彩虹幼儿园");
        // Job 7002 starts with collect state 1 and, after one tap, must read 0 when reopened.
        assertEquals(1, JobDetailActivityTest.page(kindergarten).getJobInfo().getCollectState());
        kindergarten.mCollectionImg.performClick();
        waitFor(() -> "收藏成功".equals(AppTestSupport.latestToast()), 10000);
        JobDetailActivity primary = JobDetailActivityTest.openJob7001();
        primary.mCollectionImg.performClick();
        // Each toast confirms that its toggle was answered before the jobs are reopened.
        waitFor(() -> "已取消收藏".equals(AppTestSupport.latestToast()), 10000);

        // opened again, each job keeps its new state, and the collect list follows
        assertEquals(0, JobDetailActivityTest.page(JobDetailActivityTest.openJob(7002, "幼儿园教师", "彩虹幼儿园")).getJobInfo().getCollectState());
        assertEquals(1, JobDetailActivityTest.page(JobDetailActivityTest.openJob7001()).getJobInfo().getCollectState());
        // The collect list is built without an intent and loads the signed-in user's collected
        // jobs.
        CollectRecordActivity collected = Robolectric.buildActivity(CollectRecordActivity.class).setup().get();
        waitFor(() -> find(collected.rvList, "幼儿园教师") != null, 10000);
        // 小学语文教师 must be missing from the list, which is checked once 幼儿园教师 is shown.
        assertNull(find(collected.rvList, "小学语文教师"));
    }
}
