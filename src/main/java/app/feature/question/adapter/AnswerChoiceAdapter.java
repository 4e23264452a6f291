/*
 * Binds each answer choice of a question into a row: the option label goes into a rounded text
 * view, and the choice content is rendered as rich text at a font size read from shared
 * preferences. The label's fill, text and border colours follow the choice's answer type. Callers
 * mark choices as correct or wrong by changing that type and refreshing the adapter.
 */
package app.feature.question.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.AnswerChoiceLocalBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class AnswerChoiceAdapter extends BaseQuickAdapter<AnswerChoiceLocalBean, BaseViewHolder> {


    /**
     * Text size in sp for the choice content. It keeps 15 when the stored setting is outside 0 to
     * 2.
     */
    public int fontSize = 15;


    public AnswerChoiceAdapter(@Nullable List<AnswerChoiceLocalBean> data) {
        super(R.layout.item_rv_answer_choice, data);
        loadFontSize();
    }


    /**
     * Maps the stored FONT_TYPE index to sp: 0 gives 15, 1 gives 18 and 2 gives 20, while any
     * other value leaves fontSize unchanged. It runs from the constructor, so a later change to
     * the setting shows only after this is called again and the rows are rebound.
     */
    public void loadFontSize() {
        int position = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        switch (position) {
            case 0:
                fontSize = 15;
                break;
            case 1:
                fontSize = 18;
                break;
            case 2:
                fontSize = 20;
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerChoiceLocalBean item) {
        try {


            RTextView optionView = helper.getView(R.id.rtv_item_answer_choice_option);
            TextView answerView = helper.getView(R.id.tv_item_answer_choice_content);
            optionView.setText(item.getOption());
            // The size is applied on every bind, so calling loadFontSize and then refreshing is
            // enough to resize rows already on screen.
            answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            RichText.from(item.getContent()).singleLoad(false).into(answerView);
            //item.getAnswerType() 0 : 未做题的样式, 1: 正确答案的样式 , 2 : 错误答案的样式
            switch (item.getAnswerType()) {
                case 0:
                    optionView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));

                    optionView.setTextColor(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                    optionView.setBorderColorNormal(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                    // Each branch sets background, text colour, border colour and border width, so
                    // a recycled row does not keep another row's style. Only the unanswered style
                    // draws a border. A type outside 0 to 2 sets none of these and leaves whatever
                    // style the recycled view had.
                    optionView.setBorderWidthNormal(ConvertUtils.dp2px(0.5f));
                    break;
                case 1:
                    optionView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.answerTrue));
                    optionView.setTextColor(mContext.getResources().getColor(R.color.white));
                    optionView.setBorderColorNormal(mContext.getResources().getColor(R.color.white));
                    optionView.setBorderWidthNormal(0);
                    break;
                case 2:
                    optionView.setBackgroundColorNormal(Color.RED);
                    optionView.setTextColor(mContext.getResources().getColor(R.color.white));
                    optionView.setBorderColorNormal(mContext.getResources().getColor(R.color.white));
                    optionView.setBorderWidthNormal(0);
                    break;

            }
        } catch (Exception e) {
            // Any exception while binding is printed, and the row is left partly bound instead of
            // failing the whole list.
            e.printStackTrace();
        }

    }
}
