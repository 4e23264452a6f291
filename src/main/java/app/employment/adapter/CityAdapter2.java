/*
 * Binds each CityInfo to a list row by writing its area name into the item_rtv_name text view; the
 * caller chooses the row layout.
 */
package app.employment.adapter;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CityInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAdapter2 extends BaseJobAdapter<CityInfo>{
    public CityAdapter2(int layoutResId, @Nullable List<CityInfo> list){
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.item_rtv_name,item.getAreaName());
    }
}
