/*
 * Lets the user page through images full screen. initData reads the start index and either a URL
 * list or a list of local resource ids from the intent, giving the ids precedence, and puts a
 * PhotoPagerAdapter into the pager with a page indicator. The adapter's listener and the back key
 * both close the screen with a fade.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.widget.FixedViewPager;
import com.aldelia.eduol.feature.employment.widget.indicator.CirclePageIndicator;

import app.base.BasePresenter;
import app.employment.adapter.PhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a group of images, either remote URLs or local resources, that the user can page through.
 */
public class ZoomImageActivity extends BaseActivity {


    public PhotoPagerAdapter adapter;
    /**
     * Stays -1 until initData reads it from the currentPostion extra, which gives 0 when the extra
     * is missing.
     */
    public int currentPosition = -1;
    /**
     * initData replaces both lists with the intent's values, so either one can become null when
     * its extra is absent.
     */
    public List<String> imageUrls = new ArrayList<>();
    public List<Integer> localImageIds = new ArrayList<>();

    @BindView(R.id.zoom_image_viewpager)
    public FixedViewPager mViewPager;
    @BindView(R.id.zoom_image_indicator)
    public CirclePageIndicator indicator;

    @Override
    public void initData(Bundle savedInstanceState) {
        currentPosition = getIntent().getIntExtra("currentPostion", 0);
        imageUrls = getIntent().getStringArrayListExtra("imageData");
        localImageIds = getIntent().getIntegerArrayListExtra("localData");

        // A non-null local id list wins, and the URL list is then not used.
        if (localImageIds != null) {
            adapter = new PhotoPagerAdapter(this, null, localImageIds);
        } else {
            adapter = new PhotoPagerAdapter(this, imageUrls, null);
        }

        mViewPager.setAdapter(adapter);
        // Passing false jumps to the start page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);

        adapter.setListener(() -> {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });

        indicator.setViewPager(mViewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen with the fade, and the key event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zoom_image_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
