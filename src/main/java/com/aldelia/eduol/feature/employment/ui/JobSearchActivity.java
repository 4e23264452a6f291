/*
 * Runs a job and company search screen in four panels: history tags, live suggestions, a two-tab
 * result pager, and the filter and city links. Search history is a JSON string list stored in MMKV
 * under "search_history", read into searchHistory by setupHistoryTags and written back by
 * saveSearchKeyword. Typing two or more characters asks the presenter for suggestions, and the
 * replies come back through showQuickSearch or showCompanySearch. Starting a search saves the
 * keyword and then builds or refreshes the result fragments. Filter results and city-change events
 * are pushed into those fragments. The searching flag stops text set in code from starting a new
 * suggestion request.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import app.employment.adapter.BaseJobAdapter;
import app.employment.adapter.FragmentTabAdapter;
import app.employment.adapter.QuickJobSearchAdapter;
import com.aldelia.eduol.feature.employment.bean.CompanySearchInfo;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;
import app.employment.ui.JobSearchView;
import app.employment.presenter.EmploymentPresenter;
import app.employment.util.PrefsStore;
import app.employment.util.StringUtils2;
import com.blankj.utilcode.util.StringUtils;
import com.aldelia.eduol.widget.NoScrollViewPager;
import com.ruffian.library.RTextView;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobSearchActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

    /**
     * Set to true whenever the search text is filled in by code or a search starts, so
     * afterTextChanged skips the suggestion request; only the delete button sets it back to false.
     */
    public boolean                            searching          = false;
    /**
     * 历史搜索记录
     */
    public List<String>                       searchHistory      = new ArrayList<>();

    @BindView(R.id.job_search_title)
    public TextView mTitleTv;
    /**
     * 取消按钮
     */
    @BindView(R.id.job_search_back)
    public TextView mBackTv;

    @BindView(R.id.job_search_history_layout)
    public LinearLayout mHistoryLayout;
    /**
     * 当前城市，点击选择城市
     */
    @BindView(R.id.job_search_location)
    public TextView mLocationTv;
    /**
     * 历史记录的tags
     */
    @BindView(R.id.job_search_history_tags)
    public TagFlowLayout mTagsLayout;

    /**
     * 清空输入框按钮
     */
    @BindView(R.id.job_search_delete)
    public ImageView mDeleteImg;

    /**
     * 发起搜索按钮
     */
    @BindView(R.id.job_search_start)
    public RTextView mStartSearchTv;

    @BindView(R.id.job_search_input)
    public EditText mSearchEdit;

    @BindView(R.id.job_search_quick_layout)
    public LinearLayout mQuickLayout;

    /**
     * 输入搜索内容联想到的内容
     */
    @BindView(R.id.job_search_quick_rv)
    public RecyclerView mQuickRv;

    @BindView(R.id.job_search_result_layout)
    public RelativeLayout mResultLayout;

    @BindView(R.id.job_search_result_filter)
    public TextView mResultFilterTv; // 搜索结果过滤

    @BindView(R.id.search_hot_tabLayout)
    public XTabLayout mResultTabLayout; //搜索类型切换TabLayout

    @BindView(R.id.job_search_result_pager)
    public NoScrollViewPager mResultPager; //搜索结果切换ViewPager

    public FragmentTabAdapter searchPagerAdapter; //搜索结果切换Fragment Adapter

    public List<Fragment> resultFragments = new ArrayList<>(); //搜索结果Fragments

    public final String tabTitles[] = new String[]{"搜职位","搜企业"}; //切换tab title

    /**
     * Passed with the filter screen launch; any other request code that comes back with RESULT_OK
     * makes onActivityResult throw.
     */
    public final int FILTER_REQUEST_CODE = 0x1001;

    /**
     * Also selects the pager page as searchType - 1 and is kept in step with the selected tab.
     */
    public int searchType = 1; // 1、搜职位 2、搜企业

    /**
     * Filter tags last returned for job search, sent back to the filter screen as its
     * "selectTagList" extra.
     */
    public List<SearchFilterTag> jobFilterTags = new ArrayList<>(); //职位过滤条件

    public List<SearchFilterTag> companyFilterTags = new ArrayList<>(); // 企业过滤条件

    /**
     * Each of the six filter ids uses -1 for "not selected" and is rebuilt from the returned tags
     * on every filter result.
     */
    public int educationId = -1;

    public int experienceId = -1;

    public int salaryId = -1;

    public int credentialsId = -1;

    public int industryId = -1;

    public int sizeId = -1;

    /**
     * Builds the result pager on the first search and refreshes the existing fragments on later
     * ones.
     */
    private void showSearchResults() {
        // A non-empty list means the pager is already built, so only the fragment for the current
        // type is updated; for example, searchType 2 gives the tag suffix ":1".
        if(resultFragments.size() > 0){
            // 搜索内容改变需要刷新
            if(searchType == 1){
                // The fragment is found by a tag built from the pager's view id and the page
                // position, the same scheme used elsewhere in this class.
                SearchResultFragment jobSearchFragment = (SearchResultFragment)getSupportFragmentManager()
                        .findFragmentByTag( "android:switcher:" + mResultPager.getId() + ":" + 0 );
                jobSearchFragment.setSearchKey(mSearchEdit.getText().toString().trim());
            }else{
                SearchResultFragment companySearchFragment = (SearchResultFragment)getSupportFragmentManager()
                        .findFragmentByTag( "android:switcher:" + mResultPager.getId() + ":" + 1 );
                companySearchFragment.setSearchKey(mSearchEdit.getText().toString().trim());
            }
        }else{
            // First search: one fragment per type, each given its type (1 or 2) and the trimmed
            // keyword as arguments.
            SearchResultFragment jobSearchFragment = new SearchResultFragment();
            Bundle jobBundle = new Bundle();
            jobBundle.putInt( "searchType", 1 );
            jobBundle.putString( "searchKey", mSearchEdit.getText().toString().trim() );
            jobSearchFragment.setArguments( jobBundle );

            SearchResultFragment companySearchFragment = new SearchResultFragment();
            Bundle companyBundle = new Bundle();
            companyBundle.putInt( "searchType", 2 );
            companyBundle.putString( "searchKey", mSearchEdit.getText().toString().trim() );
            companySearchFragment.setArguments( companyBundle );

            resultFragments.add(jobSearchFragment);
            resultFragments.add(companySearchFragment);
            searchPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), resultFragments, tabTitles);
            mResultPager.setAdapter(searchPagerAdapter);
            //左右预加载页面的个数
            mResultPager.setOffscreenPageLimit(2);
            mResultTabLayout.setupWithViewPager(mResultPager);

            mResultPager.setOpenScroll( false );
            // Opens the tab matching searchType: 1 goes to page 0 and 2 goes to page 1.
            mResultPager.setCurrentItem( searchType - 1 );

            mResultTabLayout.addOnTabSelectedListener( new XTabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(XTabLayout.Tab tabLayout) {
                    // Turns the tab position back into searchType, so position 0 gives 1 (jobs)
                    // and position 1 gives 2 (companies).
                    searchType = tabLayout.getPosition()+1;
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tabLayout) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tabLayout) {
                }
            } );
        }
    }

    /**
     * Prefers the city the user picked and falls back to the located city when the picked one is
     * empty.
     */
    private String getCityName() {
        String searchCity = PrefsStore.getInstance().getSelectCityName();
        if(StringUtils2.isEmpty( searchCity )) {
            searchCity = PrefsStore.getInstance().getLocationCityName();
        }
        // None picked or located keeps "": the company suggestions' query map takes no null.
        return StringUtils.null2Length0(searchCity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        this.bindListeners();

        this.setupHistoryTags();
    }

    private void bindListeners() {

        // The caller chooses the starting search type through "curSearchType"; it defaults to 1
        // (jobs).
        searchType = getIntent().getIntExtra( "curSearchType",1);

        mBackTv.setOnClickListener(view -> finish());

        mLocationTv.setOnClickListener(view -> {
            Intent intent = new Intent(activityContext, LocationChooseActivity.class);
            startActivity(intent);
        });

        mResultFilterTv.setOnClickListener(view ->{
            Intent filterIntent = new Intent(activityContext, SearchFilterActivity.class);
            filterIntent.putExtra( "filterType", searchType );
            // Sends only the tag list for the current type; the result comes back in
            // onActivityResult under FILTER_REQUEST_CODE.
            filterIntent.putExtra( "selectTagList", (Serializable) (searchType == 1?jobFilterTags:companyFilterTags) );
            startActivityForResult( filterIntent, FILTER_REQUEST_CODE );
        } );

        mDeleteImg.setOnClickListener(view ->{
            // Clearing searching first lets later typing fetch suggestions again; setting the text
            // to "" also makes afterTextChanged show the history panel.
            searching = false;
            mSearchEdit.setText("");
            jobFilterTags.clear();
            companyFilterTags.clear();
            SearchResultFragment jobSearchFragment = (SearchResultFragment)getSupportFragmentManager()
                    .findFragmentByTag( "android:switcher:" + mResultPager.getId() + ":" + 0 );
            // Either fragment is null until the first search has built the pager, hence the
            // checks.
            if (jobSearchFragment != null) {
                jobSearchFragment.resetFilters();
            }
            SearchResultFragment companySearchFragment = (SearchResultFragment)getSupportFragmentManager()
                    .findFragmentByTag( "android:switcher:" + mResultPager.getId() + ":" + 1 );
            if (companySearchFragment != null) {
                companySearchFragment.resetFilters();
            }
        } );

        mStartSearchTv.setOnClickListener(view -> {
            // Counts characters after trimming, so " a " (length 1 once trimmed) is rejected with
            // a toast.
            if(mSearchEdit.getText().toString().trim().length()<2){
                showToast("请输入不少于2个字");
                return;
            }
            hideSoftInput();
            this.saveSearchKeyword(mSearchEdit.getText().toString().trim());
            // Reloads the tags so the keyword just saved shows up first in the history panel.
            this.setupHistoryTags();
            // Set before showSearchResults so that setText calls made later do not bring back the
            // suggestion panel.
            searching = true;
            mHistoryLayout.setVisibility(View.GONE);
            mQuickLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            showSearchResults();

        });

        // The keyboard's search key only hides the keyboard and saves a non-empty keyword; it does
        // not show results. Returning false leaves the rest of the editor action to the default
        // handling.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                if(mSearchEdit.getText().toString().trim().length()>0){
                    this.saveSearchKeyword(mSearchEdit.getText().toString().trim());
                }
            }
            return false;
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text always goes back to the history panel, whatever the searching flag
                // says.
                if(StringUtils2.isEmpty(s)){
                    mDeleteImg.setVisibility(View.GONE);
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    mQuickLayout.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                }else if(s.length() >= 2){
                    if(!searching && mResultLayout.getVisibility() == View.GONE) {
                        if(searchType == 1){
                            presenter.loadQuickSearch(s.toString().trim());
                        }else {
                            // Company suggestions come from a company search: page 1 with up to
                            // 100 rows in the current city.
                            Map<String, String> params = new HashMap<>();
                            params.put("pageNum", "1");
                            params.put("pageSize", "100");
                            params.put("cityName", getCityName());
                            params.put("searchWord", s.toString().trim());
                            presenter.loadCompanySearch(params);
                        }
                        mDeleteImg.setVisibility(View.VISIBLE);
                        mHistoryLayout.setVisibility(View.GONE);
                        mQuickLayout.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

    }

    private void setupHistoryTags() {

        mLocationTv.setText(this.getCityName());

        // If nothing is stored yet, the fallback is the current in-memory list turned into JSON,
        // so decoding gives back the same entries.
        String searchHistoryString = MMKV.defaultMMKV().decodeString("search_history",new Gson().toJson(searchHistory));

        try {
            List<String> searchHistoryList = new Gson().fromJson(searchHistoryString, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
            this.searchHistory = searchHistoryList;
            // JSON that decodes to null becomes an empty list; a parse exception is only logged
            // and keeps the previous list.
            if(searchHistory==null) {
                searchHistory = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTagsLayout.setAdapter(new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, final int position, String history) {
                View tagView = LayoutInflater.from(JobSearchActivity.this.activityContext).inflate(R.layout.job_search_tag, null);
                TextView textView = (RTextView) tagView.findViewById(R.id.job_search_history_tv);
                textView.setText(history);
                return textView;
            }
        });

        // searching is set before setText so the watcher skips suggestions; performClick then runs
        // the normal search path, which moves this keyword to the front of the history.
        mTagsLayout.setOnTagClickListener((view, position, parent) -> {
            searching = true;
            mSearchEdit.setText(searchHistory.get(position));
            mSearchEdit.setSelection(searchHistory.get(position).length());
            mStartSearchTv.performClick();
            return false;
        });
    }

    /**
     * Removes an earlier copy of the keyword, trims to make room, puts the keyword first and
     * stores the whole list as JSON.
     */
    private void saveSearchKeyword(String searchKey) {
        for (String searchKeyHistory : searchHistory) {
            if(searchKeyHistory.equals( searchKey)){
                searchHistory.remove( searchKeyHistory );
                // Leaving the loop right after the removal avoids going on over a list that was
                // just changed; only the first match is removed.
                break;
            }
        }
        int historyMaxNum = 20;
        // Drops the oldest entry only if the list is still full after removing a duplicate; for
        // example, 20 entries plus a new keyword gives 19 and then 20 again, with the new keyword
        // at index 0.
        if(searchHistory.size() >= historyMaxNum){
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add( 0,searchKey);
        MMKV.defaultMMKV().encode("search_history",new Gson().toJson(searchHistory));
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_search_activity;
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(JobSearchActivity.this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showQuickSearch(List<SearchQuickInfo> results) {

        mQuickLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activityContext);
        mQuickRv.setLayoutManager(linearLayoutManager);
        QuickJobSearchAdapter searchAdapter = new QuickJobSearchAdapter(results);
        mQuickRv.setAdapter(searchAdapter);

        // Picking a suggestion fills the box and saves it to history without starting the search;
        // searching is set first so setText does not fetch suggestions again.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            searching = true;
            SearchQuickInfo quickInfo = results.get(position);
            mSearchEdit.setText(quickInfo.getName());
            saveSearchKeyword(quickInfo.getName());
        });

        // Touching the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        mQuickRv.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });

    }

    @Override
    public void showCompanySearch(CompanySearchPage data) {

        mQuickLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activityContext);
        mQuickRv.setLayoutManager(linearLayoutManager);
        BaseJobAdapter<CompanySearchInfo> searchAdapter = new BaseJobAdapter<CompanySearchInfo>(R.layout.quick_job_search_item,data.getRows()) {
            @Override
            public void convert(BaseViewHolder holder, CompanySearchInfo searchInfo) {
                holder.setText(R.id.item_quick_search_name,searchInfo.getCompanyName());
            }
        };
        mQuickRv.setAdapter(searchAdapter);

        // Works like the job suggestion click: the company name fills the box and is saved, and
        // the result panel is not opened.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            searching = true;
            CompanySearchInfo quickInfo = data.getRows().get(position);
            mSearchEdit.setText(quickInfo.getCompanyName());
            saveSearchKeyword(quickInfo.getCompanyName());
        });

        mQuickRv.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the stored tags and ids stay as they were.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case FILTER_REQUEST_CODE:
                    if(data != null) {
                        List<SearchFilterTag> selectTagList = (List<SearchFilterTag>) data.getSerializableExtra("selectTagList");
                        // Clearing all six ids first means a filter left out of the new selection
                        // goes back to -1; for example, returning only {superId "salaryId", id 3}
                        // gives salaryId 3 and -1 for the other five.
                        educationId = experienceId = salaryId = credentialsId = industryId = sizeId = -1;
                        if(selectTagList!=null && !selectTagList.isEmpty()) {
                            for (SearchFilterTag selectTag : selectTagList) {
                                // Tags whose superId is none of the six names are ignored. An id
                                // absent from the returned list stays -1.
                                switch (selectTag.getSuperId()) {
                                    case "educationId":
                                        educationId = selectTag.getId();
                                        break;
                                    case "experienceId":
                                        experienceId = selectTag.getId();
                                        break;
                                    case "salaryId":
                                        salaryId = selectTag.getId();
                                        break;
                                    case "credentialsId":
                                        credentialsId = selectTag.getId();
                                        break;
                                    case "industryId":
                                        industryId = selectTag.getId();
                                        break;
                                    case "sizeId":
                                        sizeId = selectTag.getId();
                                        break;
                                }
                            }
                        }
                        // Only the fragment on the current page gets the new filters, and it then
                        // receives the current trimmed keyword.
                        SearchResultFragment curFragment = (SearchResultFragment)getSupportFragmentManager()
                                .findFragmentByTag( "android:switcher:" + mResultPager.getId() + ":" + mResultPager.getCurrentItem() );
                        if(searchType == 1){
                            jobFilterTags.clear();
                            // The stored list for this type is replaced by the returned one, or by
                            // an empty list when none is returned.
                            jobFilterTags = selectTagList != null ? selectTagList : new ArrayList<>();
                            curFragment.setFilters(educationId, experienceId, salaryId, credentialsId, industryId, sizeId);
                            curFragment.setSearchKey( mSearchEdit.getText().toString().trim() );
                        }else{
                            companyFilterTags.clear();
                            companyFilterTags = selectTagList != null ? selectTagList : new ArrayList<>();
                            curFragment.setFilters(educationId, experienceId, salaryId, credentialsId, industryId, sizeId);
                            curFragment.setSearchKey( mSearchEdit.getText().toString().trim() );
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + requestCode);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            // After a city change the label shows the new city name; if a search is active, the
            // current fragment is given the keyword again.
            case "RERESH_CITY":
                mLocationTv.setText(this.getCityName());
                if(searching){
                    showSearchResults();
                }
                break;
        }
    }
}
