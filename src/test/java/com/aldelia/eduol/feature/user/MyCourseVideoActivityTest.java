/*
 * Covers the signed-in user's own course screens: the lesson list reached through the course tab,
 * the video screen it starts, playback across two videos, downloading one video from a popup, and
 * reloading a second course's lessons. openMyCourse walks the path each test starts from and
 * returns the intent the course tap starts. bindDownloadService runs before each video screen is
 * built, so the downloader's bind gets a real binder. Media lengths are registered with
 * ShadowMediaPlayer before playback, so the shadow player has a duration to play out.
 */
package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.config.AppConstants;
import app.course.fragment.MyCourseFragment;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.course.CourseFragment;
import com.liulishuo.filedownloader.services.FileDownloadService;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyCourseVideoActivityTest {

    @Test
    public void myCourseVideoPlaysToTheEndAndTheStudyTimeIsSaved() throws Exception {
        Intent next = openMyCourse("幼儿综合素质精讲");
        assertEquals(MyCourseItemActivity.class.getName(), next.getComponent().getClassName());
        MyCourseItemActivity lessons = Robolectric.buildActivity(MyCourseItemActivity.class, next).setup().get();
        // Before any playback, the first lesson row must read 22%, the baseline the refresh at the
        // end compares against.
        assertEquals("已学习\n22%", schedule(lessons));
        lessons.rvMyCourseItem.findViewHolderForAdapterPosition(1).itemView.performClick(); // 精讲课: 综合素质

        Intent videos = nextStarted(5000);
        assertEquals(MyCourseVideoActivity.class.getName(), videos.getComponent().getClassName());
        // The clicked row must start the video screen for item 401.
        assertEquals(401, videos.getIntExtra("ITEM_ID", 0));
        // eduol.backend holds the base address the media URLs are built on. Registration must use
        // the exact URIs the player will be given.
        String base = System.getProperty("eduol.backend");
        // Both of item 401's videos get a 3000 ms duration. Four seconds of looper time below is
        // then enough for the first to end and the next to begin.
        for (String id : new String[]{"4011", "4012"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(base + "media/course-" + id + ".mp4")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // The download service must be bound before the video screen is created, because
        // Robolectric's own bind would hand the screen no binder.
        bindDownloadService();
        MyCourseVideoActivity video = Robolectric.buildActivity(MyCourseVideoActivity.class, videos).setup().get();
        waitFor(() -> video.catalogFragment != null, 10000);
        AppTestSupport.tap(video, "继续播放"); // the device is on mobile data, not Wi-Fi
        // playing turns true once playback starts after the mobile-data prompt, and the first
        // catalog video must be 职业理念.
        waitFor(() -> video.playerFragment.playing, 5000);
        assertEquals("职业理念", video.playerFragment.currentVideo.getVideoTitle());

        // a second later the PPT page fetches the video's slides
        waitFor(() -> new File(AppConstants.COURSE_VIDEO_PPT_PATH + "ppt-4011.pdf").length() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the video plays to its end
        // The title moving to 教育法律法规 shows the player advanced to the next video after the first
        // one ended.
        waitFor(() -> "教育法律法规".equals(video.playerFragment.currentVideo.getVideoTitle()), 5000);
        // For the finished first video, at catalog position 1, the watch time must equal the full
        // length.
        VideoCatalogLocalBean first = video.catalogFragment.adapter.getItem(1);
        assertEquals(first.getTotalVideoTime(), first.getWatchTime());

        // the stand-in keeps the finished video's time: the lesson list now shows more studied
        lessons.trlMyCourseItem.startRefresh();
        // The refresh reloads the lesson list, and progress rising from 22% to 44% shows the
        // finished video counted toward the course.
        waitFor(() -> "已学习\n44%".equals(schedule(lessons)), 10000);
    }

    @Test
    public void aVideoDownloadedFromThePopupIsKeptWithItsFile() throws Exception {
        MyCourseItemActivity lessons = Robolectric.buildActivity(MyCourseItemActivity.class, openMyCourse("幼儿综合素质精讲")).setup().get();
        lessons.rvMyCourseItem.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent videos = nextStarted(5000);
        bindDownloadService();
        MyCourseVideoActivity video = Robolectric.buildActivity(MyCourseVideoActivity.class, videos).setup().get();
        waitFor(() -> video.catalogFragment != null, 10000);

        // downloads are allowed on mobile data (a setting of the user's), and storage is granted
        com.blankj.utilcode.util.SPUtils.getInstance().put("IS_WIFI_DOWNLOAD", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video.findViewById(R.id.iv_course_video_download).performClick();
        View[] row = new View[1];
        // The popup is found by its view class. row[0] is assigned inside the lambda through the
        // one-element array, so the wait leaves it holding the text view for 职业理念.
        waitFor(() -> {
            View pop = AppTestSupport.viewOf(video.getWindow().getDecorView(), VideoDownloadPop.class);
            return pop != null && (row[0] = AppTestSupport.find(pop, "职业理念")) != null;
        }, 5000);
        while (!row[0].hasOnClickListeners()) row[0] = (View) row[0].getParent();
        row[0].performClick();
        // The download counts as done once the cache repository holds an entry in STATE_FINISHED.
        // The first such entry is taken, and its local file must be non-empty.
        waitFor(() -> !app.repository.VideoCacheRepository.getInstance().findByState(app.repository.VideoCacheRepository.STATE_FINISHED).isEmpty(), 10000);
        app.model.VideoCache done = app.repository.VideoCacheRepository.getInstance().findByState(app.repository.VideoCacheRepository.STATE_FINISHED).get(0);
        assertTrue(new File(done.getLocalPath()).length() > 0);
    }

    @Test
    public void theSecondCourseReloadsItsOwnLessons() throws Exception {
        MyCourseItemActivity lessons = Robolectric.buildActivity(MyCourseItemActivity.class, openMyCourse("中学综合素质精讲")).setup().get();
        // The text of every TextView in the list, captured before the refresh for comparison.
        String shown = texts(lessons.rvMyCourseItem);
        // pulled to refresh, the list reloads this course (no study yet), not the first one (22% studied)
        lessons.trlMyCourseItem.startRefresh();
        AppTestSupport.settle(2000);
        // Identical text after two seconds of refresh means the reload showed this course's rows,
        // not those of the course opened first.
        assertEquals(shown, texts(lessons.rvMyCourseItem));
    }

    /**
     * Joins the text of every TextView under view, depth-first in child order, each followed by |.
     * Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        String all = "";
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all += texts(((android.view.ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    /** Signs in, opens 课程 → 我的课程 and taps the course; returns the screen it starts. */
    private static Intent openMyCourse(String course) throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        CourseFragment tab = AppTestSupport.fragment(main, CourseFragment.class);
        waitFor(() -> tab.vp.getAdapter() != null, 5000);
        // Inner pager page 2 holds the my-course list, whose fragment is fetched from the activity
        // next.
        tab.vp.setCurrentItem(2, false);
        MyCourseFragment mine = AppTestSupport.fragment(main, MyCourseFragment.class);
        // More than one course must be loaded before tapping by name, because the tests open
        // either of two courses.
        waitFor(() -> mine.myCourseAdapter != null && mine.myCourseAdapter.getData().size() > 1, 10000);
        AppTestSupport.tap(main, course);
        return nextStarted(5000);
    }

    /** Android binds FileDownloader's service for the video screen; Robolectric hands a connection no binder. */
    private static void bindDownloadService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // Creates the separate-process download service inside the test process and takes the
        // binder its onBind returns.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        // Registers that binder for the intent, so a later bindService with it is handed this
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The progress shown on the first lesson row. */
    private static String schedule(MyCourseItemActivity lessons) {
        // Adapter position 1 is the first lesson row. Its schedule text holds the studied share,
        // for example 已学习\n22%.
        return ((TextView) lessons.rvMyCourseItem.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_item_my_course_item_content_schedule)).getText().toString();
    }
}
