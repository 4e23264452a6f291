/*
 * Carries a response whose V lists VBean entries, each placing one question, held in
 * QuestionLibBean, within its course, subcourse, level and chapter by id and name. QuestionLibBean
 * in turn refers to a question type and a situation record, each carrying only an id. None of
 * these classes implement Serializable. Their nested types are separate from the like-named ones
 * in TopicRsBean, so an object of one cannot be passed where the other is expected. Every accessor
 * reads or writes one public field with no checks.
 */
package com.aldelia.eduol.data.model.question;

import java.util.List;

public class QuestionResultRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public void setV(List<VBean> data) {
        this.V = data;
    }

    /**
     * Ids here are primitive ints that read 0 when absent, while names are Strings that stay null.
     * A caller can therefore detect a missing name but not a missing id.
     */
    public static class VBean {

        public int chapterId;
        public String chapterName;
        public int courseId;
        public String courseName;
        public int levelId;
        public String levelName;
        /**
         * Null until set. getQuestionLib returns it unchanged, so any read of the nested question
         * needs a null check first.
         */
        public QuestionLibBean questionLib;
        public int subcourseId;
        public String subcourseName;

        public int getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public QuestionLibBean getQuestionLib() {
            return questionLib;
        }

        public int getSubcourseId() {
            return subcourseId;
        }

        public String getSubcourseName() {
            return subcourseName;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * Stores the reference as given; null clears it.
         */
        public void setQuestionLib(QuestionLibBean questionLib) {
            this.questionLib = questionLib;
        }

        public void setSubcourseId(int subcourseId) {
            this.subcourseId = subcourseId;
        }

        public void setSubcourseName(String subcourseName) {
            this.subcourseName = subcourseName;
        }

        /**
         * Question record nested in each VBean. Its getQuestionTitle returns the stored text
         * untouched, unlike TopicRsBean.VBean, whose title getter strips paragraph tags and
         * rewrites the field.
         */
        public static class QuestionLibBean {

            public String analyzeWord;
            public int answeredCount;
            /**
             * A second chapterId, separate from VBean.chapterId; no setter keeps the two in step.
             */
            public int chapterId;
            /**
             * An int, so a rate can be held only as a whole number.
             */
            public int correctRate;
            public int difficulty;
            public int id;
            /**
             * A String, not a boolean. Its value is stored exactly as received, and nothing here
             * interprets it.
             */
            public String isSituation;
            public String questionTitle;
            public QuestionTypeBean questionType;
            /**
             * questionTypeId and questionType.id are stored apart, and nothing here checks that
             * they agree.
             */
            public int questionTypeId;
            public String recordTime;
            /**
             * The only float in this tree; it can keep a fractional score that the int fields
             * around it cannot.
             */
            public float score;
            /**
             * Null until set, like questionType; both getters return their field unchanged.
             */
            public SituationDataBean situationData;
            /**
             * A primitive int, so it reads 0 when never set.
             */
            public int state;
            public String subAnswer;

            public String getAnalyzeWord() {
                return analyzeWord;
            }

            public int getAnsweredCount() {
                return answeredCount;
            }

            public int getChapterId() {
                return chapterId;
            }

            public int getCorrectRate() {
                return correctRate;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public int getId() {
                return id;
            }

            public String getIsSituation() {
                return isSituation;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public QuestionTypeBean getQuestionType() {
                return questionType;
            }

            public int getQuestionTypeId() {
                return questionTypeId;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public float getScore() {
                return score;
            }

            public SituationDataBean getSituationData() {
                return situationData;
            }

            public int getState() {
                return state;
            }

            public String getSubAnswer() {
                return subAnswer;
            }

            public void setAnalyzeWord(String analyzeWord) {
                this.analyzeWord = analyzeWord;
            }

            public void setAnsweredCount(int answeredCount) {
                this.answeredCount = answeredCount;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public void setCorrectRate(int correctRate) {
                this.correctRate = correctRate;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsSituation(String isSituation) {
                this.isSituation = isSituation;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }

            public void setQuestionType(QuestionTypeBean questionType) {
                this.questionType = questionType;
            }

            public void setQuestionTypeId(int questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setSituationData(SituationDataBean situationData) {
                this.situationData = situationData;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSubAnswer(String subAnswer) {
                this.subAnswer = subAnswer;
            }

            /**
             * Carries only an id and has no field for a name, unlike
             * TopicRsBean.VBean.QuestionTypeBean.
             */
            public static class QuestionTypeBean {

                public int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * Likewise carries only an id, with no content field, unlike
             * TopicRsBean.VBean.SituationData.
             */
            public static class SituationDataBean {

                public int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
