package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browse jobs on the employment tab, the urgent list and the part-time list. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentFragmentTest {

    @Test
    public void jobsTabShowsVouchersAndJobsAndOpensTheDetailAndTheMenu() throws Exception {
        MainActivity main = jobsTab();
        EmploymentFragment tab = AppTestSupport.fragment(main, EmploymentFragment.class);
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
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        EmploymentFragment jobs = AppTestSupport.fragment(jobsTab(), EmploymentFragment.class);
        waitFor(() -> jobRows(jobs).size() == 20, 10000);
        jobs.rv.scrollToPosition(jobs.adapter.getItemCount() - 1);
        // the seed has 21 jobs that the tab lists: page 2 brings the last one after the first 20
        AppTestSupport.waitForLayout(() -> jobRows(jobs).size() == 21, 10000);
        assertEquals("小学语文教师", jobRows(jobs).get(0).getJobsName());
        // the search's empty page (code 102) brings the recommended jobs under their header; their empty page ends the list
        jobs.rv.scrollToPosition(jobs.adapter.getItemCount() - 1);
        AppTestSupport.waitForLayout(() -> jobRows(jobs).size() > 21, 10000);
        assertEquals(1, jobs.adapter.getData().get(42).getItemType()); // after the 21 jobs, each with its divider
        AppTestSupport.waitForLayout(() -> {
            jobs.rv.scrollToPosition(jobs.adapter.getItemCount() - 1);
            return find(jobs.getView(), "没有更多数据") != null;
        }, 20000);
        assertEquals(21 + 23, jobRows(jobs).size()); // the seed holds 23 jobs to recommend
    }

    @Test
    public void urgentListEndsWithItsFooter() throws Exception {
        AppTestSupport.startBackend();
        UrgentEmploymentActivity urgent = Robolectric.buildActivity(UrgentEmploymentActivity.class).setup().get();
        waitFor(() -> find(urgent.getWindow().getDecorView(), "小学语文教师") != null, 10000);
        // the urgent hires, then the recommended jobs; the end of those (code 102) shows the no-data footer
        RecyclerView.Adapter<?> rows = urgent.rv.getAdapter();
        AppTestSupport.waitForLayout(() -> {
            urgent.rv.scrollToPosition(rows.getItemCount() - 1);
            return find(urgent.getWindow().getDecorView(), "没有更多数据") != null;
        }, 20000);
    }

    /** Signs in and opens the main screen on the jobs tab. */
    static MainActivity jobsTab() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        return main;
    }

    static List<JobPositionInfo> jobRows(EmploymentFragment tab) {
        List<JobPositionInfo> rows = new java.util.ArrayList<>();
        if (tab.adapter != null) {
            for (EmploymentLocalBean row : tab.adapter.getData()) {
                if (row.getItemType() == 0) rows.add(row.getJobPositionInfo());
            }
        }
        return rows;
    }

    @Test
    public void urgentAndPartTimeListsOpenTheJobDetail() throws Exception {
        AppTestSupport.startBackend();
        // the urgent list holds urgent hires alone, the part-time list part-time jobs alone
        String[][] shown = {{"小学语文教师", "幼儿园教师"}, {"初中数学兼职教师", "小学语文教师"}};
        Class<?>[] screens = {UrgentEmploymentActivity.class, TeacherPartTimeJobActivity.class};
        for (int i = 0; i < 2; i++) {
            Activity list = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            String job = shown[i][0];
            waitFor(() -> find(list.getWindow().getDecorView(), job) != null, 10000);
            assertNull(find(list.getWindow().getDecorView(), shown[i][1]));
            tap(list, job);
            Intent detail = nextStarted(5000);
            List<JobPositionInfo> jobs = (List<JobPositionInfo>) detail.getSerializableExtra("data");
            assertEquals(job, jobs.get(detail.getIntExtra("position", -1)).getJobsName());
            Thread.sleep(500); // the lists ignore a second tap within 500 ms
        }
    }
}
