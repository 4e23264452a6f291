package com.aldelia.eduol.utils;

import app.util.GlideImageLoader;

/**
 * The picture preview's image loader: the app's GlideImageLoader.
 */
public class GlideEngine {

    public static GlideImageLoader createGlideEngine() {
        return GlideImageLoader.getInstance();
    }
}
