/*
 * Checks several web screens. CommonWebActivity with TYPE 2 loads the guide page and its title,
 * and calls to its decoObject bridge open MessageAllActivity with a channel NAME. The main
 * toolbar's service icon opens ServiceWebActivity on province 20's page, ExamFlowActivity's bridge
 * opens the 普通话 channel, and TeachingToolActivity's download file gets content. Bridge methods are
 * called directly on the object registered with Robolectric's shadow WebView.
 */
package com.aldelia.eduol.feature.common.web;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.counsel.fragment.ExamFlowJsBridge;
import app.web.bridge.WebJsBridge;
import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.counsel.TeachingToolActivity;
import com.aldelia.eduol.feature.counsel.message.ExamFlowActivity;
import com.aldelia.eduol.feature.counsel.message.MessageAllActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    /**
     * Waits up to 5000 ms for the next started intent and checks that it targets
     * MessageAllActivity with the given NAME extra.
     */
    private static void opensChannel(String name) {
        Intent next = nextStarted(5000);
        assertEquals(MessageAllActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("NAME"));
    }

    @Test
    public void webPagesLoadTheirPagesAndTheirBridgesOpenScreens() throws Exception {
        AppTestSupport.startBackend();
        CommonWebActivity guide = Robolectric.buildActivity(CommonWebActivity.class, new Intent().putExtra("TYPE", 2)).setup().get();
        // The shadow WebView records the last URL passed to it, so no page is actually fetched.
        assertEquals("https://portal.example/m/guide.html", shadowOf(guide.webView).getLastLoadedUrl());
        assertEquals("新手指南", guide.tvWebTitle.getText().toString());
        ((WebJsBridge) shadowOf(guide.webView).getJavascriptInterface("decoObject")).onWrittenExam();
        opensChannel("笔试详情");
        ((WebJsBridge) shadowOf(guide.webView).getJavascriptInterface("decoObject")).onGetCertificate();
        opensChannel("资格认定");

        // customer service, from the main toolbar, opens the chat page of the user's province (广东省 by default)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click comes only after the city list is loaded, which sets the default province.
        waitFor(() -> UserManager.getInstance().getCityList() != null, 10000);
        main.findViewById(R.id.iv_service).performClick();
        ServiceWebActivity service = Robolectric.buildActivity(ServiceWebActivity.class, nextStarted(5000)).setup().get();
        // Only the path end is checked, leaving the host open; 20 is the default province id.
        assertTrue(shadowOf(service.webView).getLastLoadedUrl().endsWith("/h5/province/20.html"));

        ExamFlowActivity flow = Robolectric.buildActivity(ExamFlowActivity.class).setup().get();
        ((ExamFlowJsBridge) shadowOf(flow.webView).getJavascriptInterface("decoObject")).onMandarin();
        opensChannel("普通话");

        TeachingToolActivity tool = Robolectric.buildActivity(TeachingToolActivity.class).setup().get();
        File pdf = TeachingToolActivity.downloadFileOf(tool);
        // The file fills later, so the test waits up to 10000 ms until it is not empty.
        waitFor(() -> pdf.length() > 0, 10000);
    }
}
