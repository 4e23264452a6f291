/*
 * Lets the user pick one industry sub-category, either from a two-pane browser or by typing a
 * search, and returns it to the caller as a checked SearchFilterTag under "selectIndustry".
 * initData builds both panes over the shared industryTypes list, asks the presenter for industries
 * and wires the search box. The presenter answers through showIndustries, onIndustriesFailed or
 * showIndustryChildren. selectedPosition links the panes: a tap on the left scrolls the right, and
 * scrolling the right moves the left highlight.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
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
import app.employment.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TradesCategoriesActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {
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
    /**
     * Index of the highlighted industry, also used as the right pane's scroll target; this works
     * because both panes list the same items in the same order.
     */
    public int selectedPosition;
    /**
     * Shared by both adapters and refilled in place by showIndustries, so neither adapter ever
     * needs a new list.
     */
    public List<IndustryTypeBean> industryTypes = new ArrayList<>();
    public BaseJobAdapter leftAdapter;
    public BaseJobAdapter rightAdapter;
    public LoadService loadService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trades_categories;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseJobAdapter<IndustryTypeBean>(R.layout.left_item, industryTypes) {
            @Override
            public void convert(BaseViewHolder helper, IndustryTypeBean item) {
                RTextView lineView = helper.getView(R.id.item_left_line);
                TextView nameView = helper.getView(R.id.item_left_name);
                nameView.setText(item.getName());
                // Only the row at selectedPosition gets the visible line and blue text; every
                // other row is reset, which recycled rows need.
                if (helper.getLayoutPosition() == selectedPosition) {
                    lineView.setVisibility(View.VISIBLE);
                    nameView.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    lineView.setVisibility(View.GONE);
                    nameView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row was bound.
                        selectedPosition = helper.getLayoutPosition();
                        // Rebinding every row moves the highlight from the old row to the new one.
                        notifyDataSetChanged();
                        // scrollToPosition only brings the section into view; the following call
                        // with offset 0 pins its top to the top of the right pane.
                        trades_categories_right_recyclerview.scrollToPosition(selectedPosition);
                        ((LinearLayoutManager) trades_categories_right_recyclerview.getLayoutManager())
                                .scrollToPositionWithOffset(selectedPosition, 0);
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(rightLayoutManager);
        rightAdapter = new RightIndustryAdapter(this, R.layout.right_item, industryTypes);
        trades_categories_right_recyclerview.setAdapter(rightAdapter);
        trades_categories_right_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keep the left list in step with the first visible section on the right.
                selectedPosition = rightLayoutManager.findFirstVisibleItemPosition();
                // A scroll caused by a left-hand tap also runs this, so the highlight settles on
                // whichever section ends up first visible.
                trades_categories_left_recyclerview.scrollToPosition(selectedPosition);
                leftAdapter.notifyDataSetChanged();
            }
        });
        presenter.loadIndustryTypes();
        // Wraps load_layout so its content can be swapped for empty or error states; onReload
        // repeats the same industry request.
        loadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadIndustryTypes();
            }
        });
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text hides the delete button and the search results and shows the
                // two-pane browser again.
                if (StringUtils.isEmpty(editable)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                    return;
                }
                // Searches start only at two characters; the length is checked before trimming, so
                // " a" sends "a", while a lone "a" leaves every view as it was.
                if (editable.length() >= 2) {
                    presenter.loadIndustryChildren(editable.toString().trim());
                    search_delete.setVisibility(View.VISIBLE);
                    // The results layout stays hidden until showIndustryChildren makes it visible.
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public void showIndustries(List<IndustryTypeBean> pages) {
        // showSuccess replaces any empty or error state before the list is refilled.
        loadService.showSuccess();
        // The list is cleared and refilled in place, then both panes are notified, because they
        // hold this same list object.
        industryTypes.clear();
        industryTypes.addAll(pages);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIndustriesFailed(String message, int code, boolean refresh) {
        // Code 102 is shown as the empty state; any other code shows the error state, whose reload
        // repeats the request.
        if (code == 102) {
            loadService.showSuccess();
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showIndustryChildren(List<IndustryTypeBean.ChildListBean> childs) {
        search_quick_layout.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every result, replacing the previous
        // results.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        search_quick_rv.setLayoutManager(layoutManager);
        BaseQuickAdapter<IndustryTypeBean.ChildListBean, BaseViewHolder> quickAdapter =
                new BaseJobAdapter<IndustryTypeBean.ChildListBean>(R.layout.quick_job_search_item, childs) {
            @Override
            public void convert(BaseViewHolder helper, IndustryTypeBean.ChildListBean item) {
                ((TextView) helper.getView(R.id.item_quick_search_name)).setText(item.getName());
            }
        };
        search_quick_rv.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the childs list this adapter was built with.
                IndustryTypeBean.ChildListBean bean = childs.get(position);
                Intent intent = new Intent();
                // Builds the same result as ChildTagClickListener, so the caller gets one shape
                // from either the browser or the search.
                SearchFilterTag tag = new SearchFilterTag();
                tag.setChecked(true);
                tag.setName(bean.getName());
                tag.setId(bean.getId());
                tag.setSuperId("industryId");
                intent.putExtra("selectIndustry", tag);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showEmpty(String message, int code, boolean refresh) {}

    @OnClick({R.id.search_delete, R.id.trades_categories_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the two ids wired by the view binding arrive here; clearing the text lets the
        // TextWatcher restore the browser.
        if (id != R.id.search_delete) {
            if (id == R.id.trades_categories_back) {
                finish();
            }
        } else {
            search_input.setText("");
        }
    }
}
