/*
 * Checks the update flow: the backend reports version 9.9.9 and MainActivity shows its update
 * popup. Tapping 立即更新 downloads the APK into appUpdater.savePath, and because that file is not
 * signed as this app, no installer activity is started.
 */
package app.update;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.common.MainActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    @Test
    public void newerVersionIsOfferedAndDownloadedButNotInstalledUnsigned() throws Exception {
        AppTestSupport.startBackend();
        // Marks external storage as mounted, as on a device that has storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // Five seconds of looper time let delayed start-up posts, such as the version check, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> find(screen, "最新版本号:V 9.9.9") != null, 10000);
        // Cleared so the final null check sees only activities started after the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tap(main, "立即更新");
        // the download runs under its progress popup, which closes when the file is in
        waitFor(() -> main.appUpdater.savePath != null && find(screen, "最新版本号:V 9.9.9") == null, 10000);
        // A non-zero file length, not just a set savePath, shows that the download wrote bytes.
        waitFor(() -> new File(main.appUpdater.savePath, "jsb-demo.apk").length() > 0, 10000);
        // the stand-in's file is no package signed as this app, so no installer is opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
