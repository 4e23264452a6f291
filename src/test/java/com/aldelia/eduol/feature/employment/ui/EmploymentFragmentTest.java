package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30: browse jobs on the employment tab, the urgent list and the part-time list. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentFragmentTest {

    @Test
    public void jobsTabShowsVouchersAndJobsAndOpensTheDetailAndTheMenu() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        EmploymentFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmploymentFragment) tab = (EmploymentFragment) fragment;
        }
        View page = tab.getView();
        TextView vouchers = tab.tvPriceCount;
        waitFor(() -> find(page, "小学语文教师") != null && vouchers.getText().toString().matches("我的培训券 \\d+"), 10000);

        tap(main, "小学语文教师");
        Intent detail = nextStarted(5000);
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<JobPositionInfo> jobs = (List<JobPositionInfo>) detail.getSerializableExtra("data");
        assertEquals("小学语文教师", jobs.get(detail.getIntExtra("position", -1)).getJobsName());

        tab.ivFilter.performClick();
        tap(main, "我的简历");
        assertEquals(PersonalResumeActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void urgentAndPartTimeListsOpenTheJobDetail() throws Exception {
        AppTestSupport.startBackend();
        for (Class<? extends Activity> screen : new Class[] {UrgentEmploymentActivity.class, TeacherPartTimeJobActivity.class}) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> find(list.getWindow().getDecorView(), "小学语文教师") != null, 10000);
            tap(list, "小学语文教师");
            Intent detail = nextStarted(5000);
            List<JobPositionInfo> jobs = (List<JobPositionInfo>) detail.getSerializableExtra("data");
            assertEquals("小学语文教师", jobs.get(detail.getIntExtra("position", -1)).getJobsName());
            Thread.sleep(500); // the lists ignore a second tap within 500 ms
        }
    }
}
