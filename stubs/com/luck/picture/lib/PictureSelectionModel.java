// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: the option chain
// this app calls. forResult starts the platform's picker (or camera) for result; PictureSelector.obtainMultipleResult
// turns its answer into LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        config.appContext = activity.getApplicationContext();
        config.chooseMode = chooseMode;
        config.camera = camera;
    }

    public PictureSelectionModel themeStyle(int styleId) {
        config.themeStyleId = styleId;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Kept for the call: the platform picker cannot hold back a smaller choice. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        config.isCompress = compress;
        return this;
    }

    /** Pictures up to this many KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressSize = kb;
        return this;
    }

    /** Videos longer than this are left out of the result; 0 keeps all. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        config.videoMaxSecond = seconds;
        return this;
    }

    /** The longest video the camera records; 0 for no limit. */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        config.recordVideoSecond = seconds;
        return this;
    }

    /** Crops each picture to its centred square. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    /** Kept for the call: the crop is made without a crop screen, so there is no round frame to show. */
    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        config.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    /** Media already chosen: the result starts with them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.selectionMedia = selectionMedia == null ? new ArrayList<>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = config.camera ? cameraIntent(config.chooseMode) : galleryIntent();
        PictureSelectionConfig.setInstance(config);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册或相机", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent cameraIntent(int mode) {
        if (mode == PictureMimeType.ofVideo()) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (config.recordVideoSecond > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoSecond);
            return intent;
        }
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.chooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (config.chooseMode == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        if (config.maxSelectNum - config.selectionMedia.size() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!config.isCamera) return intent;
        List<Intent> cameras = new ArrayList<>();
        if (config.chooseMode != PictureMimeType.ofVideo()) cameras.add(cameraIntent(PictureMimeType.ofImage()));
        if (config.chooseMode != PictureMimeType.ofImage()) cameras.add(cameraIntent(PictureMimeType.ofVideo()));
        Intent chooser = Intent.createChooser(intent, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameras.toArray(new Intent[0]));
        return chooser;
    }

    /** Shows the pictures full screen from the given one; swipe between them, tap to close. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        new ExternalPreview(activity, config.imageEngine, medias, position).show();
    }
}
