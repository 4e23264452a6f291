/*
 * Defers a scroll: when run, it calls PostsDetailsActivity.scrollToComment on the activity
 * captured at construction.
 */
package app.community;

import com.aldelia.eduol.feature.community.PostsDetailsActivity;

public class PostsDetailsRunnable implements Runnable {
    public final PostsDetailsActivity activity;

    public PostsDetailsRunnable(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PostsDetailsActivity.scrollToComment(activity);
    }
}
