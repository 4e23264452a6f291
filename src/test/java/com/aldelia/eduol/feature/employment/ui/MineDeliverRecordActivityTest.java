/*
 * Walks the delivery records screen tab by tab against seeded deliveries. Each tab click replaces
 * the list with that state's entries, and the test waits for the first tab's empty answer before
 * switching, so a late reply cannot overwrite the next tab. In the viewed tab, the contact button
 * starts a dial intent carrying the recruiter's number.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My deliveries by state, and calling the recruiter of a seen one. */
@RunWith(RobolectricTestRunner.class)
public class MineDeliverRecordActivityTest {

    @Test
    public void deliveriesAreListedByStateAndTheRecruiterCanBeCalled() throws Exception {
        AppTestSupport.signIn();
        MineDeliverRecordActivity deliveries = Robolectric.buildActivity(MineDeliverRecordActivity.class).setup().get();
        // the first tab (待查看, none in the seed) has answered before the user switches tabs
        waitFor(() -> find(deliveries.getWindow().getDecorView(), "暂无数据") != null, 10000);
        find(deliveries.getWindow().getDecorView(), "被查看").performClick();
        waitFor(() -> find(deliveries.rvList, "初中数学兼职教师") != null, 10000);
        // The null check shows the list was replaced by the tab's entries, not added to the
        // previous tab's.
        assertNull(find(deliveries.rvList, "幼儿园教师"));
        tap(deliveries, "联系HR");
        Intent dial = nextStarted(5000);
        // The dial intent's data is "tel:" followed by the recruiter phone seeded for this
        // delivery.
        assertEquals("tel:020-80000001", dial.getDataString());

        find(deliveries.getWindow().getDecorView(), "待面试").performClick();
        waitFor(() -> find(deliveries.rvList, "幼儿园教师") != null, 10000);
        // Switching tabs again clears the viewed job, so each tab shows only deliveries in its own
        // state.
        assertNull(find(deliveries.rvList, "初中数学兼职教师"));
    }
}
