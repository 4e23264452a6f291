/*
 * Builds a sectioned city picker. When hot cities are given, they fill row 0, and after that there
 * is one row per letter group in infoList. Each row shows a title and a freshly inflated
 * three-column grid of cities backed by HotCityAdapter. A tap on any city is passed to the
 * listener set through setCityClickListener, which must be set before the first tap.
 * getKeyPosition maps an index letter to a group so callers can scroll.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * log: 城市选择List适配器
 */

public class LocationChooseRvAdapter extends RecyclerView.Adapter<LocationChooseRvAdapter.ViewHolder> {

    private Context mContext;
    private List<CityInfo> hotInfoList;
    private List<List<CityInfo>> infoList;

    private OnCityClickListener cityClickListener;

    public LocationChooseRvAdapter(Context mContext, List<CityInfo> hotInfoList, List<List<CityInfo>> infoList) {
        this.mContext = mContext;
        this.hotInfoList = hotInfoList;
        this.infoList = infoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_choose_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The hot row appears only at position 0 and only when a hot list exists. Otherwise
        // position 0 is the first letter group.
        if (position == 0 && hotInfoList != null) {
            holder.mTitleTv.setText("热门城市");
            // Padding values are in pixels. The bottom value leaves space under the hot grid, and
            // letter rows reset the padding to zero because holders are recycled.
            holder.mCityLayout.setPadding(20, 0, 45, 60); // 底部留白
            // Old grids are cleared first, so a recycled row does not pile up nested lists.
            holder.mCityLayout.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_item, null);
            RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.rv_hot_list);
            mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));

            HotCityAdapter hotCityAdapter = new HotCityAdapter(R.layout.hot_city_item, hotInfoList);
            mRecycleView.setAdapter(hotCityAdapter);
            // The listener field is read at tap time, so a null listener throws only when a city
            // is tapped.
            hotCityAdapter.setOnItemClickListener((adapter, itemView, cityPosition) -> cityClickListener.onCityClick(hotCityAdapter.getItem(cityPosition)));
            holder.mCityLayout.addView(view);
        } else {

            // Converts the adapter position to an index in infoList. For example, with a hot row,
            // position 3 reads group 2.
            int currentPosition;
            if (hotInfoList != null) {
                currentPosition = position - 1;
            } else {
                currentPosition = position;
            }

            // The title comes from the first city in the group, so every group must be non-empty.
            holder.mTitleTv.setText(infoList.get(currentPosition).get(0).getFirstChar());
            holder.mCityLayout.setPadding(0, 0, 0, 0);
            // Only adapter position 1 gets rounded top corners. With a hot row, that is the first
            // letter group. Without one, it is the second group.
            if (position == 1) {
                holder.mTitleTv.setCornerRadiusTopLeft(40f);
                holder.mTitleTv.setCornerRadiusTopRight(40f);
            } else {
                holder.mTitleTv.setCornerRadiusTopLeft(0f);
                holder.mTitleTv.setCornerRadiusTopRight(0f);
            }
            holder.mCityLayout.setBackgroundColor(mContext.getColor(R.color.white));
            holder.mCityLayout.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_item, null);
            RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.rv_hot_list);
            mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            HotCityAdapter hotCityAdapter = new HotCityAdapter(R.layout.hot_city_item, infoList.get(currentPosition));
            mRecycleView.setAdapter(hotCityAdapter);
            hotCityAdapter.setOnItemClickListener((adapter, itemView, cityPosition) -> cityClickListener.onCityClick(hotCityAdapter.getItem(cityPosition)));
            holder.mCityLayout.addView(view);
        }
    }

    public void setCityClickListener(OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    /**
     * Returns -2 for the hot marker "热". Otherwise it returns the infoList index of the first
     * group whose first city's first character equals the tag, or -1 if no group matches. This is
     * a group index, so when a hot row is shown the matching adapter position is one higher.
     */
    public int getKeyPosition(String tag) {
        if (tag.equals("热")) {
            return -2;
        } else {
            for (int i = 0; i < infoList.size(); i++) {
                if (infoList.get(i).get(0).getFirstChar().equals(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RTextView mTitleTv;

        private LinearLayout mCityLayout;

        public ViewHolder(View view) {
            super(view);
            mTitleTv = (RTextView) view.findViewById(R.id.item_location_choose_title);
            mCityLayout = (LinearLayout) view.findViewById(R.id.item_location_choose_layout);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is counted only when a hot list exists, which keeps the count in step with
        // the position shift in onBindViewHolder.
        return hotInfoList != null ? infoList.size() + 1 : infoList.size();
    }

    public interface OnCityClickListener {
        void onCityClick(CityInfo name);
    }
}
