/*
 * Shows news channels as tabs in a ViewPager. It opens on the tab whose title matches the NAME
 * extra, or on tab 1 when IS_VIP is true. Channels come from a list cached in UserManager. With a
 * cached list the pager is built at once and the list is refreshed in the background; without one,
 * the pager is built only after the fetch succeeds. A VIP web page is inserted as the second tab,
 * each known channel name picks its own fragment type, and the search icon opens search results
 * flagged as coming from messages.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.SearchResultActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.counsel.adapter.TabPagerAdapter;
import app.counsel.fragment.IdentifiedFragment;
import app.counsel.fragment.InterviewFragment;
import app.counsel.fragment.MandarinFragment;
import app.counsel.fragment.PolicyNoticeFragment;
import app.counsel.fragment.TeacherHeadFragment;
import app.counsel.fragment.VipWebFragment;
import app.counsel.fragment.WrittenHeadFragment;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageAllActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tl)
    public SlidingTabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;
    public String keyword = "";
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Title of the tab to open first, taken from the NAME extra. If it is null or matches no
     * title, tab 0 is used.
     */
    public String channelName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_all;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadChannels();
    }

    private void loadChannels() {
        channelName = getIntent().getStringExtra("NAME");
        // No cache: fetch the channels and build the pager when they arrive. With a cache: build
        // from it now and refresh it quietly; the refreshed list is only stored, because hasEmpty
        // is false.
        if (UserManager.getInstance().getChannelList() == null) {
            fetchChannels(true);
        } else {
            setupPager();
            fetchChannels(false);
        }
    }

    /**
     * 设置viewpager数据
     */
    private void setupPager() {
        // Fresh lists on each call keep titles and fragments aligned index for index.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        List<ChannelRsBean.VBean> channels = UserManager.getInstance().getChannelList();
        for (int i = 0; i < channels.size(); i++) {
            ChannelRsBean.VBean bean = channels.get(i);
            // Before the channel at index 1, a VipWebFragment with an empty title is inserted, so
            // it becomes tab 1 and every later channel moves up by one. Example: channels A, B and
            // C give the tabs A, VIP, B, C.
            if (i == 1) {
                fragments.add(new VipWebFragment());
                titles.add("");
            }
            titles.add(bean.getName());
            int type = -1;
            // Maps known channel names to a type code, with -1 for any other name; the next switch
            // turns that code into a fragment.
            switch (bean.getName()) {
                case "普通话"://普通话
                    type = 5;
                    break;
                case "名师解读"://名师解读
                    type = 1;
                    break;
                case "政策公告"://政策公告
                    type = 0;
                    break;
                case "面试详情"://面试详情
                    type = 4;
                    break;
                case "笔试详情"://笔试详情
                    type = 3;
                    break;
                case "资格认定"://资格认定
                    type = 2;
                    break;
            }
            switch (type) {
                case 5://普通话
                    fragments.add(MandarinFragment.newInstance(bean));
                    break;
                case 4://面试详情
                    fragments.add(InterviewFragment.newInstance(bean));
                    break;
                case 3://笔试详情
                    fragments.add(WrittenHeadFragment.newInstance(bean));
                    break;
                case 1://名师解读
                    fragments.add(TeacherHeadFragment.newInstance(bean));
                    break;
                case 0://政策公告
                    fragments.add(PolicyNoticeFragment.newInstance(bean));
                    break;
                case 2://资格认定
                    fragments.add(IdentifiedFragment.newInstance(bean));
                    break;
                default:
                    fragments.add(BaseMessageFragment.newInstance(bean));
                    break;
            }
        }
        //找到名称对应的索引
        int index = 0;
        // Searches the titles, which include the empty VIP title, so the index already allows for
        // the inserted tab; with no match, index stays 0.
        for (int i = 0; i < titles.size(); i++) {
            if (String.valueOf(titles.get(i)).equals(channelName)) {
                index = i;
                break;
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        tl.setTabTextSize(16, 14);
        tl.setViewPager(vp);
        // IS_VIP overrides the name match and opens tab 1, which is the VIP page when there are at
        // least two channels.
        if (getIntent().getBooleanExtra("IS_VIP", false)) {
            tl.setCurrentTab(1);
        } else {
            tl.setCurrentTab(index);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(activityContext, SearchResultActivity.class);
                intent.putExtra("IS_FROM_MESSAGE", true);
                intent.putExtra("DATA", keyword);
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取频道
     */
    private void fetchChannels(boolean hasEmpty) {
        // hasEmpty is true when no channel cache existed; only then is the pager built on success,
        // and only then is a failure toast shown. A successful response with a null or empty list
        // leaves the cache unchanged.
        RetrofitHelper.getCounselService()
                .getChannelList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelRsBean -> {
                    switch (channelRsBean.getS()) {
                        case "1"://加载数据成功
                            if (channelRsBean.getV() != null && !channelRsBean.getV().isEmpty()) {
                                UserManager.getInstance().setChannelList(channelRsBean.getV());
                                if(hasEmpty){
                                    setupPager();
                                }
                            }
                            break;
                        default:
                            if (hasEmpty) showToast("加载失败，请稍后重试");
                            break;
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    if (hasEmpty) showToast("加载失败，请稍后重试");
                });
    }
}
