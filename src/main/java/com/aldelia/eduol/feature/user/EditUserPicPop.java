/*
 * Bottom popup offering three choices for a user picture: cancel, take a photo, or pick from the
 * album. Both picture choices start PictureSelector on the hosting UserInfoActivity with request
 * code 188. The result therefore arrives in that activity's result callback, not in this popup.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.util.ImageEngine;
import com.lxj.xpopup.core.BottomPopupView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

    public class EditUserPicPop extends BottomPopupView {
    public UserInfoActivity activity;
    public Context context;

    public EditUserPicPop(@NonNull Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException unless the popup is created with a UserInfoActivity
        // as its context.
        this.activity = (UserInfoActivity) context;
    }

    // Opens the picture selector in album mode, result delivered with request code 188
    private void openAlbum() {
        // Album mode allows one image, shows a camera tile in the grid, and compresses with a
        // minimum size of 50.
        PictureSelector.create(this.activity).openGallery(PictureMimeType.ofImage()).loadImageEngine(ImageEngine.create()).isCamera(true).maxSelectNum(1).compress(true).minimumCompressSize(50).videoMaxSecond(15).forResult(188);
        // dismiss() is called right after the selector chain, so the popup does not wait for a result.
        dismiss();
    }

    // Opens the picture selector in camera mode, result delivered with request code 188
    private void openCamera() {
        // Camera mode adds cropping with a circular dimmed layer. It shares request code 188 with
        // the album, so the activity cannot tell the two sources apart by code.
        PictureSelector.create(this.activity).openCamera(PictureMimeType.ofImage()).loadImageEngine(ImageEngine.create()).compress(true).minimumCompressSize(50).enableCrop(true).circleDimmedLayer(true).forResult(188);
        dismiss();
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_edit_user_pic;
    }

        @Override
    public void onCreate() {
        super.onCreate();
        // Cancel only closes the popup and starts no selector.
        findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserPicPop.this.dismiss();
            }
        });
        findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserPicPop.this.openCamera();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserPicPop.this.openAlbum();
            }
        });
    }
    }
