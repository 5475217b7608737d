/*
 * Maps the RxScheduler interface to RxJava's shared I/O pool for background work and the Android
 * main thread for results.
 */
package com.zenvafen.helper.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerImpl implements RxScheduler{
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler android() {
        return AndroidSchedulers.mainThread();
    }
}
