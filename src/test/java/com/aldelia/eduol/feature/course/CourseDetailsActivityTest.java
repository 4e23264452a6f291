/*
 * Opens the main screen, switches to the course tab and then to its course list page, and taps
 * 幼儿综合素质精讲. It checks that the started intent carries course 401 as its DATA extra. It then builds
 * the details screen from that intent and checks the title and the exchange count. Finally it
 * checks that the audition tab and the ratings tab list their entries.
 */
package com.aldelia.eduol.feature.course;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    @Test
    public void courseListOpensTheCourseWithItsAuditionsAndRatings() throws Exception {
        AppTestSupport.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        CourseFragment tab = AppTestSupport.fragment(main, CourseFragment.class);
        // Switching the tab's own pager is only possible once it has an adapter.
        waitFor(() -> tab.vp.getAdapter() != null, 5000);
        tab.vp.setCurrentItem(1, false);
        app.course.fragment.ChoiceCourseFragment list = AppTestSupport.fragment(main, app.course.fragment.ChoiceCourseFragment.class);
        waitFor(() -> list.courseAdapter != null && list.courseAdapter.getData().size() > 0, 10000);
        list.recyclerView.scrollToPosition(3); // header, package, title, then the course
        AppTestSupport.settle(100);
        // The scroll and the 100 ms pause make sure the course row is laid out before it is tapped
        // by its text.
        AppTestSupport.tap(main, "幼儿综合素质精讲");

        Intent next = nextStarted(5000);
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, ((CourseBean) next.getSerializableExtra("DATA")).getItemsId());
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, next).setup().get();
        assertEquals("幼儿综合素质精讲", details.tvTitle.getText().toString());
        assertEquals("已有356人已兑换", details.tvExchangeCount.getText().toString());

        details.vpCourseDetails.setCurrentItem(1, false);
        RecyclerView auditions = ((CourseAuditionFragment) details.fragments.get(1)).rv;
        // At least three audition rows must be listed before a lesson title is looked for.
        waitFor(() -> auditions.getAdapter() != null && auditions.getAdapter().getItemCount() >= 3, 10000);
        assertNotNull(AppTestSupport.find(details.getWindow().getDecorView(), "职业理念"));

        details.vpCourseDetails.setCurrentItem(2, false);
        CourseCommentFragment ratings = (CourseCommentFragment) details.fragments.get(2);
        // At least two ratings must be listed before a known rating text is looked for.
        waitFor(() -> ratings.adapter.getData().size() >= 2, 10000);
        assertNotNull(AppTestSupport.find(details.getWindow().getDecorView(), "讲得很透彻，推荐。"));
    }
}
