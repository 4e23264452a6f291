/*
 * Shows a paged list of live sessions for one type, with a header promoting a course package for
 * the user's default major. The header is inflated lazily in getHeadView, which also starts the
 * package request. initCombo then fills the header. The list is built lazily in getAdapter, and
 * getNetWorkData loads pages of 10 from indexPager. The inherited isRefresh flag decides whether a
 * response replaces the rows or is appended to them. A REFRESH_LIVE_LIST event reloads the list,
 * but only while the fragment is visible.
 */
package com.aldelia.eduol.feature.common.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.live.adapter.LiveListAdapter;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.aldelia.eduol.widget.CustomWithEndLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseSimpleRefreshFragment implements View.OnClickListener {

    private LiveListAdapter liveListAdapter;
    /**
     * Sent to getLiveList to choose which sessions are returned. The value 1 also picks the first
     * header label and any other value picks the second.
     */
    private int typeId;
    private boolean isFirstIn = true;

    /**
     * These header views stay null until getHeadView inflates the header, so initCombo must run
     * only after that.
     */
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvOrderCount;
    private TextView tvLiveType;

    /**
     * typeId is kept in this field and also placed in the fragment arguments.
     */
    public static LiveListFragment newInstance(int typeId) {
        LiveListFragment fragment = new LiveListFragment();
        fragment.typeId = typeId;
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments survive recreation, but the field set in newInstance does not, so
            // typeId is read back here. The current field value is the fallback when the key is
            // absent.
            typeId = getArguments().getInt("typeId", typeId);
        }
    }

    @Override
    protected View getHeadView() {
        // The header is inflated once. Because getCombo sits inside this check, the package
        // request fires only on the first call.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_live_list, null);

            headView.findViewById(R.id.ll_head_tool).setOnClickListener(this::onClick);

            ivCover = headView.findViewById(R.id.iv_cover);
            tvTitle = headView.findViewById(R.id.tv_title);
            tvPrice = headView.findViewById(R.id.tv_price);
            tvOrderCount = headView.findViewById(R.id.tv_order_count);

            tvLiveType = headView.findViewById(R.id.tv_live_type);
            tvLiveType.setText(typeId == 1 ? "近期直播" : "往期直播");

            getCombo();
        }

        return headView;
    }

    protected void getCombo() {
        RetrofitHelper.getUserService()
                .getPackage(ACacheUtils.getInstance().getDefaultMajor().getId(), ACacheUtils.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageRsBean -> {
                    // Only status "1" fills the header. Any other status, or an error, leaves the
                    // inflated layout unchanged.
                    switch (packageRsBean.getS()) {
                        case "1": {
                            initCombo(packageRsBean.getV().getPackageX());
                        }
                        break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initCombo(PackageBean packageBean) {
        MyUtils.loadRoundImage(mContext, ivCover, "https://upload.lessons.example/" + packageBean.getCoverUrl());
        tvTitle.setText("【全套课程+内部教材】\n" + packageBean.getName());

        try {
            // "#.0" always prints one decimal, so 128 shows as "128.0" and 0.5 shows as ".5". If
            // parsing or formatting throws, the raw price is shown instead.
            DecimalFormat df = new DecimalFormat("#.0");
            String priceYuanNew = df.format(Double.valueOf(packageBean.getPriceYuan()));
            tvPrice.setText("¥" + priceYuanNew);
        } catch (Exception e) {
            tvPrice.setText("¥" + packageBean.getPriceYuan());
        }

        List<TextColorSizeHelper.SpanInfo> colorSizeList = new ArrayList<>();
        String s = "今日下单 " + packageBean.getTodayNumber() + " 人";
        // Only the count inside the sentence is coloured with themeColor, for example "5" in the
        // text built for a count of 5.
        colorSizeList.add(new TextColorSizeHelper.SpanInfo(String.valueOf(packageBean.getTodayNumber()), -1, mContext.getResources().getColor(R.color.themeColor), false));

        tvOrderCount.setText(TextColorSizeHelper.getTextSpan(mContext, s, colorSizeList));
    }

    @Override
    protected void initOther() {
        getAdapter().setLoadMoreView(new CustomWithEndLoadMoreView());
    }

    @Override
    protected void getNetWorkData() {
        // Requests page indexPager with 10 items per page. The load-more listener advances
        // indexPager before calling this.
        RetrofitHelper.getUserService()
                .getLiveList(ACacheUtils.getInstance().getDefaultMajor().getId(), typeId, 10, indexPager)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveListRsBean -> {
                    // Stops the pull-to-refresh indicator first, whatever the response status
                    // turns out to be.
                    trl.finishRefreshing();

                    switch (liveListRsBean.getS()) {
                        case "1": {
                            if (isRefresh) {
                                getAdapter().setNewData(liveListRsBean.getV());
                                // If the first page does not fill the screen, load-more is
                                // switched off so that the listener does not fire at once.
                                getAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getAdapter().addData(liveListRsBean.getV());
                            }
                            getAdapter().loadMoreComplete();
                        }
                        break;

                        // A non-"1" status on refresh shows the placeholder row. On a later page
                        // it marks the end of the list.
                        default: {
                            if (isRefresh) {
                                setEmpty();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                        }
                        break;
                    }
                }, throwable -> {
                    trl.finishRefreshing();

                    if (isRefresh) {
                        setEmpty();
                    } else {
                        getAdapter().loadMoreEnd();
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Replaces the rows with one entry built with 1. The adapter maps view type 1 to the
     * empty-view layout and the click handler ignores that type. Passing true to loadMoreEnd hides
     * the end-of-list footer.
     */
    private void setEmpty() {
        List<LiveInfoLocalBean> empty = new ArrayList<>();
        empty.add(new LiveInfoLocalBean(1));
        getAdapter().setNewData(empty);
        getAdapter().loadMoreEnd(true);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The layout manager, listeners and binding are set up only on first access, so every
        // later call returns the same adapter.
        if (liveListAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);

            recyclerView.setNestedScrollingEnabled(false);

            liveListAdapter = new LiveListAdapter(null);
            liveListAdapter.bindToRecyclerView(recyclerView);
            liveListAdapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                indexPager += 1;
                getNetWorkData();
            }, recyclerView);
            liveListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows of type 1 are the placeholder and open nothing.
                if (liveListAdapter.getItemViewType(position) == 1) {
                    return;
                }

                Intent intent = new Intent(mContext, LiveDetailsActivity.class);
                // The tapped bean goes to LiveDetailsActivity under the key "DATA".
                intent.putExtra("DATA", liveListAdapter.getItem(position));
                startActivity(intent);
            });
        }

        return liveListAdapter;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            case "REFRESH_LIVE_LIST": {
                // Refreshes only while visible, so hidden instances of this fragment skip the
                // reload.
                if (isVisible) {
                    refresh();
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_tool: {
                MyUtils.toVip(mContext);
            }
            break;
        }
    }

}
