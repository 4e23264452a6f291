/*
 * Lists question search results with a single row layout. The title row puts a question-type tag
 * before the HTML-stripped question text. It adds a keyword span only when the keyword occurs in
 * that text. The other text views show the course, sub-course and chapter names. The keyword comes
 * from setKeyword and is read each time a row binds.
 */
package app.search.adapter;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.QuestionResultRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.html.Html;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class QuestionResultAdapter extends BaseQuickAdapter<QuestionResultRsBean.VBean, BaseViewHolder> {

    /**
     * Starts empty, which turns off keyword highlighting in buildTitle.
     */
    public String keyword = "";

    public QuestionResultAdapter(@Nullable List<QuestionResultRsBean.VBean> data) {
        super(R.layout.item_question_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResultRsBean.VBean item) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever was set
        // before the failure.
        try {
            helper.setText(R.id.tv_title, buildTitle(item))
                    .setText(R.id.tv_type, item.getCourseName())
                    .setText(R.id.tv_name, item.getSubcourseName());
            // The date view shows the chapter name, not a date.
            helper.setText(R.id.tv_date, item.getChapterName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private SpannableStringBuilder buildTitle(QuestionResultRsBean.VBean item) {
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        // When the question library is null, both the type and the title become empty strings, so
        // the title text is just two spaces.
        String questionType = item.getQuestionLib() != null ? AppHelper.questionTypeName(item.getQuestionLib().getQuestionTypeId()) : "";
        title.append(questionType).append("  ");
        String questionTitle = item.getQuestionLib() != null ? Html.fromHtml("" + item.getQuestionLib().getQuestionTitle(), 63).toString() : "";
        title.append(questionTitle);
        // The type tag is always added, at 12sp with a 2dp setting, even when the type string is
        // empty.
        TagSpanUtils.TagSpan tagSpan = new TagSpanUtils.TagSpan(questionType,
                ConvertUtils.sp2px(12f),
                mContext.getResources().getColor(R.color.tagTextColor),
                mContext.getResources().getColor(R.color.tagBackgroundColor),
                ConvertUtils.dp2px(2f), false);
        tagSpanList.add(tagSpan);
        // Type "X", title "abc" and keyword "b" give the text "X  abc" with spans on "X" and "b".
        // An empty keyword, or one that is not in the title, adds no second span.
        if (!keyword.isEmpty() && questionTitle.contains(keyword)) {
            TagSpanUtils.TagSpan keywordSpan = new TagSpanUtils.TagSpan(keyword, -1,
                    mContext.getResources().getColor(R.color.tagTextColor), false);
            tagSpanList.add(keywordSpan);
        }

        return TagSpanUtils.buildSpannable(mContext, title.toString(), tagSpanList);
    }
}
