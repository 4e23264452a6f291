/*
 * Shows a popup list of mark options anchored to a view and sends the user's choice to the server.
 * When created, it takes the option list from the copy cached in UserManager, or, if none is
 * cached, fetches and caches it. It then drops options that do not apply to listType. A tap is
 * checked for double clicks and login, then submitted with either the report or the blacklist
 * target id. On success it posts a refresh event chosen by listType and closes. The host context
 * must be an RxAppCompatActivity, because both requests bind to its lifecycle.
 */
package com.aldelia.eduol.feature.community;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lxj.xpopup.core.AttachPopupView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.community.ResponseBean;
import app.community.adapter.ReportAdapter;
import app.util.EventBusUtils;
import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportPop extends AttachPopupView {
    public RecyclerView recyclerView;
    public ReportAdapter adapter;
    /**
     * listType is sent with every mark and also selects the filter and the refresh event.
     * reportTargetId and blacklistTargetId are the target ids sent for the chosen option.
     */
    public int listType, reportTargetId, blacklistTargetId;
    /**
     * Both requests cast this to RxAppCompatActivity to tie their subscriptions to its lifecycle,
     * so any other kind of context throws ClassCastException.
     */
    public Context context;

    public ReportPop(@NonNull Context context, int listType, int reportTargetId, int blacklistTargetId) {
        super(context);
        this.context = context;
        this.listType = listType;
        this.reportTargetId = reportTargetId;
        this.blacklistTargetId = blacklistTargetId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_report_pop;
    }

    /**
     * Only status "1" changes anything. It caches the whole unfiltered response so later popups
     * skip this request, then shows the filtered copy. Other statuses and errors leave the popup
     * without options, apart from a printed stack trace.
     */
    private void getMarkList() {
        RetrofitHelper.getCommunityService().getMarkListNoLogin()
                .compose(((RxAppCompatActivity) context).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportResponseBean -> {
                    switch (reportResponseBean.getS()) {
                        case "1":
                            UserManager.getInstance().setReport(reportResponseBean);
                            getAdapter().setNewData(filterMarks(reportResponseBean.getV()));
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private void loadMarks(){
        // The cache lives in the UserManager singleton. Once any popup has fetched it, later
        // popups reuse it without a request, whatever their listType, because filtering happens
        // after reading.
        if (UserManager.getInstance().getReport() == null) {
            getMarkList();
        } else {
            getAdapter().setNewData(filterMarks(UserManager.getInstance().getReport().getV()));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.report_ry);
        // Must come after recyclerView is found, because getAdapter configures that view on first
        // use.
        loadMarks();
    }

    /**
     * Builds the adapter lazily on first call and attaches it to recyclerView, so recyclerView
     * must already be set. Later calls return the same adapter.
     */
    public ReportAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new ReportAdapter(context, null);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // A click arriving too soon after the previous one, or made without a login, sends
                // nothing and keeps the popup open.
                if (AppHelper.isDoubleClick()) return;
                if (!AppHelper.ensureLoggedIn(context)) return;
                // "Block author" is sent with the blacklist target id, every other option with the report target id
                if (ReportPop.this.adapter.getItem(position).getName().equals("拉黑作者")){
                    submitMark(blacklistTargetId, ReportPop.this.adapter.getItem(position).getId());
                }else {
                    submitMark(reportTargetId, ReportPop.this.adapter.getItem(position).getId());
                }
            });
        }
        return adapter;
    }

    @Override
    public void onShow() {
        updateBackground();
    }

    private void updateBackground() {
        // isShowUp comes from AttachPopupView and tells whether the popup opened above its anchor.
        // The background image is chosen to match that direction.
        if (isShowUp) {
            recyclerView.setBackgroundResource(R.mipmap.icon_bg_report_to_up);
        } else {
            recyclerView.setBackgroundResource(R.mipmap.icon_bg_report_to_bottom);
        }
    }

    private void submitMark(int targetId, int markId) {
        // All ids are sent as strings. For example, listType 5, targetId 3 and markId 12 become
        // "5", "3" and "12".
        RetrofitHelper.getCommunityService().addUserMark(UserManager.getInstance().getUserId(), String.valueOf(listType), String.valueOf(targetId), String.valueOf(markId))
                .compose(((RxAppCompatActivity) context).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> {
                    // On "1" the popup closes only after the refresh event is posted. Any other
                    // status keeps it open and shows the server message, so the user can pick
                    // again.
                    switch (commonNoDataRsBean.getS()) {
                        case "1":
                            ToastUtils.showShort(commonNoDataRsBean.getMsg());
                            // Only listType 5 posts REFRESH_COUNSEL_LIST. For example, listType 1
                            // or 3 posts REFRESH_COMMUNITY_LIST.
                            if (listType == 5) {
                                EventBusUtils.postEvent(new EventMessage("REFRESH_COUNSEL_LIST"));
                            } else {
                                EventBusUtils.postEvent(new EventMessage("REFRESH_COMMUNITY_LIST"));
                            }
                            dismiss();
                            break;
                        default:
                            ToastUtils.showShort(commonNoDataRsBean.getMsg());
                            break;
                    }
                }, throwable -> {
                    // Request failures also keep the popup open and show a fixed retry message.
                    throwable.printStackTrace();
                    ToastUtils.showShort("网络异常，请稍后重试");
                });
    }

    // List types 1 and 5 hide the "don't want to see this comment" option; the others hide "block author" and "hide this post"
    private List<ResponseBean.ItemBean> filterMarks(List<ResponseBean.ItemBean> listBean) {
        // Matching is by exact option name, and order is kept. For example, with listType 2 and
        // options [block author, hide this post, another option], only the third remains. A null
        // list throws NullPointerException.
        List<ResponseBean.ItemBean> list = new ArrayList<>();
        for (ResponseBean.ItemBean itemBean : listBean) {
            if (listType == 1 || listType == 5) {
                if (!itemBean.getName().equals("不想看此评论")) {
                    list.add(itemBean);
                }
            } else {
                if (!itemBean.getName().equals("拉黑作者") && !itemBean.getName().equals("屏蔽此贴")) {
                    list.add(itemBean);
                }
            }
        }
        return list;
    }
}
