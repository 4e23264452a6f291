package com.aldelia.eduol.feature.employment.ui;

import static org.junit.Assert.assertEquals;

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
        EmploymentTestSupport.pick(urgent, PositionTypeActivity.class, "幼儿园教师");
        assertEquals(102, urgent.postId);
        assertEquals("幼儿园教师", urgent.tvPosition.getText().toString());

        urgent.findViewById(R.id.ll_area).performClick();
        EmploymentTestSupport.pick(urgent, LocationChooseActivity.class, "深圳市");
        assertEquals(440300, urgent.cityId);
        assertEquals("深圳", urgent.tvArea.getText().toString());
        assertEquals("深圳", app.employment.util.PrefsStore.getInstance().getSelectCityName());
    }
}
