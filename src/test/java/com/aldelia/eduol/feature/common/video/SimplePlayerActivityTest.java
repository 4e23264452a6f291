/*
 * From the details page of course 402, opens the audition tab, taps the free audition 结构化面试入门 and
 * follows the started intent to SimplePlayerActivity. The video URL is registered with
 * Robolectric's ShadowMediaPlayer as a 60000 ms item before the player is built. The test then
 * waits for VideoPlayerFragment to report playing and checks the player's state, its duration and
 * the shown title.
 */
package com.aldelia.eduol.feature.common.video;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import app.player2.VideoPlayerFragment;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.course.CourseAuditionFragment;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerActivityTest {

    @Test
    public void freeAuditionVideoPlaysWithoutExchange() throws Exception {
        AppTestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("COURSE_ID", 402).putExtra("PROVINCE_ID", 20);
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        // The three detail tabs exist only after loading; index 1 is the audition tab, switched to
        // without animation.
        waitFor(() -> details.fragments.size() == 3, 10000);
        details.vpCourseDetails.setCurrentItem(1, false);
        CourseAuditionFragment auditions = (CourseAuditionFragment) details.fragments.get(1);
        // Waits for more than one audition row before tapping by text.
        waitFor(() -> auditions.adapter != null && auditions.adapter.getData().size() > 1, 10000);
        AppTestSupport.tap(details, "结构化面试入门"); // the free audition, no login asked

        Intent play = nextStarted(5000);
        assertEquals(SimplePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The URL taken from the intent is the one registered below, so the player reads that
        // media info.
        String url = play.getStringExtra("VIDEO_URL");
        assertEquals("结构化面试入门", play.getStringExtra("VIDEO_TITLE"));
        // the device can play that file (a 60 s video)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The media info is registered before the player is built, so it is already known when the
        // player opens the URL.
        SimplePlayerActivity player = Robolectric.buildActivity(SimplePlayerActivity.class, play).setup().get();
        VideoPlayerFragment fragment = AppTestSupport.fragment(player, VideoPlayerFragment.class);
        // Waits up to 5000 ms for the fragment's playing flag.
        waitFor(() -> fragment.playing, 5000);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, fragment.player.getCurrentState());
        // A duration of 60000 shows the player used the registered info.
        assertEquals(60000, fragment.player.getDuration());
        org.junit.Assert.assertNotNull(AppTestSupport.find(player.getWindow().getDecorView(), "结构化面试入门"));
    }
}
