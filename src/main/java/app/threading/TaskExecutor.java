/*
 * Abstract contract for main-thread posting, main-thread checks, and disk I/O work.
 */
package app.threading;

public abstract class TaskExecutor {

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void executeOnDiskIO(Runnable runnable);

}
