/*
 * Gathers the Rx subscriptions of a repository's requests into one composite. Subclasses register
 * each request through addSub, and destroy cancels the running ones together.
 */
package com.valdelio.commlibrary.data;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Repository base: keeps the subscriptions of its requests so {@link #destroy()} can cancel the
 * ones still running.
 */
public abstract class BaseRepository implements BaseSource {

    /**
     * One composite for the object's whole lifetime; destroy empties it but keeps it usable.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Each running request must be added here, or destroy cannot cancel it.
     */
    protected void addSub(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        // clear() unsubscribes them but, unlike unsubscribe(), still accepts new ones afterwards.
        subscriptions.clear();
    }
}
