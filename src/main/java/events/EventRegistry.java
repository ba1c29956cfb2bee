/*
 * A thin wrapper over the default EventBus. register and unregister check the current state first,
 * so a repeated call does nothing extra. postSticky keeps the last event of each type for
 * subscribers that register later.
 */
package events;

import org.greenrobot.eventbus.EventBus;

public class EventRegistry {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
