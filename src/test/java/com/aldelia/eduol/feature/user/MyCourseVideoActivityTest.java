package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        CourseFragment tab = AppTestSupport.fragment(main, CourseFragment.class);
        waitFor(() -> tab.vp.getAdapter() != null, 5000);
        tab.vp.setCurrentItem(2, false);
        MyCourseFragment mine = AppTestSupport.fragment(main, MyCourseFragment.class);
        waitFor(() -> mine.myCourseAdapter != null && mine.myCourseAdapter.getData().size() > 0, 10000);
        AppTestSupport.tap(main, "幼儿综合素质精讲");

        Intent next = nextStarted(5000);
        assertEquals(MyCourseItemActivity.class.getName(), next.getComponent().getClassName());
        MyCourseItemActivity lessons = Robolectric.buildActivity(MyCourseItemActivity.class, next).setup().get();
        assertEquals("已学习\n22%", schedule(lessons));
        lessons.rvMyCourseItem.findViewHolderForAdapterPosition(1).itemView.performClick(); // 精讲课: 综合素质

        Intent videos = nextStarted(5000);
        assertEquals(MyCourseVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(401, videos.getIntExtra("ITEM_ID", 0));
        String base = System.getProperty("eduol.backend");
        for (String id : new String[]{"4011", "4012"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(base + "media/course-" + id + ".mp4")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        bindDownloadService();
        MyCourseVideoActivity video = Robolectric.buildActivity(MyCourseVideoActivity.class, videos).setup().get();
        waitFor(() -> video.catalogFragment != null, 10000);
        AppTestSupport.tap(video, "继续播放"); // the device is on mobile data, not Wi-Fi
        waitFor(() -> video.playerFragment.playing, 5000);
        assertEquals("职业理念", video.playerFragment.currentVideo.getVideoTitle());

        // a second later the PPT page fetches the video's slides
        waitFor(() -> new File(AppConstants.COURSE_VIDEO_PPT_PATH + "ppt-4011.pdf").length() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the video plays to its end
        waitFor(() -> "教育法律法规".equals(video.playerFragment.currentVideo.getVideoTitle()), 5000);
        VideoCatalogLocalBean first = video.catalogFragment.adapter.getItem(1);
        assertEquals(first.getTotalVideoTime(), first.getWatchTime());

        // the stand-in keeps the finished video's time: the lesson list now shows more studied
        lessons.trlMyCourseItem.startRefresh();
        waitFor(() -> "已学习\n44%".equals(schedule(lessons)), 10000);
    }

    /** Android binds FileDownloader's service for the video screen; Robolectric hands a connection no binder. */
    private static void bindDownloadService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The progress shown on the first lesson row. */
    private static String schedule(MyCourseItemActivity lessons) {
        return ((TextView) lessons.rvMyCourseItem.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_item_my_course_item_content_schedule)).getText().toString();
    }
}
