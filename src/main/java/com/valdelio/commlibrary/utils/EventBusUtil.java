/*
 * Thin wrappers over EventBus's default instance, so every caller registers, posts and unregisters
 * on the same bus.
 */
package com.valdelio.commlibrary.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus default instance).
 */
public class EventBusUtil {

    /** Registers the subscriber's @Subscribe methods; registering twice is a no-op. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The bus keeps a reference to the subscriber until this runs, so call it in the lifecycle
        // step that mirrors register.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
