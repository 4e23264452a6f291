package com.aldelia.eduol.feature.common.jpush;

/**
 * The extra JSON of a push notification, as MyReceiver reads it: only its type is used.
 */
public class PushMessage {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
