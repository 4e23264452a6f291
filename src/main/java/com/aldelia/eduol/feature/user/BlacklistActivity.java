/*
 * Lists the users the signed-in user has blocked and lets the user remove one after confirming in
 * a popup. initData starts the pull-to-refresh spinner, and its listener runs loadBlacklist. A
 * child click in a row opens BlacklistPop, whose confirm calls removeFromBlacklist with that row's
 * id and reloads the list on success. Requests run on the io scheduler, answer on the main thread
 * and are bound to the activity lifecycle.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.ui.adapter2.BlackListAdapter;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lxj.xpopup.XPopup;

/**
 * 我的黑名单
 */
public class BlacklistActivity extends BaseActivity {

    @BindView(R.id.rv_my_blacklist)
    public RecyclerView rvBlacklist;
    @BindView(R.id.trl_my_blacklist)
    public TwinklingRefreshLayout trlBlacklist;

    /**
     * Built by getOrCreateAdapter the first time it is needed.
     */
    public BlackListAdapter blacklistAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCustomStatusView(trlBlacklist);
        initRefresh();
        // startRefresh fires the listener set just before in initRefresh, so the first load shows
        // a spinner; this call must come after initRefresh.
        trlBlacklist.startRefresh();
    }

    private void loadBlacklist() {

        // bindToLifecycle ends the subscription with the activity, so the callbacks do not touch
        // views after it is gone.
        RetrofitHelper.getUserService().getUserBlackList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    // The spinner is stopped for every reply, before its status is looked at.
                    trlBlacklist.finishRefreshing();
                    // Success is the string "1"; any other status shows the empty layout, whose
                    // retry calls onEmptyRetry.
                    switch (rs.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            getOrCreateAdapter().setNewData(rs.getV());
                            break;
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;

                    }
                }, er -> {
                    // A failed request shows the error layout, whose retry calls onErrorRetry.
                    trlBlacklist.finishRefreshing();
                    getStatusLayoutManager().showErrorLayout();
                    er.printStackTrace();
                });
    }

    private BlackListAdapter getOrCreateAdapter() {
        if (blacklistAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvBlacklist.setLayoutManager(layoutManager);
            rvBlacklist.setHasFixedSize(true);
            rvBlacklist.setNestedScrollingEnabled(false);

            blacklistAdapter = new BlackListAdapter(null);
            blacklistAdapter.bindToRecyclerView(rvBlacklist);
            blacklistAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            blacklistAdapter.isFirstOnly(false);

            // The row id is read when confirm runs, from getItem(position), not when the popup
            // opens.
            blacklistAdapter.setOnItemChildClickListener((adapter, view, position) -> new XPopup.Builder(this).asCustom(new BlacklistPop(this, () -> removeFromBlacklist(getOrCreateAdapter().getItem(position).getId()))).show());
        }
        return blacklistAdapter;
    }

    /**
     * userId is the blocked user's id; it is sent together with the current user's id.
     */
    private void removeFromBlacklist(int userId) {
        RetrofitHelper.getUserService().deleteUserFromBlackList(UserManager.getInstance().getUserId(), userId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    switch (rs.getS()) {
                        case "1":
                            ToastUtils.showShort("删除成功");
                            // Reloads the whole list instead of removing the row locally, so the
                            // screen matches the server.
                            loadBlacklist();
                            break;
                        default:
                            // Shows the server's own message for a status other than "1".
                            ToastUtils.showShort(rs.getMsg());
                            break;
                    }
                }, er -> {
                    ToastUtils.showShort("删除失败");
                    er.printStackTrace();
                });
    }

    private void initRefresh() {
        // Only pull-down refresh is used; the blacklist comes in one request with no paging.
        trlBlacklist.setEnableLoadmore(false);
        trlBlacklist.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadBlacklist();
            }
        });
    }

    @Override
    public String getEmptyText() {
        return "暂无黑名单";
    }

    @Override
    public void onEmptyRetry() {
        loadBlacklist();
    }

    @Override
    public void onErrorRetry() {
        loadBlacklist();
    }
}
