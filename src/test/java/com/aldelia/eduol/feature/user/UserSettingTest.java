/*
 * Robolectric tests of the settings screen. The first removes the 广告用户 entry from the blacklist.
 * It then checks that the two agreement links start UserAgreementActivity with type 0 and type 1,
 * and logs out. The second applies to delete the account. Both end by checking that UserManager
 * holds no user info. Where the screen alone can't show the stored result, they read the backend
 * through the app's own Retrofit service.
 */
package com.aldelia.eduol.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.UserAgreementActivity;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    @Test
    public void blacklistAgreementsAndLogout() throws Exception {
        AppTestSupport.signIn();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();

        AppTestSupport.tap(settings, "黑名单");
        // Taps only record the started intent, so each next screen is built by the test from
        // nextStarted.
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class, AppTestSupport.nextStarted(2000)).setup().get();
        RecyclerView list = blacklist.findViewById(R.id.rv_my_blacklist);
        AppTestSupport.waitFor(() -> AppTestSupport.rowWith(list, "广告用户") != null, 10000);
        AppTestSupport.rowWith(list, "广告用户").findViewById(R.id.rtv_delete).performClick();
        AppTestSupport.tap(blacklist, "确定");
        AppTestSupport.waitFor(() -> "删除成功".equals(AppTestSupport.latestToast()), 10000);
        AppTestSupport.waitFor(() -> AppTestSupport.find(blacklist.getWindow().getDecorView(), "暂无黑名单") != null, 10000);
        // The backend's list envelope answers S 2000 for an empty list, so this shows the entry
        // was removed from the stored blacklist and not only from the screen.
        assertEquals("2000", RetrofitHelper.getUserService().getUserBlackList(UserManager.getInstance().getUserId()).blockingFirst().getS());

        AppTestSupport.tap(settings, "用户协议");
        Intent agreement = AppTestSupport.nextStarted(2000);
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The default -1 tells a missing extra apart from type 0.
        assertEquals(0, agreement.getIntExtra("type", -1));
        AppTestSupport.tap(settings, "隐私政策");
        assertEquals(1, AppTestSupport.nextStarted(2000).getIntExtra("type", -1));

        AppTestSupport.tap(settings, "退出登录");
        AppTestSupport.tap(settings, "确定");
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(2000).getComponent().getClassName());
        // Besides the login screen being started, the confirmed logout must leave no stored user.
        assertNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void deletingTheAccountEndsTheSession() throws Exception {
        AppTestSupport.signIn();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        AppTestSupport.tap(settings, "注销账号");
        UserDeleteActivity delete = Robolectric.buildActivity(UserDeleteActivity.class, AppTestSupport.nextStarted(2000)).setup().get();
        AppTestSupport.tap(delete, "申请注销");
        AppTestSupport.tap(delete, "确定");
        AppTestSupport.waitFor(delete::isFinishing, 10000);
        // The toast text is the same string that the backend's updateStatusLogin route answers.
        assertEquals("账号已注销", AppTestSupport.latestToast());
        assertNull(UserManager.getInstance().getUserInfo());
    }
}
