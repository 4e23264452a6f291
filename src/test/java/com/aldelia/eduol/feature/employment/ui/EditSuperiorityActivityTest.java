/*
 * Signs in and checks that the strengths editor opens with the text the resume already holds. It
 * then replaces that text, saves, and checks that a freshly loaded resume shows the new text.
 */
package com.aldelia.eduol.feature.employment.ui;

import static org.junit.Assert.assertEquals;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit the resume's personal strengths. */
@RunWith(RobolectricTestRunner.class)
public class EditSuperiorityActivityTest {

    @Test
    public void savedStrengthsShowOnTheResume() throws Exception {
        AppTestSupport.signIn();
        String before = EmploymentTestSupport.resume().resumeInfo.getResumeDetailInfo().getPersonalStrength();
        EditSuperiorityActivity edit = EmploymentTestSupport.editFromResume("个人优势", EditSuperiorityActivity.class);
        // The editor has to open prefilled with the resume's current strengths.
        assertEquals(before, edit.mInputEdit.getText().toString());
        edit.mInputEdit.setText("五年班主任经验，擅长家校沟通。");
        EmploymentTestSupport.finishWith(edit, "保存");
        assertEquals("五年班主任经验，擅长家校沟通。", EmploymentTestSupport.resume().mSuperiorityTv.getText().toString());
    }
}
