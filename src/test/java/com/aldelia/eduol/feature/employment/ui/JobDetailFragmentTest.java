/*
 * Signs in, opens job 7001 through the job detail test's helper, and drives the resume checks that
 * come before contacting a recruiter or applying. The first test applies with a complete resume,
 * then checks the voucher popup, the toast, and that the job appears in a separately built
 * delivery records screen. The second test deletes the seeded education entry so the resume counts
 * as incomplete. It then checks both warning dialogs and the jump to the resume screen, and
 * re-adds the entry in a finally block so the shared resume data is back as seeded.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Apply for a job with the resume, and the voucher reward; the resume check before contact or apply. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailFragmentTest {

    @Test
    public void applySendsTheResumeRecordsTheDeliveryAndRewardsTheTask() throws Exception {
        AppTestSupport.signIn();
        JobDetailActivity detail = JobDetailActivityTest.openJob7001();
        tap(detail, "投递简历");
        // The confirm dialog appears only after the resume check has answered, so the test polls
        // for its text for up to 10000 ms instead of looking once.
        waitFor(() -> find(detail.getWindow().getDecorView(), "您的简历已完善，是否投递简历？") != null, 10000);
        tap(detail, "确定");
        // the task of applying (10) pays its vouchers once
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.popup_credit) != null, 10000);
        // The popup's number is the voucher count paid for the apply task, here 5.
        assertEquals("5", ((android.widget.TextView) decor.findViewById(R.id.popup_credit)).getText().toString());
        assertEquals("简历投递成功，七天内不可重复投递~", AppTestSupport.latestToast());

        // A new records screen loads its list on its own, so finding the job there shows the
        // delivery was stored and not only shown on the detail screen.
        MineDeliverRecordActivity deliveries = Robolectric.buildActivity(MineDeliverRecordActivity.class).setup().get();
        waitFor(() -> find(deliveries.rvList, "小学语文教师") != null, 10000);
    }

    @Test
    public void anIncompleteResumeIsAskedForBeforeContactOrApply() throws Exception {
        AppTestSupport.signIn();
        String school = "华南师范学校";
        // The label must match the list entry exactly, school, tab, dash, tab, degree, or nothing
        // is deleted and both incomplete-resume dialogs below would not appear.
        EditEducationActivityTest.deleteEducation(school + "\t-\t本科");
        // The finally block re-adds the education even when an assertion fails, so tests that
        // expect a complete resume, such as the apply test, still find one.
        try {
            JobDetailActivity detail = JobDetailActivityTest.openJob7001();
            tap(detail, "联系HR");
            waitFor(() -> find(detail.getWindow().getDecorView(), "您尚未创建简历，请创建后再联系") != null, 10000);
            tap(detail, "取消");
            tap(detail, "投递简历");
            waitFor(() -> find(detail.getWindow().getDecorView(), "您的简历还不完善，建议完善后再投递简历？") != null, 10000);
            tap(detail, "完善简历");
            // nextStarted waits up to 5000 ms for the next started intent, and its component shows
            // which screen the button opened.
            assertEquals(PersonalResumeActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        } finally {
            EditEducationActivityTest.addEducation(school, "汉语言文学");
        }
    }
}
