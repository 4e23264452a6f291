/*
 * Activity that hosts a VideoPlayerFragment in a single frame and hands it the title and URL
 * passed as intent extras. initData first adds the fragment, then copies the extras onto the
 * fragment's public fields.
 */
package com.aldelia.eduol.feature.common.video;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;

import app.player2.VideoPlayerFragment;

public class SimplePlayerActivity extends BaseActivity {

    private VideoPlayerFragment playerFragment;

    /**
     * Filled by the view binding from R.id.fl_simple_player; initFragment adds the player into
     * this container by that id.
     */
    @BindView(R.id.fl_simple_player)
    public FrameLayout flSimplePlayer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment must exist before applyVideoExtras assigns its url and title.
        initFragment();
        applyVideoExtras();
    }

    private void applyVideoExtras() {
        String title = getIntent().getStringExtra("VIDEO_TITLE");
        String url = getIntent().getStringExtra("VIDEO_URL");
        // Without a URL neither field is set, so the title extra is ignored as well.
        if (url == null) return;
        playerFragment.url = url;
        playerFragment.title = title;
    }

    private void initFragment() {
        playerFragment = new VideoPlayerFragment();
        // commit only schedules the add, so the url and title set right after it are already on
        // the fragment when its lifecycle starts.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_simple_player, playerFragment).commit();
    }
}
