/*
 * Turns each position in one category's sublist into a tag view for a TagFlowLayout, inflating
 * item_right_tag with the owning adapter's context and showing the position's name.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

//右侧分类中职位标签的适配器
class RightTagAdapter extends TagAdapter<PositionListBean.ListBean.ListBeanX> {

    private final RightPositionAdapter positionAdapter;


    public RightTagAdapter(RightPositionAdapter positionAdapter, List<PositionListBean.ListBean.ListBeanX> datas) {
        super(datas);
        this.positionAdapter = positionAdapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, PositionListBean.ListBean.ListBeanX item) {
        // Inflated with no parent, so the flow layout adds the returned view itself; findViewById
        // also matches the root view when the root carries that id.
        RTextView item_right_tag = (RTextView) LayoutInflater.from(RightPositionAdapter.getAdapterContext(positionAdapter)).inflate(R.layout.item_right_tag, null)
                .findViewById(R.id.item_right_tag);
        item_right_tag.setText(item.getPositionName());
        return item_right_tag;
    }
}
