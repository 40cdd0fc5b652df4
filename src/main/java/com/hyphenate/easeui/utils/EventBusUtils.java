/*
 * Thin static wrapper around the default greenrobot EventBus instance. register and unregister
 * first check isRegistered, so repeated calls become no-ops. The post overloads limit what callers
 * send to EventMessage and EventMessageBean.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.config.EventMessageBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        // greenrobot throws if the same subscriber registers twice, so the check makes repeat
        // registration, for example on every onStart, harmless.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus =EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static void post(EventMessageBean event) {
        EventBus.getDefault().post(event);
    }


    public static void postSticky(EventMessage event) {
        // A sticky event is kept per event type and also delivered to subscribers that register
        // later. A new sticky post of the same type replaces the one kept.
        EventBus.getDefault().postSticky(event);
    }
    public static void postSticky(EventMessageBean event) {
        EventBus.getDefault().postSticky(event);
    }

}
