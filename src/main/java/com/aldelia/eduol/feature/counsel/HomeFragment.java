/*
 * Builds the counsel home screen as a tabbed ViewPager whose pages come from the
 * recommended-counsel channels for the user's default city. Page 0 is always a VIP web page. As
 * the TwoActionCallback of its child pages, it slides the add-WeChat button away when a page
 * scrolls and back in when scrolling stops. The shouldAnimate flag keeps the dismiss to one call
 * per scroll burst. Event-bus messages reload the pages after a city change or jump to a tab, and
 * a banner root view appears 4 seconds after setup.
 */
package com.aldelia.eduol.feature.counsel;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.ModuleBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.RecommendCounselRsBean;
import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.AddWeChatPop;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.base.BaseFragment;
import app.config.AppConstants;
import app.course.ui.TwoActionCallback;
import app.counsel.home.ExamHeadFragment;
import app.counsel.home.IdentifiedHeadFragment;
import app.counsel.home.InterviewHeadFragment;
import app.counsel.home.MandarinHomeFragment;
import app.counsel.home.PolicyHomeFragment;
import app.counsel.home.WrittenHomeFragment;
import app.counsel.adapter.TabPagerAdapter;
import app.counsel.fragment.TeacherHeadFragment;
import app.counsel.fragment.VipWebFragment;
import app.util.AppHelper;
import app.util.TranslationAnimator;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * 资讯主页
 */
public class HomeFragment extends BaseFragment implements TwoActionCallback {

