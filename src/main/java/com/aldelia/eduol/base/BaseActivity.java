/*
 * Base for the app's screens. onCreate sets the layout, binds views, creates the optional
 * presenter, records the activity in the stack manager, styles the status bar and optionally
 * registers for bus events before handing off to initData; onDestroy undoes the binding,
 * presenter, bus and status bar steps. Subclasses steer behaviour by overriding hooks that return
 * layout ids, texts and flags. A status layout manager is built lazily around a view the subclass
 * supplies, and it routes retry clicks back to the retry hooks. A loading view is likewise created
 * on first use and added to the window's decor view.
 */
package com.aldelia.eduol.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

import app.base.ActivityStackManager;
import app.base.BasePresenter;
import app.base.BaseView;
import app.util.EventBusUtils;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述：基类Activity的封装
 */
public abstract class BaseActivity<P extends BasePresenter>
        extends RxAppCompatActivity
        implements BaseView {
    /************************************************** 成员变量 *****************************************************************/
    public Context activityContext;  // 当前Activity的上下文
    /**
     * Stays null unless a subclass overrides createPresenter; onDestroy checks for null before
     * detaching.
     */
    public P presenter; //子类的P层的实现,这个地方只是代表父类
    /**
     * Built once by getStatusLayoutManager and then reused; statusManagerOf reads this field
     * directly, so it stays null until that getter has run with a status view set.
     */
    public StatusLayoutManager statusManager; //状态布局管理器
    public Unbinder unbinder; // ButterKnife的辅助类
    /**
     * Anchor for the status layout manager; while it is null, getStatusLayoutManager returns null
     * and builds nothing.
     */
    public View customStatusView;
    /**
     * Created on the first getLoadingView call and kept attached to the decor view afterwards;
     * after that it is only shown and hidden by visibility.
     */
    public View loadingView; //正在加载的View
    public ImageView loadingImageView; //加载的图片
    public TextView loadingTextView; //提示进度文字

    /************************************************** 回调方法实现 *****************************************************************/

    /**
     * 代码的入口，获取Bundle和ViewId在这个地方实现
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds, and the presenter, stack
        // entry, status bar and bus registration are all in place before the subclass's initData
        // runs.
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();//得到自己的P层实现
        ActivityStackManager.getInstance().pushActivity(this);

        initImmersionBar(); //公共沉浸效果处理
        if (isEventBusEnabled()) EventBusUtils.register(this); // 注册事件总线
        initData(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share SDK, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Each release mirrors a step of onCreate; isEventBusEnabled must return the same value
        // here as it did at registration.
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) presenter.detachView();
        if (isEventBusEnabled()) EventBusUtils.unregister(this);
        // This pairs with the ImmersionBar.with(this) chain in initImmersionBar and runs before
        // super.onDestroy().
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, is consumed while the loading view is visible: the view is
        // hidden and true is returned. Calling getLoadingView here also puts its text back to the
        // default message.
        if ((loadingView != null && getLoadingView().getVisibility() == View.VISIBLE)) {
            hideLoading();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停统计页面，需保证每一个 onResume 都有一个 onPause。
        if (isAnalyticsEnabled()) JAnalyticsInterface.onPageEnd(this, this.getClass().getCanonicalName());
    }

    /**
     * Page tracking starts before super.onResume and ends after super.onPause, keyed by the
     * class's canonical name, and only when isAnalyticsEnabled returns true.
     */
    @Override
    public void onResume() {
        /**
         * 开始页面统计
         */
        if (isAnalyticsEnabled()) JAnalyticsInterface.onPageStart(this, this.getClass().getCanonicalName());
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /************************************************** 抽象关联方法 ***********************************************************/
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Click target id handed to the status manager for the empty layout; createEmptyView itself
     * looks up its text by tv_error_view regardless of this value.
     */
    public int getEmptyViewId() {
        return R.id.tv_error_view;
    }

    public int getEmptyLayoutId() {
        return R.layout.layout_error_view;
    }

    public String getEmptyText() {
        return "暂无内容";
    }

    public int getErrorViewId() {
        return R.id.tv_error_view;
    }

    public String getErrorText() {
        return "出错了";
    }

    /*********************************************** 虚方法 *****************************************************************/

    /**
     * 检查初始化获取数据
     * 空数据重试
     */
    public void onEmptyRetry() {
    }

    /**
     * 检查初始化获取数据
     * 网络错误重试
     */
    public void onErrorRetry() {
    }

    /**
     * 检查初始化获取数据
     * 重试
     */
    public void onRetry() {
    }

    /**
     * 事件总线接收消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
    }

    /************************************************** functions *****************************************************************/
    /*********************************************** 规则 ************************************************************************/
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * The default yields no presenter; a subclass returns its own, which onCreate stores before
     * initData and onDestroy detaches.
     */
    public P createPresenter() {
        return null;
    }

    /**
     * 是否加载失败，点击重新加载
     * 自定义方法，不需要的子类可以重写
     *
     * @return
     */
    public boolean isRetryEnabled() {
        // Each retry flag defaults to true; returning false makes the matching click in the status
        // layout do nothing.
        return true;
    }

    /**
     * 是否空状态点击重试
     *
     * @return
     */
    public boolean isEmptyRetryEnabled() {
        return true;
    }

    /**
     * 网络错误点击加载
     *
     * @return
     */
    public boolean isErrorRetryEnabled() {
        return true;
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    public boolean isEventBusEnabled() {
        // Registration is opt-in; subclasses that return true also receive EventMessage posts on
        // the main thread through onEventBus.
        return false;
    }

    public boolean isAnalyticsEnabled() {
        return false;
    }

    /************************************************* tools **********************************************************************/

    /**
     * 初始化沉浸式
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isStatusBarDarkFont())
                .init();
    }

    /**
     * 获取状态布局管理器
     *
     * @param baseActivity
     * @return
     */
    public static StatusLayoutManager statusManagerOf(BaseActivity baseActivity) {
        // Returns the field as it is, without building one; the retry callbacks use it only after
        // the manager already exists.
        return baseActivity.statusManager;
    }


    public StatusLayoutManager getStatusLayoutManager() {

        // Without an anchor view there is nothing to wrap, so no manager is created and callers
        // get null.
        if (customStatusView == null) return null;

        // Built only on the first call; later calls return the same manager, so texts or layouts
        // changed after that point do not reach it.
        if (statusManager == null) {
            statusManager = new StatusLayoutManager.Builder(customStatusView)
                    .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.white))
                    .setLoadingLayout(R.layout.layout_status_loading) //加载的布局id
                    .setErrorLayout(createErrorView()) //加载错误的视图
                    .setErrorClickViewID(getErrorViewId()) //错误视图的控件id
                    .setEmptyLayout(createEmptyView()) //空数据的视图
                    .setEmptyClickViewID(getEmptyViewId()) //空数据视图的控件id
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onCustomerChildClick(View view) {
                            // Unlike the error and empty callbacks, this one does not show the
                            // loading layout before its retry hook.
                            if (!isRetryEnabled()) return;
                            onRetry();
                        }

                        @Override
                        public void onErrorChildClick(View view) {
                            if (!isErrorRetryEnabled()) return;
                            // The loading layout replaces the error view before onErrorRetry runs,
                            // so the retry work begins with a loading state on screen.
                            statusManagerOf(BaseActivity.this).showLoadingLayout();
                            onErrorRetry();
                        }

                        @Override
                        public void onEmptyChildClick(View view) {
                            if (!isEmptyRetryEnabled()) return;
                            statusManagerOf(BaseActivity.this).showLoadingLayout();
                            onEmptyRetry();
                        }
                    }).build();

        }
        return statusManager;
    }

    /**
     * 创建空数据页面
     *
     * @return
     */
    public View createEmptyView() {
        // Inflated without a parent, so the root's XML layout parameters are not applied; the text
        // view is optional here and is filled only if present.
        View view = LayoutInflater.from(this).inflate(getEmptyLayoutId(), null);

        //找到textview显示提示内容
        TextView textView = view.findViewById(R.id.tv_error_view);
        //设置提示信息
        if (textView != null) textView.setText(getEmptyText());
        return view;
    }

    /**
     * 创建错误页面
     *
     * @return
     */
    public View createErrorView() {
        // Always uses the fixed error layout and fills its tv_error_view with getErrorText; unlike
        // the empty view, no layout override hook is consulted.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error_view, null);
        //找到textview显示提示内容
        TextView textView = view.findViewById(R.id.tv_error_view);
        //设置提示信息
        textView.setText(getErrorText());
        return view;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 显示弹出信息，吐丝
     *
     * @param msg
     */
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 事件统计
     *
     * @param eventId 事件唯一标识
     */
    public void trackEvent(String eventId) {
        JAnalyticsInterface.onEvent(activityContext, new CountEvent(eventId));
    }

    public void showLoading() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载状态并设置提示文字
     */
    public void showLoadingMessage(String msg) {
        getLoadingView().setVisibility(View.VISIBLE);
        // When the view already existed, getLoadingView has just restored the default text, so
        // this message always wins; e.g. showLoadingMessage("Saving") followed by showLoading()
        // shows the default text again.
        loadingTextView.setText(msg);
    }

    /**
     * 隐藏加载状态
     */
    public void hideLoading() {
        // If no loading view exists yet, this call creates and attaches one just to hide it.
        getLoadingView().setVisibility(View.GONE);
    }

    public View getLoadingView() {
        // First call: inflate, find the text and image views, load the loading icon through Glide
        // and lay the view over the whole window via the decor view.
        if (loadingView == null) {
            // 创建正在加载的视图
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            loadingTextView = loadingView.findViewById(R.id.tv_loading_content);
            loadingImageView = loadingView.findViewById(R.id.iv_loading);
            Glide
                    .with(activityContext)
                    .load(R.mipmap.icon_app_loading_view)
                    .into(loadingImageView);
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.addView(loadingView);
        } else {
            // On reuse the text returns to the default message, undoing any earlier
            // showLoadingMessage.
            loadingTextView.setText("数据加载中...");
        }
        return loadingView;
    }

    /**
     * 动态显示软键盘
     *
     * @param edittext 输入框
     */
    public void showSoftInput(View edittext) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A given view is focused and shown first. Without one, the current focus view is used,
        // and if neither exists only an error is logged.
        if (edittext != null && imm != null) {
            edittext.requestFocus();
            imm.showSoftInput(edittext, 0);
        } else if (getCurrentFocus() != null && imm != null) {
            imm.showSoftInput(getCurrentFocus(), 0);
        } else {
            Log.e("showSoftInput", "showSoftInput is failure");
        }
    }

    public void closeActivity() {
        // Ends the activity directly through the platform finish, skipping the stack manager path
        // taken by finish().
        super.finish();
    }

    @Override
    public void finish() {
        // Every finish() call is handed to the stack manager rather than to super.finish();
        // closeActivity is the direct route.
        ActivityStackManager.getInstance().finishActivity(this);
    }

    public void setCustomStatusView(View customStatusView) {
        // Must be set before the first getStatusLayoutManager call, since the manager is built
        // once around whichever view is set at that moment.
        this.customStatusView = customStatusView;
    }

    public void setRefreshDurations(SmartRefreshLayout refreshLayout) {
        // A null layout is ignored. Otherwise finishRefresh and finishLoadMore both get 300 ms.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }
}
