/*
 * Shows each chapter's name, a done/total question count, and a star rating from 0 to 5 based on
 * the share of its questions already done.
 */
package app.feature.question.adapter;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.ChapterRsBean;
import com.aldelia.eduol.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<ChapterRsBean.VBean.ChaptersBean, BaseViewHolder> {


    public ChapterAdapter(@Nullable List<ChapterRsBean.VBean.ChaptersBean> data) {
        super(R.layout.item_question_child_chapter, data);

    }

    @Override
    protected void convert(BaseViewHolder h, ChapterRsBean.VBean.ChaptersBean item) {
        try {

            RatingBar rb = h.getView(R.id.rb);
            // 没有题目的章节按 0% 计算
            int val = item.getAllQuestionNum() == 0 ? 0 : ((item.getDidQuestionNum() * 100) / item.getAllQuestionNum());
            // Each full 20 percent earns a star, and integer division rounds down. For example, 7
            // of 9 done gives 700/9 = 77, which falls in the 60 band and gives 3 stars. Only 100
            // or more gives 5.
            int star;
            if (val >= 100) {
                star = 5;
            } else if (val >= 80) {
                star = 4;
            } else if (val >= 60) {
                star = 3;
            } else if (val >= 40) {
                star = 2;
            } else if (val >= 20) {
                star = 1;
            } else {
                star = 0;
            }
            rb.setSelectedNumber(star);
            h.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_progress, item.getDidQuestionNum() + "/" + item.getAllQuestionNum());
        } catch (Exception e) {
            // A binding error is printed, and the row keeps whatever it showed before the failure.
            e.printStackTrace();
        }
    }
}
