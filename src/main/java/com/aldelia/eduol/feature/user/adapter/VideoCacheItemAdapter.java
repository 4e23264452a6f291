/*
 * Binds cached-course rows of two view types: type 1 rows show a 1-based section number and the
 * item's materia proper name, and type 2 rows show the item's name. Each item's own type picks
 * which layout registered in the constructor is used. Any exception while binding is printed and
 * swallowed, so a bad item leaves its row partly filled instead of failing the list.
 */
package com.aldelia.eduol.feature.user.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCacheItemLocalBean;

import java.util.List;

/**
 * 功能描述:   播放界面 缓存课程Item适配器
 */
public class VideoCacheItemAdapter extends BaseMultiItemQuickAdapter<VideoCacheItemLocalBean, BaseViewHolder> {


    public VideoCacheItemAdapter( List<VideoCacheItemLocalBean> data) {
        super(data);

        //类型一 : 标题  类型二 : 内容
        addItemType(1,  R.layout.item_rv_my_course_item_head);
        addItemType(2,  R.layout.item_rv_my_course_item_content);


    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCacheItemLocalBean item) {
        try {
            switch (helper.getItemViewType()) {

                //大标题
                case 1:
                    // Positions are zero-based in the data, so position 0 is shown as 1.
                    helper.setText(R.id.rtv_item_my_course_item_head_position ,(item.getPosition() + 1 ) + "")
                            .setText(R.id.tv_item_my_course_item_head_type, item.getMateriaProperName());
                    break;

                //小标题
                case 2:
                    helper.setText(R.id.tv_item_my_course_item_content_name, item.getName());
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
