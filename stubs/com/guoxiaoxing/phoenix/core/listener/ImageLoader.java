// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: only the members this app calls, written from its callers.
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

/** How the picker's screens load a picture. */
public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String url, int position);
}
