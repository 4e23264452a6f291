/*
 * Signs in and adds a training through its editor. It then imports one of the user's trainings
 * through a dialog on the resume and checks that both show in the training section. Finally it
 * deletes each one by its text. The dialog is taken as the latest one shown, and tapIn climbs to a
 * clickable parent when the matched text view has no listener itself.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Add a training entry, import one of the user's trainings, see both on the resume, delete them. */
@RunWith(RobolectricTestRunner.class)
public class EditTrainingActivityTest {

    @Test
    public void addedAndImportedTrainingsShowOnTheResumeUntilDeleted() throws Exception {
        AppTestSupport.signIn();
        EditTrainingActivity edit = EmploymentTestSupport.editFromResume("培训经历", EditTrainingActivity.class);
        edit.mMechanismEdit.setText("南方教师研修院");
        edit.mNameEdit.setText("班主任研修");
        EmploymentTestSupport.pickTime(edit, edit.mStartTv);
        EmploymentTestSupport.pickTime(edit, edit.mEndTv);
        edit.mContentEdit.setText("班级管理与心理辅导。");
        EmploymentTestSupport.finishWith(edit, "保存");

        PersonalResumeActivity resume = EmploymentTestSupport.resume();
        tap(resume, "导入培训经历");
        // The tap on the import entry opens this dialog, so it is the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        waitFor(() -> find(window, "幼儿教师资格证全程班") != null, 10000);
        EmploymentTestSupport.tapIn(window, "幼儿教师资格证全程班");
        EmploymentTestSupport.tapIn(window, "导入");
        // The dialog closes once the import is sent, and the resume then refreshes its training
        // section.
        waitFor(() -> !dialog.isShowing(), 10000);
        waitFor(() -> find(resume.mTrainingAdd, "幼儿教师资格证全程班") != null, 10000);
        assertNotNull(find(resume.mTrainingAdd, "南方教师研修院"));

        // Each deletion reloads the resume, opens the entry by its organisation or course text,
        // and confirms the delete.
        for (String organ : new String[] {"南方教师研修院", "幼儿教师资格证全程班"}) {
            EmploymentTestSupport.finishWith(EmploymentTestSupport.editFromResume(organ, EditTrainingActivity.class), "删除", "确认 ");
        }
        assertNull(find(EmploymentTestSupport.resume().mTrainingAdd, "南方教师研修院"));
    }
}
