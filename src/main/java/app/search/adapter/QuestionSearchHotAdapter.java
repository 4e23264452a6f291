package app.search.adapter;

import c.b.k0;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.QuestionSearchHotRsBean;

import f.h.a.b.a.BaseQuickAdapter;
import f.h.a.b.a.BaseViewHolder;

import java.util.List;

/**
 * 推荐搜索---适配器
 */
public class QuestionSearchHotAdapter extends BaseQuickAdapter<QuestionSearchHotRsBean.VBean, BaseViewHolder> {

    public QuestionSearchHotAdapter(@k0 List<QuestionSearchHotRsBean.VBean> data) {
        super(R.layout.item_question_search_hot, data);
    }

    @Override
    public void a(BaseViewHolder helper, QuestionSearchHotRsBean.VBean item) {
        // Each row shows only the hot search word. A binding error is printed, and the row keeps
        // whatever it showed before.
        try {
            helper.a(R.id.tv_title, item.getWord());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
