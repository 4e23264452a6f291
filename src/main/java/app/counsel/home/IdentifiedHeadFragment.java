/*
 * Builds the identified tab's home header: four entry buttons, two animated entry icons, a
 * scrolling notice and a banner. The first getEmptyView call inflates the layout, finds the views
 * and starts the notice, icon and banner loads, whose callbacks write into those views. A banner
 * response replaces channelBanners, and setupBanner attaches an adapter whose player is paused on
 * every page change. currentPage remembers which item's play flag to clear.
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

import java.util.ArrayList;
import java.util.List;

public class IdentifiedHeadFragment extends BaseHomeChildFragment {
    public Banner banner;
    public ImageView fastCrossIcon, getCourseIcon;
    public MarqueeTextView noticeView;

    public CounselBannerAdapter bannerAdapter;
    /**
     * Replaced wholesale by a non-empty banner response; starts empty.
     */
    public List<PostsLocalBean> channelBanners = new ArrayList<>();
    /**
     * Index of the last selected banner page, read before it is overwritten on each page change.
     */
    public int currentPage = 0;

    public TwoActionCallback channel;
    public int tabIndex;

    public static IdentifiedHeadFragment newInstance(int tabIndex, TwoActionCallback channel) {
        IdentifiedHeadFragment fragment = new IdentifiedHeadFragment();
        fragment.channel = channel;
        fragment.tabIndex = tabIndex;
        return fragment;
    }

    @Override
    public TwoActionCallback getScrollCallback() {
        return channel;
    }

    @Override
    public int getHomeType() {
        return tabIndex;
    }

    /**
     * Home data is ignored; this header fills itself from its own requests.
     */
    @Override
    public void bindHomeData(HomeRsBean.VBean datas) {

    }

    @Override
    public View getEmptyView() {
        // Inflated once; the three loads below run only on the first call.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext)
                    .inflate(R.layout.layout_head_home_identified, null);
            contentView.findViewById(R.id.ll_fast_cross)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_query_grade)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_free_course)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_group)
                    .setOnClickListener(this::onClick);

            //banner
            banner = contentView.findViewById(R.id.banner);
            fastCrossIcon = contentView.findViewById(R.id.iv_fast_cross);
            getCourseIcon = contentView.findViewById(R.id.iv_get_course);
            noticeView = contentView.findViewById(R.id.tv_notice);
            noticeView.setOnClickListener(this::onClick);

            // The loads come after the views are found because they write into noticeView,
            // fastCrossIcon, getCourseIcon and banner.
            loadNotice();
            loadEntryIcons();
            loadBanners();
        }
        return contentView;
    }

    /**
     * Plays two bundled APNG assets into the entry icons, both with the same ApngConfig.
     */
    private void loadEntryIcons() {
        ApngImageLoader.getInstance()
                .displayApng("assets://apng/icon_home_vip.png", fastCrossIcon,
                        new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance()
                .displayApng("assets://apng/icon_home_get_course.png",
                        getCourseIcon, new ApngImageLoader.ApngConfig(999999, true));
    }

    /**
     * On status "1" stores the notice in noticeData, publishes its title to
     * AppConstants.noticeTitle and shows it in the notice view; other statuses and errors leave
     * the view unchanged.
     */
    private void loadNotice() {
        RetrofitHelper.getCounselService()
                .getMessageNotice(String.valueOf(
                        UserManager.getInstance()
                                .getDefaultCity()
                                .getId()), getHomeType())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            switch (response.getS()) {
                                case "1":
                                    noticeData = response.getV();
                                    String title = response.getV().getTitle();
                                    AppConstants.noticeTitle = title;
                                    noticeView.setText(title);
                                    noticeView.setMarqueeRepeatLimit(99999999); //循环滚动
                                    break;
                            }
                        }, (throwable) -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Requests banners for the user, the default city and this tab's home type; an empty list
     * returns early, so any earlier banners and adapter are kept.
     */
    public void loadBanners() {
        RetrofitHelper.getCounselService()
                .getChannelBanner(UserManager.getInstance()
                                .getUserId(), UserManager.getInstance()
                                .getDefaultCity()
                                .getId(),
                        String.valueOf(getHomeType()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            if (response.getV().size() <= 0) return;
                            channelBanners = response.getV();
                            setupBanner();
                            break;
                    }
                }, (throwable) -> throwable.printStackTrace());
    }

    /**
     * Each call builds a new adapter over channelBanners, turns off auto looping and adds a page
     * listener.
     */
    public void setupBanner() {
        bannerAdapter = new CounselBannerAdapter(appContext, channelBanners);
        banner.setAdapter(bannerAdapter);
        banner.setBannerGalleryEffect(12, 14);
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous page is cleared before currentPage moves: going from page 0 to page
                // 2 pauses the player, sets item 0's play state to false, refreshes the adapter
                // and then stores 2.
                bannerAdapter.pausePlayer();
                channelBanners.get(currentPage)
                        .setPlayState(false);
                bannerAdapter.notifyDataSetChanged();
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each entry routes to a handler inherited from BaseHomeChildFragment.
        switch (v.getId()) {
            case R.id.ll_fast_cross:
                openFastCross();
                break;
            case R.id.ll_query_grade: //查询成绩
                openScoreResult();
                break;
            case R.id.ll_free_course: //免费课程
                openFreeLesson();
                break;
            case R.id.ll_group: //加群
                joinWeChatGroup();
                break;
            case R.id.tv_notice: //公告
                openAnnouncement();
                break;
        }
    }
}
