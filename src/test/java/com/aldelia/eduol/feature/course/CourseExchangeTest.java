/*
 * open builds the course details screen from a course id and province extra and waits until the
 * buy button has a label; CourseCommentPopTest reuses it. One test signs in, exchanges course 402
 * and checks the new button label and the credit that drops by 20. The other checks the login
 * prompt when signed out, and the not-enough-vouchers popup for course 405 and for a locked
 * audition. Both of those popups lead to the credit center.
 */
package com.aldelia.eduol.feature.course;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseExchangeTest {

    /** Opens a course by id, as the news and VIP pages do, and waits for it to be drawn. */
    static CourseDetailsActivity open(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("COURSE_ID", courseId).putExtra("PROVINCE_ID", 20);
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        // The buy button is labelled only after the course loads, so waiting for any text means
        // the screen is ready.
        waitFor(() -> details.tvBuy.getText().length() > 0, 10000);
        return details;
    }

    @Test
    public void enoughVouchersExchangeTheCourseAndDeductThePrice() throws Exception {
        AppTestSupport.signIn();
        // The credit is read before the exchange so the deduction can be checked afterwards.
        int credit = UserManager.getInstance().getUserInfo().getV().getCredit();
        CourseDetailsActivity details = open(402);
        assertEquals("立即兑换", details.tvBuy.getText().toString());
        details.tvBuy.performClick();
        // The confirm popup states the price of 20 vouchers.
        assertNotNull(find(details.getWindow().getDecorView(), "你确定使用 20培训券兑换此课程吗？"));
        tap(details, "立即兑换"); // the popup's button

        waitFor(() -> "立即评价".equals(details.tvBuy.getText().toString()), 10000);
        // the stand-in deducted the price: the app's re-login brings the new credit
        waitFor(() -> UserManager.getInstance().getUserInfo().getV().getCredit() == credit - 20, 10000);
        // A fresh screen must show the exchanged state too, so the change is persisted and not
        // only shown on screen.
        assertEquals("立即评价", open(402).tvBuy.getText().toString());
    }

    @Test
    public void exchangeNeedsLoginAndEnoughVouchers() throws Exception {
        AppTestSupport.startBackend();
        // The backend is started without signing in, so buying must show the login prompt.
        CourseDetailsActivity details = open(405);
        details.tvBuy.performClick();
        assertNotNull("login prompt", details.findViewById(R.id.tv_pop_alert_login));

        AppTestSupport.signIn();
        details = open(405); // 200 vouchers, more than the user has
        details.tvBuy.performClick();
        // The refusal popup appears instead of a confirmation.
        assertNotNull(find(details.getWindow().getDecorView(), "您当前培训券不足兑换此课程 快去赚取培训券吧！"));
        tap(details, "去赚培训券");
        assertEquals(CreditCenterActivity.class.getName(), nextStarted(5000).getComponent().getClassName());

        // a locked audition video asks the same
        details.vpCourseDetails.setCurrentItem(1, false);
        CourseAuditionFragment auditions = (CourseAuditionFragment) details.fragments.get(1);
        // Exactly two audition entries are expected before one is tapped by its title.
        waitFor(() -> auditions.adapter != null && auditions.adapter.getData().size() == 2, 10000);
        tap(details, "学科知识导论");
        tap(details, "去赚培训券");
        Intent next = nextStarted(5000);
        assertEquals(CreditCenterActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing TYPE extra fail the check.
        assertEquals(0, next.getIntExtra("TYPE", -1));
    }
}
