/*
 * Channel fragment for policy notices whose list header holds an exam-time notice, an attention
 * button and a three-column grid of notice buttons loaded from the server. getHeaderView inflates
 * the header once and starts the button request. When the request succeeds, ensureAdapter creates
 * the grid adapter on demand and the items are replaced. Tapping a grid item goes through
 * routeDetail to openPolicyDetail, which picks a post, course or web screen by the item's config
 * type. An "ORDER_LIVE" event swaps the header's order image for its success image.
 */
package app.counsel.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;

import app.counsel.adapter.PolicyNoticeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PolicyNoticeFragment extends BaseMessageFragment implements View.OnClickListener {
    public ChannelRsBean.VBean channel5 = null;
    public String channelId5 = null;


    public View headerView;
    public View footerView;
    public RecyclerView recyclerView;
    public PolicyNoticeAdapter adapter;

    @Override
    public String getChannelId() {
        return channelId5;
    }

    @Override
    public View getHeaderView() {
        // Built once. recyclerView is looked up here before the request starts, because
        // ensureAdapter binds the adapter to it when the response arrives.
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_policy_notice, null);
            recyclerView = headerView.findViewById(R.id.recyclerView);

            headerView.findViewById(R.id.rtv_attention).setOnClickListener(this::onClick);

            showExamTime(headerView.findViewById(R.id.tv_notice));

            loadButtonInfo();
        }
        return headerView;
    }

    /**
     * Creates and binds the adapter only on first use, so later responses reuse it and setNewData
     * replaces its items. Nested scrolling is off so the outer list does the scrolling, and
     * setHasFixedSize(false) lets the grid resize as the item count changes. Example: 7 items in 3
     * columns give three rows, the last holding one item.
     */
    private PolicyNoticeAdapter ensureAdapter() {
        if (adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(appContext, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new PolicyNoticeAdapter(null);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The click resolves the item at the tapped position and hands it, with this
                    // fragment, to routeDetail.
                    routeDetail(PolicyNoticeFragment.this, adapter.getItem(i));
                }
            });
        }
        return adapter;
    }

    /**
     * Runs on the io scheduler, delivers on the main thread and is bound to the fragment's
     * lifecycle. Only status "1" fills the grid. Other statuses leave the grid as it was, and
     * errors are only printed.
     */
    private void loadButtonInfo() {
        RetrofitHelper.getCounselService().getPolicyNoticeButtonInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(policyNoticeButtonRsBean -> {
                    String s = policyNoticeButtonRsBean.getS();
                    switch (s) {
                        // "1" marks a successful response
                        case "1":
                            ensureAdapter().setNewData(policyNoticeButtonRsBean.getV());
                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Static entry that forwards to this fragment's private openPolicyDetail, so code holding the
     * fragment can open an item's detail.
     */
    public static void routeDetail(PolicyNoticeFragment fragment, PolicyNoticeButtonRsBean.VBean item) {
        fragment.openPolicyDetail(item);
    }

    /**
     * Same mapping as the config type rules used elsewhere: types 1 and 2 open a post with that
     * ITEM_TYPE, type 3 opens a course for the default city, and type 4 passes the config string
     * unchanged as DATA to CommonWebActivity. Any other type starts PostsDetailsActivity with no
     * extras. A non-numeric config for types 1 to 3 throws NumberFormatException.
     */
    private void openPolicyDetail(PolicyNoticeButtonRsBean.VBean item) {
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        switch (item.getConfigType()) {
            case 1:
                intent.putExtra("POSTS_ID", Integer.parseInt(item.getConfig()));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(item.getConfig()));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(appContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(item.getConfig()));
                intent.putExtra("PROVINCE_ID", UserManager.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(appContext, CommonWebActivity.class);
                intent.putExtra("DATA", item.getConfig());
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the attention button has a listener in this header; other ids are ignored.
        switch (view.getId()) {
            case R.id.rtv_attention:
                openAttention();
                break;
        }
    }

    /**
     * getHeaderView builds the header, and starts the button request, if it has not been built
     * yet, so the image swap always has views to act on. Other actions are ignored.
     */
    @Override
    public void onEventBus(EventMessage eventBean) {
        switch (eventBean.getAction()) {
            case "ORDER_LIVE":
                getHeaderView().findViewById(R.id.iv_order).setVisibility(View.GONE);
                getHeaderView().findViewById(R.id.iv_order_success).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * channel5 must not be null; its id is stored as the string that getChannelId returns.
     */
    public static Fragment newInstance(ChannelRsBean.VBean channel5) {
        PolicyNoticeFragment fragment = new PolicyNoticeFragment();
        fragment.channel5 = channel5;
        fragment.channelId5 = String.valueOf(channel5.getId());
        return fragment;
    }
}
