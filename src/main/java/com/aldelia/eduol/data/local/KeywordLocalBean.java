/*
 * One keyword text, serializable so it can sit in a comment's keyword list.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;

public class KeywordLocalBean implements Serializable {

    public String content;

    public String getContent() {
        return content;
    }
}
