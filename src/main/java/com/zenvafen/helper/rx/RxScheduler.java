/*
 * Callers get the two schedulers through this interface rather than through fixed instances.
 */
package com.zenvafen.helper.rx;

import io.reactivex.Scheduler;

/**
 * Schedulers for background work and for delivery on the UI thread.
 */
public interface RxScheduler {

    Scheduler io();

    Scheduler android();
}
