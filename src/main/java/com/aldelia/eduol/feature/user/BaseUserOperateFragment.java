/*
 * Base for paged list fragments with swipe refresh and load-more. Subclasses override
 * getListAdapter to return their adapter, loadMoreData to fetch the page in pageIndex, and
 * onItemClick for taps. Refresh, empty retry and the first lazy load all go through reloadData,
 * which goes back to page 1 and sets isRefreshing. Scrolling to the end raises pageIndex and
 * clears isRefreshing, so loadMoreData can tell replacing the list from appending to it.
 * getListAdapter must return a non-null adapter by the time initData runs.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.aldelia.eduol.R;

import app.base.BaseFragment;
import app.util.AppHelper;
import app.widget.AdapterAnimation;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 用户操作列表的基础 Fragment，子类提供适配器与数据加载
 */
public class BaseUserOperateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.rv)
  public RecyclerView recyclerView;
  @BindView(R.id.srl)
  public SwipeRefreshLayout swipeRefreshLayout;
  public String title;
  /**
   * Page that the next loadMoreData call fetches; starts at 1 and goes back to 1 on every reload.
   */
  public int pageIndex = 1;
  /**
   * True until the first onLazyLoad call, so the automatic first load is tried at most once.
   */
  public boolean firstLoad = true;
  /**
   * Tells loadMoreData whether its result replaces the list (true) or adds a page to it (false).
   */
  public boolean isRefreshing = true;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_base_user_operate;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initListeners();
  }

  private void initListeners() {
    //下拉刷新
    initRefreshLayout();
    //设置样式刷新view
    setCustomStatusView(swipeRefreshLayout);
    //设置动画
    getListAdapter().openLoadAnimation(new AdapterAnimation());

    //上拉加载需要主动加载到recyclerView.
    getListAdapter().setOnLoadMoreListener(() -> {
      // For example, after a reload pageIndex is 1, and the first scroll to the end makes it 2
      // with isRefreshing false, so page 2 is appended.
      isRefreshing = false;
      pageIndex++;
      loadMoreData();
    }, recyclerView);

    //条目点击监听
    getListAdapter().setOnItemClickListener((adapter, view, position) -> {
      // A second tap in quick succession is ignored, so onItemClick runs once.
      if (AppHelper.isDoubleClick()) return;
      onItemClick(position);
    });
  }

  /**
   * Base returns null; every subclass must override this with its adapter, since initListeners
   * uses the result right away.
   */
  public BaseQuickAdapter getListAdapter() {
    return null;
  }

  public void loadMoreData() {

  }

  public void onItemClick(int position) {

  }

  private void initRefreshLayout() {
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
  }

  @Override
  public void onLazyLoad() {
    // Loads only when this is the first call and the fragment is visible. firstLoad becomes false
    // either way, so if the first call comes while the fragment is hidden, no automatic load
    // follows.
    if (firstLoad && userVisible) {
      swipeRefreshLayout.setRefreshing(true);
      reloadData();
    }
    firstLoad = false;
  }

  @Override
  public String getEmptyText() {
    return "暂无数据...";
  }

  @Override
  public void onEmptyRetry() {
    reloadData();
  }

  public void reloadData() {
    // Load-more stays off while page 1 loads; nothing here turns it back on.
    getListAdapter().setEnableLoadMore(false);
    pageIndex = 1;
    isRefreshing = true;
    loadMoreData();
  }

  @Override
  public void onRefresh() {
    reloadData();
  }
}
