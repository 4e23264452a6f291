/*
 * Full-screen popup for choosing channels, with two three-column grids: saved channels and the
 * rest, both filled from UserManager when the popup is created. Tapping a channel in the lower
 * grid moves it up; a child click in the added grid moves a channel back; items in the added grid
 * can be dragged to reorder. Any move or drag sets channelsChanged. Save dismisses the popup and,
 * only when something changed, stores the added list in UserManager and calls saveListener.
 * onCreate binds the views before loadChannels because the adapter getters use the recycler
 * fields.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ruffian.library.RTextView;

import app.counsel.adapter.ChannelAddedAdapter;
import app.counsel.adapter.ChannelUnAddedAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceChannelPop extends FullScreenPopupView implements View.OnClickListener {

    public List<ChannelRsBean.VBean> allChannels;
    public List<ChannelRsBean.VBean> savedChannels;
    public List<ChannelRsBean.VBean> unAddChannels = new ArrayList<>();
    public Context context;
    public RecyclerView addedRecycler;
    public RecyclerView unAddRecycler;
    public ChannelAddedAdapter addedAdapter;
    public ChannelUnAddedAdapter unAddAdapter;
    public ImageView dismissView;
    public RTextView saveView;
    /**
     * Called with saveView as its argument, and only after a save that changed something.
     */
    public View.OnClickListener saveListener;
    /**
     * Set by moves between the two grids and by drags in the added grid. Save stores the added
     * list only when this is true.
     */
    public boolean channelsChanged = false;

    public ChoiceChannelPop(@NonNull Context context, View.OnClickListener saveListener) {
        super(context);
        this.context = context;
        this.saveListener = saveListener;
    }

    /**
     * Created on first use and attached to addedRecycler with dragging through an ItemTouchHelper.
     * A finished drag marks the list changed even if the item ends where it started.
     */
    private ChannelAddedAdapter getAddedAdapter() {
        if (addedAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            addedRecycler.setLayoutManager(layoutManager);
            addedRecycler.setHasFixedSize(false);
            addedRecycler.setNestedScrollingEnabled(false);
            addedAdapter = new ChannelAddedAdapter(null);
            addedAdapter.bindToRecyclerView(addedRecycler);
            ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(addedAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(addedRecycler);
            addedAdapter.enableDragItem(itemTouchHelper);
            addedAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder src, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    channelsChanged = true;
                }
            });
            addedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The last added channel cannot be removed: with one left, a toast is shown and
                // nothing moves.
                if (addedAdapter.getData().size() <= 1) {
                    ToastUtils.showShort("至少需要选择一个频道");
                    return;
                }
                if (AppHelper.isDoubleClick()) return;
                // 移除并添加
                getUnAddAdapter().addData(getAddedAdapter().getItem(position));
                getAddedAdapter().remove(position);
                channelsChanged = true;
            });
        }
        return addedAdapter;
    }

    private ChannelUnAddedAdapter getUnAddAdapter() {
        if (unAddAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            unAddRecycler.setLayoutManager(layoutManager);
            unAddRecycler.setHasFixedSize(false);
            unAddRecycler.setNestedScrollingEnabled(false);
            unAddAdapter = new ChannelUnAddedAdapter(null);
            unAddAdapter.bindToRecyclerView(unAddRecycler);
            unAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AppHelper.isDoubleClick()) return;
                    // 移除并添加
                    getAddedAdapter().addData(getUnAddAdapter().getItem(position));
                    getUnAddAdapter().remove(position);
                    channelsChanged = true;
                }
            });
        }
        return unAddAdapter;
    }

    /**
     * Rebuilds the added list from allChannels, in saved order, so each entry is the full channel
     * object; a saved id missing from allChannels is dropped. Every channel whose id is not saved
     * goes to unAddChannels. Example: all = [1,2,3,4] and saved = [3,1] give added [3,1] and
     * unadded [2,4].
     */
    private void loadChannels() {
        allChannels = UserManager.getInstance().getChannelList();
        savedChannels = UserManager.getInstance().getChannelAddedList();
        // 转化
        Map<Integer, ChannelRsBean.VBean> all = new HashMap<>();
        for (ChannelRsBean.VBean bean : allChannels) {
            all.put(bean.getId(), bean);
        }
        List<ChannelRsBean.VBean> added = new ArrayList<>();
        // Used as a set of saved ids; the values are never read.
        Map<Integer, String> addedIds = new HashMap<>();
        for (ChannelRsBean.VBean bean : savedChannels) {
            addedIds.put(bean.getId(), "");
            if (all.get(bean.getId()) != null) {
                added.add(all.get(bean.getId()));
            }
        }
        // 分类
        for (ChannelRsBean.VBean bean : allChannels) {
            if (addedIds.get(bean.getId()) == null) {
                unAddChannels.add(bean);
            }
        }
        // 设置数据
        getAddedAdapter().setNewData(added);
        // The lower grid's adapter is only set up here when something is left to show. Otherwise
        // it is created on the first move out of the added grid.
        if (!unAddChannels.isEmpty()) {
            getUnAddAdapter().setNewData(unAddChannels);
        }
    }

    private void bindViews() {
        addedRecycler = findViewById(R.id.rv_added);
        unAddRecycler = findViewById(R.id.rv_un_add);
        dismissView = findViewById(R.id.iv_dismiss);
        saveView = findViewById(R.id.rtv_save);
        dismissView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        loadChannels();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_choice_channel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.rtv_save:
                // The save runs in the dismiss completion callback. A copy of the adapter's
                // current order is stored.
                dismissWith(() -> {
                    // 判断列表是否变动
                    if (channelsChanged) {
                        UserManager.getInstance().setChannelAddedList(new ArrayList<>(getAddedAdapter().getData()));
                        saveListener.onClick(saveView);
                    }
                });
                break;
        }
    }
}
