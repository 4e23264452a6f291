/*
 * Binds company search results: name, an industry and size line, one sample job title, a job count
 * and a circular logo.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanySearchInfo;
import com.aldelia.eduol.feature.employment.util.GlideUtils;

import java.util.List;

public class CompanySearchRvAdapter extends BaseRecycleAdapter<CompanySearchInfo> {


    public CompanySearchRvAdapter(List<CompanySearchInfo> list) {
        super(R.layout.company_search_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanySearchInfo item) {
        ((TextView) helper.getView(R.id.item_company_search_name)).setText(item.getCompanyName());
        ((TextView) helper.getView(R.id.item_company_search_desc)).setText(item.getIndustryName()+"\t\t|\t\t"+item.getSizeValue()+"人");
        ((TextView) helper.getView(R.id.item_company_search_position)).setText(item.getJobsName());
        ((TextView) helper.getView(R.id.item_company_search_count)).setText("等"+item.getJobNum()+"个职位");
        ImageView logo=helper.getView(R.id.item_company_search_logo);
        // The default company logo is the placeholder and error image, so a missing logo still
        // shows an image.
        GlideUtils.loadCircleImage(mContext,"http://s1.s.img-host.example/"+item.getCompanyLogo(),logo,
                R.drawable.ic_company_default_logo,R.drawable.ic_company_default_logo);
    }
}
