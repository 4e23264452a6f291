/*
 * Shows one list of guide news items in a vertical RecyclerView and opens a post detail screen
 * when an item is tapped. newInstance stores the list on the instance, and initData hands it to
 * the lazily created adapter. getAdapter configures the RecyclerView the first time it is called,
 * so it needs the bound rv and is reached from initData.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;

import app.base.BaseFragment;
import app.ui.course.adapter.HomeGuideChildAdapter;

import java.util.List;

public class HomeGuideChildFragment extends BaseFragment {

    @BindView(R.id.rv)
    public RecyclerView rv;

    public List<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean> newsList;

    public HomeGuideChildAdapter adapter;

    /**
     * The list is kept in a plain field rather than in fragment arguments, so only this instance
     * sees it.
     */
    public static HomeGuideChildFragment newInstance(List<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean> newsList) {
        HomeGuideChildFragment fragment = new HomeGuideChildFragment();
        fragment.newsList = newsList;
        return fragment;
    }

    /**
     * The first call sets the layout manager, creates the adapter with no data, binds it to rv and
     * sets up the animation and click handling. Later calls return the same adapter.
     */
    public HomeGuideChildAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            adapter = new HomeGuideChildAdapter(null);
            adapter.bindToRecyclerView(rv);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With first-only turned off, the alpha-in animation plays whenever an item is shown,
            // not just the first time.
            adapter.isFirstOnly(false);
            // The clicked item's id and province id are passed as extras to PostsDetailsActivity.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = new Intent(appContext, PostsDetailsActivity.class);
                intent.putExtra("POSTS_ID", (adapter.getItem(position)).getId());
                intent.putExtra("PROVINCE_ID", (adapter.getItem(position)).getProvinceId());
                intent.putExtra("POSTS_ID",  (adapter.getItem(position)).getId());
                startActivity(intent);
            });
        }
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setNewData replaces whatever the adapter holds with newsList.
        getAdapter().setNewData(newsList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_guide_child;
    }
}
