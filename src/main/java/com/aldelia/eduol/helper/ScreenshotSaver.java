/*
 * Copies a view onto a white ARGB_8888 bitmap and stores it through MediaStore, telling the user
 * the outcome by toast either way. A missing view or activity, or a view with no size yet, ends
 * early with the failure toast and false. Otherwise the result is true only when the insert
 * returned a URI, and any exception from the insert counts as failure.
 */
package com.aldelia.eduol.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 保存截图到相册: draws a view as it is on screen into a bitmap and adds it to the gallery.
 */
public class ScreenshotSaver {

    public static boolean saveView(View view, Activity activity) {
        if (view == null || activity == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.showShort("保存失败");
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The timestamp gives each saved image its own title, which also serves as the
        // description.
        String title = "share_" + System.currentTimeMillis();
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.showShort(uri != null ? "已保存到相册" : "保存失败");
        return uri != null;
    }
}
