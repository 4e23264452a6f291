/*
 * Drives the launch screen through Robolectric in two cases. In the first, no consent is stored,
 * so the consent popup's agree button has to be clicked before MainActivity is started, and that
 * intent is then used to build MainActivity and read the job tab's list. In the second, a stored
 * consent flag means no popup appears and MainActivity is started at once.
 */
package com.aldelia.eduol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;

import android.content.Intent;
import android.view.View;

import com.aldelia.eduol.feature.common.LaunchActivity;
import com.aldelia.eduol.feature.common.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.ui.EmploymentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once for the class; TestApplication's onCreate resets the backend to its seed before
     * each test, so neither test sees the other's writes.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void firstLaunchAsksConsentThenMainShowsSeedData() {
        // The preference cache is emptied in TestApplication's onCreate and no flag is set here,
        // so setup shows the popup and its agree view can be found.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View agree = launch.findViewById(R.id.rtv_pop_protect_agree);
        assertNotNull("consent popup", agree);
        agree.performClick();

        // Waits up to 10000 ms for the intent the agree click started.
        Intent next = nextStarted(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the job tab lists the stand-in's seeded jobs
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Keeps the EmploymentFragment among the attached fragments; if none is attached, tab
        // stays null and reading tab.rv throws.
        EmploymentFragment tab = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmploymentFragment) {
                tab = (EmploymentFragment) fragment;
            }
        }
        androidx.recyclerview.widget.RecyclerView jobs = tab.rv;
        // The list fills later, so the rows are read only once the adapter exists and holds at
        // least one row.
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0, 10000);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData()) {
            EmploymentLocalBean job = (EmploymentLocalBean) row;
            // Rows without position info are skipped instead of being added as null names.
            if (job.getJobPositionInfo() != null) {
                names.add(job.getJobPositionInfo().getJobsName());
            }
        }
        // On failure the message lists every collected name.
        assertTrue(names.toString(), names.contains("小学语文教师"));
    }

    @Test
    public void laterLaunchSkipsConsent() {
        // With IS_AGREE_PROTECT stored in SP_PRIVACY before setup, the launch screen is expected
        // to show no popup and move straight on.
        SPUtils.getInstance("SP_PRIVACY").put("IS_AGREE_PROTECT", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull("no consent popup", launch.findViewById(R.id.rtv_pop_protect_agree));
        assertEquals(MainActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
    }
}
