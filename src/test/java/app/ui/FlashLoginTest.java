/*
 * Checks that from the me page, at index 4, a signed-out user tapping 未登录 and then 登录 ends in
 * LoginActivity.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One-click carrier login: the carrier stand-in answers as a device without a SIM, so the app opens its SMS login. */
@RunWith(RobolectricTestRunner.class)
public class FlashLoginTest {

    @Test
    public void userTabLoginFallsBackToSmsLoginWithoutSim() throws Exception {
        AppTestSupport.startBackend();
        // Granting READ_PHONE_STATE through the shadow application lets the app's permission check
        // pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(2000);
        // A 登录 shown here belongs to the start-up sign-in prompt, which is closed so that the
        // later tap reaches the page's own button.
        if (AppTestSupport.find(main.getWindow().getDecorView(), "登录") != null) {
            main.findViewById(R.id.iv_pop_alert_login_dismiss).performClick();
        }
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4, false);
        AppTestSupport.settle(500);
        // Cleared so that nextStarted returns the activity started by the taps, not one from
        // start-up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppTestSupport.tap(main, "未登录");
        AppTestSupport.tap(main, "登录");
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
