package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import c.b.j0;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import f.v.c.h.c_2;

/**
 * 账号在其他地点登录
 */
public class AnotherLoginPop extends CenterPopupView implements View.OnClickListener {

    /**
     * Kept to size the popup in getMaxHeight and getMaxWidth.
     */
    public Context context;
    public RTextView confirmButton;

    public AnotherLoginPop(@j0 Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_another_login;
    }

    @Override
    public int getMaxHeight() {
        return c_2.b(context);
    }

    @Override
    public int getMaxWidth() {
        return c_2.c(context);
    }

    @Override
    public void o() {
        super.o();
        confirmButton = findViewById(R.id.rtv_another_login_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm is the only handled click; any other id is ignored.
        switch (v.getId()) {
            case R.id.rtv_another_login_confirm:
                c();
                break;
            default:
                break;
        }
    }
}
