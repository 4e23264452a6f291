/*
 * Shows the cached videos of one course as a flat list of section headers, each followed by its
 * entries; the course arrives as a serialized bean under "DATA". buildItemList groups the caches
 * first by getMateriaProper and then, inside each group, by item name. This produces type 1 header
 * beans and type 2 child beans in one list for MyCourseAdapter2. Tapping a type 2 row opens
 * MyCourseVideoActivity with that row's bean and IS_FROM_CACHE set; header taps do nothing.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.VideoCacheCompleteLocalBean;
import com.aldelia.eduol.data.local.VideoCacheItemLocalBean;
import com.aldelia.eduol.widget.CustomToolBar;

import app.model.VideoCache;
import app.ui.adapter2.MyCourseAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoCacheItemActivity extends BaseActivity {
    @BindView(R.id.tb_video_cache_item)
    public CustomToolBar tbVideoCacheItem;
    @BindView(R.id.rv_video_cache_item)
    public RecyclerView rvVideoCacheItem;

    public VideoCacheCompleteLocalBean completeBean;
    public MyCourseAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_cache_item;
    }

    @Override
    public void initData(Bundle bundle) {
        readIntentAndLoad();
    }

    /**
     * 读取Intent并加载
     */
    private void readIntentAndLoad() {
        // The Intent must carry a "DATA" extra. If it is absent, completeBean is null and the next
        // line throws.
        completeBean =
                (VideoCacheCompleteLocalBean) getIntent().getSerializableExtra("DATA");
        tbVideoCacheItem.setCustomTitle(completeBean.getCourseName());
        buildItemList();
    }

    private void buildItemList() {
        // Example: caches with proper A and items x, x, y, then proper B and item z, give: header
        // A (position 0), child x with two caches, child y, header B (position 1), child z.
        Map<String, List<VideoCache>> parentMap = new LinkedHashMap<>();
        for (VideoCache videoCache : completeBean.getVideoCaches()) {
            if (parentMap.get(videoCache.getMateriaProper()) == null) {
                List<VideoCache> list = new ArrayList<>();
                parentMap.put(videoCache.getMateriaProper(), list);
                parentMap.get(videoCache.getMateriaProper()).add(videoCache);
            } else {
                parentMap.get(videoCache.getMateriaProper()).add(videoCache);
            }
        }

        List<VideoCacheItemLocalBean> itemBeans = new ArrayList<>();
        int position = 0;
        // Insertion-ordered maps keep header and child order the same as the cache order.
        for (String key : parentMap.keySet()) {
            VideoCacheItemLocalBean parentItem = new VideoCacheItemLocalBean();
            // Type 1 marks a header. position counts headers only, starting at 0, and the header
            // name comes from the group's first cache.
            parentItem.setItemType(1);
            parentItem.setPosition(position);
            parentItem.setMateriaProperName(parentMap.get(key).get(0).getMateriaProperName());
            itemBeans.add(parentItem);

            // Grouping by item name restarts for each header, so the same item name under two
            // propers gives two separate child rows.
            Map<String, List<VideoCache>> childMap = new LinkedHashMap<>();
            for (VideoCache videoCache : parentMap.get(key)) {
                if (childMap.get(videoCache.getItemName()) == null) {
                    List<VideoCache> list = new ArrayList<>();
                    list.add(videoCache);
                    childMap.put(videoCache.getItemName(), list);
                } else {
                    childMap.get(videoCache.getItemName()).add(videoCache);
                }
            }

            for (String childKey : childMap.keySet()) {
                VideoCacheItemLocalBean childItem = new VideoCacheItemLocalBean();
                // Type 2 marks a playable row that carries every cache with this item name in the
                // current group.
                childItem.setItemType(2);
                childItem.setName(childMap.get(childKey).get(0).getItemName());
                childItem.setVideoCaches(childMap.get(childKey));
                itemBeans.add(childItem);
            }

            position++;
        }

        getAdapter().setNewData(itemBeans);
    }

    private MyCourseAdapter2 getAdapter() {
        if (adapter == null) {
            adapter = new MyCourseAdapter2(null);
            LinearLayoutManager tabLayoutManager =
                    new LinearLayoutManager(VideoCacheItemActivity.this, RecyclerView.VERTICAL, false);
            rvVideoCacheItem.setLayoutManager(tabLayoutManager);
            rvVideoCacheItem.setHasFixedSize(true);
            rvVideoCacheItem.setNestedScrollingEnabled(false);
            adapter.bindToRecyclerView(rvVideoCacheItem);
            // Rows fade in with ALPHAIN, and isFirstOnly(false) replays the animation each time a
            // row scrolls back into view.
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoCacheItemLocalBean itemBean =
                            getAdapter().getData().get(position);
                    // Only child rows react to taps; header rows are ignored.
                    if (itemBean.getItemType() == 2) {
                        Intent intent = new Intent(VideoCacheItemActivity.this, MyCourseVideoActivity.class);
                        intent.putExtra("DATA", getAdapter().getItem(position));
                        intent.putExtra("IS_FROM_CACHE", true);
                        startActivity(intent);
                    }
                }
            });
            return adapter;
        }
        return adapter;
    }
}
