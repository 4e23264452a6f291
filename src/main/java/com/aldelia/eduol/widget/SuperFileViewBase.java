/*
 * Shows a local file inside a vertical scroll: a PDF as a stack of page images, anything else as a
 * message. displayFile first tears down any earlier document, then opens the PDF and adds one
 * empty ImageView per page, with a height worked out from the page's aspect ratio. Bitmaps are
 * drawn lazily: each layout pass or scroll calls renderVisiblePages, which fills pages near the
 * viewport and empties those far away. The renderer and file descriptor stay open between calls,
 * and stopDisplay is the only place they are closed.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * 资料展示: shows a downloaded document. A PDF is drawn page by page, one under the other, at the
 * width of the screen; any other file gets a line saying it cannot be previewed here.
 */
public class SuperFileViewBase extends ScrollView {
    public final LinearLayout pages;
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;

    public SuperFileViewBase(Context context) {
        this(context, null);
    }

    public SuperFileViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void displayFile(File file) {
        // Removes the previous pages and closes the old renderer, so each call starts from an
        // empty view.
        stopDisplay();
        if (file == null || !file.exists()) {
            showMessage("文件不存在");
            return;
        }
        // Only the extension decides, in any letter case: a name ending in .PDF counts, and a PDF
        // without that suffix does not.
        if (!file.getName().toLowerCase().endsWith(".pdf")) {
            showMessage("暂不支持预览该文件：" + file.getName());
            return;
        }
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Scales the page to the screen width: a 612x792 page on a 1080 px screen gets
                // 1080*792/612 = 1397 px after integer division, and the max(1, ...) guards
                // prevent zero sizes.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                // Only the size is read here, and the page is closed before the next openPage
                // because PdfRenderer allows one open page at a time.
                page.close();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                pages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the pages added so far are dropped and the renderer is released
            // before the message appears.
            stopDisplay();
            showMessage("文件打开失败");
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        renderVisiblePages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        renderVisiblePages();
    }

    private void renderVisiblePages() {
        if (renderer == null) return;
        // Keeps one screen above and one below the visible area rendered: at scrollY 2000 on an
        // 800 px view, the window runs from 1200 to 3600.
        int top = getScrollY() - getHeight();
        int bottom = getScrollY() + 2 * getHeight();
        int width = getResources().getDisplayMetrics().widthPixels;
        try {
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView imageView = (ImageView) pages.getChildAt(i);
                if (imageView.getBottom() <= top || imageView.getTop() >= bottom) {
                    // Pages outside the window lose their bitmap to limit memory use and are drawn
                    // again when they come back into range.
                    imageView.setImageDrawable(null);
                } else if (imageView.getDrawable() == null) {
                    int height = imageView.getLayoutParams().height;
                    PdfRenderer.Page page = renderer.openPage(i);
                    // Uses the height fixed in displayFile, so the bitmap matches the slot already
                    // laid out for it.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The white fill gives each page an opaque background before render draws onto
                    // the bitmap.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    imageView.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDisplay() {
        pages.removeAllViews();
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        renderer = null;
        descriptor = null;
    }

    private void showMessage(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp.
        textView.setPadding(0, 200, 0, 200);
        pages.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
