/*
 * Exercises the live schedule on main page 1 and the voucher checks the app makes before booking,
 * entering or replaying a live. openSchedule builds MainActivity, closes the sign-in prompt if
 * shown and waits for at least six rows to load. tapLive scrolls a row into view by its title,
 * taps it and returns its data. One test follows a signed-in user booking, entering and replaying,
 * checking the balance in UserManager after each fee. The other shows a signed-out user the login
 * prompt, and sends a signed-in user short of vouchers to CreditCenterActivity.
 */
package app.course.fragment;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseLiveLocalBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.live.room.LiveRoomActivity;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveCourseFragmentTest {

    /**
     * Shared by openSchedule and tapLive; each openSchedule call replaces both.
     */
    private MainActivity main;
    private LiveCourseFragment lives;

    /** Main tab 1, whose first page is the live schedule. */
    private void openSchedule() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets start-up network work land before the sign-in prompt is checked for.
        AppTestSupport.settle(300);
        // The prompt is not always shown, so it is dismissed only when present.
        if (main.findViewById(R.id.iv_pop_alert_login_dismiss) != null) {
            main.findViewById(R.id.iv_pop_alert_login_dismiss).performClick(); // the sign-in prompt at start
        }
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        lives = AppTestSupport.fragment(main, LiveCourseFragment.class);
        // The wait ends only once six rows are loaded, so every title the tests tap is in the
        // adapter.
        waitFor(() -> lives.liveAdapter != null && lives.liveAdapter.getData().size() >= 6, 10000);
    }

    /** Scrolls the live with that title into view and taps it. */
    private CourseLiveLocalBean tapLive(String title) {
        // Searches the adapter's data, not the views, because rows off screen have no view until
        // scrolled to.
        for (int i = 0; i < lives.liveAdapter.getData().size(); i++) {
            CourseLiveLocalBean row = lives.liveAdapter.getItem(i);
            if (row.getLiveInfoLocalBean() != null && title.equals(row.getLiveInfoLocalBean().getTitle())) {
                lives.recyclerView.scrollToPosition(i);
                // The scroll lays out on the looper, so it runs briefly before tap looks for the
                // title's view.
                AppTestSupport.settle(100);
                tap(main, title);
                return row;
            }
        }
        // Fails the test with the missing title rather than returning null.
        throw new AssertionError("no live " + title);
    }

    @Test
    public void bookEnterAndReplayLivesAfterTheVoucherCheck() throws Exception {
        AppTestSupport.signIn();
        openSchedule();
        tapLive("结构化面试答题技巧"); // upcoming, 5 vouchers
        // Booking first shows a confirmation popup that names the fee.
        assertNotNull(AppTestSupport.find(main.getWindow().getDecorView(), "需扣除5培训券"));
        tap(main, "确定");
        // the list is reloaded from the stand-in with the live booked
        waitFor(() -> AppTestSupport.find(main.getWindow().getDecorView(), "已预约") != null, 10000);
        // the fee left the vouchers (30 in the seed), as the refreshed sign-in shows
        waitFor(() -> app.util.UserManager.getInstance().getUserInfo().getV().getCredit() == 25, 10000);
        // A second tap on the booked live is refused with a toast.
        tapLive("结构化面试答题技巧");
        assertEquals("请勿重复预约", AppTestSupport.latestToast());

        tapLive("综合素质考前冲刺直播"); // live now and free: straight into the room
        Intent room = nextStarted(10000);
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room receives the backend's token through the TOKEN extra.
        assertEquals("stand-in-live-token", room.getStringExtra("TOKEN"));
        LiveRoomActivity roomActivity = Robolectric.buildActivity(LiveRoomActivity.class, room).setup().get();
        // The room reports 直播未开始 both as a toast and on its own screen.
        waitFor(() -> "直播未开始".equals(AppTestSupport.latestToast()), 5000);
        assertNotNull(AppTestSupport.find(roomActivity.getWindow().getDecorView(), "直播未开始"));

        tapLive("教育知识与能力串讲（回放）"); // replay, 3 vouchers
        tap(main, "确定");
        Intent replay = nextStarted(5000);
        assertEquals(SimplePlayerActivity.class.getName(), replay.getComponent().getClassName());
        // VIDEO_URL is the replay's media path, checked by suffix since the host part varies with
        // the backend's address.
        assertTrue(replay.getStringExtra("VIDEO_URL").endsWith("media/live-603.mp4"));
        // 30 - 5 - 3 = 22: the replay fee comes off the balance left after the booking fee.
        waitFor(() -> app.util.UserManager.getInstance().getUserInfo().getV().getCredit() == 22, 10000);
    }

    @Test
    public void livesNeedLoginAndEnoughVouchers() throws Exception {
        // Starts only the backend, with no sign-in, so the schedule is opened anonymously.
        AppTestSupport.startBackend();
        openSchedule();
        // No login prompt is on screen before a live is tapped.
        assertEquals(null, main.findViewById(R.id.tv_pop_alert_login));
        tapLive("面试真题精讲（回放）");
        assertNotNull("login prompt", main.findViewById(R.id.tv_pop_alert_login));

        AppTestSupport.signIn();
        // The schedule is rebuilt after signing in, so the new MainActivity starts with the user.
        openSchedule();
        tapLive("面试真题精讲（回放）"); // 100 vouchers
        // The shortfall popup's 去赚培训券 button leads to CreditCenterActivity.
        tap(main, "去赚培训券");
        assertEquals(CreditCenterActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }
}
