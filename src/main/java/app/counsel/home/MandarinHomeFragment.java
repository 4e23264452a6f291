/*
 * Builds a home-tab header holding four entry buttons, a scrolling notice, two animated icons and
 * a banner. The header is inflated once, and its remote content loads right after. Both requests
 * are bound to the fragment lifecycle, run on the io scheduler and deliver on the main thread. The
 * banner keeps a current page index so that each page change pauses the player and marks the page
 * being left as not playing. The tab position given at creation serves as the home type sent with
 * each request.
 */
package app.counsel.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.counsel.BaseHomeChildFragment;
import com.aldelia.eduol.widget.MarqueeTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import com.github.sahasbhop.apngview.ApngImageLoader;
import app.config.AppConstants;
import app.course.ui.TwoActionCallback;
import app.counsel.adapter.CounselBannerAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我是普通话首页列表
 */
public class MandarinHomeFragment extends BaseHomeChildFragment {

    public CounselBannerAdapter bannerAdapter;
    public List<PostsLocalBean> bannerData = new ArrayList<>();
    /**
     * Index of the banner page last selected. It starts at 0, the page shown first, and is updated
     * only in onPageSelected after the old page has been reset.
     */
    public int currentPosition = 0;

    public TwoActionCallback parentCallback;
    public int tabPosition;

    public ImageView fastCrossIcon;
    public MarqueeTextView noticeView;
    public Banner bannerView;
    public ImageView getCourseIcon;


    @Override
    public void onClick(View v) {
        // Each entry button maps to one inherited open method. Clicks from views without a case do
        // nothing.
        switch (v.getId()) {

            /* 极速过证 */
            case R.id.ll_fast_cross:
                openFastCross();
                break;

            /* 成绩查询 */
            case R.id.ll_query_grade:
                openScoreResult();
                break;

            /* 免费试听课 */
            case R.id.ll_free_course:
                openFreeLesson();
                break;

            /* 报考流程 */
            case R.id.ll_flow:
                openExamFlow();
                break;
        }
    }


    /**
     * The tab position stored here becomes the home type that getHomeType returns for the banner
     * and notice requests.
     */
    public static MandarinHomeFragment newInstance(int position, TwoActionCallback callback) {
        MandarinHomeFragment fragment = new MandarinHomeFragment();
        fragment.parentCallback = callback;
        fragment.tabPosition = position;
        return fragment;
    }

    @Override
    public View getEmptyView() {
        // Only the first call builds the header; later calls return the same view. The views must
        // be looked up before the loads start, because the callbacks write to bannerView and
        // noticeView.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_home_mandarin, null);
            contentView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_flow).setOnClickListener(this::onClick);

            bannerView = contentView.findViewById(R.id.banner);

            fastCrossIcon = contentView.findViewById(R.id.iv_fast_cross);
            getCourseIcon = contentView.findViewById(R.id.iv_get_course);

            noticeView = contentView.findViewById(R.id.tv_notice);

            loadNotice();
            loadEntryIcons();
            loadBanners();
        }
        return contentView;
    }


    @Override
    public void bindHomeData(HomeRsBean.VBean data) {

    }

    @Override
    public TwoActionCallback getScrollCallback() {
        return parentCallback;
    }

    @Override
    public int getHomeType() {
        return tabPosition;
    }

    public void loadBanners() {

        RetrofitHelper.getCounselService()
                .getChannelBanner(UserManager.getInstance().getUserId(),
                        UserManager.getInstance().getDefaultCity().getId(),
                        String.valueOf(getHomeType()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only status "1" with a non-empty list replaces bannerData and builds the
                    // banner. Any other status, or an empty list, leaves the old data and banner
                    // as they were.
                    switch (data.getS()) {
                        case "1":
                            if(data.getV().size() <= 0){
                                return;
                            }

                            bannerData = data.getV();

                            setupBanner();

                            break;
                    }
                }, Throwable::printStackTrace);
    }


    public void setupBanner() {
        // A new adapter is built over the current bannerData, and auto-looping is turned off.
        bannerAdapter = new CounselBannerAdapter(appContext, bannerData);
        bannerView.setAdapter(bannerAdapter);
        bannerView.setBannerGalleryEffect(12, 14);
        bannerView.isAutoLoop(false);
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When the user moves from page 0 to page 2, the player is paused, page 0's item
                // is marked as not playing, the adapter redraws, and currentPosition becomes 2.
                // The reset must read currentPosition before it is overwritten, since at that
                // point it still names the page being left.
                bannerAdapter.pausePlayer();
                bannerData.get(currentPosition).setPlayState(false);
                bannerAdapter.notifyDataSetChanged();
                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadNotice() {
        RetrofitHelper.getCounselService()
                .getMessageNotice(String.valueOf(
                        UserManager.getInstance().getDefaultCity().getId()),
                        getHomeType())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    switch (data.getS()) {
                        case "1":
                            // The notice is stored on the fragment and its title in the shared
                            // AppConstants.noticeTitle, then the title is shown in the marquee.
                            MandarinHomeFragment.this.noticeData = data.getV();
                            String title = data.getV().getTitle();
                            AppConstants.noticeTitle = title;

                            noticeView.setText(title);
                            noticeView.setMarqueeRepeatLimit(99999999);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private void loadEntryIcons() {
        // Both icons load as animated images from the app assets.
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", fastCrossIcon, new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", getCourseIcon, new ApngImageLoader.ApngConfig(999999, true));

    }



}
