/*
 * Runs work either on the Android main thread, by queueing it on a Handler bound to the main
 * looper, or on one shared background thread; isMainThread lets callers decide whether they need
 * to post at all.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ArchTaskExecutor's delegate: the main looper for main-thread work, a background thread for disk
 * I/O.
 */
public class DefaultTaskExecutor extends TaskExecutor {
    /**
     * A single thread, so disk tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void postToMainThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDiskIO.execute(runnable);
    }
}
