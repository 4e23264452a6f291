/*
 * Renders paper rows whose icon, action label and info line depend on one list-wide mode given at
 * construction. convert switches on that mode. Modes 1 and 2 show a question count, mode 3 shows
 * the record time passed through MyUtils.convertTimeToFormat, and modes 4 and 5 hide the info
 * line. The paper name is then set as the title.
 */
package com.aldelia.eduol.feature.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.QuestionAboutLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuestionAboutAdapter extends BaseQuickAdapter<QuestionAboutLocalBean,BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch of the switch.
     */
    private int type;
    /**
     * Shared by all binds so a parser is not built per row; the record time string must match this
     * pattern exactly.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public QuestionAboutAdapter(List<QuestionAboutLocalBean> data, int type) {
        super(R.layout.item_rv_question_about,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAboutLocalBean item) {

        try {

            TextView tvQuestionCount = (TextView) helper.getView(R.id.tv_item_question_about_info);
            // A mode outside 1–5 matches no case, leaving icon, label and info as the layout
            // defines them.
            switch (type){

                case 1:

                    helper.setImageResource(R.id.iv_item_question_about,R.mipmap.icon_question_about_collection);
                    helper.setText(R.id.tv_item_question_about_btn,"查看收藏");
                    tvQuestionCount.setVisibility(View.VISIBLE);
                    // For example, a count of 25 is shown as 共25题.
                    tvQuestionCount.setText("共"+item.getQuestionCount()+"题");
                    break;
                case 2:

                    helper.setImageResource(R.id.iv_item_question_about,R.mipmap.icon_question_about_wrong);
                    helper.setText(R.id.tv_item_question_about_btn,"重做");
                    tvQuestionCount.setVisibility(View.VISIBLE);
                    tvQuestionCount.setText("共"+item.getQuestionCount()+"题");
                    break;
                case 3:

                    helper.setImageResource(R.id.iv_item_question_about,R.mipmap.icon_question_about_record);
                    helper.setText(R.id.tv_item_question_about_btn,"重做");
                    tvQuestionCount.setVisibility(View.VISIBLE);
                    // The string is parsed to a Date, turned into epoch milliseconds and handed to
                    // the formatter; a null or mismatched string throws here and jumps to the
                    // catch.
                    tvQuestionCount.setText(MyUtils.convertTimeToFormat(simpleDateFormat.parse(item.getRecordTime()).getTime()));
                    break;
                case 4:

                    helper.setImageResource(R.id.iv_item_question_about,R.mipmap.icon_question_about_years_simulation);
                    helper.setText(R.id.tv_item_question_about_btn,"做题");
                    tvQuestionCount.setVisibility(View.GONE);
                    break;
                case 5:

                    helper.setImageResource(R.id.iv_item_question_about,R.mipmap.icon_question_about_years_ago);
                    helper.setText(R.id.tv_item_question_about_btn,"做题");
                    tvQuestionCount.setVisibility(View.GONE);
                    break;
            }
            // Placed after the switch inside the try, so it runs only when the mode branch
            // finished without throwing; a failed time parse leaves this row's title unset.
            helper.setText(R.id.tv_question_about_title, item.getPaperName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
