/*
 * Signs in and grants camera and storage permissions, then edits personal info from the resume. It
 * picks an avatar through the album intent, changes the name and picks a city, then saves. It
 * checks that the reloaded resume holds all three values. The album pick is simulated by writing a
 * small file to the cache directory and returning its file URI as the result.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Edit the resume's personal info: name, city and a new avatar uploaded from the album. */
@RunWith(RobolectricTestRunner.class)
public class IEditPersonalInfoActivityTest {

    @Test
    public void savedPersonalInfoAndAvatarShowOnTheResume() throws Exception {
        AppTestSupport.signIn();
        // The permissions are granted before the editor opens, so the avatar flow's permission
        // checks already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalResumeActivity resume = EmploymentTestSupport.resume();
        tap(resume, "个人信息");
        IEditPersonalInfoActivity edit = Robolectric.buildActivity(IEditPersonalInfoActivity.class, nextStarted(5000)).setup().get();

        edit.mHeadImage.performClick();
        tap(edit, "从相册中选择");
        Intent album = nextStarted(5000);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // The test only checks the uploaded path that comes back, so a four-byte file is enough.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // receiveResult hands the editor the album's answer as RESULT_OK with the file's URI, as
        // if the album had returned it.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the picture's path under the file host, which the resume screens put in front of it
        waitFor(() -> IEditPersonalInfoActivity.getResumeDetail(edit).getUserUrl().matches("upload/\\d+\\.png"), 10000);

        // The name and the city are set only after the avatar upload has finished, and all three
        // are saved together.
        edit.mNameEdit.setText("林小雨");
        edit.mAddressEdit.performClick();
        EmploymentTestSupport.pick(edit, CitySelectActivity.class, "北京市", "北京市");
        tap(edit, "保存");
        waitFor(edit::isFinishing, 10000);

        ResumeDetailInfo saved = EmploymentTestSupport.resume().resumeInfo.getResumeDetailInfo();
        assertEquals("林小雨", saved.getUserName());
        assertEquals("北京市", saved.getCityName());
        // The message argument shows the actual URL if it does not match, for example when it is
        // not in the upload/12.png form.
        assertTrue(saved.getUserUrl(), saved.getUserUrl().matches("upload/\\d+\\.png"));
    }
}
