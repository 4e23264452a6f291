/*
 * A feedback option: type and content are fixed at construction. Only check has a setter, so the
 * selection can change while the option's text stays the same.
 */
package com.aldelia.eduol.data.local;

public class UserFeedbackTypeLocalBean {

    public String type;
    public String content;
    public boolean check;

    public UserFeedbackTypeLocalBean(String type, String content, boolean check) {
        this.type = type;
        this.content = content;
        this.check = check;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
