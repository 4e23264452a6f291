/*
 * Tests the post details screen opened as a news item. The first test signs in and records the
 * like state, like count, follow label and reply count of the first comment. It then comments,
 * replies, likes, follows and reports, and opens a second instance to check that each change is
 * read back. The second test runs without signing in and checks that commenting, liking and
 * following each raise the login popup and leave the like count unchanged. The top and contents
 * helpers read the newest popup and the comment list.
 */
package com.aldelia.eduol.feature.community;

import static com.aldelia.eduol.AppTestSupport.latestToast;
import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.feature.common.comment.CommentReplyPop;
import com.aldelia.eduol.feature.user.AlertLoginPop;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostsDetailsActivityTest {

    /** Opens the seeded article 1101 as a news item, as the news lists do, and waits for its comments. */
    private static PostsDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class)
                .putExtra("ITEM_TYPE", 1).putExtra("POSTS_ID", 1101);
        PostsDetailsActivity a = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        // open only returns once at least one comment is listed, so a post without comments would
        // make it time out.
        waitFor(() -> a.commentAdapter != null && !a.commentAdapter.getData().isEmpty(), 10000);
        return a;
    }

    /**
     * Looks up the dialog's field and send button on the activity, so the write dialog must
     * already be open.
     */
    private static void write(PostsDetailsActivity a, String text) {
        ((EditText) a.findViewById(R.id.dialog_comment_content)).setText(text);
        a.findViewById(R.id.dialog_comment_send).performClick();
    }

    @Test
    public void commentReplyLikeFollowAndReportAreReadBack() throws Exception {
        AppTestSupport.signIn();
        PostsDetailsActivity a = open();
        assertEquals("教师资格证报名条件", a.tvPostsDetailsTitle.getText().toString());
        // These baseline values are taken before any change and compared against the reopened
        // screen at the end.
        int liked = a.postsData.getLikeState();
        int likes = a.postsData.getLikeCount();
        String follow = a.rtvAttention.getText().toString();
        int replies = a.commentAdapter.getItem(0).getCommentReplys().size();

        a.llPostDetailsWrite.performClick();
        settle(100);
        write(a, "报名前先查学历要求");
        waitFor(() -> contents(a).contains("报名前先查学历要求"), 10000);
        settle(600);
        tap(a, "整理得很清楚，谢谢老师！");
        // Tapping a comment's text opens the reply popup as the newest child of the content view.
        CommentReplyPop pop = (CommentReplyPop) top(a);
        a.findViewById(R.id.rtv_write).performClick();
        settle(100);
        write(a, "同问，谢谢");
        // The popup's count becomes one more than the baseline: for example, 2 replies must read
        // "3条回复".
        waitFor(() -> pop.replyCountText.getText().toString().equals((replies + 1) + "条回复"), 10000);
        pop.dismiss();
        a.ivPostsDetailsLike.performClick();
        waitFor(() -> a.postsData.getLikeCount() != likes, 10000);
        a.rtvAttention.performClick();
        waitFor(() -> !a.rtvAttention.getText().toString().equals(follow), 10000);
        settle(600);
        // The first row's iv_delete opens a choice list in which "广告" is the report option; "操作成功"
        // confirms it.
        a.rvComment.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> AppTestSupport.find(a.getWindow().getDecorView(), "广告") != null, 10000);
        settle(600);
        tap(a, "广告");
        waitFor(() -> "操作成功".equals(latestToast()), 10000);

        // A fresh instance reloads everything, so these assertions check persisted state rather
        // than what is shown on screen.
        PostsDetailsActivity b = open();
        assertEquals(contents(a), contents(b));
        assertEquals(replies + 1, b.commentAdapter.getItem(0).getCommentReplys().size());
        // The like state flips: a baseline of 0 must read back as 1, and 1 as 0.
        assertEquals(1 - liked, b.postsData.getLikeState());
        assertEquals(a.tvLikedCount.getText().toString(), b.tvLikedCount.getText().toString());
        assertEquals(a.rtvAttention.getText().toString(), b.rtvAttention.getText().toString());
    }

    @Test
    public void withoutLoginCommentLikeAndFollowAskToLogIn() throws Exception {
        // The backend is started but no one signs in.
        AppTestSupport.startBackend();
        PostsDetailsActivity a = open();
        int likes = a.postsData.getLikeCount();
        // Each of the three views must put AlertLoginPop on top. It is dismissed before the next
        // click so the following check sees a fresh popup.
        for (int id : new int[]{R.id.ll_post_details_write, R.id.iv_posts_details_like, R.id.rtv_attention}) {
            a.findViewById(id).performClick();
            settle(100);
            assertTrue("login prompt", top(a) instanceof AlertLoginPop);
            ((AlertLoginPop) top(a)).dismiss();
        }
        settle(500);
        // The like count on a new instance equals the baseline, so no like was sent.
        assertEquals(likes, open().postsData.getLikeCount());
    }

    /** The popup shown last, on top of the screen. */
    private static View top(PostsDetailsActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Popups are expected to be added under android.R.id.content, so the last child is the one
        // shown most recently.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String contents(PostsDetailsActivity a) {
        StringBuilder s = new StringBuilder();
        // The '|' separator makes both the order of comments and the boundaries between them part
        // of the comparison.
        for (CommentLocalBean c : a.commentAdapter.getData()) s.append(c.getContent()).append('|');
        return s.toString();
    }
}
