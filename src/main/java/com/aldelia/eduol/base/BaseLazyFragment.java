/*
 * Defers data loading until the fragment's view is built and the fragment is visible to the user.
 * onCreateView inflates the layout, sets isPrepared and creates the presenter. onViewCreated binds
 * views, calls finishCreateView, and calls lazyLoad if the fragment was already marked visible.
 * After that, setUserVisibleHint drives onVisible, lazyLoad and onInvisible. Subclasses can also
 * opt into EventBus, analytics page tracking, loading, error and empty status layouts, and a
 * full-window loading overlay. onDestroyView clears isPrepared and releases the binding, event
 * registration and presenter.
 */
package com.aldelia.eduol.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import app.util.EventBusUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 懒加载
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends RxFragment implements IBaseView {


    //状态布局
    private View statusView;

    //加载数据
    private View loadingView;
    /**
     * Both stay null until getLoadingView first inflates loadingView, and are then looked up
     * inside it.
     */
    private TextView tvLoadingContent;
    private ImageView ivLoading;
    private Unbinder bind;

    //Activity
    private FragmentActivity activity;

    /**
     * Last value passed to setUserVisibleHint, kept even before the view exists so onViewCreated
     * can still call lazyLoad.
     */
    protected boolean isVisible;
    protected View parentView;
    private StatusLayoutManager statusLayoutManager;
    /**
     * 视图加载完毕的标志
     */
    protected boolean isPrepared = false;
    protected boolean isFirstLoad = true;

    /**
     * Host activity captured on first inflation; Glide and addEventCount rely on it, so they need
     * onCreateView to have run.
     */
    public Context mContext;

    /**
     * Null unless a subclass overrides initPresenter; onDestroyView only calls onDestroy when it
     * is set.
     */
    public P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls and inflated only once, so
        // mContext is set once. isPrepared, the hook, event registration and presenter
        // creation below are set or run on every call, and each call replaces mPresenter.
        if (parentView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            parentView = inflater.inflate(getLayoutResId(), container, false);
            mContext = getActivity();
        }
        isPrepared = true;
        onCreateView();
        if (isRegisterEvent()) {
            // Registration happens per onCreateView and is undone in onDestroyView, so each view
            // lifetime has one register/unregister pair.
            EventBusUtils.register(this);
        }
        mPresenter = initPresenter();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is released in onDestroyView.
        bind = ButterKnife.bind(this, view);
        // finishCreateView runs before lazyLoad, so subclass view setup is done before any loading
        // starts.
        if (isPrepared) {
            finishCreateView(savedInstanceState);
            // Example: a pager sets the hint to true before the view exists; setUserVisibleHint
            // records isVisible = true and returns early, and the load happens here instead.
            if (isVisible) {
                lazyLoad();
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Before the view is ready, only isVisible is recorded and no hooks run.
        if (!isPrepared) {
            return;
        }
        // lazyLoad runs on every switch to visible, not only the first, so subclasses must
        // tolerate repeated calls.
        if (isVisibleToUser) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With isPrepared false, later hint changes only record isVisible until a new view is
        // created.
        isPrepared = false;
        if (bind != null) {
            bind.unbind();
        }
        // isRegisterEvent is queried again here, so it must return the same value it returned in
        // onCreateView to keep register and unregister paired.
        if (isRegisterEvent()) {
            EventBusUtils.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    protected void onCreateView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }


    protected P initPresenter() {
        return null;
    }


    protected boolean isRegisterEvent() {
        return false;
    }


    /**
     * 处理EventBus发送来的消息，运行在主线程，可以用来更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msgEvent) {

    }

    /**
     * 是否需要极光统计
     * 需要的话重写此方法并返回true即可，不需要重写此方法
     */
    protected boolean isAnalyticsEnabled() {
        return false;//默认不需要
    }


    /**
     * 设置StatusView
     *
     * @param statusView
     */
    protected void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    /**
     * 获取状态管理者，未设置StatusView时返回null
     */
    protected StatusLayoutManager getStatusLayoutManager() {
        // Returns null until setStatusView has been called, so callers must check the result.
        if (this.statusView == null) {
            return null;
        }
        // Built once and cached; a later setStatusView call does not rebuild it. Building needs an
        // attached fragment because it reads getActivity().
        if (statusLayoutManager == null) {
            statusLayoutManager =
                    new StatusLayoutManager.Builder(statusView)
                            .setDefaultLayoutsBackgroundColor(getActivity().getResources().getColor(R.color.white))
                            .setLoadingLayout(R.layout.layout_status_loading)
                            .setErrorLayout(getErrorView())
                            .setErrorClickViewID(getErrorClickViewID())
                            .setEmptyLayout(getEmptyView())
                            .setEmptyClickViewID(getEmptyClickViewID())
                            .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                                @Override
                                public void onEmptyChildClick(View view) {
                                    // Empty-page taps are ignored by default because
                                    // isNeedEmptyReload returns false. When it is enabled, the
                                    // loading layout is shown (unless isNeedLoadingLayoutWhenEmpty
                                    // says no) and then onEmptyClick runs.
                                    if (!isNeedEmptyReload()) {
                                        return;
                                    }
                                    if (isNeedLoadingLayoutWhenEmpty()) {
                                        statusLayoutManager.showLoadingLayout();
                                    }
                                    onEmptyClick();
                                }

                                @Override
                                public void onErrorChildClick(View view) {
                                    if (!isNeedErrorReload()) {
                                        return;
                                    }
                                    // Error taps always switch to the loading layout first, so it
                                    // stays on screen until onErrorClick's work shows another
                                    // state.
                                    statusLayoutManager.showLoadingLayout();
                                    onErrorClick();
                                }

                                @Override
                                public void onCustomerChildClick(View view) {
                                    if (!isNeedCustomReload()) {
                                        return;
                                    }
                                    onCustomerClick();
                                }
                            })
                            .build();
        }
        return statusLayoutManager;
    }

    // 显示异常页
    protected View getErrorView() {
        // Inflated without a parent; the status manager places it when the error state is shown.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error_view, null);
        TextView tvError = errorView.findViewById(R.id.tv_error_view);
        tvError.setText(getErrorViewText());
        return errorView;
    }

    protected String getErrorViewText() {
        return "出错了...";
    }

    protected View getEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(getEmptyViewID(), null);
        // The empty layout comes from getEmptyViewID and may lack tv_error_view, so the text is
        // set only when that view exists.
        TextView tvEmpty = emptyView.findViewById(R.id.tv_error_view);
        if(tvEmpty!=null){
            tvEmpty.setText(getEmptyViewText());
        }
        return emptyView;
    }

    // 返回ErrorView点击控件ID
    protected int getErrorClickViewID() {
        // Matches the message text view's id, so tapping the message triggers the error click
        // handler.
        return R.id.tv_error_view;
    }

    // 返回 EmptyView布局ID
    protected int getEmptyViewID() {
        return R.layout.layout_error_view;
    }

    protected String getEmptyViewText() {
        return "老师正在努力上传中...";
    }


    protected int getEmptyClickViewID() {
        // Matches the default empty layout's text view, so tapping the message triggers the empty
        // click handler.
        return R.id.tv_error_view;
    }


    protected boolean isNeedErrorReload() {
        return true;
    }

    protected boolean isNeedEmptyReload() {
        return false;
    }


    protected boolean isNeedCustomReload() {
        return true;
    }

    protected boolean isNeedLoadingLayoutWhenEmpty() {
        return true;
    }

    /**
     * 空页面点击重试
     */
    protected void onEmptyClick() {

    }

    //重试
    protected void onErrorClick() {

    }

    protected void onCustomerClick() {
    }


    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public void onResume() {
        if (isAnalyticsEnabled()) {
            // The canonical class name is the page name, so each subclass is reported as its own
            // page; onPageEnd in onPause closes the same page.
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());//调统计Resume
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isAnalyticsEnabled()) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());//调统计pause
        }
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity or this cast throws.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }


    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    /**
     * 从本地 Activity 开始找 上下文
     */
    public Context getApplicationContext() {
        // Prefers the activity cached in onAttach, falls back to getActivity(), and returns null
        // when neither is available.
        if (activity == null) {
            if (getActivity() == null) {
            } else {
                return getActivity().getApplicationContext();
            }
            return null;
        }
        return activity.getApplicationContext();
    }

    /**
     * 显示界面加载进度条
     */
    protected void showProgressBar() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    protected void showProgressBar(String loadingContent) {
        getLoadingView().setVisibility(View.VISIBLE);
        // getLoadingView resets the text to the default on reuse, so the custom text is set after
        // it.
        tvLoadingContent.setText(loadingContent);
    }

    /**
     * 隐藏界面加载进度条
     */
    protected void hideProgressBar() {
        getLoadingView().setVisibility(View.GONE);
    }

    public View getLoadingView() {
        // Inflated once and added to the window's decor view so it covers the whole screen. Later
        // calls only reset the text and return the same view, and show/hideProgressBar just toggle
        // its visibility.
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            tvLoadingContent = loadingView.findViewById(R.id.tv_loading_content);
            ivLoading = loadingView.findViewById(R.id.iv_loading);
            Glide.with(mContext).load(R.mipmap.icon_app_loading_view).into(ivLoading);
            // Casts the decor view to FrameLayout so the overlay can be added to it.
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            decorView.addView(loadingView);
        } else {
            tvLoadingContent.setText("数据加载中...");
        }
        return loadingView;
    }

    protected void addEventCount(String eventId) {
        JAnalyticsInterface.onEvent(mContext, new CountEvent(eventId));
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
