/*
 * Emails the resume twice, first from the resume screen and then from its preview, and checks the
 * preview's fields against the resume detail. The expected name and email are read from the loaded
 * resume, not written into the test, so they follow whatever the backend seeds. The other checks
 * use fixed seeded values, such as the position and the education's major.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preview the resume and email it, from the preview and from the resume. */
@RunWith(RobolectricTestRunner.class)
public class ResumePreviewActivityITest {

    @Test
    public void previewShowsTheResumeAndBothScreensEmailIt() throws Exception {
        AppTestSupport.signIn();
        PersonalResumeActivity resume = EmploymentTestSupport.resume();
        ResumeDetailInfo detail = resume.resumeInfo.getResumeDetailInfo();

        tap(resume, "发送至邮箱");
        // The resume screen's confirm label carries a trailing space, unlike the preview's confirm
        // button further down.
        tap(resume, "确认 ");
        waitFor(() -> "导出成功".equals(AppTestSupport.latestToast()), 10000);

        // The preview is opened from the resume screen's preview entry and returned as a
        // ResumePreviewActivityI.
        ResumePreviewActivityI preview = EmploymentTestSupport.editFromResume("预览简历", ResumePreviewActivityI.class);
        assertEquals(detail.getUserName(), preview.mNameTv.getText().toString());
        assertEquals(detail.getEmail(), preview.mEmailTv.getText().toString());
        assertEquals("小学语文教师", preview.mPositionTv.getText().toString());
        // Education rows are added after the header fields, so the major is polled for briefly
        // rather than checked at once.
        waitFor(() -> find(preview.mEducationLayout, "汉语言文学") != null, 1000);

        // The preview's top button opens its own email dialog, separate from the resume screen's.
        preview.mTopDownloadTv.performClick();
        tap(preview, "确认");
        waitFor(() -> "发送成功".equals(AppTestSupport.latestToast()), 10000);
    }
}
