/*
 * Shows the installed version name, prefixed with V, on the about screen's layout.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;

import app.util.AppHelper;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView versionText = findViewById(R.id.tv_about_us_version);
        // For a version name of 2.1.0 the text reads V2.1.0.
        versionText.setText("V" + AppHelper.getVersionName(this));
    }
}
