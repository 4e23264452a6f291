/*
 * Result screen with five tabs of BaseSearchResultFragment subclasses shown under a
 * SlidingTabLayout. DATA from the intent prefills the search field and TYPE picks the starting
 * tab. A new search from the field or the button saves the keyword to history with the same rule
 * SearchActivity uses. It then passes the keyword to every fragment through setKeyword, which
 * reloads the visible tab and defers the others.
 */
package com.aldelia.eduol.feature.common.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.NoScrollViewPager;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.search.result.CounselSearchFragment;
import app.search.result.CourseSearchFragment;
import app.search.result.PostsSearchFragment;
import app.search.result.QuestionSearchFragment;
import app.search.result.VideoSearchFragment;
import app.search.adapter.SearchPagerAdapter;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索界面
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * 根布局View控件
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tl_search_result)
    public SlidingTabLayout tlSearchResult;

    @BindView(R.id.vp_search_result)
    public NoScrollViewPager vpSearchResult;

    /**
     * Kept in the same order as titles: index i of both lists is one tab, and the TYPE switch
     * selects tabs by this index.
     */
    public List<BaseSearchResultFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /*---------------------------------------自定义方法区------------------------------------------*/


    private void initSearchBar() {
        tlSearchResult.setTabTextSize(18,17);
        // IS_FROM_MESSAGE only hides the tab strip; all five fragments are still created in
        // initPager.
        if (getIntent().getBooleanExtra("IS_FROM_MESSAGE",false)){
            tlSearchResult.setVisibility(View.GONE);
        }
        // DATA is the keyword that SearchActivity.openResult sent; each BaseSearchResultFragment
        // reads the same extra as its first keyword.
        etSearch.setText(getIntent().getStringExtra("DATA"));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                doSearch();
                return true;
            }
            return false;
        });
    }

    private void initPager() {
        titles.add("资讯");
        titles.add("帖子");
        titles.add("题库");
        titles.add("课程");
        titles.add("视频");
        fragments.add(new CounselSearchFragment());
        fragments.add(new PostsSearchFragment());
        fragments.add(new QuestionSearchFragment());
        fragments.add(new CourseSearchFragment());
        fragments.add(new VideoSearchFragment());

        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpSearchResult.setAdapter(adapter);

        tlSearchResult.setViewPager(vpSearchResult);
        // Example: TYPE 1 opens tab 3, 2 opens tab 1, 3 opens tab 2 and 4 opens tab 4; 0, a
        // missing extra (-1) and any other value open tab 0.
        int type = getIntent().getIntExtra("TYPE", -1);
        switch (type){
            case 1:tlSearchResult.setCurrentTab(3);break;
            case 2:tlSearchResult.setCurrentTab(1);break;
            case 3:tlSearchResult.setCurrentTab(2);break;
            case 4:tlSearchResult.setCurrentTab(4);break;
            case 0 : tlSearchResult.setCurrentTab(0);break;
            default:tlSearchResult.setCurrentTab(0);
        }

    }

    private void doSearch(){
        KeyboardUtils.hideSoftInput(this);
        String keyword = etSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            ArrayList<String> historyList = UserManager.getInstance().getStringList();
            // Same rule as SearchActivity: skip duplicates, append, and drop index 0 once there
            // are more than 10 entries. Nothing is reloaded here, because SearchActivity re-reads
            // history when this screen returns.
            if (!historyList.contains(keyword)) {
                historyList.add(keyword);
                if (historyList.size() > 10) {
                    historyList.remove(0);
                }
                UserManager.getInstance().setStringList(historyList);
            }
        }
        // Every fragment gets the keyword, including an empty one; setKeyword returns early when
        // the keyword is unchanged.
        for (BaseSearchResultFragment fragment : fragments) {
            fragment.setKeyword(keyword);
        }
    }

    /*---------------------------------------点击监听区--------------------------------------------*/

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:finish();break;
            case R.id.tv_search:
                doSearch();
                break;
            default:
        }
    }

    /*=========================================生命周期========================================*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initSearchBar();
        initPager();
    }
}
