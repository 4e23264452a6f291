/*
 * Lets the user pick a job position, either by browsing two linked lists or by typing a search,
 * and returns the pick to the caller. The presenter fills leftList through showPositionList. The
 * left adapter highlights the row at selectedPosition, and tapping a name copies that category's
 * sublist into rightList, which RightPositionAdapter shows as rows of tags. Typing two or more
 * characters asks the presenter for matches, which arrive in showPositionItems as a flat list.
 * Tapping a match or a tag puts the chosen item under the "selectPosition" extra, sets RESULT_OK
 * and finishes.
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

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 职业类别
 */
public class PositionTypeActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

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

    /**
     * Both lists are shared by reference with leftAdapter and rightAdapter, and this class only
     * clears and refills them in place, so the adapters always see the same list objects.
     */
    public List<PositionListBean> leftList = new ArrayList<>();
    public List<PositionListBean.ListBean> rightList = new ArrayList<>();

    public BaseJobAdapter leftAdapter, rightAdapter;
    public LoadService loadService;
    /**
     * Starts at 0, which matches showPositionList filling rightList from the first category.
     */
    public int selectedPosition;

    @Override
    public void showPositionItems(List<PositionListBean.ListBean.ListBeanX> data) {
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(activityContext);
        search_quick_rv.setLayoutManager(manager);
        BaseQuickAdapter<PositionListBean.ListBean.ListBeanX, BaseViewHolder> quickAdapter =
                new BaseJobAdapter<PositionListBean.ListBean.ListBeanX>(R.layout.quick_job_search_item, data) {
                    @Override
                    public void convert(BaseViewHolder helper, PositionListBean.ListBean.ListBeanX item) {
                        TextView item_quick_search_name = helper.getView(R.id.item_quick_search_name);
                        item_quick_search_name.setText(item.getPositionName());
                    }
                };
        search_quick_rv.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data2 = new Intent();
                // The tapped item goes back under the same "selectPosition" key that
                // RightTagClickListener uses, so the caller reads one extra whichever way the pick
                // was made; the cast requires the item type to be Serializable.
                data2.putExtra("selectPosition", (Serializable) data.get(position));
                setResult(RESULT_OK, data2);
                finish();
            }
        });
    }

    @Override
    public void showPositionList(List<PositionListBean> data) {
        loadService.showSuccess();
        leftList.clear();
        leftList.addAll(data);
        rightList.clear();
        rightList.addAll(leftList.get(0).getList());
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionListFailed(String message, int action, boolean cancelable) {
        // Action code 102 shows the empty page and then at once restores the content; any other
        // code shows the error page, whose tap calls loadPositionList again.
        if (102 == action) {
            loadService.showCallback(EmptyCallback.class);
            loadService.showSuccess();
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onPositionItemsFailed(String message, int action, boolean cancelable) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trades_categories;
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_course_details_title.setText("职位类别");
        search_input.setHint("搜索职位名称");
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseJobAdapter<PositionListBean>(R.layout.left_item, leftList) {
            @Override
            public void convert(final BaseViewHolder holder, PositionListBean item) {
                RTextView item_left_line = holder.getView(R.id.item_left_line);
                TextView item_left_name = holder.getView(R.id.item_left_name);

                item_left_name.setText(item.getPositionName());
                // Comparing the layout position with selectedPosition gives the blue line and blue
                // text to exactly one row.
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
                        // Records the tapped row and swaps rightList to that category's sublist.
                        // Then this adapter is redrawn to move the highlight, the right adapter
                        // for the new rows, and the right list is scrolled back to its top.
                        selectedPosition = holder.getLayoutPosition();
                        rightList.clear();
                        rightList.addAll(leftList.get(selectedPosition).getList());
                        notifyDataSetChanged();
                        rightAdapter.notifyDataSetChanged();
                        trades_categories_right_recyclerview.scrollToPosition(0);
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(manager);
        rightAdapter = new RightPositionAdapter(this, R.layout.right_item, rightList);
        trades_categories_right_recyclerview.setAdapter(rightAdapter);

        presenter.loadPositionList();

        // Wraps load_layout so that loading, empty and error pages can be shown in its place; a
        // tap on such a page reloads the list.
        loadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {//在这里点击事件
                presenter.loadPositionList();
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
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button and quick results and brings the category
                // panes back; this branch also runs when search_delete clears the field.
                if (StringUtils2.isEmpty(editable)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else {
                    int len = editable.length();
                    // Length is counted before trimming, so "a " (two characters) passes and
                    // searches for "a", while a single character does nothing. The quick panel
                    // stays hidden until showPositionItems makes it visible.
                    if (len >= 2) {//输入至少两个字符时快速搜索
                        presenter.loadPositionListBeans(editable.toString().trim());
                        search_delete.setVisibility(View.VISIBLE);
                        search_quick_layout.setVisibility(View.GONE);
                        load_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.trades_categories_back, R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;
            case R.id.search_delete:
                // Setting empty text runs afterTextChanged, which restores the category view.
                search_input.setText("");
                break;
        }
    }
}
