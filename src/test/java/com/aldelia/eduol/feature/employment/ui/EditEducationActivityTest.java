package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertNull;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add an education entry to the resume, see it there, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EditEducationActivityTest {

    /** Fills and saves a new education entry as a user does: school, times and level through their pickers. */
    static void addEducation(String school, String major) {
        EditEducationActivity edit = Robolectric.buildActivity(EditEducationActivity.class).setup().get();
        edit.mSchoolEdit.setText(school);
        edit.mMajorEdit.setText(major);
        EmploymentTestSupport.pickTime(edit, edit.mStartTv);
        EmploymentTestSupport.pickTime(edit, edit.mEndTv);
        edit.mLevelTv.performClick();
        waitFor(() -> find(edit.getWindow().getDecorView(), "硕士") != null, 10000);
        edit.findViewById(R.id.iv_ok).performClick();
        EmploymentTestSupport.finishWith(edit, "保存");
    }

    /** Deletes an education entry from its row on the resume. */
    static void deleteEducation(String school) {
        EmploymentTestSupport.finishWith(EmploymentTestSupport.editFromResume(school, EditEducationActivity.class), "删除", "确认 ");
    }

    @Test
    public void addedEducationShowsOnTheResumeUntilDeleted() throws Exception {
        AppTestSupport.signIn();
        addEducation("岭南师范学院", "学前教育");
        PersonalResumeActivity resume = EmploymentTestSupport.resume();
        waitFor(() -> find(resume.mEducationAdd, "岭南师范学院\t-\t大专") != null, 5000);

        deleteEducation("岭南师范学院\t-\t大专");
        PersonalResumeActivity after = EmploymentTestSupport.resume();
        assertNull(find(after.mEducationAdd, "岭南师范学院\t-\t大专"));
    }
}
