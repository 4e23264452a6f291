/*
 * Starts the backend and opens the company screen for company 7101 on its first page. It checks
 * the header name and the position count, then taps tab labels and checks where the view pager
 * moves. Every check polls for up to 10 seconds because the content arrives asynchronously after
 * setup.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company page with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsActivityTest {

    @Test
    public void companyPageShowsItsInfoAndItsJobsTab() throws Exception {
        AppTestSupport.startBackend();
        // The "index" extra of 0 selects the first pager page, and 7101 must be a company the
        // backend seeds.
        CompanyDetailsActivity company = Robolectric.buildActivity(CompanyDetailsActivity.class,
                new Intent().putExtra("COMPANY_ID", 7101).putExtra("index", 0)).setup().get();
        waitFor(() -> find(company.viewPager, "五险一金") != null, 10000);
        assertEquals("阳光实验小学", company.tvCompanyName.getText().toString());
        // The position count fills in separately from the name, so it is polled instead of being
        // asserted at once.
        waitFor(() -> "14".equals(company.tvTabPositionNum.getText().toString()), 10000);

        tap(company, "职位");
        // The jobs tab is at pager index 2 and the works tab at index 3, and the assertions depend
        // on that tab order.
        assertEquals(2, company.viewPager.getCurrentItem());
        waitFor(() -> find(company.viewPager, "小学语文教师") != null, 10000);
        // the stand-in's companies have no news or products: those tabs show their empty state
        tap(company, "作品");
        assertEquals(3, company.viewPager.getCurrentItem());
        waitFor(() -> find(company.viewPager, "暂无数据") != null, 10000);
    }
}
