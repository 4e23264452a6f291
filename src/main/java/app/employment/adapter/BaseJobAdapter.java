/*
 * Base for the list adapters below: it fixes the view holder type and adds updateData, which swaps
 * the whole row list and redraws.
 */
package app.employment.adapter;

import androidx.annotation.Nullable;

import app.employment.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseJobAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    public BaseJobAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false after clearing all rows when StringUtils2.isListEmpty reports the input empty,
     * and true after copying every element in; both paths redraw all rows.
     */
    public boolean updateData(List<T> data) {
        if (StringUtils2.isListEmpty(data)) {
            mData.clear();
            notifyDataSetChanged();
            return false;
        } else {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
            return true;
        }
    }
}
