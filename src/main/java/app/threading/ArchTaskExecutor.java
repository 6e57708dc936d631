/*
 * Process-wide TaskExecutor that forwards main-thread posting, main-thread checks and disk I/O
 * work to a delegate, which the constructor sets to a DefaultTaskExecutor.
 */
package app.threading;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor {

    private static volatile ArchTaskExecutor sInstance;

    /**
     * These Executor adapters fetch the singleton on every call, so they can exist statically
     * before it is created.
     */
    private static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    private static final Executor sDiskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    private TaskExecutor mDefaultTaskExecutor;

    private TaskExecutor mDelegate;

    private ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
        mDelegate = mDefaultTaskExecutor;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance, and the synchronized block ensures only one is ever created.
     */
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }
}
