/*
 * Signs in, then marks the cached user as stale with credit -1 and removes the stored userToken.
 * It launches MainActivity and checks that the user is fetched again and that a token is stored.
 */
package com.aldelia.eduol.feature.common;

import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signedInUserIsRefreshedAndGetsAJobSiteToken() throws Exception {
        AppTestSupport.signIn();
        // a stale cached user and no job-site token yet
        UserRsBean stale = UserManager.getInstance().getUserInfo();
        stale.getV().setCredit(-1);
        UserManager.getInstance().setUserInfo(stale);
        MMKV.defaultMMKV().remove("userToken");

        Robolectric.buildActivity(MainActivity.class).setup();
        // Credit -1 only marks the stale copy; any other value shows the cached user was replaced.
        waitFor(() -> UserManager.getInstance().getUserInfo().getV().getCredit() != -1, 10000);
        waitFor(() -> MMKV.defaultMMKV().decodeString("userToken") != null, 10000);
        // The stored token must equal the exact value the backend returns.
        assertEquals("stand-in-yzb-token", MMKV.defaultMMKV().decodeString("userToken"));
    }
}
