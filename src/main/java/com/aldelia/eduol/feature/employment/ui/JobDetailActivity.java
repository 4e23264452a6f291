/*
 * Shows a swipeable set of job details, one JobDetailFragment page per JobPositionInfo passed in
 * the launching intent, and keeps a shared header of back, collect and share controls in step with
 * the selected page. initData builds the pages and wires the controls. On each page change,
 * onPageSelected refreshes the collect icon and the jobId and jobName used for sharing, and when
 * logged in it sends a history record through the presenter. Collect clicks go to the presenter,
 * whose reply arrives in onCollectResult or onCollectFailed; an event bus message can also trigger
 * an icon refresh. The fragments list, jobPositions and the pager share one index, so every lookup
 * by pager position relies on the three staying aligned.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.pop.SharePop;
import com.ruffian.library.RTextView;

import app.employment.adapter.FragmentPageAdapter;
import app.employment.ui.JobSearchView;
import app.employment.presenter.EmploymentPresenter;
import app.employment.listener.JobDetailShareListener;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils2;
import app.util.CryptoUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

    @BindView(R.id.job_detail_back)
    public TextView mBackTv;
    @BindView(R.id.job_detail_collection)
    public ImageView mCollectionImg;
    @BindView(R.id.job_detail_share)
    public ImageView mShareImg;
    @BindView(R.id.job_detail_pager)
    public ViewPager2 mViewPager;
    @BindView(R.id.job_detail_slide)
    public RelativeLayout mCoverLayout;
    @BindView(R.id.job_detail_knows)
    public RTextView mKnowsTv;

    public FragmentPageAdapter pagerAdapter;
    /**
     * Holds one JobDetailFragment per entry of jobPositions, in the same order; each collect-state
     * lookup casts an entry back to JobDetailFragment by pager index.
     */
    public List<Fragment> fragments;
    public List<JobPositionInfo> jobPositions;
    /**
     * Index of the job that was tapped to open this screen, read from the "position" extra with 0
     * as the default; it seeds jobId, jobName and the pager's first page.
     */
    public int currentPosition;

    /**
     * Pointer position at ACTION_DOWN, reset to 0 on ACTION_UP; each move is measured against it.
     */
    public int touchStartX = 0;
    public int touchStartY = 0;
    /**
     * Id and name of the job on the selected page, set in initData and again on every page change;
     * the share button refuses to open when the id is 0 or the name is empty.
     */
    public int jobId;
    public String jobName;

    /**
     * 为每个职位创建详情页面
     */
    private List<Fragment> createDetailFragments() {
        // Each fragment gets its index, and the list is stored in the field so later lookups by
        // pager position find the same fragments the adapter shows.
        fragments = new ArrayList<>();
        for (int i = 0; i < jobPositions.size(); i++) {
            fragments.add(JobDetailFragment.newInstance(jobPositions.get(i), i));
        }
        return fragments;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before child views get the event, so a mostly vertical drag can switch off pager
        // swiping and let the page content scroll; super is still called so the event keeps going
        // down the view tree.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //当手指移动的时候
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int absX = Math.abs(x - touchStartX);
                int absY = Math.abs(y - touchStartY);
                // Example: down at (100, 100) and move to (110, 140) gives absX 10 and absY 40, so
                // swiping is disabled; a move to (140, 110), or equal distances, leaves it
                // enabled. Once disabled it stays off until the finger lifts.
                if (absX < absY) {
                    mViewPager.setUserInputEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                //当手指抬起的时候
                touchStartX = 0;
                touchStartY = 0;
                // Re-enables swiping so the next gesture starts fresh; this case then falls into
                // default, which does nothing more.
                mViewPager.setUserInputEnabled(true);

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            case "event_job_collect"://收藏状态变化
                // Reads the state of the job on the current page, not of any job named in the
                // message, so the icon matches what is on screen; state 0 selects
                // icon_job_collection_pre.
                if (((JobDetailFragment) fragments.get(mViewPager.getCurrentItem())).getJobInfo().getCollectState() == 0) {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
                } else {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
                }
                break;
        }
    }

    @Override
    public void onCollectFailed(String msg, int type) {
        showToast("操作失败：" + msg);
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取展示的职位集合信息
        jobPositions = (List<JobPositionInfo>) getIntent().getSerializableExtra("data");
        //获取选中的职位信息
        currentPosition = getIntent().getIntExtra("position", 0);
        jobName = jobPositions.get(currentPosition).getJobsName();
        jobId = jobPositions.get(currentPosition).getId();
        //初始化ViewPager
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), getLifecycle(), createDetailFragments());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A null jobInfo falls through to icon_job_collection_nor, the same as any
                // non-zero state.
                JobPositionInfo jobInfo = ((JobDetailFragment) fragments.get(position)).getJobInfo();
                if (jobInfo != null && jobInfo.getCollectState() == 0) {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
                } else {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
                }
                // jobId and jobName come from jobPositions rather than the fragment, and they feed
                // the share guard below.
                jobId = jobPositions.get(position).getId();
                jobName = jobPositions.get(position).getJobsName();
                //已登录时提交当前职位的记录
                if(AppHelper.isLoggedIn()){
                    // Every field of the history record comes from the selected position; the map
                    // is passed through CryptoUtils.encryptParams before it reaches
                    // presenter.addHistory.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("companyId", jobPositions.get(position).getCompanyId());
                    map.put("companyName", jobPositions.get(position).getCompanyName());
                    map.put("jobsId", jobPositions.get(position).getId());
                    map.put("type", "2");
                    if(AppHelper.isLoggedIn()){
                        map.put("userId", AppHelper.getUserId());
                    }
                    map.put("sysUserId", jobPositions.get(position).getUserId());
                    presenter.addHistory(CryptoUtils.encryptParams(map));
                }
            }
        });
        // Jumps to the tapped job without animation; the callback is already registered, so when
        // currentPosition is not 0 this page change goes through onPageSelected.
        mViewPager.setCurrentItem(currentPosition, false);
        mBackTv.setOnClickListener(v -> finish());
        // Sends a type "4" request for the current page's job. The result comes back in
        // onCollectResult, keyed by that job's id.
        mCollectionImg.setOnClickListener(v -> {
            if (AppHelper.checkLogin(activityContext)) {
                // The job is taken from the page showing at click time, and its getId() is passed
                // separately so onCollectResult can find that job even if the user swipes away
                // before the reply arrives.
                JobPositionInfo jobPositionInfo = ((JobDetailFragment) fragments.get(mViewPager.getCurrentItem())).getJobInfo();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("sysUserId", jobPositionInfo.getUserId());
                map.put("inputerId", AppHelper.getUserId());
                map.put("tableId", jobPositionInfo.getJobsId());
                map.put("type", "4");
                presenter.collectJob(CryptoUtils.encryptParams(map), jobPositionInfo.getId());
            }
        });
        mShareImg.setOnClickListener(v -> {
            // Example: a job with id 0 or an empty jobName shows a failure toast with both values,
            // and no share popup opens.
            if (jobId == 0 || StringUtils2.isEmpty(jobName)) {
                showToast("分享职位  " + jobId + ":" + jobName + "  失败");
                return;
            }
            // The share listener is given this activity, and XPopup shows the SharePop built
            // around it.
            SharePop sharePop = new SharePop(this, new JobDetailShareListener(JobDetailActivity.this));
            new XPopup.Builder(activityContext)
                    .asCustom(sharePop).show();
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_detail_activity;
    }

    /**
     * Toggles the collect state of the one job whose id equals jobId, with state 0 shown as
     * collected. If no fragment matches, nothing is toggled, but the icon is still refreshed.
     */
    @Override
    public void onCollectResult(Integer data, int jobId) {
        // Scans every page instead of only the current one, because the reply may arrive after a
        // swipe; the first matching job is toggled and the loop stops.
        for (int i = 0; i < fragments.size(); i++) {
            JobPositionInfo jobInfo = ((JobDetailFragment) fragments.get(i)).getJobInfo();
            if (jobInfo == null || jobInfo.getId() != jobId) {
                continue;
            }
            if (jobInfo.getCollectState() == 0) {
                showToast("已取消收藏");
                jobInfo.setCollectState(1);
            } else {
                showToast("收藏成功");
                jobInfo.setCollectState(0);
            }
            break;
        }
        // The icon then follows the current page, which may be a different job from the one just
        // toggled.
        if (((JobDetailFragment) fragments.get(mViewPager.getCurrentItem())).getJobInfo().getCollectState() == 0) {
            mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
        } else {
            mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
        }
    }
}
