/*
 * Signs in and fills a new work experience through the resume's editor, then saves it. It checks
 * that the resume shows the description, then reopens the entry by its company name and deletes
 * it.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add a work experience to the resume, see it there, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EditExperienceActivityTest {

    @Test
    public void addedExperienceShowsOnTheResumeUntilDeleted() throws Exception {
        AppTestSupport.signIn();
        EditExperienceActivity edit = EmploymentTestSupport.editFromResume("工作经历", EditExperienceActivity.class);
        edit.mCompanyEdit.setText("晨曦教育中心");
        // pickTime confirms the preset value of each time field, so the entry gets both a start
        // and an end.
        EmploymentTestSupport.pickTime(edit, edit.mTimeStartTv);
        EmploymentTestSupport.pickTime(edit, edit.mTimeEndTv);
        edit.mPositionEdit.setText("数学老师");
        edit.mContentEdit.setText("初中数学小班教学。");
        EmploymentTestSupport.finishWith(edit, "保存");
        assertNotNull(find(EmploymentTestSupport.resume().mExperienceAdd, "初中数学小班教学。"));

        // Tapping the company name on the resume opens that entry's editor; deleting takes a
        // second tap on the confirmation, whose label ends with a space.
        EmploymentTestSupport.finishWith(EmploymentTestSupport.editFromResume("晨曦教育中心", EditExperienceActivity.class), "删除", "确认 ");
        assertNull(find(EmploymentTestSupport.resume().mExperienceAdd, "晨曦教育中心"));
    }
}
