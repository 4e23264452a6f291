package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.util.EventBusUtils;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述：基类Fragment的封装, the fragment twin of BaseActivity. The layout comes from
 * getLayoutId() (by default getLayoutId2()), views are bound with ButterKnife, then initData runs.
 * onLazyLoad runs each time the fragment becomes visible to the user once its view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {
    public Context appContext; // 宿主Activity
    public P presenter;
    public View rootView;
    public Unbinder unbinder;
    public StatusLayoutManager statusManager; //状态布局管理器
    public View customStatusView;
    public boolean viewCreated = false;
    public boolean userVisible = false; // 对用户可见

    /************************************************** 回调方法实现 *****************************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (usesEventBus()) EventBusUtils.register(this);
        initData(savedInstanceState);
        viewCreated = true;
        // Outside a ViewPager the hint stays true, so such a fragment loads at once.
        userVisible = getUserVisibleHint();
        if (userVisible) {
            onVisible();
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // A hint that comes before the view exists is replayed by onViewCreated.
        if (!viewCreated) return;
        if (isVisibleToUser) {
            onVisible();
            onLazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (usesAnalytics()) JAnalyticsInterface.onPageStart(appContext, getClass().getCanonicalName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (usesAnalytics()) JAnalyticsInterface.onPageEnd(appContext, getClass().getCanonicalName());
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        if (usesEventBus()) EventBusUtils.unregister(this);
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        statusManager = null;
        customStatusView = null;
        super.onDestroyView();
    }

    /************************************************** 抽象关联方法 ***********************************************************/

    /**
     * The layout to inflate. Subclasses override either this or getLayoutId2().
     */
    public int getLayoutId() {
        return getLayoutId2();
    }

    public int getLayoutId2() {
        return 0;
    }

    public abstract void initData(Bundle savedInstanceState);

    public P createPresenter() {
        return null;
    }

    /*********************************************** 虚方法 *****************************************************************/

    public void onLazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * 空数据重试, when the empty view is clicked and isEmptyRetryEnabled().
     */
    public void onEmptyRetry() {
    }

    /**
     * 加载错误重试, after the error view is clicked; the loading layout is already showing.
     */
    public void onLoadingRetry() {
    }

    /**
     * 事件总线接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
    }

    /*********************************************** 规则 ************************************************************************/

    /**
     * true绑定EventBus事件分发; it must give the same answer in onViewCreated and onDestroyView.
     */
    public boolean usesEventBus() {
        return false;
    }

    public boolean usesAnalytics() {
        return true;
    }

    public boolean isEmptyRetryEnabled() {
        return true;
    }

    /**
     * Whether an empty-view click switches back to the content before onEmptyRetry runs. With
     * false the empty view stays up.
     */
    public boolean shouldShowContent() {
        return true;
    }

    public int getEmptyLayoutId() {
        return R.layout.layout_error_view;
    }

    /**
     * The id of the view in the empty layout that starts a retry.
     */
    public int getErrorRetryId() {
        return R.id.tv_error_view;
    }

    public String getEmptyText() {
        return "暂无内容";
    }

    public String getErrorText() {
        return "出错了";
    }

    /************************************************* tools **********************************************************************/

    public void setCustomStatusView(View customStatusView) {
        this.customStatusView = customStatusView;
    }

    /**
     * 获取状态布局管理器. Null until a status view was set; built once and then reused.
     */
    public StatusLayoutManager getStatusLayoutManager() {
        if (customStatusView == null) return null;
        if (statusManager == null) {
            statusManager = new StatusLayoutManager.Builder(customStatusView)
                    .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.white))
                    .setLoadingLayout(R.layout.layout_status_loading)
                    .setErrorLayout(createErrorView())
                    .setErrorClickViewID(R.id.tv_error_view)
                    .setEmptyLayout(createEmptyView())
                    .setEmptyClickViewID(getErrorRetryId())
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {
                            if (!isEmptyRetryEnabled()) return;
                            if (shouldShowContent()) statusManager.showSuccessLayout();
                            onEmptyRetry();
                        }

                        @Override
                        public void onErrorChildClick(View view) {
                            statusManager.showLoadingLayout();
                            onLoadingRetry();
                        }

                        @Override
                        public void onCustomerChildClick(View view) {
                        }
                    })
                    .build();
        }
        return statusManager;
    }

    public View createEmptyView() {
        View view = LayoutInflater.from(appContext).inflate(getEmptyLayoutId(), null);
        TextView textView = view.findViewById(R.id.tv_error_view);
        if (textView != null) textView.setText(getEmptyText());
        return view;
    }

    public View createErrorView() {
        View view = LayoutInflater.from(appContext).inflate(R.layout.layout_error_view, null);
        TextView textView = view.findViewById(R.id.tv_error_view);
        if (textView != null) textView.setText(getErrorText());
        return view;
    }

    /**
     * The loading overlay is the host BaseActivity's.
     */
    public void showLoadingView() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    public void showLoadingWithText(String msg) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoadingMessage(msg);
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 事件统计
     */
    public void trackEvent(String eventId) {
        JAnalyticsInterface.onEvent(appContext, new CountEvent(eventId));
    }
}
