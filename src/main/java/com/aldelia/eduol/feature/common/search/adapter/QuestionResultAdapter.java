/*
 * Binds question search results. Each row shows a title made from the question-type label and the
 * question's plain text, plus the course, subcourse and chapter names. fontContent styles the type
 * label as a tag, and adds a highlight entry for the stored search text when that text appears in
 * the question title.
 */
package com.aldelia.eduol.feature.common.search.adapter;

import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.QuestionResultRsBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class QuestionResultAdapter extends BaseQuickAdapter<QuestionResultRsBean.VBean, BaseViewHolder> {
    /**
     * Empty by default, which turns off the highlight in fontContent.
     */
    private String searchText = "";

    public QuestionResultAdapter(List<QuestionResultRsBean.VBean> data) {
        super(R.layout.item_question_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResultRsBean.VBean item) {
        try {
            helper.setText(R.id.tv_title, fontContent(item))
                    .setText(R.id.tv_type, item.getCourseName())
                    .setText(R.id.tv_name, item.getSubcourseName());
            // The date view is given the chapter name.
            helper.setText(R.id.tv_date, item.getChapterName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only stores the text. Rows already shown are not refreshed here.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    private SpannableStringBuilder fontContent(QuestionResultRsBean.VBean homeItemBean) {
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // A null question library leaves both the type and the title empty, so the built text is
        // just two spaces.
        String type = homeItemBean.getQuestionLib() != null ? MyUtils.getQuestionType(homeItemBean.getQuestionLib().getQuestionTypeId()) : "";
        stringBuilder.append(type).append("  ");
        // The empty-string prefix turns a null question title into the text "null" before HTML
        // parsing, instead of passing null.
        String title = homeItemBean.getQuestionLib() != null ? Html.fromHtml("" + homeItemBean.getQuestionLib().getQuestionTitle(), Html.FROM_HTML_MODE_COMPACT).toString() : "";
        stringBuilder.append(title);
        // The type tag is styled at 12sp with the tag text and background colors and a 2dp value.
        spanInfos.add(new TextColorSizeHelper.SpanInfo(type, ConvertUtils.sp2px(12), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        //搜索框关键词高亮显示
        if (!searchText.isEmpty() && title.contains(searchText)) {
            // Only the title is checked, so a search word that appears only in the type label adds
            // no highlight entry.
            spanInfos.add(new TextColorSizeHelper.SpanInfo(searchText, -1, mContext.getResources().getColor(R.color.tagTextColor), false));
        }
        return TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), spanInfos);
    }

}
