/*
 * Fills one company search result row: the name; the industry and size joined by a tab-padded bar;
 * a job name with the job count; and the logo. The default company logo is used as both
 * placeholder and error image, so a missing or failing link still shows a logo.
 */
package app.employment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanySearchInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import app.employment.util.ImageLoader;

import java.util.List;

public class CompanySearchAdapter extends BaseJobAdapter<CompanySearchInfo>{
    public CompanySearchAdapter(List<CompanySearchInfo> data) {
        super(R.layout.company_search_item,data);
    }
    @Override
    public void convert(BaseViewHolder helper, CompanySearchInfo item) {
        TextView name = helper.getView(R.id.item_company_search_name);
        name.setText(item.getCompanyName());

        TextView desc = helper.getView(R.id.item_company_search_desc);
        // For example, industry 互联网 and size 50-99 give 互联网, tabs, a bar, tabs, then 50-99人.
        desc.setText(item.getIndustryName()+"\t\t|\t\t"+item.getSizeValue()+"人");

        TextView position = helper.getView(R.id.item_company_search_position);
        position.setText(item.getJobsName());

        TextView count = helper.getView(R.id.item_company_search_count);
        // A job count of 8 reads 等8个职位.
        count.setText("等"+item.getJobNum()+"个职位");

        ImageView companyLogo = helper.getView(R.id.item_company_search_logo);
        ImageLoader.loadCroppedWithPlaceholders(mContext, "http://img.media.example/"+item.getCompanyLogo(),companyLogo,R.drawable.ic_company_default_logo,R.drawable.ic_company_default_logo);
    }
}
