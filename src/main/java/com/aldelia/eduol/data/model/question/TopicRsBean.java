/*
 * Carries a question-list response: a String S, a message, a daily practice set id and a List of
 * VBean questions. Each VBean mixes stored question data with three fields that hold in-memory
 * progress: isRemoved, answerResult and answer, which start as false, 0 and an empty string. The
 * getters for option texts a to j and for questionTitle rewrite their own field whenever it is
 * non-null, so the stored value changes the first time it is read. Every type here implements
 * Serializable, so whatever the fields hold at that moment, cleaned or raw, is what gets written.
 */
package com.aldelia.eduol.data.model.question;

import java.io.Serializable;
import java.util.List;

/**
 * 返回 题目
 */
public class TopicRsBean implements Serializable {

    public String msg;
    public String S;
    /**
     * A primitive int that reads 0 when not set; OneDayTestRsBean.VBean carries a field of the
     * same name.
     */
    public int dailyPracticeSetId;//接口返回
    public List<VBean> V;

    public int getDailyPracticeSetId() {
        return dailyPracticeSetId;
    }

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setDailyPracticeSetId(int dailyPracticeSetId) {
        this.dailyPracticeSetId = dailyPracticeSetId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    /**
     * Keeps the caller's list by reference. Cleaning a VBean's options through its getters
     * therefore also changes the object inside that list.
     */
    public void setV(List<VBean> v) {
        this.V = v;
    }



    /**
     * Question record. A field read directly may still hold raw markup, while its getter returns
     * cleaned text and writes it back. Code that copies or compares fields must therefore choose
     * between the public field and the getter.
     */
    public static class VBean implements Serializable {

        public int answeredCount;
        public String analyzeWord;

        public int chapterId;
        public int collectionCount;
        public int correctRate;
        public int difficulty;
        public int id;
        public int isPublic;
        public String isSituation;
        public String questionTitle;
        public String questionTypeName;
        /**
         * questionTypeId, questionTypeName and questionType each hold type data on their own, and
         * no setter keeps them consistent.
         */
        public int questionTypeId;

        public QuestionTypeBean questionType;
        public String recordTime;

        /**
         * A float, unlike the int counters, so it can hold a fractional score.
         */
        public float score;
        public int state;
        /**
         * Kept raw; unlike the option getters, getObAnswer strips no tags.
         */
        public String obAnswer;
        // option texts, cleaned of html tags by their getters
        public String a;

        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;

        /**
         * Starts false. It is read through isRemoved(), a method with the same name as the field,
         * which Java allows, and written through setRemoved.
         */
        public boolean isRemoved = false;
        public int answerResult = 0;// 答案是否正确 0=未选择答案,1=s选择答案页,2=正确,3=错误
        public String answer = "";    // 已选择答案
        public SituationData situationData;

        /**
         * Cleans in place. The stripped text overwrites field a, so the raw HTML is gone after the
         * first call, and direct reads of the public field see raw text until then. Example:
         * "<p>x&nbsp;y</p><br/>" becomes "x y".
         */
        public String getA() {
            if (null != a){
                // The pattern is an alternation: "\\<" is an escaped '<', so it removes each exact
                // "<p>" and each "</p>" anywhere in the text. A tag with attributes, such as "<p
                // class=x>", does not match and stays.
                a = a.replaceAll("\\<p>|</p>","");
                // Removes only the exact spelling "<br/>"; "<br>" and "<br />" remain.
                a = a.replaceAll("\\<br/>","");
                // Only "&nbsp;" is decoded. Other entities stay encoded.
                a = a.replaceAll("&nbsp;"," ");
            }
            // Returns null when a is null, having changed nothing.
            return a;
        }

        public String getAnalyzeWord() {
            return analyzeWord;
        }

        public String getAnswer() {
            return answer;
        }

        public int getAnswerResult() {
            return answerResult;
        }

        public int getAnsweredCount() {
            return answeredCount;
        }

        /**
         * Applies the same three replacements as getA, in the same order. Each call returns a new
         * String, which is assigned back to b.
         */
        public String getB() {
            if (null != b){
                b = b.replaceAll("\\<p>|</p>","");
                b = b.replaceAll("\\<br/>","");
                b = b.replaceAll("&nbsp;"," ");
            }
            return b;
        }

        /**
         * Same cleaning as getA, overwriting c.
         */
        public String getC() {
            if (null != c){
                c = c.replaceAll("\\<p>|</p>","");
                c = c.replaceAll("\\<br/>","");
                c = c.replaceAll("&nbsp;"," ");
            }
            return c;
        }

        public int getChapterId() {
            return chapterId;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getCorrectRate() {
            return correctRate;
        }

        /**
         * As with the other options, the field is replaced only when it is non-null, so a null
         * option stays null and never becomes an empty string.
         */
        public String getD() {
           if (null != d){
               d = d.replaceAll("\\<p>|</p>","");
               d = d.replaceAll("\\<br/>","");
               d = d.replaceAll("&nbsp;"," ");
           }
            return d;
        }

        public int getDifficulty() {
            return difficulty;
        }

        /**
         * The steps match the other nine option getters, so any new replacement has to be added to
         * all ten alike.
         */
        public String getE() {
            if (null != e) {
                e = e.replaceAll("\\<p>|</p>", "");
                e = e.replaceAll("\\<br/>", "");
                e = e.replaceAll("&nbsp;", " ");
            }
            return e;
        }

        /**
         * Same cleaning, written back into f.
         */
        public String getF() {
            if (null != f) {
                f = f.replaceAll("\\<p>|</p>", "");
                f = f.replaceAll("\\<br/>", "");
                f = f.replaceAll("&nbsp;", " ");
            }
            return f;
        }

        /**
         * Same cleaning, written back into g.
         */
        public String getG() {
            if (null != g) {
                g = g.replaceAll("\\<p>|</p>", "");
                g = g.replaceAll("\\<br/>", "");
                g = g.replaceAll("&nbsp;", " ");
            }
            return g;
        }

        /**
         * Same cleaning, written back into h.
         */
        public String getH() {
            if (null != h) {
                h = h.replaceAll("\\<p>|</p>", "");
                h = h.replaceAll("\\<br/>", "");
                h = h.replaceAll("&nbsp;", " ");
            }
            return h;
        }

        /**
         * Same cleaning, written back into i.
         */
        public String getI() {
            if (null != i) {
                i = i.replaceAll("\\<p>|</p>", "");
                i= i.replaceAll("\\<br/>", "");
                i = i.replaceAll("&nbsp;", " ");
            }
            return i;
        }

        public int getId() {
            return id;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public String getIsSituation() {
            return isSituation;
        }

        /**
         * Same cleaning, written back into j.
         */
        public String getJ() {
            if (null != j) {
                j = j.replaceAll("\\<p>|</p>", "");
                j = j.replaceAll("\\<br/>", "");
                j = j.replaceAll("&nbsp;", " ");
            }
            return j;
        }

        public String getObAnswer() {
            return obAnswer;
        }

        /**
         * Strips only the <p> pair. Unlike the option getters, it leaves "<br/>" and "&nbsp;" in
         * the title. It also overwrites the field.
         */
        public String getQuestionTitle() {
            if (null != questionTitle){
                // Example: "<p>Which<br/>one?</p>" is stored back as "Which<br/>one?".
                questionTitle = questionTitle.replaceAll("\\<p>|</p>","");
            }
            return questionTitle;
        }

        public QuestionTypeBean getQuestionType() {
            return questionType;
        }

        public int getQuestionTypeId() {
            return questionTypeId;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public float getScore() {
            return score;
        }

        public SituationData getSituationData() {
            return situationData;
        }

        public int getState() {
            return state;
        }

        public boolean isRemoved() {
            return isRemoved;
        }

        /**
         * Stores raw text; the next getA call cleans it and overwrites it again.
         */
        public void setA(String a) {
            this.a = a;
        }

        public void setAnalyzeWord(String analyzeWord) {
            this.analyzeWord = analyzeWord;
        }

        /**
         * Accepts null as well, replacing the empty-string default, after which getAnswer returns
         * null.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Stores any int with no range check; the codes listed on the field are not enforced here.
         */
        public void setAnswerResult(int answerResult) {
            this.answerResult = answerResult;
        }

        public void setAnsweredCount(int answeredCount) {
            this.answeredCount = answeredCount;
        }

        public void setB(String b) {
            this.b = b;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setCorrectRate(int correctRate) {
            this.correctRate = correctRate;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setF(String f) {
            this.f = f;
        }

        public void setG(String g) {
            this.g = g;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setI(String i) {
            this.i = i;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public void setIsSituation(String isSituation) {
            this.isSituation = isSituation;
        }

        public void setJ(String j) {
            this.j = j;
        }

        public void setObAnswer(String obAnswer) {
            this.obAnswer = obAnswer;
        }

        /**
         * Stores the title raw; getQuestionTitle strips it on its next call.
         */
        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionType(QuestionTypeBean questionType) {
            this.questionType = questionType;
        }

        public void setQuestionTypeId(int questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setRemoved(boolean removed) {
            isRemoved = removed;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setSituationData(SituationData situationData) {
            this.situationData = situationData;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Type record with an id and a name; it implements Serializable so that a VBean holding it
         * can be serialized.
         */
        public static class QuestionTypeBean implements Serializable {

            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Situation record with an id and content text. getContent returns the content as stored,
         * with none of the tag cleaning the option getters do.
         */
        public static class SituationData implements Serializable{
            public int id;
            public String content;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Declaring the two-argument constructor removes Java's implicit no-argument one, so
             * this constructor keeps new SituationData() compiling.
             */
            public SituationData() {
            }

            /**
             * Sets both fields at once; content may be null.
             */
            public SituationData(int id, String content) {
                this.id = id;
                this.content = content;
            }
        }
    }
}
