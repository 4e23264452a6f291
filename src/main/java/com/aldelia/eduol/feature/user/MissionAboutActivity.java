/*
 * Screen that only displays the activity_mission_about layout. initData is empty, so nothing is
 * loaded or wired.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;

public class MissionAboutActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
