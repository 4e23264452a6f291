/*
 * Shows each service center entry as a name with an icon loaded from the media host. Binding
 * errors are printed rather than thrown.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ServiceCenterRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class ServiceCenterAdapter extends BaseQuickAdapter<ServiceCenterRsBean.VBean, BaseViewHolder> {

    public ServiceCenterAdapter(@androidx.annotation.NonNull List<ServiceCenterRsBean.VBean> data) {
        super(R.layout.item_service_center, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceCenterRsBean.VBean item) {
        try {
            helper.setText(R.id.tv, item.getName());
            // String.format turns a null icon into the text "null" after the prefix. Null options
            // mean no extra request options are passed.
            AppHelper.loadImageWithOptions(mContext, String.format("%s%s", "http://media.example/", item.getIcon()), helper.getView(R.id.iv), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
