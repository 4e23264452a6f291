/*
 * Lets the user pick job search filters and hands the picked tags back to the caller. initData
 * reads the filter type and any earlier selection from the intent, wires the back and save
 * buttons, sets up the adapter and the LoadSir wrapper, then asks the presenter for filter groups;
 * the presenter answers through showFilters or showError. setData cuts the industry and
 * credentials groups down to nine tags and re-checks the earlier selection by id. FilterAdapter
 * draws each group as a grid and can open a fuller chooser, whose answer onActivityResult merges
 * back into the cut-down lists. Save collects every checked tag and returns it as extra
 * "selectTagList".
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.SearchFilterBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.aldelia.eduol.feature.employment.widget.GetHeightGridView;
import com.aldelia.eduol.feature.employment.widget.GetHeightListView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;

import app.employment.adapter.BaseJobAdapter;
import app.employment.adapter.FilterTagAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchFilterActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {
    @BindView(R.id.search_filter_title)
    public TextView mTitleTv;
    @BindView(R.id.search_filter_back)
    public TextView mBackTv;
    @BindView(R.id.search_filter_list)
    public GetHeightListView mFilterListView;
    @BindView(R.id.search_filter_save)
    public RTextView mSaveTv;
    @BindView(R.id.rl_loading)
    public RelativeLayout mRlLoading;
    @BindView(R.id.search_filter_recyclerview)
    public RecyclerView search_filter_recyclerview;
    public FilterAdapter filterAdapter;
    /**
     * Filter groups from the presenter; it is also the adapter's backing list, so it is changed in
     * place and never replaced.
     */
    public List<SearchFilterBean> filterBeans = new ArrayList<>();
    public LoadService loadService;
    /**
     * Type sent to loadSearchFilters; it stays 1 unless the intent carries "filterType".
     */
    public int filterType = 1;
    /**
     * Tags checked when the screen opened; the save button clears and refills this same list.
     */
    public List<SearchFilterTag> selectedTags = new ArrayList<>();
    /**
     * Nine-tag display list for the "industryId" group; after setData that group's bean holds this
     * very list, so edits made in onActivityResult show up in the adapter.
     */
    public List<SearchFilterTag> industryTags = new ArrayList<>();
    public List<SearchFilterTag> credentialsTags = new ArrayList<>();
    /**
     * Two distinct request codes let onActivityResult tell the industry chooser's answer from the
     * credentials chooser's.
     */
    public final int requestCodeIndustry = 0x1001;
    public final int requestCodeCredentials = 0x1002;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reading with -1 as the default only checks whether the extra exists, so an absent extra
        // leaves filterType at 1.
        if (getIntent().getIntExtra("filterType", -1) != -1) {
            filterType = getIntent().getIntExtra("filterType", 1);
        }
        if (getIntent().getSerializableExtra("selectTagList") != null) {
            selectedTags = (List<SearchFilterTag>) getIntent().getSerializableExtra("selectTagList");
        }

        mBackTv.setOnClickListener(v -> finish());
        mSaveTv.setOnClickListener(v -> {
            // Clearing first means the result holds only the tags checked now, one entry for each
            // checked tag across all groups.
            selectedTags.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                for (int j = 0; j < filterBeans.get(i).getTypeValue().size(); j++) {
                    if (filterBeans.get(i).getTypeValue().get(j).isChecked()) {
                        SearchFilterTag filterTag = filterBeans.get(i).getTypeValue().get(j);
                        // The group id is written onto the tag itself, so setData can route it
                        // back to its group when this list is passed in again.
                        filterTag.setSuperId(filterBeans.get(i).getTypeId());
                        selectedTags.add(filterTag);
                    }
                }
            }
            if (!selectedTags.isEmpty()) {
                for (SearchFilterTag tag : selectedTags) {
                }
            }
            Intent intent = new Intent();
            intent.putExtra("selectTagList", (Serializable) selectedTags);
            SearchFilterActivity.this.setResult(RESULT_OK, intent);
            finish();
        });
        // filterBeans is still empty here and is only filled by showFilters.
        filterAdapter = new FilterAdapter(filterBeans, selectedTags);
        search_filter_recyclerview.setLayoutManager(new LinearLayoutManager(activityContext));
        search_filter_recyclerview.setAdapter(filterAdapter);
        // Tapping LoadSir's error or empty page sends the same request again.
        loadService = LoadSir.getDefault().register(mRlLoading, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadSearchFilters(filterType);
            }
        });
        presenter.loadSearchFilters(filterType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_filter_activity;
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public void showError(String msg, int code) {
        // Code 102 means no data, so the empty page is shown without a toast; for other codes the
        // message and code are joined, e.g. "timeout" and 500 give "timeout500", and the error
        // page is shown.
        if (code == 102) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            showToast(msg + code);
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showFilters(List<SearchFilterBean> beans) {
        loadService.showSuccess();
        // Groups are appended, then setData restores the check marks from selectedTags.
        filterBeans.addAll(beans);
        setData();
    }

    private void setData() {
        for (SearchFilterBean bean : filterBeans) {
            // Industry and credentials show only their first nine tags; a selected tag outside them takes slot 1
            if (bean.getTypeId().equals("industryId")) {
                // Indexes 0 to 8 are read without a size check, so this group must have at least
                // nine values.
                for (int i = 0; i < 9; i++) {
                    industryTags.add(bean.getTypeValue().get(i));
                }
                // For each earlier selection in this group, the visible tag with the same id is
                // checked and the rest are unchecked; if none of the nine matches, the selected
                // tag replaces index 1. Example: visible ids 1 to 9 and selected id 42 give 1, 42,
                // 3 … 9, and the pass further down then checks 42 by id.
                for (SearchFilterTag searchTag : selectedTags) {
                    if (searchTag.getSuperId().equals("industryId")) {
                        int isHas = -1;
                        for (SearchFilterTag filterTag : industryTags) {
                            if (searchTag.getId() == filterTag.getId()) {
                                filterTag.setChecked(true);
                                isHas = filterTag.getId();
                            } else {
                                filterTag.setChecked(false);
                            }
                        }
                        if (isHas == -1) {
                            industryTags.set(1, searchTag);
                        }
                    }
                }
                // The bean now points at the nine-tag list, so the adapter shows only those tags.
                bean.setTypeValue(industryTags);
            }
            // Same trimming and matching as the industry branch, using credentialsTags.
            if (bean.getTypeId().equals("credentialsId")) {
                for (int i = 0; i < 9; i++) {
                    credentialsTags.add(bean.getTypeValue().get(i));
                }
                for (SearchFilterTag searchTag : selectedTags) {
                    if (searchTag.getSuperId().equals("credentialsId")) {
                        int isHas = -1;
                        for (SearchFilterTag tag : credentialsTags) {
                            if (searchTag.getId() == tag.getId()) {
                                tag.setChecked(true);
                                isHas = tag.getId();
                            } else {
                                tag.setChecked(false);
                            }
                        }
                        if (isHas == -1) {
                            credentialsTags.set(1, searchTag);
                        }
                    }
                }
                bean.setTypeValue(credentialsTags);
            }

            // Applies to every group: each selected tag of this group checks the tag with its id
            // and unchecks all others. With two selected tags in one group, only the later one
            // stays checked.
            for (SearchFilterTag searchTag : selectedTags) {
                if (searchTag.getSuperId().equals(bean.getTypeId())) {
                    for (SearchFilterTag filterTag : bean.getTypeValue()) {
                        if (searchTag.getId() == filterTag.getId()) {
                            filterTag.setChecked(true);
                        } else {
                            filterTag.setChecked(false);
                        }
                    }
                }
            }
        }
        // A single refresh once all groups are updated.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Draws one filter group per row: its name, an optional "more" button and a grid of its tags.
     */
    public class FilterAdapter extends BaseJobAdapter<SearchFilterBean> {

        public List<SearchFilterTag> tags;

        public FilterAdapter(@Nullable List<SearchFilterBean> data, List<SearchFilterTag> tags) {
            super(R.layout.search_filter_item, data);
            this.tags = tags;
        }

        @Override
        public void convert(BaseViewHolder helper, SearchFilterBean item) {
            helper.setText(R.id.item_search_filter_name, item.getTypeName());
            GetHeightGridView gridView = helper.getView(R.id.item_search_filter_grid);
            // A value of 1 shows the "more" button; only "industryId" and "credentialsId" open a
            // chooser, and other group ids do nothing when tapped.
            if (item.getIsMore() == 1) {
                helper.setVisible(R.id.item_search_filter_more, true);
                helper.setOnClickListener(R.id.item_search_filter_more, v -> {
                    if (item.getTypeId().equals("industryId")) {
                        startActivityForResult(new Intent(mContext, TradesCategoriesActivity.class), requestCodeIndustry);
                    } else if (item.getTypeId().equals("credentialsId")) {
                        startActivityForResult(new Intent(mContext, CredentialsTypeActivity.class), requestCodeCredentials);
                    }
                });
            } else {
                helper.setVisible(R.id.item_search_filter_more, false);
            }
            List<SearchFilterTag> dataList = item.getTypeValue();
            // Without any checked tag the first one is checked
            int isHas = -1;
            // isHas ends up as the id of the last checked tag.
            for (SearchFilterTag searchFilterTag : dataList) {
                if (searchFilterTag.isChecked()) {
                    isHas = searchFilterTag.getId();
                }
            }
            if (isHas == -1) {
                // get(0) needs the group to hold at least one tag.
                dataList.get(0).setChecked(true);
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (isHas == dataList.get(i).getId()) {
                        dataList.get(i).setChecked(true);
                    }
                }
            }
            // Each bind gives the grid a new FilterTagAdapter over the bean's current list.
            gridView.setAdapter(new FilterTagAdapter(mContext, dataList));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the result is not RESULT_OK or carries no data intent, the lists stay unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeIndustry) {
                if (data != null) {
                    // Uses the same matching as setData: the chosen tag checks its visible twin by
                    // id, or replaces index 1 if it is not among the nine. Example: chosen id 42
                    // with visible ids 1 to 9 unchecks all nine and puts 42 at index 1 with
                    // whatever checked flag it arrived with; convert then checks index 0 if
                    // nothing is checked.
                    SearchFilterTag selectIndustry = (SearchFilterTag) data.getSerializableExtra("selectIndustry");
                    int isHas = -1;
                    for (SearchFilterTag tag : industryTags) {
                        if (tag.getId() == selectIndustry.getId()) {
                            tag.setChecked(true);
                            isHas = tag.getId();
                        } else {
                            tag.setChecked(false);
                        }
                    }
                    if (isHas == -1) {
                        industryTags.set(1, selectIndustry);
                    }
                    filterAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == requestCodeCredentials) {
                if (data != null) {
                    // Works like the industry branch but reads extra "selectCredentials" and
                    // updates credentialsTags.
                    SearchFilterTag selectCredentials = (SearchFilterTag) data.getSerializableExtra("selectCredentials");
                    int isHas = -1;
                    for (SearchFilterTag tag : credentialsTags) {
                        if (tag.getId() == selectCredentials.getId()) {
                            tag.setChecked(true);
                            isHas = tag.getId();
                        } else {
                            tag.setChecked(false);
                        }
                    }
                    if (isHas == -1) {
                        credentialsTags.set(1, selectCredentials);
                    }
                    filterAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
