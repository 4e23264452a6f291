package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A complete resume records its reward task once; the resume's send button leads back to the jobs. */
@RunWith(RobolectricTestRunner.class)
public class PersonalResumeActivityTest {

    @Test
    public void aCompleteResumeRecordsItsTaskOnlyOnce() throws Exception {
        AppTestSupport.signIn();
        EmploymentTestSupport.resume();
        // the first showing of a complete resume reports task 9; from then on the resume says it is done
        waitFor(() -> EmploymentTestSupport.resume().resumeInfo.getResumeDetailInfo().getIsCompleteTask() == 1, 10000);
        PersonalResumeActivity again = EmploymentTestSupport.resume();
        assertEquals(1, again.resumeInfo.getResumeDetailInfo().getIsPerfect());
        com.aldelia.eduol.AppTestSupport.settle(500);
        assertNull("no second reward", again.getWindow().getDecorView().findViewById(R.id.popup_credit));

        tap(again, "投递简历");
        waitFor(again::isFinishing, 5000);
    }
}
