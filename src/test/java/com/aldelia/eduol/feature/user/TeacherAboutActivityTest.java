/*
 * Opens the teacher list, taps the first teacher and follows them from the profile. The follow
 * state is judged by the resource the follow icon's drawable was created from, so no image content
 * is compared. After the click, a second profile built from the same intent must show the same
 * icon as the first, proving the change came back from the server and not only from the open
 * screen.
 */
package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.user.tabs.TeacherListFragment;
import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeacherAboutActivityTest {

    private static int followIcon(TeacherDetailsActivity details) {
        return shadowOf(details.ivAttention.getDrawable()).getCreatedFromResId();
    }

    private static TeacherDetailsActivity open(Intent intent) {
        TeacherDetailsActivity details = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        // teacher is set once the profile data arrives. Waiting for it ensures the name and tabs
        // are filled before the asserts run.
        waitFor(() -> details.teacher != null, 10000);
        return details;
    }

    @Test
    public void teacherListOpensTheProfileWhereTheUserFollows() throws Exception {
        AppTestSupport.signIn();
        TeacherAboutActivity about = Robolectric.buildActivity(TeacherAboutActivity.class).setup().get();
        TeacherListFragment all = (TeacherListFragment) about.fragments.get(0);
        waitFor(() -> all.adapter != null && all.adapter.getData().size() == 3, 10000);
        assertEquals("王老师", all.adapter.getItem(0).getNickName());

        all.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = nextStarted(5000);
        assertEquals(501, profile.getIntExtra("TEACHER_ID", 0));

        TeacherDetailsActivity details = open(profile);
        assertEquals("王老师", details.tvName.getText().toString());
        // The first tab's title carries the teacher's article count, here 文章(5).
        waitFor(() -> details.tabTitles.get(0).equals("文章(5)"), 10000);
        int before = followIcon(details);
        details.ivAttention.performClick();
        // before is captured ahead of the click, so the wait can see the icon swap to another
        // resource.
        waitFor(() -> followIcon(details) != before, 10000);
        // the server kept the change: a fresh profile shows the same state
        assertEquals(followIcon(details), followIcon(open(profile)));
        assertNotEquals(before, followIcon(details));
    }
}
