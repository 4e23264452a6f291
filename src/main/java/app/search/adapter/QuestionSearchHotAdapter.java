/*
 * Shows the recommended search words in a single-text row layout, one word per row.
 */
package app.search.adapter;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.QuestionSearchHotRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 推荐搜索---适配器
 */
public class QuestionSearchHotAdapter extends BaseQuickAdapter<QuestionSearchHotRsBean.VBean, BaseViewHolder> {

    public QuestionSearchHotAdapter(@Nullable List<QuestionSearchHotRsBean.VBean> data) {
        super(R.layout.item_question_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSearchHotRsBean.VBean item) {
        // An exception while setting the word is printed and swallowed instead of crashing the
        // list.
        try {
            helper.setText(R.id.tv_title, item.getWord());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
