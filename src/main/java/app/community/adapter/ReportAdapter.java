/*
 * Lists report reasons, binding each item's name into the row's text view.
 */
package app.community.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.community.ResponseBean;

import java.util.List;

/**
 * 【举报】
 */
public class ReportAdapter extends BaseQuickAdapter<ResponseBean.ItemBean, BaseViewHolder> {
    public Context context;

    public ReportAdapter(Context context, @Nullable List<ResponseBean.ItemBean> data) {
        super(R.layout.item_report, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ResponseBean.ItemBean item) {
        try {
            // Any exception while binding is only printed, leaving this row's text unset.
            helper.setText(R.id.tv_content, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
