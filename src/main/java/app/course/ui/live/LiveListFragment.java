/*
 * Shows one tab of live sessions as a paged list under a header card that advertises a course
 * package. liveType picks the tab: recent or past. The header is built the first time it is
 * requested, and only after its views are bound does the package request fill it; tapping the
 * header opens the VIP page. The list adapter is created lazily on the recycler view. Load more
 * advances page and calls loadData, which uses isFirstPage to either replace or append rows. An
 * empty or failed first page shows a single placeholder row, and a REFRESH_LIVE_LIST event reloads
 * only a tab the user is seeing.
 */
package app.course.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.model.user.PackageRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.live.LiveDetailsActivity;

import app.course.ui.live.list.LiveListAdapter;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.util.UserManager;
import app.widget.AdapterAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveListFragment extends BaseSimpleRefreshFragment implements View.OnClickListener {
    /**
     * Created lazily in getAdapter. Reach it through getAdapter, which also binds it to
     * recyclerView.
     */
    public LiveListAdapter liveListAdapter;

    /**
     * Header views are null until getStatusView inflates the header, and showPackage writes into
     * them.
     */
    public ImageView coverView;
    public TextView titleView;
    public TextView priceView;
    public TextView orderCountView;
    public TextView liveTypeView;

    /**
     * A value of 1 labels the header "recent lives" and any other value "past lives". It is also
     * sent as the list request's type and is restored from the LIVE_TYPE argument in initExtras.
     */
    public int liveType;

    public boolean enabled = true;

    @Override
    public View getStatusView() {
        // Inflated once with no parent. Later calls return the same view, so the click listener,
        // the label and the package request each happen only once.
        if (statusView == null) {
            statusView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_live_list, null);
            statusView.findViewById(R.id.ll_head_tool).setOnClickListener(this);

            coverView = statusView.findViewById(R.id.iv_cover);
            titleView = statusView.findViewById(R.id.tv_title);
            priceView = statusView.findViewById(R.id.tv_price);
            orderCountView = statusView.findViewById(R.id.tv_order_count);
            liveTypeView = statusView.findViewById(R.id.tv_live_type);

            liveTypeView.setText(liveType == 1 ? "近期直播" : "往期直播");

            // Runs only after all five header views are found, because showPackage writes into
            // them.
            loadPackage();
        }
        return statusView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_tool:
                AppHelper.openVipPage(appContext);
                break;
        }
    }

    /**
     * The type is kept in both the field and the arguments. The field is lost when the system
     * recreates the fragment, and initExtras reads the type back from LIVE_TYPE.
     */
    public static LiveListFragment newInstance(int liveType) {
        LiveListFragment fragment = new LiveListFragment();
        fragment.liveType = liveType;
        Bundle args = new Bundle();
        args.putInt("LIVE_TYPE", liveType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage lastEvent) {
        switch (lastEvent.getAction()) {
            case "REFRESH_LIVE_LIST":
                // A tab the user is not looking at ignores the event and keeps its current rows.
                if (userVisible) {
                    onPullRefresh();
                }
                break;
            default:
                break;
        }
    }

    private void showEmptyState() {
        // A single bean built with 1 stands in for the results. Type 1 is the placeholder row in
        // LiveListAdapter, and the item click listener ignores it.
        List<LiveInfoLocalBean> liveInfoLocalBeans = new ArrayList<>();
        liveInfoLocalBeans.add(new LiveInfoLocalBean(1));
        getAdapter().setNewData(liveInfoLocalBeans);
        // Passing true hides the load-more footer instead of showing its end view.
        getAdapter().loadMoreEnd(true);
    }

    private void showPackage(PackageBean packageBean) {
        // The cover path is appended to a fixed image host.
        AppHelper.loadImage(appContext, coverView, "http://images.example/" + packageBean.getCoverUrl());
        // The title gets a fixed "full course + internal materials" prefix, with the package name
        // on a second line.
        titleView.setText("【全套课程+内部教材】\n" + packageBean.getName());

        try {
            // "#.0" keeps one decimal and drops a leading zero: "1980" shows "¥1980.0" and "0.5"
            // shows "¥.5". A price that does not parse as a number throws, and the catch shows the
            // raw string instead.
            DecimalFormat df = new DecimalFormat("#.0");
            priceView.setText("¥" + df.format(Double.valueOf(packageBean.getPriceYuan())));
        } catch (Exception e) {
            priceView.setText("¥" + packageBean.getPriceYuan());
        }

        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        // The text reads "N people ordered today". The tag span, built from the same number
        // string, carries the theme colour.
        String content = "今日下单 " + packageBean.getTodayNumber() + " 人";
        tagSpans.add(new TagSpanUtils.TagSpan(String.valueOf(packageBean.getTodayNumber()), -1, appContext.getResources().getColor(R.color.themeColor), false));
        orderCountView.setText(TagSpanUtils.buildSpannable(appContext, content, tagSpans));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Built on the first call, which must come after recyclerView exists, because this sets
        // its layout manager and binds the adapter to it.
        if (liveListAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            liveListAdapter = new LiveListAdapter(null);
            liveListAdapter.bindToRecyclerView(recyclerView);
            // Load more clears isFirstPage and advances page before loading, so loadData appends
            // rows instead of replacing them.
            liveListAdapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                page++;
                loadData();
            }, recyclerView);
            liveListAdapter.setOnItemClickListener((adapter, view, position) -> {
                int itemViewType = liveListAdapter.getItemViewType(position);
                // Type 1 is the placeholder row from showEmptyState and has no details to open.
                if (itemViewType == 1) return;
                Intent intent = new Intent(appContext, LiveDetailsActivity.class);
                // The tapped bean is passed to LiveDetailsActivity under the DATA extra.
                intent.putExtra("DATA", liveListAdapter.getItem(position));
                startActivity(intent);
            });
        }
        return liveListAdapter;
    }

    @Override
    public void loadData() {
        // Requests 10 rows of the current page for the user's major and this liveType.
        // bindToLifecycle ties the request to the fragment's lifecycle, and results are handled on
        // the main thread.
        RetrofitHelper.getUserService().getLiveList(UserManager.getInstance().getMajor().getId(), liveType, 10, page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveListRsBean -> {
                    // The refresh indicator stops on every outcome; the error path below does the
                    // same.
                    trl.finishRefreshing();
                    switch (liveListRsBean.getS()) {
                        // Status "1" carries rows. Any other status is treated as having no more
                        // data.
                        case "1":
                            if (isFirstPage) {
                                getAdapter().setNewData(liveListRsBean.getV());
                                // On a first page, load more is turned off when the rows do not
                                // fill the screen, so a short list does not trigger a second
                                // request.
                                getAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getAdapter().addData(liveListRsBean.getV());
                            }
                            // Clears the loading state so the next scroll to the end can load
                            // again.
                            getAdapter().loadMoreComplete();
                            break;
                        default:
                            // An empty first page shows the placeholder, while a later page just
                            // ends loading.
                            if (isFirstPage) {
                                showEmptyState();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    trl.finishRefreshing();
                    // A failed request is handled like a status other than "1".
                    if (isFirstPage) {
                        showEmptyState();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void initExtras() {
        // Falls back to the field's current value when the argument is absent.
        if (getArguments() != null) liveType = getArguments().getInt("LIVE_TYPE", liveType);
        // getAdapter creates and binds the adapter here if it does not exist yet, before the
        // animation is set.
        getAdapter().openLoadAnimation(new AdapterAnimation());
    }

    public void loadPackage() {
        // Sends the major and user IDs. Only status "1" fills the header; other statuses and
        // errors leave it as inflated.
        RetrofitHelper.getUserService().getPackage(UserManager.getInstance().getMajor().getId(), UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageResponse -> {
                    switch (packageResponse.getS()) {
                        case "1":
                            // The package sits under getPackageX in the response body.
                            PackageRsBean.VBean rsBean = packageResponse.getV();
                            showPackage(rsBean.getPackageX());
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
