/*
 * Search entry screen: it shows saved history as tags and a grid of hot keywords fetched by search
 * type, and opens SearchResultActivity for a typed, tapped or hot keyword. saveAndSearch adds a
 * typed keyword to the history list, without duplicates and capped at 10, before it opens results.
 * onActivityResult reloads history when the result screen returns, because that screen also writes
 * to the list. initData wires the listeners, loads history, then sets searchType from TYPE before
 * requesting hot keywords.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;

import app.config.AppConstants;
import app.search.adapter.QuestionSearchHotAdapter;
import app.widget.flowlayout.HistoryTagAdapter;
import app.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 *  搜索
 */
public class SearchActivity extends BaseActivity {

    /**
     * 根布局View控件
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tfl_search)
    public TagFlowLayout tflSearch;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    public LinearLayout llHot;
    @BindView(R.id.rv_search)
    public RecyclerView rvSearch;

    /**
     * Re-read from UserManager.getStringList in loadHistory and saveAndSearch; the history adapter
     * wraps this list.
     */
    public ArrayList<String> historyList;
    public HistoryTagAdapter historyAdapter;
    public QuestionSearchHotAdapter hotAdapter;
    /**
     * TYPE from the intent, with 4 replaced by 2, sent as a string in the hot keyword request;
     * openResult passes on the raw TYPE instead.
     */
    public int searchType;

    /*---------------------------------------自定义方法区------------------------------------------*/

    private void clearHistory() {
        // loadHistory then re-reads the list and hides the history block if it comes back empty.
        UserManager.getInstance().removeValue(AppConstants.SEARCH_HISTORY_KEY);
        loadHistory();
    }

    private void loadHotKeywords() {
        RetrofitHelper.getQuestionService().getSearchHotKeyWord(String.valueOf(searchType)).compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    // Only a status of "1" fills the grid and shows llHot; any other status, or an
                    // error, leaves the section as it was.
                    if (rs.getS().equals("1")) {
                        // initHotAdapter creates the hot adapter on first use, so it exists
                        // before rs.getV() is handed to it.
                        SearchActivity.this.initHotAdapter().setNewData(rs.getV());
                        llHot.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    private HistoryTagAdapter setupHistoryAdapter() {
        // Each call makes a new adapter around the current historyList; each tag inflates
        // item_search_history without attaching it to tflSearch.
        historyAdapter = new HistoryTagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String item) {
                RTextView chip = (RTextView) LayoutInflater
                        .from(SearchActivity.this)
                        .inflate(R.layout.item_search_history, tflSearch, false);
                chip.setText(item);
                return chip;
            }
        };
        tflSearch.setAdapter(historyAdapter);
        return historyAdapter;
    }

    private void loadHistory() {
        historyList = UserManager.getInstance().getStringList();
        // A null or empty list hides the history block and leaves the previous adapter on
        // tflSearch.
        if (historyList != null && !historyList.isEmpty()) {
            llHistory.setVisibility(View.VISIBLE);
            setupHistoryAdapter();
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        tflSearch.setOnTagClickListener((view, position, parent) -> {
            // The keyword is the tapped tag adapter's item and goes straight to openResult, so
            // history is not changed; returning false leaves the click unconsumed.
            String keyword = tflSearch.getAdapter().getItem(position).toString();
            openResult(keyword);
            return false;
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    submitSearch(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void saveAndSearch() {
        String keyword = etSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            historyList = UserManager.getInstance().getStringList();
            // Example: with 10 entries, a new keyword makes 11, so the oldest one, at index 0, is
            // dropped; a keyword already present is neither moved nor saved again.
            if (!historyList.contains(keyword)) {
                historyList.add(keyword);
                if (historyList.size() > 10) {
                    historyList.remove(0);
                }
                UserManager.getInstance().setStringList(historyList);
                loadHistory();
            }
        }
        // Runs even for an empty keyword; only the history step is skipped, so an empty search
        // still opens the result screen.
        openResult(keyword);
    }

    public static QuestionSearchHotAdapter getHotAdapter(SearchActivity searchActivity) {
        return searchActivity.hotAdapter;
    }

    public static void submitSearch(SearchActivity searchActivity) {
        searchActivity.saveAndSearch();
    }

    private void openResult(String keyword) {
        // Null returns without opening anything; TYPE is copied unchanged from this screen's
        // intent, not taken from searchType.
        if (keyword == null)
            return;
        startActivityForResult(new Intent(this, SearchResultActivity.class)
                .putExtra("DATA", keyword)
                .putExtra("TYPE", getIntent().getIntExtra("TYPE", -1)), 0);

    }

    public QuestionSearchHotAdapter initHotAdapter() {
        // Built only once; later calls reuse the same adapter, so the grid layout manager and the
        // item click listener are set a single time.
        if (hotAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
            rvSearch.setLayoutManager(manager);
            hotAdapter = new QuestionSearchHotAdapter(null);
            hotAdapter.bindToRecyclerView(rvSearch);
            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    // The hot word is put into the field first, so saveAndSearch records it in
                    // history just like a typed search.
                    etSearch.setText(getHotAdapter(SearchActivity.this).getItem(pos).getWord());
                    submitSearch(SearchActivity.this);
                }
            });
        }
        return hotAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, because SearchResultActivity may have added keywords to the
        // same UserManager list.
        loadHistory();
    }

    /*---------------------------------------点击监听区--------------------------------------------*/

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                clearHistory();
                break;
            case R.id.tv_search:
                saveAndSearch();
                break;
            default:
                break;
        }
    }

    /*=========================================生命周期========================================*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListeners();
        loadHistory();
        searchType = getIntent().getIntExtra("TYPE", -1);
        // Set after loadHistory but before loadHotKeywords, which reads searchType.
        if (searchType == 4) {
            searchType = 2;
        }
        loadHotKeywords();

    }


}
