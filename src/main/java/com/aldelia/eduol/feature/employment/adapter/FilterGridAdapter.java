/*
 * Shows filter tags in a grid where at most one can be selected. The checked state lives on the
 * SearchFilterTag objects in the list that was passed in, so the caller reads the selection from
 * that same list. Tapping a tag clears every flag, sets the tapped one and redraws all cells.
 * Selected tags get blue text and a blue background, and the others get dark text on gray.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.ruffian.library.RTextView;

import java.util.List;

public class FilterGridAdapter extends BaseAdapter {

    private Context mContext;
    private int isVisibility;

    private List<SearchFilterTag> filterTagList;

    public FilterGridAdapter(Context mContext, List<SearchFilterTag> filterTagList) {
        this.mContext = mContext;
        this.filterTagList = filterTagList;
    }

    @Override
    public int getCount() {
        return filterTagList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A recycled cell brings its ViewHolder in its tag, so the lookup by id runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.search_filter_tag_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        SearchFilterTag filterTag = filterTagList.get(position);
        if(filterTag.isChecked()){
            mViewHolder.mTagNameTv.setTextColor(mContext.getColor(R.color.app_main_blue));
            mViewHolder.mTagNameTv.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_blue));
        }else {
            mViewHolder.mTagNameTv.setTextColor(mContext.getColor(R.color.color_333333));
            mViewHolder.mTagNameTv.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_gray));
        }
        mViewHolder.mTagNameTv.setText(filterTag.getName());

        // The listener is set again on every bind so that it captures this call's position. A
        // recycled cell would otherwise select the tag at the position it showed before.
        mViewHolder.mTagNameTv.setOnClickListener(v -> {
            for(SearchFilterTag tag : filterTagList) {
                tag.setChecked(false);
            }
            filterTagList.get(position).setChecked(true);
            notifyDataSetChanged();
        });

        return convertView;
    }

    /**
     * The holder only stores the tag text view. Extending RecyclerView.ViewHolder gives it no role
     * in this BaseAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RTextView mTagNameTv;
        public ViewHolder(View view) {
            super(view);
            mTagNameTv = (RTextView) view.findViewById(R.id.search_filter_tag_name);
        }
    }
}
