/*
 * Immutable bus payload: a type code plus either a data object or a page number, depending on the
 * constructor used. The unused field stays null or 0, so receivers branch on the type.
 */
package com.hyphenate.easeui.config;

/**
 * An event posted on the bus: its type code, and either a data object or a page number.
 */
public class EventMessage {

    private int type;
    private Object data;
    private int page;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * A load request for the given page.
     */
    public EventMessage(int type, int page) {
        this.type = type;
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
