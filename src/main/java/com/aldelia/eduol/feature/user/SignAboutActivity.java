/*
 * Displays the activity_sign_about layout and does nothing more, since initData is empty.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;

/**
 * 注册关于
 */
public class SignAboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
