package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

import f.v.c.h.c_2;

/**
 * Bottom popup showing the user_pic_pop layout. Its maximum height and width both come from c_2,
 * using the context passed to the constructor.
 */
public class UserPicPop extends BottomPopupView implements View.OnClickListener {
    public Context context;

    public UserPicPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.user_pic_pop;
    }

    @Override
    public int getMaxHeight() {
        return c_2.b(this.context);
    }

    @Override
    public int getMaxWidth() {
        return c_2.c(this.context);
    }

    @Override
    public void o() {
        super.o();
    }

    @Override
    public void onClick(View view) {
    }
}
