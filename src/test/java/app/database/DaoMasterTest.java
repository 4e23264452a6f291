/*
 * Checks that a VideoCache row written through a greenDAO session can be found again by a
 * course-id query, with its fields intact.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.model.VideoCache;
import com.aldelia.eduol.greendao.dao.VideoCacheDao;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoMasterTest {

    @Test
    public void cachedVideoIsStoredAndFoundByCourse() {
        // The session opens a database named test.db on the Robolectric application context.
        DaoSession session = DaoMaster.createSession(RuntimeEnvironment.getApplication(), "test.db");
        VideoCache video = new VideoCache();
        video.setVideoUrl("http://example.test/v.mp4");
        video.setVideoName("Lesson 1");
        video.setCourseId(7);
        video.setCourseName("Course");
        video.setCourseCover("cover.png");
        session.getVideoCacheDao().insert(video);

        List<VideoCache> found = session.getVideoCacheDao().queryBuilder()
                .where(VideoCacheDao.Properties.courseId.eq(7)).list();
        // Exactly one row is expected, so any other row for course 7 in this database would break
        // the count.
        assertEquals(1, found.size());
        assertEquals("Lesson 1", found.get(0).getVideoName());
        assertEquals("cover.png", found.get(0).getCourseCover());
    }
}
