/*
 * Shows a three-column grid of policy notice buttons, fetched once when the header is first built,
 * and opens a target screen when a button is tapped. The adapter and grid layout are created on
 * the first successful response and reused after that. Each button's config type picks the target
 * screen. Its config string is passed as the post, course or page to show.
 */
package app.counsel.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.BaseHomeChildFragment;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;

import app.course.ui.TwoActionCallback;
import app.counsel.adapter.PolicyNoticeAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 类描述：政策通知
 */
public class PolicyHomeFragment extends BaseHomeChildFragment {

    /**
     * Created on first use by ensureAdapter and reused for every later response.
     */
    public PolicyNoticeAdapter policyAdapter;
    public RecyclerView recyclerView;
    public int tabPosition;
    public TwoActionCallback parentCallback;


    @Override
    public void onClick(View v) {

    }

    public static PolicyHomeFragment newInstance(int position, TwoActionCallback callback) {
        PolicyHomeFragment fragment = new PolicyHomeFragment();
        fragment.parentCallback = callback;
        fragment.tabPosition = position;
        return fragment;
    }

    @Override
    public View getEmptyView() {
        // Inflated once. recyclerView must be assigned before loadButtonInfo, because its
        // callback sets up the list through ensureAdapter.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_home_policy, null);
            recyclerView = contentView.findViewById(R.id.recyclerView);
            loadButtonInfo();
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


    private void loadButtonInfo() {
        RetrofitHelper.getCounselService()
                .getPolicyNoticeButtonInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only status "1" fills the grid. Any other status leaves the list as it was,
                    // and with no earlier success the adapter is never created.
                    switch (data.getS()) {
                        case "1":
                            ensureAdapter().setNewData(data.getV());
                            break;

                        default:

                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private PolicyNoticeAdapter ensureAdapter() {

        // The layout manager, sizing flag and nested-scrolling flag are set only once, together
        // with the adapter.
        if (policyAdapter == null) {

            GridLayoutManager appsLayoutManager = new GridLayoutManager(appContext, 3, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(appsLayoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            // Created empty; the caller fills it through setNewData.
            policyAdapter = new PolicyNoticeAdapter(null);
            policyAdapter.bindToRecyclerView(recyclerView);
            policyAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The clicked position is passed along because it chooses the tracking event for
                // type 1.
                jumpToDetail(policyAdapter.getItem(position), position);
            });
        }

        return policyAdapter;
    }


    private void jumpToDetail(PolicyNoticeButtonRsBean.VBean bean, int position) {
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        // Types 1 and 2 keep the post details intent and read config as a post id. Type 3 swaps in
        // the course screen, with the default city as province. Type 4 opens a web screen with the
        // raw config string. Any other type starts the post details screen with no extras.
        switch (bean.getConfigType()){
            /* 注意类型对应 !!! 1."资讯", 2."帖子",3."课程", 4."H5" */
            case 1:
                // For type 1, positions 0 and 1 each send their own event, and every later
                // position sends the exam guide event.
                if (position == 0) {
                    trackEvent("the_latest_development_of");
                }
                else if (position == 1) {
                    trackEvent("content_of_the_announcement");
                }
                else {
                    trackEvent("enter_oneself_for_examination_guide");
                }
                // For types 1 to 3, config must hold a decimal integer, because Integer.parseInt
                // throws on anything else.
                intent.putExtra("POSTS_ID", Integer.parseInt(bean.getConfig()));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(bean.getConfig()));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(appContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(bean.getConfig()));
                intent.putExtra("PROVINCE_ID", UserManager.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(appContext, CommonWebActivity.class);
                intent.putExtra("DATA", bean.getConfig());
                break;
        }

        startActivity(intent);
    }

}
