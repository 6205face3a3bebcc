package com.quatadex.app.events;

/** EventBus message: lists should reload; id optionally tells which change happened. */
public class RefreshEvent {
    /**
     * No constructor sets id, so it stays null unless setId is called. Receivers must allow null.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
