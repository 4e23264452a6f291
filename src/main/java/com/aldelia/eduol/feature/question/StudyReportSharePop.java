/*
 * Shows a learning record as a full-screen card and turns that card into an image to send or keep.
 * onCreate fills three text views from the record and registers this popup as the click listener
 * for four views, and onClick dispatches by view id. Both share buttons draw toolLayout into a
 * fresh bitmap through getBitmap and hand it to AppHelper, while saving passes toolLayout itself
 * to ScreenshotSaver. toolLayout is only assigned in onCreate, so every capture path needs
 * onCreate to have run and the layout to have been measured.
 */
package com.aldelia.eduol.feature.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.LearnRecordRsBean;
import com.aldelia.eduol.helper.ScreenshotSaver;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.util.AppHelper;

/**
 * Full-screen study report card: streak days, answered questions and correct rate. The card can
 * be shared to WeChat friends or moments, or saved to the album.
 */
public class StudyReportSharePop extends FullScreenPopupView implements View.OnClickListener {
    public Context context;
    public LearnRecordRsBean.VBean learnRecord;
    /**
     * The region that is captured for sharing and saving; it is bound in onCreate.
     */
    public LinearLayout toolLayout;

    /**
     * The context must be an Activity, because sharing and saving cast it.
     */
    public StudyReportSharePop(@NonNull Context context, LearnRecordRsBean.VBean learnRecord) {
        super(context);
        this.context = context;
        this.learnRecord = learnRecord;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_study_report_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        toolLayout = findViewById(R.id.ll_tool);
        ((TextView) findViewById(R.id.tv_day_count)).setText(learnRecord.getContinousDay() + "天");
        ((TextView) findViewById(R.id.tv_topic_count)).setText(String.valueOf(learnRecord.getTotalAnswerNum()));
        ((TextView) findViewById(R.id.tv_percent)).setText(learnRecord.getCorrectRate() + "%");
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.tv_friends).setOnClickListener(this);
        findViewById(R.id.tv_moment).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    private Bitmap getBitmap() {
        // Sized from the laid-out view, so the view must already have a non-zero width and height
        // here; RGB_565 stores no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(toolLayout.getWidth(), toolLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the view come out white in the shared image.
        canvas.drawColor(Color.WHITE);
        toolLayout.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_friends:
                // AppHelper receives 1 from the friends button and 2 from the moments button.
                AppHelper.shareBitmapWithType(context, getBitmap(), 1);
                break;
            case R.id.tv_moment:
                AppHelper.shareBitmapWithType(context, getBitmap(), 2);
                break;
            case R.id.tv_save:
                // The view is passed here rather than getBitmap's result, so ScreenshotSaver draws
                // its own copy.
                ScreenshotSaver.saveView(toolLayout, (Activity) context);
                break;
        }
    }
}
