/*
 * Checks city choice from the main toolbar. Clicking the province view opens ChoiceCityActivity,
 * and tapping a province there finishes it and updates both UserManager's default city and the
 * toolbar text. When a recent location refusal is stored, confirming the dialog sets 广东省 as both
 * location and default city. Both tests wait for UserManager's city list before acting.
 */
package com.aldelia.eduol.feature.common;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.blankj.utilcode.util.SPUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceCityActivityTest {

    @Before
    public void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void pickedProvinceBecomesTheToolbarCity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The city list arrives later, so the click waits up to 10000 ms for it.
        waitFor(() -> UserManager.getInstance().getCityList() != null, 10000);
        main.tbMain.provinceView.performClick();
        Intent next = nextStarted(5000);
        assertEquals(ChoiceCityActivity.class.getName(), next.getComponent().getClassName());

        ChoiceCityActivity city = Robolectric.buildActivity(ChoiceCityActivity.class, next).setup().get();
        tap(city, "北京市");
        // The picker is finishing right after the tap, and 北京市 is expected to map to id 1.
        assertTrue(city.isFinishing());
        assertEquals(1, UserManager.getInstance().getDefaultCity().getId());
        // The main activity that is still running shows the new city without being rebuilt.
        assertEquals("北京市", main.tbMain.provinceView.getText().toString());
    }

    @Test
    public void refusedLocationFallsBackToGuangdong() {
        // the user refused the location permission within the last 48 hours
        SPUtils.getInstance().put("refusePermissionTime", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> UserManager.getInstance().getCityList() != null, 10000);
        // With the refusal stored, the location city keeps the placeholder name instead of a
        // located one.
        assertEquals("定位中...", UserManager.getInstance().getLocationCity().getName());
        // Confirming here is expected to set 广东省, with id 20, as both the location and the default
        // city.
        main.findViewById(com.aldelia.eduol.R.id.tv_confirm).performClick();
        assertEquals("广东省", UserManager.getInstance().getLocationCity().getName());
        assertEquals(20, UserManager.getInstance().getDefaultCity().getId());
    }
}
