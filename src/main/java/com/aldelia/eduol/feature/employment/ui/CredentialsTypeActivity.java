/*
 * Shows a two-pane picker of credential categories. The left list holds category names, and the
 * right list shows each category with its credentials as tappable tags; both lists read the same
 * credentialsList. The presenter's tree load fills that list through showCredentials, and
 * loadService switches load_layout between its loading, empty, error and content states.
 * selectedPosition links the two panes: tapping a left name scrolls the right pane to that
 * category, and scrolling the right pane moves the left highlight. Typing two or more characters
 * asks the presenter for matching credentials, and picking any credential returns it to the caller
 * and closes the screen.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;

import app.employment.adapter.BaseJobAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchView;
import app.employment.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CredentialsTypeActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

    @BindView(R.id.trades_categories_left_recyclerview)
    public RecyclerView trades_categories_left_recyclerview;
    @BindView(R.id.trades_categories_right_recyclerview)
    public RecyclerView trades_categories_right_recyclerview;
    @BindView(R.id.load_layout)
    public LinearLayout load_layout;
    @BindView(R.id.search_quick_layout)
    public LinearLayout search_quick_layout;
    @BindView(R.id.search_quick_rv)
    public RecyclerView search_quick_rv;
    @BindView(R.id.search_input)
    public EditText search_input;
    @BindView(R.id.search_delete)
    public ImageView search_delete;
    @BindView(R.id.tv_course_details_title)
    public TextView tv_course_details_title;
    public BaseJobAdapter leftAdapter;
    public BaseJobAdapter rightAdapter;
    /**
     * Shared backing list of both adapters. It is cleared and refilled in place, so the adapters
     * keep the same reference, and index i in the left pane is the same category as index i in the
     * right pane.
     */
    public List<CredentialsByTreeBean> credentialsList = new ArrayList<>();
    /**
     * Index of the highlighted category. Left-item taps and right-pane scrolling write it, and
     * each left row reads it when it binds. It starts at 0, so the first category is highlighted
     * before any interaction.
     */
    public int selectedPosition;
    /**
     * Assigned in initData by registering load_layout with LoadSir; showCredentials and
     * onCredentialsFailed drive it.
     */
    public LoadService loadService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trades_categories;
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        tv_course_details_title.setText("资格证类别");
        search_input.setHint("搜索资格证名称");

        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseJobAdapter<CredentialsByTreeBean>(R.layout.left_item, credentialsList) {
            @Override
            protected void convert(final BaseViewHolder holder, CredentialsByTreeBean bean) {
                RTextView item_left_line = (RTextView) holder.getView(R.id.item_left_line);
                TextView item_left_name = (TextView) holder.getView(R.id.item_left_name);

                item_left_name.setText(bean.getName());

                // Only the row matching selectedPosition gets the line and blue text. Every other
                // row is reset explicitly, because a recycled view still carries the previous
                // row's colour and line visibility.
                if (holder.getLayoutPosition() == selectedPosition) {
                    item_left_line.setVisibility(View.VISIBLE);
                    item_left_name.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    item_left_line.setVisibility(View.GONE);
                    item_left_name.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
                item_left_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Record the tapped index, then rebind every left row so the old highlight
                        // is cleared and the new one is drawn.
                        selectedPosition = holder.getLayoutPosition();
                        notifyDataSetChanged();

                        // scrollToPosition brings the category into view, and
                        // scrollToPositionWithOffset with offset 0 then puts its header at the
                        // top. The resulting scroll runs onScrolled, which reads the first visible
                        // item; tapping index 3 therefore scrolls the right pane to category 3,
                        // and selectedPosition is read back from whatever sits at the top.
                        trades_categories_right_recyclerview.scrollToPosition(selectedPosition);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) trades_categories_right_recyclerview.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(linearLayoutManager);
        // Both adapters wrap credentialsList, so one notify on each after a refill keeps the panes
        // aligned.
        rightAdapter = new RightCategoryAdapter(this, R.layout.right_item, credentialsList);
        trades_categories_right_recyclerview.setAdapter(rightAdapter);
        //监听右边滚动的位置，改变左边高亮
        trades_categories_right_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取第一个可见view的位置
                selectedPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Any right-pane scroll, including the one a left tap causes, moves the highlight
                // to the top visible category. The left pane is scrolled to keep that row on
                // screen and is fully rebound.
                trades_categories_left_recyclerview.scrollToPosition(selectedPosition);
                leftAdapter.notifyDataSetChanged();
            }
        });

        // Requests the category tree; the reply arrives in showCredentials or onCredentialsFailed.
        presenter.loadCredentialsTree();
        // Puts load_layout under LoadSir. onReload runs when a shown callback view such as
        // ErrorCallback is tapped, and it repeats the same tree request.
        loadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadCredentialsTree();
            }
        });

        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input hides the delete icon and the quick-result list and brings the
                // category panes back.
                if (StringUtils2.isEmpty(s)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else {
                    // Only two or more characters start a query; a single character leaves every
                    // view as it was. The length test uses the raw text while the query is
                    // trimmed, so "ab " searches for "ab".
                    if (s.length() >= 2) {
                        presenter.loadJobCredentials(s.toString().trim());
                        search_delete.setVisibility(View.VISIBLE);
                        // Quick results stay hidden until showJobCredentials makes
                        // search_quick_layout visible with the reply.
                        search_quick_layout.setVisibility(View.GONE);
                        load_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Replaces the shared list in place and redraws both panes. selectedPosition is not reset, so
     * the highlight stays on the same index after a reload.
     */
    @Override
    public void showCredentials(List<CredentialsByTreeBean> credentialsBeans) {
        loadService.showSuccess();
        credentialsList.clear();
        credentialsList.addAll(credentialsBeans);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Each search reply gets a fresh layout manager and adapter, so the list shows only that
     * reply. Tapping a row returns the credential the same way a tag tap in the right pane does.
     */
    @Override
    public void showJobCredentials(final List<CredentialsByTreeBean.JobCredentialsListBean> jobCredentialsList) {
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        search_quick_rv.setLayoutManager(mLayoutManager);
        final BaseQuickAdapter<CredentialsByTreeBean.JobCredentialsListBean, BaseViewHolder> adapter = new BaseJobAdapter<CredentialsByTreeBean.JobCredentialsListBean>(R.layout.quick_job_search_item, jobCredentialsList) {
            @Override
            protected void convert(BaseViewHolder helper, CredentialsByTreeBean.JobCredentialsListBean item) {
                ((TextView) helper.getView(R.id.item_quick_search_name)).setText(item.getName());
            }
        };
        search_quick_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list captured for this reply, which is also the adapter's
                // own data.
                CredentialsByTreeBean.JobCredentialsListBean bean = jobCredentialsList.get(position);
                Intent intent = new Intent();
                // The result is a checked SearchFilterTag holding the credential's name, its id
                // and superId "credentialsId", under the extra key "selectCredentials".
                // TagClickListener builds the same result.
                SearchFilterTag searchFilterTag = new SearchFilterTag();
                searchFilterTag.setChecked(true);
                searchFilterTag.setName(bean.getName());
                searchFilterTag.setId(bean.getId());
                searchFilterTag.setSuperId("credentialsId");
                intent.putExtra("selectCredentials", searchFilterTag);
                // RESULT_OK plus finish hands the selection back to the activity that started this
                // one for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onCredentialsFailed(String msg, int errorCode, boolean isShowLoading) {
        // Code 102 shows EmptyCallback and then switches straight to success. Every other code
        // leaves the error view up, and tapping it triggers onReload.
        if (errorCode == 102) {
            loadService.showCallback(EmptyCallback.class);
            loadService.showSuccess();
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onJobCredentialsFailed(String msg, int action, boolean force) {
    }

    /**
     * Bound by CredentialsTypeActivity_ViewBinding to the back view and the delete icon.
     */
    @OnClick({R.id.trades_categories_back, R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;
            case R.id.search_delete:
                // Clearing the text fires afterTextChanged with empty input, which hides the quick
                // results and restores the category panes.
                search_input.setText("");
                break;
        }
    }
}
