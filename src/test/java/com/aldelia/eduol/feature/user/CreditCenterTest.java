/*
 * Exercises the credit centre from two entry points. First, a fresh phone number signs in with
 * zero credit and opens the centre from the main toolbar with TYPE 1. The test then expects one
 * voucher, a day counter in SP_PRIVACY raised by one, a record dated today in the details screen,
 * and the same voucher count on the jobs tab. Second, with no user, the course tab's credit entry
 * opens the centre, and there the VIP icon starts no screen.
 */
package com.aldelia.eduol.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import app.course.fragment.ChoiceCourseFragment;
import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.course.CourseFragment;
import com.aldelia.eduol.feature.employment.ui.EmploymentFragment;
import com.blankj.utilcode.util.SPUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditCenterTest {

    @Test
    public void signInAddsTheDayAndItsVouchersAndShowsInTheRecords() throws Exception {
        AppTestSupport.signIn("13912345678"); // a new phone: its own vouchers, records and days
        assertEquals(0, UserManager.getInstance().getUserInfo().getV().getCredit());
        // The stored day count is read before signing in, so the test holds for any value already
        // there. The expected day text is built from days + 1; for example, 3 stored gives
        // 已连续签到4天.
        int days = SPUtils.getInstance("SP_PRIVACY").getInt("SIGN_DAYS", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign list must be non-null before the toolbar click, so the centre opens with that
        // data present.
        AppTestSupport.waitFor(() -> UserManager.getInstance().getUserSignList() != null, 10000);
        // the toolbar's sign icon opens the centre with TYPE 1, which signs in at once
        main.findViewById(R.id.iv_sign).performClick();
        Intent open = AppTestSupport.nextStarted(5000);
        assertEquals(1, open.getIntExtra("TYPE", 0));
        CreditCenterActivity center = Robolectric.buildActivity(CreditCenterActivity.class, open).setup().get();
        TextView credit = center.findViewById(R.id.tv_credit_center_mine_credit);
        AppTestSupport.waitFor(() -> "1".equals(credit.getText().toString()), 10000); // day 1 of the cycle: 1 voucher
        assertEquals("今日已签到", ((TextView) center.findViewById(R.id.tv_credit_center_sign)).getText().toString());
        assertEquals(days + 1, SPUtils.getInstance("SP_PRIVACY").getInt("SIGN_DAYS"));
        assertEquals("已连续签到" + (days + 1) + "天", ((TextView) center.findViewById(R.id.tv_credit_center_mine_sign_days)).getText().toString());
        AppTestSupport.waitFor(() -> AppTestSupport.find(center.rvCreditCenter, "完成20道练习题") != null, 10000); // the mission list answers on its own

        AppTestSupport.tap(center, "明细");
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(CreditDetailsActivity.class.getName(), next.getComponent().getClassName());
        CreditDetailsActivity details = Robolectric.buildActivity(CreditDetailsActivity.class, next).setup().get();
        View root = details.getWindow().getDecorView();
        // The date is formatted in the default time zone as yyyy-MM-dd, and that text must appear
        // for the new record in the details screen.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppTestSupport.waitFor(() -> AppTestSupport.find(root, today) != null, 10000);
        assertNotNull(AppTestSupport.find(root, "每日签到"));
        assertNull(AppTestSupport.find(root, "新用户注册")); // the demo user's record
        // the jobs tab reads the same account
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) again.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        EmploymentFragment jobs = AppTestSupport.fragment(again, EmploymentFragment.class);
        // The jobs tab is vp_main's third page (index 2). Its voucher text must show the same
        // single voucher the centre showed.
        AppTestSupport.waitFor(() -> "我的培训券 1".equals(jobs.tvPriceCount.getText().toString()), 10000);

        // The centre activity built earlier is still usable after the other screens, so its two
        // help links are tapped last. Each link must start its own help screen.
        AppTestSupport.tap(center, "签到说明");
        assertEquals(SignAboutActivity.class.getName(), AppTestSupport.nextStarted(2000).getComponent().getClassName());
        AppTestSupport.tap(center, "任务说明");
        assertEquals(MissionAboutActivity.class.getName(), AppTestSupport.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void theCentreOpensSignedOutFromTheCourseTabAndItsVipIconAsksForSignIn() throws Exception {
        AppTestSupport.startBackend();
        UserManager.getInstance().removeValue("userInfo"); // the course tab's 学分 entry needs no account
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign list is awaited even with no user, so the main screen's start-up requests have
        // answered before the tabs are switched.
        AppTestSupport.waitFor(() -> UserManager.getInstance().getUserSignList() != null, 10000);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        CourseFragment tab = AppTestSupport.fragment(main, CourseFragment.class);
        AppTestSupport.waitFor(() -> tab.vp.getAdapter() != null, 5000);
        // The inner pager's adapter must exist first, hence the wait above. Its second page holds
        // the ChoiceCourseFragment whose status view carries the credit entry.
        tab.vp.setCurrentItem(1, false);
        AppTestSupport.fragment(main, ChoiceCourseFragment.class).getStatusView().findViewById(R.id.tv_credit).performClick();
        CreditCenterActivity center = Robolectric.buildActivity(CreditCenterActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        // settle(600) lets the centre's start-up work run before the VIP icon is clicked.
        AppTestSupport.settle(600);
        center.findViewById(R.id.iv_vip).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the sign-in popup instead
    }
}
