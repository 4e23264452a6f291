/*
 * Lists papers tied to the user: favourites, wrong questions, practice records, mock papers or
 * past exam papers. A single aboutType fixed at construction picks the icon, button label and info
 * line for every row. Favourite and wrong-question rows show a question count, record rows show
 * how long ago the paper was done, and both paper kinds hide the info line.
 */
package app.feature.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.QuestionAboutLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuestionAboutAdapter extends BaseQuickAdapter<QuestionAboutLocalBean, BaseViewHolder> {
    /**
     * Expected to be 1 to 5. Any other value skips the switch, and rows show only the paper name
     * over the layout's default icon and text.
     */
    public int aboutType;
    /**
     * Record times must match this pattern, read in the default locale and time zone. A string in
     * any other shape makes parse throw.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public QuestionAboutAdapter(@Nullable List<QuestionAboutLocalBean> data, int aboutType) {
        super(R.layout.item_rv_question_about, data);
        this.aboutType = aboutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAboutLocalBean item) {
        try {
            TextView info = helper.getView(R.id.tv_item_question_about_info);

            switch (aboutType) {
                case 1: // 收藏
                    helper.setImageResource(R.id.iv_item_question_about, R.mipmap.icon_question_about_collection);
                    helper.setText(R.id.tv_item_question_about_btn, "查看收藏");
                    info.setVisibility(View.VISIBLE);
                    // The count is joined into the label, so a count of 12 reads 共12题.
                    info.setText("共" + item.getQuestionCount() + "题");
                    break;
                case 2: // 错题
                    helper.setImageResource(R.id.iv_item_question_about, R.mipmap.icon_question_about_wrong);
                    helper.setText(R.id.tv_item_question_about_btn, "重做");
                    info.setVisibility(View.VISIBLE);
                    info.setText("共" + item.getQuestionCount() + "题");
                    break;
                case 3: // 做题记录
                    helper.setImageResource(R.id.iv_item_question_about, R.mipmap.icon_question_about_record);
                    helper.setText(R.id.tv_item_question_about_btn, "重做");
                    info.setVisibility(View.VISIBLE);
                    // A record time that is missing or does not parse leaves the info line empty.
                    try {
                        // The parsed Date's epoch milliseconds go to AppHelper.formatRelativeTime,
                        // whose result becomes the info text.
                        info.setText(AppHelper.formatRelativeTime(format.parse(item.getRecordTime()).getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        info.setText("");
                    }
                    break;
                case 4: // 模拟题
                    helper.setImageResource(R.id.iv_item_question_about, R.mipmap.icon_question_about_years_simulation);
                    helper.setText(R.id.tv_item_question_about_btn, "做题");
                    info.setVisibility(View.GONE);
                    break;
                case 5: // 历年真题
                    helper.setImageResource(R.id.iv_item_question_about, R.mipmap.icon_question_about_years_ago);
                    helper.setText(R.id.tv_item_question_about_btn, "做题");
                    info.setVisibility(View.GONE);
                    break;
            }
            // Set after the switch, so the paper name shows for every aboutType, including unknown
            // ones.
            helper.setText(R.id.tv_question_about_title, item.getPaperName());


        } catch (Exception e) {
            // A binding error is printed and the row stays partly bound.
            e.printStackTrace();
        }
    }
}
