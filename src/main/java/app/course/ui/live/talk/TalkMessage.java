/*
 * Chat item for a live talk holding a time, a sender name and text, plus an item type that picks
 * the row layout: TYPE_MESSAGE is -1 and TYPE_GIFT is 0.
 */
package app.course.ui.live.talk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TalkMessage implements MultiItemEntity {
    public static final int TYPE_MESSAGE = -1;
    public static final int TYPE_GIFT = 0;

    public String time;
    public String name;
    public String content;
    public int itemType;

    /**
     * Leaves itemType at 0, so an item built this way is a gift unless setItemType changes it.
     */
    public TalkMessage() {
    }

    public TalkMessage(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
