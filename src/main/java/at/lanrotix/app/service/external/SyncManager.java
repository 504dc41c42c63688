/*
 * Guards sync work with one fair reentrant lock and logs each acquire and release. lock and unlock
 * must be paired on the same thread: a thread that locks twice holds count 2 and needs two
 * unlocks.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import java.util.concurrent.locks.ReentrantLock;

public class SyncManager {

    private static final Logger logger = LoggerFactory.getLogger(SyncManager.class);

    /**
     * Fairness set to true makes waiting threads acquire in arrival order.
     */
    private final ReentrantLock lock = new ReentrantLock(true);

    public void lock() {
        String threadName = Thread.currentThread().getName() + ": ";
        if (lock.isLocked()) {
            // getHoldCount is the current thread's count, so this logs 0 when another thread holds
            // the lock.
            logger.debug(threadName + "Sync is already locked (" + lock.getHoldCount() + ")");
        }
        if (!lock.isHeldByCurrentThread()) {
            logger.debug(threadName + "Current thread doesn't hold the sync lock");
        }
        logger.debug(threadName + "Acquiring sync lock");
        lock.lock();
        logger.debug(threadName + "Acquired sync lock (" + lock.getHoldCount() + ")");
    }

    public void unlock() {
        String threadName = Thread.currentThread().getName() + ": ";
        logger.debug(threadName + "Releasing sync lock(" + lock.getHoldCount() + ")");
        // ReentrantLock.unlock throws IllegalMonitorStateException if this thread does not hold
        // the lock.
        lock.unlock();
        logger.debug(threadName + "Released sync lock(" + lock.getHoldCount() + ")");
    }

    public boolean isLocked() {
        return lock.isLocked();
    }
}
