/*
 * Robolectric tests of the feedback screen. Each test signs in, grants storage read and write, and
 * opens the activity. It then picks a file through the picture list's first tile, types a unique
 * text and posts. The posted record is found in the backend data's feedback array by that text.
 * The tests then check its state and the URL field the upload filled: errorIconUrl for a PNG,
 * ErrorVideoUrl for an MP4.
 */
package com.aldelia.eduol.feature.user;

import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.aldelia.eduol.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {

    private UserFeedbackActivity feedback;

    @Before
    public void openFeedback() throws Exception {
        AppTestSupport.signIn();
        // Granted before the activity is built, so that the permissions already hold when setup()
        // runs the activity's lifecycle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
    }

    /** Picks the file in the gallery through the "+" tile, writes the text and posts; returns the stored feedback. */
    private JsonObject pickAndPost(File file) throws Exception {
        feedback.rvPic.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivityForResult returns what the tile's click just started. Handing that
        // same intent back to receiveResult routes the RESULT_OK and the file URI to the request
        // that started the picker, as a gallery would return its choice.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // System.nanoTime makes the text unique, so the search below finds this post and not one
        // left in the same backend data by another test.
        String text = "反馈 " + System.nanoTime();
        feedback.etContent.setText(text);
        settle(600);
        feedback.rtvPost.performClick();
        waitFor(feedback::isFinishing, 10000);
        // Returns the first record whose errorContent equals the text. When none matches, the test
        // fails with an AssertionError instead of going on with null.
        for (JsonElement e : AppTestSupport.backendData().getAsJsonArray("feedback")) {
            if (text.equals(e.getAsJsonObject().get("errorContent").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("feedback not stored");
    }

    @Test
    public void feedbackWithAPictureIsStoredWithItsTypeAndPicture() throws Exception {
        tap(feedback, "账号问题");
        // Written into the app's cache directory, so the URI handed back to the activity points at
        // a real, readable PNG file.
        File picture = new File(feedback.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject stored = pickAndPost(picture);
        assertEquals("2", stored.get("state").getAsString());
        assertTrue(stored.get("errorIconUrl").getAsString().endsWith(".png"));
    }

    @Test
    public void feedbackWithAVideoGoesThroughTheVideoUpload() throws Exception {
        // Robolectric's shadow MimeTypeMap knows only the mappings a test adds. This mapping is
        // what lets the .mp4 extension resolve to video/mp4.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        File video = new File(feedback.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The backend's video upload route ignores the file content and names the stored file
            // upload/<id>.mp4, so any bytes do, and the suffix checked below comes from that
            // route.
            out.write(new byte[64]);
        }
        JsonObject stored = pickAndPost(video);
        assertEquals("5", stored.get("state").getAsString());
        // Checked for presence first, so a missing field fails as an assertion and not as a
        // NullPointerException from getAsString.
        assertNotNull(stored.get("ErrorVideoUrl"));
        assertTrue(stored.get("ErrorVideoUrl").getAsString().endsWith(".mp4"));
    }
}
