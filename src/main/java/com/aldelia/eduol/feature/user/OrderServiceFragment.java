package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import com.aldelia.eduol.R;

import app.base.BaseFragment;
import app.util.AppHelper;

/**
 * 售后 tab of the order manager: after-sales questions go to customer service through the
 * rtv_service button.
 */
public class OrderServiceFragment extends BaseFragment {

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_order_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void onClick() {
        AppHelper.openServiceWeb(appContext);
    }
}
