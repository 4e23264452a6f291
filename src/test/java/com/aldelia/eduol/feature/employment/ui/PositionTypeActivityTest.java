package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the job category and city pickers of a job list. */
@RunWith(RobolectricTestRunner.class)
public class PositionTypeActivityTest {

    @Test
    public void pickedCategoryAndCityFilterTheUrgentList() throws Exception {
        AppTestSupport.startBackend();
        UrgentEmploymentActivity urgent = Robolectric.buildActivity(UrgentEmploymentActivity.class).setup().get();

        urgent.findViewById(R.id.ll_position).performClick();
        Intent start = nextStarted(5000);
        PositionTypeActivity positions = Robolectric.buildActivity(PositionTypeActivity.class, start).setup().get();
        waitFor(() -> find(positions.getWindow().getDecorView(), "幼儿园教师") != null, 10000);
        tap(positions, "幼儿园教师");
        shadowOf(urgent).receiveResult(start, shadowOf(positions).getResultCode(), shadowOf(positions).getResultIntent());
        assertEquals(102, urgent.postId);
        assertEquals("幼儿园教师", urgent.tvPosition.getText().toString());

        urgent.findViewById(R.id.ll_area).performClick();
        start = nextStarted(5000);
        LocationChooseActivity cities = Robolectric.buildActivity(LocationChooseActivity.class, start).setup().get();
        waitFor(() -> find(cities.getWindow().getDecorView(), "深圳市") != null, 10000);
        tap(cities, "深圳市");
        shadowOf(urgent).receiveResult(start, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(440300, urgent.cityId);
        assertEquals("深圳", urgent.tvArea.getText().toString());
        assertEquals("深圳", app.employment.util.PrefsStore.getInstance().getSelectCityName());
    }
}
