/*
 * Abstracts the RxJava schedulers the app runs work on, so an implementation decides which threads
 * back them.
 */
package at.lanrotix.app.service.rx;

import java.util.concurrent.Executor;

import rx.Scheduler;

public interface Schedulers {
    Scheduler immediate();

    Scheduler io();

    Scheduler mainThread();

    /**
     * @see #from(Executor)
     */
    Scheduler newSerialScheduler();

    Scheduler from(Executor executor);
}
