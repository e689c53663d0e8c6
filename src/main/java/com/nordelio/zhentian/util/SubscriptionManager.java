/*
 * Tracks RxJava subscriptions per owner so that an owner can cancel them all at once.
 * addSubscription files each subscription under the owner's class simple name, and unsubscribeAll
 * looks that name up and unsubscribes each entry that is still reachable. Entries are weak
 * references, so tracking never keeps a subscription alive. No entry is removed from a list,
 * either on unsubscribe or when a reference is cleared.
 */
package com.nordelio.zhentian.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class SubscriptionManager {
    /**
     * Keyed by simple class name, so all instances of one class share a list, as do same-named
     * classes in different packages.
     */
    private Map<String, ArrayList<WeakReference<Subscription>>> subscriptions;

    private SubscriptionManager() {
        subscriptions = new HashMap<>();
    }

    private static SubscriptionManager instance;

    /**
     * Created on the first call; the second null check inside the lock keeps two racing threads
     * from each building one.
     */
    public static SubscriptionManager getInstance() {
        if (instance == null) {
            synchronized (SubscriptionManager.class) {
                if (instance == null) {
                    instance = new SubscriptionManager();
                }
            }
        }

        return instance;
    }

    public void unsubscribeAll(Object object) {
        if (object == null) return;

        Class clazz = object.getClass();
        ArrayList<WeakReference<Subscription>> weakReferenceList = subscriptions.get(clazz.getSimpleName());
        // Unsubscribes every live subscription under the class name, even those added by other
        // instances of the same class.
        if (weakReferenceList != null && weakReferenceList.size() > 0) {
            for (WeakReference<Subscription> weakReference : weakReferenceList) {
                Subscription subscription = weakReference.get();
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    public void addSubscription(Object object, Subscription inSubscription) {
        // A null owner or subscription is silently ignored.
        if (object == null || inSubscription == null) return;

        Class clazz = object.getClass();
        ArrayList<WeakReference<Subscription>> weakReferenceList = subscriptions.get(clazz.getSimpleName());
        if (weakReferenceList == null) {
            weakReferenceList = new ArrayList<>();
            subscriptions.put(clazz.getSimpleName(), weakReferenceList);
        }

        weakReferenceList.add(new WeakReference<Subscription>(inSubscription));

    }

}
