package com.aldelia.eduol.data.local;

/**
 * One answer sheet row: a section header (type 0) or a question cell (type 1) holding the
 * question's position and its answer result.
 */
public class AnswerSheetLocalBean {

    public String typeName;
    public int type;
    public int position;
    public int resultType;

    public AnswerSheetLocalBean(String typeName, int type, int position, int resultType) {
        this.typeName = typeName;
        this.type = type;
        this.position = position;
        this.resultType = resultType;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getResultType() {
        return resultType;
    }
}
