// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: the options of
// the selection in progress, kept until its result comes back to obtainMultipleResult.
package com.luck.picture.lib.config;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig current = new PictureSelectionConfig();

    public Context appContext;
    /** PictureMimeType.ofAll(), ofImage() or ofVideo(). */
    public int chooseMode = PictureMimeType.ofAll();
    public boolean camera;
    public boolean isCamera;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public boolean isCompress;
    public int minimumCompressSize = 100;
    public boolean enableCrop;
    public boolean circleDimmedLayer;
    public int videoMaxSecond;
    public int recordVideoSecond;
    public int themeStyleId;
    public ImageEngine imageEngine;
    public List<LocalMedia> selectionMedia = new ArrayList<>();

    public static PictureSelectionConfig getInstance() {
        return current;
    }

    public static void setInstance(PictureSelectionConfig config) {
        current = config;
    }
}
