package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * Bottom popup showing the user_pic_pop layout. Its maximum height and width both are the window size,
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
        return XPopupUtils.getWindowHeight(this.context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(this.context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onClick(View view) {
    }
}
