// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: the external
// preview, a full-screen dialog built in code with one page per picture, loaded through the app's ImageEngine.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

final class ExternalPreview {

    private final Dialog dialog;

    ExternalPreview(Activity activity, ImageEngine engine, List<LocalMedia> medias, int position) {
        // The preview is a full-screen dialog over the calling activity in this stub, whereas
        // PictureSelector opens its external preview as a separate activity.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(24, 24, 24, 24);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(activity);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                SubsamplingScaleImageView longImageView = new SubsamplingScaleImageView(activity);
                longImageView.setVisibility(View.GONE);
                page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                page.addView(longImageView, new FrameLayout.LayoutParams(-1, -1));
                // Only a tap is handled here, and it closes the preview; PictureSelector's
                // external preview also offers to save the picture on a long press.
                imageView.setOnClickListener(v -> dialog.dismiss());
                longImageView.setOnClickListener(v -> dialog.dismiss());
                LocalMedia media = medias.get(index);
                String path = media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath();
                if (engine == null) {
                    imageView.setImageURI(Uri.parse(path));
                } else if ("image/gif".equals(media.getMimeType())) {
                    engine.loadAsGifImage(activity, path, imageView);
                } else {
                    engine.loadImage(activity, path, imageView, longImageView);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + medias.size());
            }
        });
        int start = Math.max(0, Math.min(position, medias.size() - 1));
        pager.setCurrentItem(start);
        indicator.setText(medias.isEmpty() ? "" : (start + 1) + "/" + medias.size());
        dialog.setContentView(root);
    }

    void show() {
        dialog.show();
    }
}
