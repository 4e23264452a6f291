/*
 * Holds one answer choice of a test question: its option label, its text, its answer type, whether
 * the user selected it and the standard answer. Fields are public, so callers can write them
 * directly as well as through the constructors and setters.
 */
package com.aldelia.eduol.data.local;

/**
 * 试题选项实体类
 */

public class AnswerChoiceLocalBean {

    public String  option;
    public String  content;
    public int     answerType;
    /**
     * Starts false under both constructors, so a new choice is unselected until setHasClick(true)
     * is called.
     */
    public boolean hasClick=false; //是否选中
    /**
     * Has no getter or setter and neither constructor sets it, so it is read and written only
     * through the public field.
     */
    public String  obAnswer; //标准答案

    public AnswerChoiceLocalBean() {
    }

    public AnswerChoiceLocalBean(String option, String content, int answerType) {
        this.option = option;
        this.content = content;
        this.answerType = answerType;
    }

    public int getAnswerType() {
        return answerType;
    }

    public String getContent() {
        return content;
    }

    public String getOption() {
        return option;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
