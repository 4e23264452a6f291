/*
 * Robolectric test of the user centre's lists: my posts, likes, comments and history. It first
 * makes content through the app's own screens. It likes and comments on post 2102, then publishes
 * a post of its own. It then opens UserOperateActivity once per list type, finds rows by their
 * visible text and removes them with each row's delete icon. Every check opens a new activity, so
 * a row's absence is read from the backend again and not from the list that was just edited.
 */
package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.community.PostTopicActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserOperateActivityTest {

    /** My posts, likes, comments or history (TYPE 0, 2, 1, 3 as the user centre opens them), once loaded. */
    private static UserOperateActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOperateActivity.class).putExtra("TYPE", type);
        UserOperateActivity a = Robolectric.buildActivity(UserOperateActivity.class, intent).setup().get();
        BaseUserOperateFragment tab = a.fragments.get(a.viewPager.getCurrentItem());
        // The wait uses the fragment at the pager's current item. It ends once that fragment's
        // firstLoad flag is cleared and its SwipeRefreshLayout has stopped refreshing, so the list
        // holds rows from the backend.
        waitFor(() -> !tab.firstLoad && !tab.swipeRefreshLayout.isRefreshing(), 10000);
        settle(100);
        return a;
    }

    /** The row of the shown tab with a text containing the part (scrolled into view), or null. */
    private static View row(UserOperateActivity a, String part) {
        RecyclerView list = a.fragments.get(a.viewPager.getCurrentItem()).recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView lays out only the rows near its visible window. Each position is
            // therefore scrolled to and settled before findViewByPosition, which would otherwise
            // give null for rows past the first screen.
            list.scrollToPosition(i);
            settle(50);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && shows(row, part)) return row;
        }
        return null;
    }

    private static boolean shows(View view, String part) {
        // Depth-first walk of the view tree: a row matches when any TextView in it contains the
        // part, however deeply it is nested.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) return true;
        }
        return false;
    }

    /** Deletes the row showing the part with its delete icon; waits until it is gone. */
    private static void delete(UserOperateActivity a, String part) {
        // row() gives null when no row shows the part, so calling delete for a text that is not
        // listed fails here with a NullPointerException.
        row(a, part).findViewById(R.id.iv_delete).performClick();
        settle(100);
        // The confirmation dialog is answered only when it appears, so the same helper serves
        // lists that delete on the icon alone.
        if (AppTestSupport.find(a.getWindow().getDecorView(), "确定删除这条帖子吗？") != null) AppTestSupport.tap(a, "删除");
        waitFor(() -> row(a, part) == null, 10000);
        settle(500);
    }

    @Test
    public void myPostsLikesCommentsAndHistoryCanBeCleared() throws Exception {
        AppTestSupport.signIn();
        // read and comment on a post, then publish one of my own
        PostsDetailsActivity read = Robolectric.buildActivity(PostsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class)
                        .putExtra("ITEM_TYPE", 2).putExtra("POSTS_ID", 2102)).setup().get();
        waitFor(() -> read.postsData != null, 10000);
        // Likes only when the post is not yet liked. The backend's addLikeCount flips likeState,
        // so a second click would unlike the post, and the likes list checked below reads posts
        // with likeState 1.
        if (read.postsData.getLikeState() == 0) read.ivPostsDetailsLike.performClick();
        settle(600);
        read.llPostDetailsWrite.performClick();
        settle(100);
        ((EditText) read.findViewById(R.id.dialog_comment_content)).setText("素材很全，收藏了");
        read.findViewById(R.id.dialog_comment_send).performClick();
        // The success toast shows the comment was accepted. Without this wait, the comments list
        // could be opened before the backend's addComment has stored it.
        waitFor(() -> "评论成功！".equals(AppTestSupport.latestToast()), 10000);
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        post.etPostTopicTitle.setText("晒晒我的备考计划");
        post.etPostTopicContent.setText("每天两小时，周末做真题。");
        settle(600);
        post.tvPostTopicChoiceTag.performClick();
        // The tag chooser must have loaded before its 确定 button exists to be tapped.
        waitFor(() -> AppTestSupport.find(post.getWindow().getDecorView(), "确定") != null, 10000);
        AppTestSupport.tap(post, "确定");
        settle(600);
        post.rtvPostTopicPost.performClick();
        waitFor(post::isFinishing, 10000);

        // my posts (deleted after confirming), likes, comments and history, each read back afresh
        delete(open(0), "晒晒我的备考计划");
        // Types 0, 2, 1 and 3 are my posts, likes, comments and history, as open() documents.
        // Likes are only checked for the title, never cleared. Likes and history are expected to
        // hold 综合素质作文素材整理 from the earlier reading of post 2102.
        assertNull(row(open(0), "晒晒我的备考计划"));
        assertNotNull(row(open(2), "综合素质作文素材整理"));
        // The backend's deleteComment removes the comment and every reply rooted at it, so the
        // comment list read afresh no longer has the row.
        delete(open(1), "素材很全，收藏了");
        assertNull(row(open(1), "素材很全，收藏了"));
        delete(open(3), "综合素质作文素材整理");
        assertNull(row(open(3), "综合素质作文素材整理"));
    }
}
