/*
 * Robolectric tests of SMS login. One checks what signIn leaves in UserManager for a phone: status
 * 1000, a token and that phone as the account. The other drives LoginActivity by hand. It requests
 * a code, then types one without ticking the agreement box, and expects a refusal toast and no
 * stored user.
 */
package com.aldelia.eduol.feature.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserRsBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void smsLoginStoresTheSignedInUser() throws Exception {
        AppTestSupport.signIn("13912345678");
        UserRsBean user = UserManager.getInstance().getUserInfo();
        // 1000 is the S that the backend's login routes answer, unlike the "1" of its other
        // success envelopes.
        assertEquals("1000", user.getS());
        assertNotNull(user.getV().getToken());
        assertEquals("13912345678", user.getV().getAccount());
    }

    @Test
    public void codeIsSentButLoginIsRefusedUntilTheAgreementIsChecked() throws Exception {
        AppTestSupport.startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.settle(300);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        AppTestSupport.tap(login, "获取验证码");
        TextView getCode = login.findViewById(R.id.tv_login_get_code);
        // The code button turning into a countdown starting with 还剩 marks the code request as
        // answered; the toast is checked only after that.
        AppTestSupport.waitFor(() -> getCode.getText().toString().startsWith("还剩"), 10000);
        assertEquals("短信发送成功", AppTestSupport.latestToast());

        ((EditText) login.findViewById(R.id.et_login_code)).setText("123456");
        // No login button is pressed. Filling in the code field is what the test expects to start
        // the attempt that the missing agreement stops.
        AppTestSupport.settle(500);
        assertEquals("请阅读并同意用户协议和隐私政策", AppTestSupport.latestToast());
        assertNull(UserManager.getInstance().getUserInfo());
    }
}
