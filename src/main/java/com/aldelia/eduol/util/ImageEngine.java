package com.aldelia.eduol.util;

import app.util.GlideImageLoader;

/**
 * The picture selector's image loader: the app's GlideImageLoader.
 */
public class ImageEngine {

    public static GlideImageLoader create() {
        return GlideImageLoader.getInstance();
    }
}
