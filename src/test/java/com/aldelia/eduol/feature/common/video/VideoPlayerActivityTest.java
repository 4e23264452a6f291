package com.aldelia.eduol.feature.common.video;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.common.LaunchActivity;
import com.aldelia.eduol.feature.common.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /** The video post 2103 opened from its details page, as the app does; waits for its row. */
    private static VideoPlayerActivity open() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class)
                .putExtra("ITEM_TYPE", 2).putExtra("POSTS_ID", 2103);
        PostsDetailsActivity post = Robolectric.buildActivity(PostsDetailsActivity.class, details).setup().get();
        // The click waits until the video area is visible.
        waitFor(() -> post.rlPostsDetailsVideo.getVisibility() == View.VISIBLE, 10000);
        settle(600);
        post.rlPostsDetailsVideo.performClick();
        // The intent started by the click builds the player, and the helper returns once rv has a
        // laid-out row.
        VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(5000)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() > 0, 10000);
        return a;
    }

    /**
     * Reads from the first laid-out child of rv, which is taken to be the opened post's row.
     */
    private static TextView row(VideoPlayerActivity a, int id) {
        return ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(0).findViewById(id);
    }

    private static String text(VideoPlayerActivity a, int id) {
        return row(a, id).getText().toString();
    }

    @Test
    public void likeAndCommentAreReadBack() throws Exception {
        AppTestSupport.signIn();
        VideoPlayerActivity a = open();
        assertEquals("普通话朗读示范", text(a, R.id.tv_title));
        // The like text is only compared for change, while the comment text is parsed as an
        // integer and would throw if it were not numeric.
        String likes = text(a, R.id.tv_like);
        int comments = Integer.parseInt(text(a, R.id.tv_comment));

        settle(600);
        AppTestSupport.tap(a, "写评论...");
        ((EditText) a.findViewById(R.id.dialog_comment_content)).setText("跟读了一遍");
        a.findViewById(R.id.dialog_comment_send).performClick();
        // The toast text confirms that the comment was accepted.
        waitFor(() -> "评论成功！".equals(AppTestSupport.latestToast()), 10000);
        settle(600);
        row(a, R.id.tv_like).performClick();
        // Any change in the like text ends the wait; no direction is required.
        waitFor(() -> !text(a, R.id.tv_like).equals(likes), 10000);
        settle(600);
        row(a, R.id.tv_comment).performClick();
        waitFor(() -> AppTestSupport.find(a.getWindow().getDecorView(), "跟读了一遍") != null, 10000);
        // After the comment list is closed, the row's count must be one higher.
        a.findViewById(R.id.iv_back).performClick();
        assertEquals(String.valueOf(comments + 1), text(a, R.id.tv_comment));

        VideoPlayerActivity b = open();
        // b is built from a fresh details page, so equal like text means the like was stored.
        assertEquals(text(a, R.id.tv_like), text(b, R.id.tv_like));
        assertEquals(String.valueOf(comments + 1), text(b, R.id.tv_comment));
    }

    @Test
    public void sharedLinkOpensThatVideoPost() throws Exception {
        AppTestSupport.startBackend();
        SPUtils.getInstance("SP_PRIVACY").put("IS_AGREE_PROTECT", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eduol://video?type=2&id=2103&provinceId=20"));
        // The consent flag is set first, so the launch screen handles the link instead of asking
        // for consent.
        Robolectric.buildActivity(LaunchActivity.class, link).setup();

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(10000)).setup().get();
        // Exactly one row is expected: the link opens only post 2103.
        waitFor(() -> player.rv.getAdapter() != null && player.rv.getAdapter().getItemCount() == 1, 10000);
        PostsLocalBean post = (PostsLocalBean) ((BaseQuickAdapter<?, ?>) player.rv.getAdapter()).getItem(0);
        assertEquals(2103, post.getId());
        assertEquals("普通话朗读示范", post.getTitle());

        // a link without the post's id opens the main screen instead
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("eduol://video?type=2&provinceId=20"))).setup();
        // The link without an id is expected to open MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
    }
}
