/*
 * Describes one test paper and the user's record of it: ids, name, course, timing, counts, scores,
 * state, question bank ids, and question ids paired with their type ids. Scores, counts and times
 * are Strings, so comparisons such as a score against passingScore need the caller to parse them
 * first. The two arrays start empty rather than null, so a fresh object can be looped over at
 * once. A setter can still put null there.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;

/**
 * 文件描述：试卷数据
 */

public class QuestionAboutLocalBean implements Serializable {

    public String paperId; //试卷id
    public String paperName;//试卷名称
    public String recordTime;//记录生成时间
    public String didRecordId; //试卷记录id
    public String subCourseId;//课程id
    public String answerTime;
    public String didUserCount;
    public String materiaProper;//材料属性
    public String questionCount; //题目总数
    public String allScore; //试卷总分
    public String passingScore;//及格分数

    public String subCourseName;//课程名称
    public String state;//试卷完成状态
    /**
     * Starts as a zero-length array. The getter returns this same array, so element changes a
     * caller makes through it are seen by this object.
     */
    public int[]  questionLibId = new int[0];//题库id集合
    /**
     * The outer array starts empty. Nothing here fixes how many ints each inner array holds.
     */
    public int[][] questionIdTypes = new int[0][];  //试题id及其对应的题型id集合

    public String getAllScore() {
        return allScore;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getDidRecordId() {
        return didRecordId;
    }

    public String getDidUserCount() {
        return didUserCount;
    }

    public String getMateriaProper() {
        return materiaProper;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPassingScore() {
        return passingScore;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public int[][] getQuestionIdTypes() {
        return questionIdTypes;
    }

    public int[] getQuestionLibId() {
        return questionLibId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getState() {
        return state;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setDidRecordId(String didRecordId) {
        this.didRecordId = didRecordId;
    }

    public void setDidUserCount(String didUserCount) {
        this.didUserCount = didUserCount;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPassingScore(String passingScore) {
        this.passingScore = passingScore;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Stores the caller's array itself without copying, so later edits to it show through
     * getQuestionIdTypes.
     */
    public void setQuestionIdTypes(int[][] questionIdTypes) {
        this.questionIdTypes = questionIdTypes;
    }

    /**
     * Stores the caller's array itself, which may be null and would then replace the empty
     * default.
     */
    public void setQuestionLibId(int[] questionLibId) {
        this.questionLibId = questionLibId;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubCourseId(String subCourseId) {
        this.subCourseId = subCourseId;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }
}
