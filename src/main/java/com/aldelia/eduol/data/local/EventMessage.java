package com.aldelia.eduol.data.local;

/**
 * An EventBus message: the action names the event, data is an optional payload.
 */
public class EventMessage<T> {

    public String action;
    public T data;

    public EventMessage(String action) {
        this.action = action;
    }

    public EventMessage(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
