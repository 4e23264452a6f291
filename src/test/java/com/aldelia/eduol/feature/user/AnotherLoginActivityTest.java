/*
 * Checks how the app reacts to a push notification broadcast while a user is signed in on the main
 * screen. A payload of type 1 must start the other-login notice, and its confirm button must clear
 * the user and open the login screen. A payload of type 6 must start no screen and leave the user
 * signed in. The @Before method signs in and builds MainActivity, so each test starts from the
 * same signed-in main screen.
 */
package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.UserManager;
import cn.jpush.android.api.JPushInterface;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnotherLoginActivityTest {

    @Before
    public void signedInOnMain() throws Exception {
        AppTestSupport.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Sends a JPush notification-received broadcast with the app's package as its category and the
     * given JSON as the extra.
     */
    private static void push(String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory("com.aldelia.eduol").putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // settle(300) gives the broadcast, and anything it posts, time to run before the test
        // inspects started activities.
        settle(300);
    }

    @Test
    public void loginElsewhereEndsTheSession() {
        // Clears the intents queued during MainActivity's setup, so nextStarted sees only what the
        // push starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push("{\"type\":1}");
        Intent next = nextStarted(5000);
        assertEquals(AnotherLoginActivity.class.getName(), next.getComponent().getClassName());

        AnotherLoginActivity notice = Robolectric.buildActivity(AnotherLoginActivity.class, next).setup().get();
        notice.findViewById(R.id.rtv_another_login_confirm).performClick();
        // Confirming on the notice must clear the stored user before the login screen is started.
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void liveNoticeKeepsTheSession() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push("{\"type\":6}");
        // Null here means the type 6 payload started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(UserManager.getInstance().getUserInfo());
    }
}
