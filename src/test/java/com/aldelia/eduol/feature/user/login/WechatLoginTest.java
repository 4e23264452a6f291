/*
 * Robolectric test that follows the credit centre's bind-WeChat task where no WeChat app is
 * installed. From the main screen's fifth page it opens the mission list, waits for its rows and
 * taps the task's state button, expecting the not-installed toast.
 */
package com.aldelia.eduol.feature.user.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.UserManager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat login (the credit centre's bind-WeChat task) goes only as far as the missing WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    @Test
    public void bindWechatTaskSaysWechatIsNotInstalled() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> UserManager.getInstance().getUserSignList() != null, 10000);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4, false);
        main.findViewById(R.id.rl_mission).performClick();
        CreditCenterActivity center = Robolectric.buildActivity(CreditCenterActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        RecyclerView missions = center.rvCreditCenter;
        AppTestSupport.waitFor(() -> missions.getAdapter() != null && missions.getAdapter().getItemCount() > 0, 10000);
        AppTestSupport.settle(200);
        View row = AppTestSupport.find(missions, "绑定微信");
        ((View) row.getParent()).findViewById(R.id.rtv_item_credit_center_state).performClick();
        assertEquals("您还未安装微信客户端", AppTestSupport.latestToast());
    }
}
