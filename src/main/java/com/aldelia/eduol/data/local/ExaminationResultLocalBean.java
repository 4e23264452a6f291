/*
 * Collects the state of one exam attempt: the user, the exam type, the course, subcourse and
 * chapter, whether it finished, the answers given, the correct answers, the selected question ids
 * and the score. Almost every value is held as a String, including the score and the time used, so
 * callers must convert them; only isComplete is a boolean. Each field is public and also has a
 * plain getter and setter.
 */
package com.aldelia.eduol.data.local;

/**
 * 文件描述：考试结果
 */

public class ExaminationResultLocalBean {

    public String  userId;
    public String  doTypeId; //考试类型
    public String  courseId; //科目id
    public String  subcourseId;//课程id
    public String  chapterId;//考试章节
    /**
     * Defaults to false. Its accessors are named getIsComplete and setIsComplete, so bean tools
     * that map by accessor name see a property called isComplete.
     */
    public boolean isComplete;//是否完成
    /**
     * Held as a String rather than a boolean, so its allowed values are whatever the writing code
     * chooses.
     */
    public String  isAutoNext; //是否自动跳到下一题（模拟考试、章节练习）
    public String usedTime;//限时考试使用时间
    /**
     * Each of these set fields is one string; how several ids or answers are packed into it is
     * decided by the code that writes it.
     */
    public String didQuestionIdSet; //用户答的对错试题(题库)
    public String didAnswerSet;//用户答案
    public String examScore;//考试成绩
    public String answerCorrectSet; //正确答案
    public String selectedQuestionIdSet; //已选试题id

    public String getAnswerCorrectSet() {
        return answerCorrectSet;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDidAnswerSet() {
        return didAnswerSet;
    }

    public String getDidQuestionIdSet() {
        return didQuestionIdSet;
    }

    public String getDoTypeId() {
        return doTypeId;
    }

    public String getExamScore() {
        return examScore;
    }

    public String getIsAutoNext() {
        return isAutoNext;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public String getSelectedQuestionIdSet() {
        return selectedQuestionIdSet;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswerCorrectSet(String answerCorrectSet) {
        this.answerCorrectSet = answerCorrectSet;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDidAnswerSet(String didAnswerSet) {
        this.didAnswerSet = didAnswerSet;
    }

    public void setDidQuestionIdSet(String didQuestionIdSet) {
        this.didQuestionIdSet = didQuestionIdSet;
    }

    public void setDoTypeId(String doTypeId) {
        this.doTypeId = doTypeId;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public void setIsAutoNext(String isAutoNext) {
        this.isAutoNext = isAutoNext;
    }

    /**
     * Assigns without this because the parameter is named complete and doesn't shadow the field.
     */
    public void setIsComplete(boolean complete) {
        isComplete = complete;
    }

    public void setSelectedQuestionIdSet(String selectedQuestionIdSet) {
        this.selectedQuestionIdSet = selectedQuestionIdSet;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
