package com.aldelia.eduol.feature.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.data.model.user.UserRsBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void smsLoginStoresTheSignedInUser() throws Exception {
        AppTestSupport.signIn();
        UserRsBean user = UserManager.getInstance().getUserInfo();
        assertEquals("1000", user.getS());
        assertNotNull(user.getV().getToken());
    }
}
