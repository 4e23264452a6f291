/*
 * Base for the employment list adapters, adding one call that swaps all of the list data at once.
 */
package com.aldelia.eduol.feature.employment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.employment.util.StringUtils;

import java.util.List;

public abstract class BaseRecycleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public BaseRecycleAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Replaces the contents and refreshes the list on both paths, so an empty result also empties
     * the list; the return value reports whether any data was shown.
     */
    public boolean notifyChangeData(List<T> list){
        if (StringUtils.isListEmpty(list)){
            mData.clear();
            notifyDataSetChanged();
            return false;
        }
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
        return true;
    }

}
