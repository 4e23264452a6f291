/*
 * Full-screen popup showing a share card with a randomly chosen cover, the current user's photo
 * and phone, and a day count passed in. Views are looked up in onCreate. Four click targets route
 * through onClick: one closes the popup, two share a bitmap of the tool layout with type 1 or 2,
 * and one saves that layout. Saving needs the context to be an Activity, since saveCard casts it.
 */
package com.aldelia.eduol.feature.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.helper.ScreenshotSaver;
import app.util.AppHelper;
import app.util.UserManager;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.Random;

    public class CreditSharePop extends FullScreenPopupView implements View.OnClickListener {
    public ImageView coverImage;
    /**
     * Shown unchanged in daysText once onCreate runs.
     */
    public int days;
    public TextView daysText;
    /**
     * Used for image loading and sharing, and cast to Activity in saveCard.
     */
    public Context fc;
    public TextView phoneText;
    public ImageView userPicImage;

            public LinearLayout toolLayout;

    public CreditSharePop(@NonNull Context context, int days) {
        super(context);
        this.fc = context;
        this.days = days;
    }

    private Bitmap getBitmap() {
        // The bitmap takes the layout's current width and height. createBitmap throws if either is
        // zero, so this only works after the popup has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(this.toolLayout.getWidth(), this.toolLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha channel, so the canvas is filled with opaque white first.
        // Transparent parts of the layout then come out white.
        canvas.drawColor(Color.WHITE);
        this.toolLayout.draw(canvas);
        return bitmap;
    }

    private int getCover() {
        // nextInt(7) returns 0 to 6, which matches the seven entries below, so the index never
        // goes out of range. For example, 3 picks the fourth cover.
        int nextInt = new Random().nextInt(7);
        return new int[]{R.mipmap.icon_bg_pop_credit_share_1, R.mipmap.icon_bg_pop_credit_share_2, R.mipmap.icon_bg_pop_credit_share_3, R.mipmap.icon_bg_pop_credit_share_4, R.mipmap.icon_bg_pop_credit_share_5, R.mipmap.icon_bg_pop_credit_share_6, R.mipmap.icon_bg_pop_credit_share_7}[nextInt];
    }

    private void saveCard() {
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity.
        ScreenshotSaver.saveView(this.toolLayout, (Activity) this.fc);
    }

    private void shareImage(int shareType) {
        // shareType is passed through unchanged: tv_friends sends 1 and tv_moment sends 2.
        AppHelper.shareBitmapWithType(this.fc, getBitmap(), shareType);
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_credit_share;
    }

        @Override
    public void onCreate() {
        super.onCreate();
        // These fields stay null until onCreate() runs. getBitmap and saveCard rely on toolLayout being
        // set here.
        this.toolLayout = (LinearLayout) findViewById(R.id.ll_tool);
        this.coverImage = (ImageView) findViewById(R.id.iv_cover);
        this.userPicImage = (ImageView) findViewById(R.id.iv_user_pic);
        this.phoneText = (TextView) findViewById(R.id.tv_phone);
        this.daysText = (TextView) findViewById(R.id.tv_days);
        this.coverImage.setImageResource(getCover());
        // getUserInfo() and getV() must both return non-null values here, or the next two lines
        // throw.
        UserRsBean userInfo = UserManager.getInstance().getUserInfo();
        AppHelper.loadCircleImage(this.fc, this.userPicImage, userInfo.getV().getPhotoUrl());
        this.phoneText.setText(userInfo.getV().getPhone());
        // Appending "" turns the int into its decimal text, for example 30 becomes "30". Passing
        // the bare int to setText would be read as a resource id.
        this.daysText.setText(this.days + "");
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.tv_friends).setOnClickListener(this);
        findViewById(R.id.tv_moment).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

        @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                return;
            case R.id.tv_friends:
                shareImage(1);
                return;
            case R.id.tv_moment:
                shareImage(2);
                return;
            case R.id.tv_save:
                saveCard();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
    }
