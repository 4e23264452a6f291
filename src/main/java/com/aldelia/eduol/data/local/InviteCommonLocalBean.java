/*
 * Three texts, title, content and confirm, filled through setters; there is no constructor, so
 * each starts as null.
 */
package com.aldelia.eduol.data.local;

public class InviteCommonLocalBean {

    public String title;
    public String content;
    public String confirm;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
