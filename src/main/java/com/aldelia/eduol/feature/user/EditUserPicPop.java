package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.util.ImageEngine;
import com.lxj.xpopup.core.BottomPopupView;

import f.u.a.a.d0;
import f.u.a.a.j0.b_2;

    /**
     * Bottom picker popup that opens the camera or the album.
     */
    public class EditUserPicPop extends BottomPopupView {
    public UserInfoActivity activity;
    public Context context;

    public EditUserPicPop(@NonNull Context context) {
        super(context);
        this.context = context;
        // The context must be a UserInfoActivity; any other context fails this cast at
        // construction.
        this.activity = (UserInfoActivity) context;
    }

    // Opens the picture selector in album mode, result delivered with request code 188
    private void openAlbum() {
        d0.a(this.activity).b(b_2.g()).a(ImageEngine.create()).v(true).f(1).b(true).a(50).j(15).d(188);
        // c() is called right after the selector chain, so the popup does not wait for a result.
        c();
    }

    // Opens the picture selector in camera mode, result delivered with request code 188
    private void openCamera() {
        d0.a(this.activity).a(b_2.g()).a(ImageEngine.create()).b(true).a(50).d(true).a(true).d(188);
        c();
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_edit_user_pic;
    }

        @Override
    public void o() {
        super.o();
        // Each of the three buttons is wired here. The layout must contain all three ids, or
        // findViewById returns null and the call throws.
        findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserPicPop.this.c();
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
