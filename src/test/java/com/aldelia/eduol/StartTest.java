package com.aldelia.eduol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.aldelia.eduol.feature.common.LaunchActivity;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.ui.EmploymentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("eduol.backend", backend.Backend.start(0));
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void firstLaunchAsksConsentThenMainShowsSeedData() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View agree = launch.findViewById(R.id.rtv_pop_protect_agree);
        assertNotNull("consent popup", agree);
        agree.performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // the job tab lists the stand-in's seeded jobs
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        EmploymentFragment tab = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmploymentFragment) {
                tab = (EmploymentFragment) fragment;
            }
        }
        androidx.recyclerview.widget.RecyclerView jobs = tab.rv;
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0, 10000);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData()) {
            EmploymentLocalBean job = (EmploymentLocalBean) row;
            if (job.getJobPositionInfo() != null) {
                names.add(job.getJobPositionInfo().getJobsName());
            }
        }
        assertTrue(names.toString(), names.contains("小学语文教师"));
    }

    @Test
    public void laterLaunchSkipsConsentAndDeepLinkOpensTheVideo() {
        SPUtils.getInstance("SP_PRIVACY").put("IS_AGREE_PROTECT", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eduol://video?type=2&id=1201&provinceId=20"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        assertNull("no consent popup", launch.findViewById(R.id.rtv_pop_protect_agree));

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        assertEquals(VideoPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1201, next[0].getIntExtra("POSTS_ID", 0));
        assertEquals(2, next[0].getIntExtra("ITEM_TYPE", 0));
        assertEquals("20", next[0].getStringExtra("PROVINCE_ID"));
    }
}
