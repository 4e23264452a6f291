package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An interview invitation: its details, and accepting it moves it to the accepted tab. */
@RunWith(RobolectricTestRunner.class)
public class MineInterviewRecordActivityTest {

    @Test
    public void acceptingAnInvitationMovesItToSucceeded() throws Exception {
        AppTestSupport.signIn();
        MineInterviewRecordActivity interviews = Robolectric.buildActivity(MineInterviewRecordActivity.class).setup().get();
        waitFor(() -> find(interviews.rvList, "幼儿园教师") != null, 10000);
        tap(interviews, "幼儿园教师");
        waitFor(() -> find(interviews.getWindow().getDecorView(), "彩虹幼儿园面试邀请") != null, 10000);
        tap(interviews, "接受面试");
        waitFor(() -> "您已接受面试".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The accept refreshes the pending list; a user waits for it before changing tabs.
        waitFor(() -> find(interviews.rvList, "幼儿园教师") == null, 10000);

        find(interviews.getWindow().getDecorView(), "已成功").performClick();
        waitFor(() -> find(interviews.rvList, "幼儿园教师") != null, 10000);

        // the delivery has left 待面试 for 被查看
        MineDeliverRecordActivity deliveries = Robolectric.buildActivity(MineDeliverRecordActivity.class).setup().get();
        find(deliveries.getWindow().getDecorView(), "被查看").performClick();
        waitFor(() -> find(deliveries.rvList, "幼儿园教师") != null, 10000);
    }
}
