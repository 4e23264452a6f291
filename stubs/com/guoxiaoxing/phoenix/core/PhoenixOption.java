// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: only the members this app
// calls, written from its callers. start() opens the platform's picker or camera for result; Phoenix.result reads
// the answer with these options.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.guoxiaoxing.phoenix.core.model.MimeType;

public class PhoenixOption {

    public static final int THEME_DEFAULT = 0;
    public static final int TYPE_PICK_MEDIA = 1;
    public static final int TYPE_TAKE_PICTURE = 2;

    private static PhoenixOption current = new PhoenixOption();

    private Context appContext;
    private int theme = THEME_DEFAULT;
    private int fileType = MimeType.ofAll();
    private int maxPickNumber = 9;
    private int minPickNumber;
    private int spanCount = 4;
    private boolean enablePreview = true;
    private boolean enableCamera;
    private boolean enableAnimation;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private int compressVideoFilterSize;
    private int thumbnailHeight;
    private int thumbnailWidth;
    private boolean enableClickSound;
    private int videoFilterTime;
    private int mediaFilterSize;

    /** The options of the pick in progress. */
    public static PhoenixOption getCurrent() {
        return current;
    }

    public Context getAppContext() {
        return appContext;
    }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public int getCompressPictureFilterSize() {
        return compressPictureFilterSize;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    /** Kept for the call: the platform's picker has its own look. */
    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    /** MimeType.ofAll(), ofImage() or ofVideo(). */
    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    /** Kept for the call: the platform's picker cannot hold back a smaller choice. */
    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    /** Kept for the call: the platform's picker lays out its own grid. */
    public PhoenixOption spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /** Kept for the call: the platform's picker previews by itself. */
    public PhoenixOption enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    /** Offers the camera beside the picker. */
    public PhoenixOption enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    /** Kept for the call: the platform's picker has its own animations. */
    public PhoenixOption enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    /** Compresses picked pictures, see compressPictureFilterSize and thumbnailWidth/Height. */
    public PhoenixOption enableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    /** Pictures up to this many KB are not compressed. */
    public PhoenixOption compressPictureFilterSize(int kb) {
        this.compressPictureFilterSize = kb;
        return this;
    }

    /** Kept for the call: this stand-in compresses no videos. */
    public PhoenixOption compressVideoFilterSize(int kb) {
        this.compressVideoFilterSize = kb;
        return this;
    }

    /** The most a compressed picture may measure, in pixels; 0 for no bound. */
    public PhoenixOption thumbnailHeight(int height) {
        this.thumbnailHeight = height;
        return this;
    }

    public PhoenixOption thumbnailWidth(int width) {
        this.thumbnailWidth = width;
        return this;
    }

    /** Kept for the call: the platform's picker makes its own sounds. */
    public PhoenixOption enableClickSound(boolean enableClickSound) {
        this.enableClickSound = enableClickSound;
        return this;
    }

    /** Kept for the call: the platform's picker lists every video. */
    public PhoenixOption videoFilterTime(int seconds) {
        this.videoFilterTime = seconds;
        return this;
    }

    /** Kept for the call: the platform's picker lists every file. */
    public PhoenixOption mediaFilterSize(int kb) {
        this.mediaFilterSize = kb;
        return this;
    }

    /** Opens the picker (TYPE_PICK_MEDIA) or the camera (TYPE_TAKE_PICTURE); the answer comes to onActivityResult. */
    public void start(Activity activity, int type, int requestCode) {
        appContext = activity.getApplicationContext();
        current = this;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent;
        if (type == TYPE_TAKE_PICTURE) {
            intent = camera;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(fileType == MimeType.ofImage() ? "image/*" : fileType == MimeType.ofVideo() ? "video/*" : "*/*");
            if (maxPickNumber > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent = pick;
            if (enableCamera && fileType != MimeType.ofVideo()) {
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册或相机", Toast.LENGTH_SHORT).show();
        }
    }
}
