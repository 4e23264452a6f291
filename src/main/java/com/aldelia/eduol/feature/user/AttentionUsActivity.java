/*
 * Static screen that only inflates its layout; initData has nothing to load.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;

/**
 * 关注我们
 */
public class AttentionUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
