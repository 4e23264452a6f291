/*
 * Signs in and opens the certificate editor from the resume. It moves one certificate from the
 * unchecked tag layout to the checked one and saves. It then repeats the same steps to move the
 * certificate back, and after each save it reloads the resume to see what was kept.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add a certificate to the resume, see it there, and take it off again. */
@RunWith(RobolectricTestRunner.class)
public class EditCertificateActivityTest {

    @Test
    public void checkedCertificateShowsOnTheResumeUntilUnchecked() throws Exception {
        AppTestSupport.signIn();
        EditCertificateActivity edit = EmploymentTestSupport.editFromResume("证书", EditCertificateActivity.class);
        // The tag has to appear in the unchecked layout first, and tapping it there checks it.
        waitFor(() -> find(edit.uncheckTagLayout, "普通话二级甲等") != null, 10000);
        tap(edit, "普通话二级甲等");
        EmploymentTestSupport.finishWith(edit, "保存");
        assertNotNull(find(EmploymentTestSupport.resume().mCertificateTagLayout, "普通话二级甲等"));

        EditCertificateActivity again = EmploymentTestSupport.editFromResume("证书", EditCertificateActivity.class);
        // When the editor opens again, the saved certificate is in the checked layout, so the
        // second tap unchecks it.
        waitFor(() -> find(again.checkedTagLayout, "普通话二级甲等") != null, 10000);
        tap(again, "普通话二级甲等");
        EmploymentTestSupport.finishWith(again, "保存");
        assertNull(find(EmploymentTestSupport.resume().mCertificateTagLayout, "普通话二级甲等"));
    }
}
