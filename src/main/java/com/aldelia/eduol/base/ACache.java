package com.aldelia.eduol.base;

import android.content.Context;

import java.io.File;

import app.base.CacheLock;

/**
 * The object store under its older name, used by ACacheUtils; it is the same store as
 * app.base.CacheLock over the same directory.
 */
public class ACache extends CacheLock {

    public ACache(File cacheDir) {
        super(cacheDir);
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }
}
