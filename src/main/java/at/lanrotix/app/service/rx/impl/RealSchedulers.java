/*
 * Backs Schedulers with RxJava's built-in schedulers and the Android main-thread scheduler,
 * returning each library scheduler directly.
 */
package at.lanrotix.app.service.rx.impl;

import at.lanrotix.app.service.rx.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class RealSchedulers implements Schedulers {
    @Override
    public Scheduler immediate() {
        return rx.schedulers.Schedulers.immediate();
    }

    @Override
    public Scheduler io() {
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler from(Executor executor) {
        return rx.schedulers.Schedulers.from(executor);
    }

    /**
     * Every call makes a fresh single-thread executor. Tasks on one returned scheduler therefore
     * run one at a time, while separate calls get separate threads.
     */
    @Override
    public Scheduler newSerialScheduler() {
        return from(Executors.newSingleThreadExecutor());
    }
}
