/*
 * Shares signed-in post 2101 twice from its details page, once to 朋友圈 and once to 微信好友, and checks
 * the toast each target shows when no sharing app is present. The post is then opened afresh, and
 * its share count must have risen by 2, so each attempt is counted on the backend even though the
 * share itself fails.
 */
package com.aldelia.eduol.feature.common;

import static com.aldelia.eduol.AppTestSupport.latestToast;
import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JSBSharePopTest {

    /**
     * Opens the post with ITEM_TYPE 2 and returns only once postsData has loaded, so a second call
     * gives a fresh read of the count.
     */
    private static PostsDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class)
                .putExtra("ITEM_TYPE", 2).putExtra("POSTS_ID", 2101);
        PostsDetailsActivity a = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        waitFor(() -> a.postsData != null, 10000);
        return a;
    }

    /** Opens the post's share sheet, picks a target and waits for what the app then shows. */
    private static void share(PostsDetailsActivity a, String target, String shown) {
        settle(600);
        a.ivPostsDetailsShare.performClick();
        settle(600);
        tap(a, target);
        waitFor(() -> shown.equals(latestToast()), 10000);
    }

    @Test
    public void sharingCountsAndTellsThatNoSharingAppIsThere() throws Exception {
        AppTestSupport.signIn();
        PostsDetailsActivity a = open();
        int shares = a.postsData.getShareCount();
        share(a, "朋友圈", "分享失败");
        share(a, "微信好友", "您还未安装微信客户端");
        settle(500);
        // A new screen is opened here, so the count comes back from the backend, not from the
        // first screen's copy.
        assertEquals(shares + 2, open().postsData.getShareCount());
    }
}
