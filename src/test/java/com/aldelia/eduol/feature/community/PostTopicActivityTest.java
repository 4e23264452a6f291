/*
 * Drives the topic composer under Robolectric in two tests. The first signs in and opens the
 * composer from the community screen's post button, attaches a picture through the picker result,
 * and fills in title, content and tag. It then posts and reads the new post back from the
 * community's hot list. The second taps post repeatedly and checks the toasts for missing title,
 * content that is too short and a missing tag, in that order. Each post tap goes through tapPost,
 * and the find helper lets the hot-list lookup be polled until the post appears.
 */
package com.aldelia.eduol.feature.community;

import static com.aldelia.eduol.AppTestSupport.latestToast;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PostTopicActivityTest {

    /**
     * Builds the community screen with an explicit intent through the full setup lifecycle. The
     * instance is kept so its fragments can still be inspected after the composer finishes.
     */
    private static CommunityActivity community() {
        return Robolectric.buildActivity(CommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().get();
    }

    /**
     * Pauses 600 ms before the click so successive taps on the post button stay more than 500 ms
     * apart. The 100 ms afterwards lets the resulting toast or request start before the caller
     * checks it.
     */
    private static void tapPost(PostTopicActivity post) {
        settle(600);
        post.rtvPostTopicPost.performClick();
        settle(100);
    }

    @Test
    public void postWithAPictureIsListed() throws Exception {
        AppTestSupport.signIn("13912345678"); // a new phone: the post is its own
        CommunityActivity community = community();
        community.ivCommunityPost.performClick();
        // The intent the post button started is reused to build the composer, so any extras it
        // carries reach PostTopicActivity.
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class, nextStarted(5000)).setup().get();

        // the add tile opens the device's picker, which answers with a picture the test provides
        post.rvPostTopic.getChildAt(0).performClick();
        // The picker request is captured so the result below can be delivered against the same
        // intent.
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        // A real 40 by 30 PNG is written to the cache directory so the composer has an actual
        // image behind the file Uri it receives.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exam-notes.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering RESULT_OK with the file Uri as data must add exactly one entry to
        // selectedMedia.
        shadowOf(post).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, post.selectedMedia.size());

        post.etPostTopicTitle.setText("面试前一周怎么准备");
        post.etPostTopicContent.setText("每天练一次试讲，录下来回看。");
        settle(600);
        post.tvPostTopicChoiceTag.performClick();
        // The tag popup may fill in after it opens, so the test polls for the tag text for up to
        // 10 seconds before tapping it.
        waitFor(() -> AppTestSupport.find(post.getWindow().getDecorView(), "#面试交流") != null, 10000);
        AppTestSupport.tap(post, "#面试交流");
        AppTestSupport.tap(post, "确定");
        assertEquals("#面试交流", post.tvPostTopicChoiceTag.getText().toString());
        tapPost(post);
        // The composer finishing is the sign that the post was accepted.
        waitFor(post::isFinishing, 10000);

        // the community refreshes its hot list, where the new post shows with its picture
        CommunityHotFragment hot = (CommunityHotFragment) community.fragments.get(1);
        waitFor(() -> find(hot, "面试前一周怎么准备") != null, 10000);
        PostsLocalBean mine = find(hot, "面试前一周怎么准备");
        assertEquals(1, mine.getItemType());
        // The nickname is expected to end in the last four digits of the phone that signed in.
        assertEquals("学员5678", mine.getUserNickName());
        // the picture's path under the image host, which the post's picture list puts in front of it
        assertTrue(mine.getUrls().get(0).getUrl(), mine.getUrls().get(0).getUrl().matches("upload/\\d+\\.png"));
    }

    @Test
    public void postNeedsTitleContentOfSixAndATag() throws Exception {
        AppTestSupport.signIn();
        // Built without an intent, the composer is checked only for its own validation.
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        // With nothing entered, the title check fires first.
        tapPost(post);
        assertEquals("请输入标题", latestToast());
        post.etPostTopicTitle.setText("求助");
        // Four characters of content fall below the six-character minimum, so that check comes
        // before the tag check.
        post.etPostTopicContent.setText("怎么报名");
        tapPost(post);
        assertEquals("请至少输入6个汉字", latestToast());
        // Eleven characters pass the length check, which leaves only the tag missing.
        post.etPostTopicContent.setText("第一次报名需要准备什么");
        tapPost(post);
        assertEquals("请选择标签", latestToast());
        // the preselected tag tapped again leaves none picked: 确定 chooses nothing
        settle(600);
        post.tvPostTopicChoiceTag.performClick();
        waitFor(() -> AppTestSupport.viewOf(post.getWindow().getDecorView(), TagFlowLayout.class) != null, 10000);
        ((TagFlowLayout) AppTestSupport.viewOf(post.getWindow().getDecorView(), TagFlowLayout.class)).getChildAt(0).performClick();
        AppTestSupport.tap(post, "确定");
        tapPost(post);
        assertEquals("请选择标签", latestToast());
        // Every attempt was refused, so the composer must still be open.
        assertFalse(post.isFinishing());
    }

    /**
     * Returns null until the hot list's adapter exists, so waitFor can poll it safely. Otherwise
     * it returns the first post whose title matches exactly.
     */
    private static PostsLocalBean find(CommunityHotFragment hot, String title) {
        if (hot.postsAdapter == null) return null;
        for (PostsLocalBean p : hot.postsAdapter.getData()) if (title.equals(p.getTitle())) return p;
        return null;
    }
}
