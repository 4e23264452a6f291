/*
 * Feeds a grid RecyclerView with a city picker whose rows are title headers, section tags and city
 * cells. Each City's type picks its row kind, and the span lookup makes headers and tags full
 * width while cities share a row. The cell for the cached default city is highlighted. Clicks on
 * city cells are reported with their position. The layout manager passed to setLayoutManager lets
 * a letter index jump to the matching section.
 */
package com.aldelia.eduol.feature.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.utils.ACacheUtils;
import com.ruffian.library.RTextView;

import java.util.List;

public class ChooseLocationAdapter
        extends RecyclerView.Adapter<ChooseLocationAdapter.ViewHolder> {
    /**
     * Number of grid spans. Title and tag rows take all 3, and city cells take 1 each, so cities
     * sit three to a row.
     */
    public static final int columnNum = 3;                   //每行的列数(滑动分组)
    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_TAG = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    /**
     * Backing rows; headers, tags and cities are mixed in one list in display order.
     */
    private List<City> cityList;
    /**
     * Not read or written anywhere in this adapter.
     */
    public int selectPosition;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until setLayoutManager is called; scrollToSection does nothing while it is null.
     */
    private GridLayoutManager gridLayoutManager;

    public ChooseLocationAdapter(Context mContext, List<City> cityList, OnItemClickListener onItemClickListener) {
        this.cityList = cityList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    //滑动分组
    public void setLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mInflater = layoutInflater;
        //根据类型判断并返回不同的 ViewHolder
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new HolderTitle(layoutInflater.inflate(R.layout.item_rv_choose_location_title, parent, false));
            case VIEW_TYPE_TAG:
                return new HolderTag(layoutInflater.inflate(R.layout.item_rv_choose_location_tag, parent, false));
            case VIEW_TYPE_ITEM:
                return new HolderContent(layoutInflater.inflate(R.layout.item_rv_choose_location_content, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each holder subclass looks up only its own view, so only the field that matches the row
        // type is non-null here.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TITLE:
                holder.mTitle.setText(cityList.get(position).getPinyin());
                break;
            case VIEW_TYPE_TAG:
                holder.mTag.setText(cityList.get(position).getPinyin());
                break;
            case VIEW_TYPE_ITEM:
                // Compares against the default city cached by ACacheUtils on every bind. Changing
                // that city only updates cells that are rebound afterwards.
                if (cityList.get(position).getId() == ACacheUtils.getInstance().getDefaultCity().getId()) {
                    holder.mItem.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                    holder.mItem.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.mItem.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
                } else {
                    holder.mItem.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                    holder.mItem.setTextColor(mContext.getResources().getColor(R.color.location_gray));
                    holder.mItem.setBorderColorNormal(mContext.getResources().getColor(R.color.location_border));
                }
                holder.mItem.setText(cityList.get(position).getName());
                // Captures the position at bind time. A cell that is moved without being rebound
                // reports its old index.
                holder.mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(view, position);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to title, 1 to tag, and 2 or any unknown value falls back to a city cell.
        switch (cityList.get(position).getType()) {
            case 0:
                return VIEW_TYPE_TITLE;
            case 1:
                return VIEW_TYPE_TAG;
            case 2:
                return VIEW_TYPE_ITEM;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requires the RecyclerView to already use a GridLayoutManager when the adapter is
        // attached. Any other manager fails on the cast, and no manager fails on the call below.
        final GridLayoutManager gridManager = ((GridLayoutManager) recyclerView.getLayoutManager());

        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: rows title, A-tag, city, city, city, city give spans 3, 3, 1, 1, 1, 1.
                // The fourth city therefore wraps onto a new grid row.
                return getItemViewType(position) == VIEW_TYPE_ITEM ? 1 : columnNum;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // 局部刷新会自动调用
        if (payloads.isEmpty()) {
            // Both the partial-refresh path and the full path rebind the whole row.
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return cityList == null ? 0 : cityList.size();
    }

    //滑动分组定位
    public void scrollToSection(String str) {
        if (cityList == null || cityList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        for (int i = 0, size = cityList.size(); i < size; i++) {
            // Only the first character of str is compared, against each row's pinyin as a whole
            // string. For "Beijing", the list scrolls to the first row whose pinyin is exactly
            // "B".
            if (TextUtils.equals(str.substring(0, 1), cityList.get(i).getPinyin())) {
                if (gridLayoutManager != null) {
                    // Offset 0 puts the matched row flush with the top of the list.
                    gridLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    //传入点击监听回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One holder type with slots for all three row views; each subclass fills only the slot its
     * layout contains.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RTextView mItem;       //item
        public RTextView mTag;        //tag
        public TextView mTitle;       //title

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HolderContent extends ViewHolder {

        public HolderContent(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.rtv_item_rv_choose_location_content);
        }
    }
    public class HolderTag extends ViewHolder {

        public HolderTag(View itemView) {
            super(itemView);
            mTag = itemView.findViewById(R.id.rtv_item_rv_choose_location_tag);
        }
    }
    public class HolderTitle extends ViewHolder {

        public HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_item_rv_choose_location_title);
        }
    }
}
