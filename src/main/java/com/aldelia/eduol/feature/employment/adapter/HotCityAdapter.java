/*
 * Fills each cell of a city grid with the city's area name, using whatever layout id the caller
 * passes in. The layout must contain the view with id item_rtv_name.
 */
package com.aldelia.eduol.feature.employment.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CityInfo;

import java.util.List;

/**
 * log: 热门城市
 */

public class HotCityAdapter extends BaseRecycleAdapter<CityInfo> {

    public HotCityAdapter(int layoutResId, List<CityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.item_rtv_name, item.getAreaName());
    }

}
