/*
 * Immutable request naming one list item by position, with a type code and the list. Each
 * constructor fills a different set of targets and leaves the rest null, so the receiver picks
 * getters by type code.
 */
package com.hyphenate.easeui.config;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A player's request to act on one item of a list: its type code, the list, the item's position,
 * and the views (or the activity) that the answer updates.
 */
public class EventMessageBean {

    private int type;
    private Object data;
    /**
     * Index into data of the item acted on.
     */
    private int pos;
    /**
     * Set only by the like constructor; null otherwise.
     */
    private ImageView iv;
    /**
     * Null when built with the context-only constructor.
     */
    private TextView tv;
    /**
     * Held as Object so it can be a view or an activity; the receiver casts it by type code.
     */
    private Object context;

    /**
     * context: what the answer goes to, e.g. the follow button or the host activity.
     */
    public EventMessageBean(int type, Object data, int pos, Object context) {
        this.type = type;
        this.data = data;
        this.pos = pos;
        this.context = context;
    }

    /**
     * iv and tv: the like icon and count to update.
     */
    public EventMessageBean(int type, Object data, int pos, ImageView iv, TextView tv) {
        this.type = type;
        this.data = data;
        this.pos = pos;
        this.iv = iv;
        this.tv = tv;
    }

    /**
     * tv: the count to update; context: the activity that shows the answer.
     */
    public EventMessageBean(int type, Object data, int pos, TextView tv, Object context) {
        this.type = type;
        this.data = data;
        this.pos = pos;
        this.tv = tv;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public int getPos() {
        return pos;
    }

    public ImageView getIv() {
        return iv;
    }

    public TextView getTv() {
        return tv;
    }

    public Object getContext() {
        return context;
    }
}
