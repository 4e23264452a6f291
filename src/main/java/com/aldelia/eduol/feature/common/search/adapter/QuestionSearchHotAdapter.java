/*
 * Shows each hot search word as the title of a row in a single-layout list, printing and
 * swallowing any error raised while binding.
 */
package com.aldelia.eduol.feature.common.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.QuestionSearchHotRsBean;

import java.util.List;

public class QuestionSearchHotAdapter extends BaseQuickAdapter<QuestionSearchHotRsBean.VBean, BaseViewHolder> {

    public QuestionSearchHotAdapter(List<QuestionSearchHotRsBean.VBean> data) {
        super(R.layout.item_question_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSearchHotRsBean.VBean item) {
        try {
            // Only the word is bound; the rest of the row keeps what the layout defines.
            helper.setText(R.id.tv_title, item.getWord());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
