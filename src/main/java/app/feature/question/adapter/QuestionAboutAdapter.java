package app.feature.question.adapter;

import android.view.View;
import android.widget.TextView;

import c.b.k0;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.QuestionAboutLocalBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuestionAboutAdapter extends c_2<QuestionAboutLocalBean, e_2> {
    /**
     * Values 1 to 5 choose the icon, button text and info line. Any other value sets only the
     * title.
     */
    public int aboutType;
    /**
     * recordTime must use exactly this pattern. SimpleDateFormat keeps parse state in the
     * instance, so this one is shared only on the binding thread.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public QuestionAboutAdapter(@k0 List<QuestionAboutLocalBean> data, int aboutType) {
        super(R.layout.item_rv_question_about, data);
        this.aboutType = aboutType;
    }

    @Override
    public void a(e_2 helper, QuestionAboutLocalBean item) {
        // Any exception is only logged, and the rest of the row is then left unset.
        try {
            TextView info = helper.c(R.id.tv_item_question_about_info);

            switch (aboutType) {
                case 1: // 收藏
                    helper.c(R.id.iv_item_question_about, R.mipmap.icon_question_about_collection);
                    helper.a(R.id.tv_item_question_about_btn, "查看收藏");
                    info.setVisibility(View.VISIBLE);
                    info.setText("共" + item.getQuestionCount() + "题");
                    break;
                case 2: // 错题
                    helper.c(R.id.iv_item_question_about, R.mipmap.icon_question_about_wrong);
                    helper.a(R.id.tv_item_question_about_btn, "重做");
                    info.setVisibility(View.VISIBLE);
                    info.setText("共" + item.getQuestionCount() + "题");
                    break;
                case 3: // 做题记录
                    helper.c(R.id.iv_item_question_about, R.mipmap.icon_question_about_record);
                    helper.a(R.id.tv_item_question_about_btn, "重做");
                    info.setVisibility(View.VISIBLE);
                    // A record time that does not parse throws, and the catch then skips setting
                    // the title.
                    info.setText(AppHelper.formatRelativeTime(format.parse(item.getRecordTime()).getTime()));
                    break;
                case 4: // 模拟题
                    helper.c(R.id.iv_item_question_about, R.mipmap.icon_question_about_years_simulation);
                    helper.a(R.id.tv_item_question_about_btn, "做题");
                    // Types 4 and 5 hide the info line so that no text from a recycled row stays
                    // visible.
                    info.setVisibility(View.GONE);
                    break;
                case 5: // 历年真题
                    helper.c(R.id.iv_item_question_about, R.mipmap.icon_question_about_years_ago);
                    helper.a(R.id.tv_item_question_about_btn, "做题");
                    info.setVisibility(View.GONE);
                    break;
            }
            helper.a(R.id.tv_question_about_title, item.getPaperName());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
