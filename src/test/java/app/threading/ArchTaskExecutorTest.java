/*
 * Checks ArchTaskExecutor's default behavior under Robolectric: getInstance always gives the same
 * object, postToMainThread queues work until the main looper runs, the test thread counts as the
 * main thread, and executeOnDiskIO runs work on a different thread that is not the main one.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ArchTaskExecutorTest {

    @Test
    public void postsToMainLooperAndRunsDiskWorkInBackground() throws Exception {
        ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
        assertSame(executor, ArchTaskExecutor.getInstance());

        AtomicInteger posted = new AtomicInteger();
        executor.postToMainThread(posted::incrementAndGet);
        // Robolectric's main looper runs queued work only when idled, so zero here shows the
        // runnable was posted, not run inline.
        assertEquals(0, posted.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.get());

        assertTrue(executor.isMainThread());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> worker = new AtomicReference<>();
        // Starts true so the check below fails if the task never stores its answer.
        AtomicBoolean workerIsMain = new AtomicBoolean(true);
        executor.executeOnDiskIO(() -> {
            worker.set(Thread.currentThread());
            workerIsMain.set(executor.isMainThread());
            done.countDown();
        });
        // Waits up to five seconds for the background task; the flags are atomic because the
        // worker writes them and this thread reads them.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), worker.get());
        assertFalse(workerIsMain.get());
    }
}
