/*
 * Robolectric tests of the profile screen. The first test signs in with a new phone and reaches
 * UserInfoActivity from the main screen's fifth page. It edits the nickname, sex, area and
 * education through their popups, takes an avatar from the album and saves. It then reads the
 * profile back through the app's own user service to check each edit. The second test blanks the
 * stored birthday in the backend data before opening the screen, then checks that the birthday row
 * still creates its picker.
 */
package com.aldelia.eduol.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.QueryUserDataBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void profileEditsAndAvatarAreSaved() throws Exception {
        AppTestSupport.signIn("13912345678"); // a new phone: its own account, named after its last digits
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(1000);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4, false);
        AppTestSupport.settle(300);
        main.findViewById(R.id.rl_user_info).performClick();
        // Under Robolectric the click only records the started intent. The test checks its target
        // class, then builds UserInfoActivity itself from that same intent.
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        // Waiting until userData is set keeps the text checks below from running before the screen
        // has the profile.
        AppTestSupport.waitFor(() -> info.userData != null, 10000);
        // The backend's account() copies the demo user's record for a new phone and names it 学员
        // plus the phone's last four digits. So 13912345678 gives 学员5678, while fields such as
        // education come from the copied record.
        assertEquals("学员5678", info.tvUserName.getText().toString());
        assertEquals("本科", info.tvUserEducation.getText().toString());

        AppTestSupport.tap(info, "昵称");
        ((EditText) info.findViewById(R.id.dialog_comment_content)).setText("林老师");
        AppTestSupport.tap(info, "确定");
        AppTestSupport.tap(info, "性别");
        AppTestSupport.tap(info, "女");
        AppTestSupport.tap(info, "确定");
        AppTestSupport.tap(info, "性别"); // opened again, the popup keeps the shown 女
        AppTestSupport.tap(info, "确定");
        AppTestSupport.tap(info, "地区");
        AppTestSupport.tap(info, "确定");
        // The area popup is confirmed as it opens. The value it puts on screen is kept here and
        // compared with provinceName after saving. The backend's editUser route looks up the sent
        // provinceId in its province list to set provinceName.
        String area = info.tvUserArea.getText().toString();
        AppTestSupport.tap(info, "学历");
        AppTestSupport.tap(info, "确定");
        // Confirming the education popup without choosing shows 小学. The saved record below holds
        // education "1" for it.
        assertEquals("小学", info.tvUserEducation.getText().toString());

        // the avatar comes from the album
        AppTestSupport.tap(info, "头像");
        AppTestSupport.tap(info, "相册");
        ShadowActivity shadow = shadowOf(info);
        // The album option starts an activity for a result. Answering it with RESULT_OK and a file
        // URI delivers the picked picture to the screen.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File picture = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        AppTestSupport.tap(info, "保存");
        AppTestSupport.waitFor(info::isFinishing, 10000);
        // Read with blockingFirst on the test thread, so the assertions see the record the backend
        // stored and not the screen's copy of it.
        QueryUserDataBean.VBean saved = RetrofitHelper.getUserService().queryUserData(UserManager.getInstance().getUserId()).blockingFirst().getV();
        assertEquals("林老师", saved.getNickName());
        assertEquals(2, saved.getSex());
        assertEquals(area, saved.getProvinceName());
        assertEquals("1", saved.getEducation());
        // the image host and the uploaded picture's path under it
        assertTrue(saved.getPhotoUrl(), saved.getPhotoUrl().matches("http://images\\.example/upload/\\d+\\.png"));
    }

    @Test
    public void birthdayRowOpensThePickerWhenNoBirthdayIsSet() throws Exception {
        AppTestSupport.signIn("13912340000");
        // the account has no birthday, which the server answers as ""
        for (com.google.gson.JsonElement account : AppTestSupport.backendData().getAsJsonArray("accounts")) {
            if ("13912340000".equals(account.getAsJsonObject().get("account").getAsString())) {
                account.getAsJsonObject().addProperty("birthday", "");
            }
        }
        // Built only after the edit to the accounts array, so the profile the screen loads already
        // carries the empty birthday.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        AppTestSupport.waitFor(() -> info.userData != null, 10000);
        info.llUserBirth.performClick();
        assertTrue(info.birthdayPicker != null);
    }
}
