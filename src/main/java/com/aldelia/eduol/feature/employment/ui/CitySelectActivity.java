/*
 * Two-level picker for province and city that returns the chosen pair to the calling screen. The
 * presenter loads the data and calls showCities, which fills the shared lists in place. It always
 * shows the first province's cities at first. A tap on a province row changes selectedIndex and
 * refills cityList for the right-hand tags. A tap on a tag puts the selected province and the
 * tapped city into the result intent and closes the screen. LoadSir covers load_layout with error
 * or empty views, and tapping one of those reloads the data.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.employment.adapter.BaseJobAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {
    public BaseJobAdapter leftAdapter;
    public TagAdapter<ProvinceAndCityBean.ListBean> rightAdapter;
    public LoadService loadService;
    public List<ProvinceAndCityBean> provinceList = new ArrayList<>();
    public List<ProvinceAndCityBean.ListBean> cityList = new ArrayList<>();
    public int itemSpacing;
    /**
     * Defaults to 0, which matches showCities filling cityList from the first province.
     */
    public int selectedIndex;
    @BindView(R.id.trades_categories_left_recyclerview)
    public RecyclerView trades_categories_left_recyclerview;
    @BindView(R.id.selet_city_taglayout)
    public TagFlowLayout rightLayout;
    @BindView(R.id.load_layout)
    public LinearLayout load_layout;
    @BindView(R.id.tv_course_details_title)
    public TextView tv_course_details_title;

    @Override
    public void initData(Bundle savedInstanceState) {
        itemSpacing = ScreenUtils.dip2px(activityContext, 15);
        tv_course_details_title.setText("选择城市");
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseJobAdapter<ProvinceAndCityBean>(R.layout.left_item, provinceList) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceAndCityBean item) {
                RTextView line = helper.getView(R.id.item_left_line);
                TextView name = helper.getView(R.id.item_left_name);
                name.setText(item.getAreaName());
                // Only the row at selectedIndex shows the indicator line and the highlight colour;
                // every other row is reset, because rows are recycled.
                if (helper.getLayoutPosition() == selectedIndex) {
                    line.setVisibility(View.VISIBLE);
                    name.setTextColor(getResources().getColor(R.color.app_main_blue));
                } else {
                    line.setVisibility(View.GONE);
                    name.setTextColor(getResources().getColor(R.color.color_222222));
                }
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cityList is cleared and refilled rather than replaced, because
                        // rightAdapter was built on this same list instance.
                        selectedIndex = helper.getLayoutPosition();
                        // The whole list is redrawn so that the previously highlighted row loses
                        // its highlight.
                        notifyDataSetChanged();
                        cityList.clear();
                        cityList.addAll(provinceList.get(selectedIndex).getList());
                        rightAdapter.notifyDataChanged();
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);

        rightAdapter = new TagAdapter<ProvinceAndCityBean.ListBean>(cityList) {
            @Override
            public View getView(FlowLayout parent, int position, ProvinceAndCityBean.ListBean s) {
                LayoutInflater mInflater = LayoutInflater.from(activityContext);
                View rightView = mInflater.inflate(R.layout.item_right_tag, null);
                // The tag view is returned, not the inflated root, so the flow layout shows the
                // tag itself.
                RTextView tag = rightView.findViewById(R.id.item_right_tag);
                tag.setText(s.getAreaName());
                return tag;
            }
        };

        rightLayout.setAdapter(rightAdapter);
        rightLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                // Both casts to Serializable succeed only if the beans implement it; otherwise
                // they throw ClassCastException at runtime.
                intent.putExtra("province", (Serializable) provinceList.get(selectedIndex));
                intent.putExtra("city", (Serializable) cityList.get(position));
                // The result is returned with RESULT_OK, and the extras are keyed "province" and
                // "city".
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });

        presenter.loadProvinceAndCities();
        // Tapping an error or empty view on top of load_layout requests the province data again.
        loadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadProvinceAndCities();
            }
        });
    }

    @OnClick({R.id.trades_categories_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;
        }
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void onCitiesFailed(String message, int code, boolean push) {
        // Code 102 is handled apart from other failure codes; every other code shows
        // ErrorCallback.
        if (code == 102) {
            loadService.showCallback(EmptyCallback.class);
            loadService.showSuccess();
        } else
            loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showCities(List<ProvinceAndCityBean> provinces) {
        // The status view is dismissed before the lists change, so the redrawn lists can be seen.
        loadService.showSuccess();
        provinceList.clear();
        provinceList.addAll(provinces);
        cityList.clear();
        // The first province's cities are shown, and selectedIndex is not reset here.
        cityList.addAll(provinceList.get(0).getList());
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataChanged();
    }
}
