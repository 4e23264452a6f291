/*
 * Signs in and adds a project through the resume's project section, with name, role, both times,
 * description and result. It checks that the resume shows the role and the result, then reopens
 * the entry by its name and deletes it.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add a project to the resume, see it there, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EditProjectActivityTest {

    @Test
    public void addedProjectShowsOnTheResumeUntilDeleted() throws Exception {
        AppTestSupport.signIn();
        EditProjectActivity edit = EmploymentTestSupport.editFromResume("项目经历", EditProjectActivity.class);
        edit.etProjectName.setText("古诗词阅读课");
        edit.etProjectRole.setText("主讲教师");
        EmploymentTestSupport.pickTime(edit, edit.tvProjectTimeStart);
        EmploymentTestSupport.pickTime(edit, edit.tvProjectTimeEnd);
        edit.etProjectDescribe.setText("设计十节古诗词阅读课。");
        edit.etProjectPerformance.setText("学生阅读量翻倍");
        // finishWith waits until the editor finishes, so the next resume() call loads the saved
        // project.
        EmploymentTestSupport.finishWith(edit, "保存");
        PersonalResumeActivity resume = EmploymentTestSupport.resume();
        assertNotNull(find(resume.mProjectAdd, "主讲教师"));
        assertNotNull(find(resume.mProjectAdd, "学生阅读量翻倍"));

        EmploymentTestSupport.finishWith(EmploymentTestSupport.editFromResume("古诗词阅读课", EditProjectActivity.class), "删除", "确认 ");
        // After deletion, the project's name must no longer be found in the project section.
        assertNull(find(EmploymentTestSupport.resume().mProjectAdd, "古诗词阅读课"));
    }
}
