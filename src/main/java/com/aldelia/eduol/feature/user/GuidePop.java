/*
 * Centered popup that shows the guide layout and may grow to the full window size. Its only wired
 * action is the guide image, and tapping it dismisses the popup. The context passed in is kept for
 * the size limits.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * - 引导页
 */
public class GuidePop extends CenterPopupView implements View.OnClickListener {

    public Context context;
    public ImageView guideImage;

    public GuidePop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_guide;
    }

    @Override
    public int getMaxHeight() {
        // Width and height limits are the window size, using the popup's context.
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        guideImage = findViewById(R.id.guide_image);
        guideImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the guide image closes the popup.
            case R.id.guide_image:
                dismiss();
                break;
        }
    }
}