    /**
     * These three lists run in parallel. Titles and fragments share the same indexes as the pager
     * pages, and setupPages replaces all three on each rebuild.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public List<Integer> typeIds = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public List<RecommendCounselRsBean.VBean> recommendList;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tl)
    public SlidingTabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_add_wechat)
    public ImageView abAddWechat;
    public TranslationAnimator addWechatAnim;
    /**
     * Set to true while the button is shown, so that only the first scroll event of a burst starts
     * the dismiss animation.
     */
    public boolean shouldAnimate = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The animator is prepared first because onFirstAction and onSecondAction may use it as
        // soon as child pages scroll.
        setupAddWechatAnim();
        loadRecommendCounsel();
        showRootDelayed();
    }

    @OnClick({R.id.rl_root, R.id.iv_dismiss, R.id.iv_add_wechat})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.rl_root:
                trackEvent("follow_the_public_account");
                AppHelper.launchProvincePage();
                break;
            case R.id.iv_dismiss:
                rlRoot.setVisibility(View.GONE);
                break;
            case R.id.iv_add_wechat:
                // The teacher WeChat data is fetched from the server on the first tap. After that,
                // the value cached in AppConstants opens the popup directly.
                if (AppConstants.teacherWechatBean == null) {
                    trackEvent("add_teacher_weChat");
                    loadTeacherWechat();
                } else {
                    showAddWeChatPop(AppConstants.teacherWechatBean);
                }
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            // A city change fetches the channels again, and setupPages rebuilds the whole pager
            // for the new city.
            case "UPDATE_LOCATION_CITY":
                loadRecommendCounsel();
                break;
            case "SKIP_TO_WRITTEN":
                // Searches by the displayed title, so it does nothing if the server did not return
                // this channel.
                selectTabByTitle("笔试详情");
                break;
            case "SKIP_TO_EXAM":
                selectTabByTitle("教招考试");
                break;
            case "SKIP_TO_VIP":
                // Index 0 is always the VIP web page that setupPages adds first.
                vp.setCurrentItem(0,true);
                break;
        }
    }

    @Override
    public void onSecondAction() {
        // Called by a child page once scrolling has stopped; it brings the button back and allows
        // the next dismiss.
        addWechatAnim.animateShow();
        shouldAnimate = true;
    }

    @Override
    public void onFirstAction() {
        if (shouldAnimate) {
            addWechatAnim.animateDismiss();
            shouldAnimate = false;
        }
    }

    private void loadTeacherWechat() {
        showLoadingView();
        RetrofitHelper.getUserService()
                .getTeacherWechatByProvince(UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(response -> {
                    hideLoadingView();
                    // Only status "1" caches and shows the result. Any other status just closes
                    // the loading view.
                    switch (response.getS()) {
                        case "1":
                            AppConstants.teacherWechatBean = response.getV();
                            showAddWeChatPop(response.getV());
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    hideLoadingView();
                    throwable.printStackTrace();
                });
    }

    private void showAddWeChatPop(TeacherWechatRsBean bean) {
        // The popup takes a PostsLocalBean, so the remark and WeChat id are copied into a new one.
        PostsLocalBean postsLocalBean = new PostsLocalBean();
        postsLocalBean.setRemark(bean.getRemark());
        postsLocalBean.setWechat(bean.getWechat());
        new XPopup.Builder(appContext)
                .asCustom(new AddWeChatPop(appContext, postsLocalBean))
                .show();
    }

    private void showRootDelayed() {
        // Shows the banner 4 seconds after setup, no matter which page is open.
        new Handler().postDelayed(() -> rlRoot.setVisibility(View.VISIBLE), 4000);
    }

    private void setupAddWechatAnim() {
        addWechatAnim = new TranslationAnimator(abAddWechat, PopupAnimation.TranslateFromRight);
        addWechatAnim.initAnimator();
        addWechatAnim.animateShow();
    }

    private void loadRecommendCounsel() {
        // The exam-time request runs alongside the channel request, and neither waits for the
        // other.
        loadExamTime();
        RetrofitHelper.getCounselService()
                .getRecommendCounsel(UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            recommendList = response.getV();
                            setupPages();
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * 当前省份的考试时间，频道列表的公告栏显示
     */
    private void loadExamTime() {
        RetrofitHelper.getCounselService()
                .getExamTime(UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(io())
                .observeOn(mainThread())
                // A province with no exam time (any other answer) leaves none, so the notices show their default.
                .subscribe(response -> AppConstants.examTimeBean = "1".equals(response.getS()) ? response.getV() : null,
                        Throwable::printStackTrace);
    }

    private void setupPages() {
        // Without a successful response there is nothing to build, and the current pages stay as
        // they are.
        if (recommendList == null) {
            return;
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        typeIds = new ArrayList<>();

        // The VIP page takes index 0 with an empty title and type id -1, which no channel id is
        // matched against.
        titles.add("");
        fragments.add(VipWebFragment.newInstance(this));
        typeIds.add(-1);

        for (int index = 0; index < recommendList.size(); index++) {
            RecommendCounselRsBean.VBean pageBean = recommendList.get(index);
            // A type id is added for every returned channel, but a title and fragment are added
            // only for names in the switch below. For example, channels 热点推荐 (id 3) and 笔试详情 (id
            // 5) give titles "", 推荐, 笔试详情 and type ids -1, 3, 5.
            typeIds.add(pageBean.getId());
            switch (pageBean.getName()) {
                case "热点推荐":
                    // This channel is shown under a shorter title, so a title search has to use 推荐
                    // to find it.
                    titles.add("推荐");
                    fragments.add(HomeRecommendFragment.newInstance(pageBean.getId(), this));
                    break;
                case "笔试详情":
                    titles.add(pageBean.getName());
                    fragments.add(WrittenHomeFragment.newInstance(pageBean.getId(), this));
                    break;
                case "资格认定":
                    titles.add(pageBean.getName());
                    fragments.add(IdentifiedHeadFragment.newInstance(pageBean.getId(), this));
                    break;
                case "教招考试":
                    titles.add(pageBean.getName());
                    fragments.add(ExamHeadFragment.newInstance(pageBean.getId(), this));
                    break;
                case "面试详情":
                    titles.add(pageBean.getName());
                    fragments.add(InterviewHeadFragment.newInstance(pageBean.getId(), this));
                    break;
                case "政策公告":
                    titles.add(pageBean.getName());
                    fragments.add(PolicyHomeFragment.newInstance(pageBean.getId(), this));
                    break;
                case "普通话":
                    titles.add(pageBean.getName());
                    fragments.add(MandarinHomeFragment.newInstance(pageBean.getId(), this));
                    break;
                case "名师解读":
                    titles.add(pageBean.getName());
                    fragments.add(TeacherHeadFragment.newInstance(pageBean.getId(), this));
                    break;
            }
        }

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        tl.setTabTextSize(15, 14);
        tl.setViewPager(vp);
        // Opens on the first channel instead of the VIP page.
        tl.setCurrentTab(1, true);
    }

    private void selectCurrentModule() {
        // Moves to the page whose type id, as a string, equals the id of the user's saved module.
        // The first match wins, and nothing happens if there are no pages or no module.
        ModuleBean currentModuleBean = UserManager.getInstance().getModule();
        if (typeIds.isEmpty() || currentModuleBean == null) {
            return;
        }
        for (int index = 0; index < typeIds.size(); index++) {
            if (currentModuleBean.getId().equals(String.valueOf(typeIds.get(index)))) {
                vp.setCurrentItem(index);
                break;
            }
        }
    }

    private void selectTabByTitle(String title) {
        // Selects the first tab whose title matches exactly. An unknown title leaves the current
        // tab selected.
        for (int index = 0; index < titles.size(); index++) {
            if (title.equals(titles.get(index))) {
                tl.setCurrentTab(index, true);
                break;
            }
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home;
    }
}
