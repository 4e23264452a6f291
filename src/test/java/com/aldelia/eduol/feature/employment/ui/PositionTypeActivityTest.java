/*
 * Opens the urgent jobs list and picks a job category, then a city, through their picker screens,
 * and checks the ids and labels carried back. EmploymentTestSupport.pick handles the picker of the
 * given class and taps the named entry. The urgent screen then holds the picked postId and cityId
 * and reloads its list with both.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The job category and city pickers of a job list. */
@RunWith(RobolectricTestRunner.class)
public class PositionTypeActivityTest {

    @Test
    public void pickedCategoryAndCityFilterTheUrgentList() throws Exception {
        AppTestSupport.startBackend();
        UrgentEmploymentActivity urgent = Robolectric.buildActivity(UrgentEmploymentActivity.class).setup().get();

        urgent.findViewById(R.id.ll_position).performClick();
        EmploymentTestSupport.pick(urgent, PositionTypeActivity.class, "幼儿园教师");
        // 102 is the category id of the kindergarten teacher entry in the seeded categories.
        assertEquals(102, urgent.postId);
        assertEquals("幼儿园教师", urgent.tvPosition.getText().toString());

        urgent.findViewById(R.id.ll_area).performClick();
        EmploymentTestSupport.pick(urgent, LocationChooseActivity.class, "深圳市");
        assertEquals(440300, urgent.cityId);
        // The city is picked as "深圳市" but shown as "深圳", without its last character.
        assertEquals("深圳", urgent.tvArea.getText().toString());
        // The city name is also saved in PrefsStore, so the choice outlives this screen.
        assertEquals("深圳", app.employment.util.PrefsStore.getInstance().getSelectCityName());
        // the urgent list narrows to urgent kindergarten jobs in Shenzhen
        waitFor(() -> find(urgent.rv, "幼儿园配班教师") != null, 10000);
        assertNull(find(urgent.rv, "小学语文教师"));
        // Only jobs that are both in the picked category and in Shenzhen stay, so a same-named job
        // from elsewhere drops out too.
        assertNull(find(urgent.rv, "幼儿园教师"));
    }
}
