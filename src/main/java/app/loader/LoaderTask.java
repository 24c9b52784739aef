/*
 * Runs an AsyncTaskLoader's background work. A WorkerCallable wrapped in a TaskFuture is the unit
 * handed to an executor. When the future completes, its result is posted to a main-looper handler
 * that is created on first use. The shared defaultExecutor is built once per class load, and the
 * volatile executor field starts out pointing at it. run() calls the loader's j() directly.
 */
package app.loader;

import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask$Status;

import app.core.NamedThreadFactory;
import app.core.WorkerCallable;
import app.task.CallbackHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoaderTask implements Runnable
{
    public static final ThreadPoolExecutor defaultExecutor;
    public static volatile ThreadPoolExecutor executor;
    public static CallbackHandler mainHandler;

    public final AsyncTaskLoader loader;
    public volatile ModernAsyncTask$Status status;
    public final AtomicBoolean invoked;
    public final AtomicBoolean cancelled;
    public final WorkerCallable worker;
    public final TaskFuture futureTask;
    public final java.util.concurrent.CountDownLatch latch;

    static
    {
        final NamedThreadFactory tf = new NamedThreadFactory(1);
        final LinkedBlockingQueue q = new LinkedBlockingQueue(10);
        // Core 5 and maximum 128 threads, with extra threads ending after one second idle. For
        // example, with 5 tasks running and 10 queued, the 16th task gets a sixth thread, and
        // beyond 128 running plus 10 queued a submission is rejected.
        defaultExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, q, tf);
        executor = defaultExecutor;
    }

    public LoaderTask(AsyncTaskLoader asyncTaskLoader)
    {
        this.loader = asyncTaskLoader;
        // The task starts PENDING with both flags false; TaskFuture.done() reads cancelled to
        // decide whether to post.
        this.status = ModernAsyncTask$Status.PENDING;
        this.invoked = new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        this.worker = new WorkerCallable(this, 1);
        // The future wraps the worker, so its done() runs once the worker finishes, fails or is
        // cancelled.
        this.futureTask = new TaskFuture(this, this.worker);
        this.latch = new java.util.concurrent.CountDownLatch(1);
    }

    public void postResult(final Object object)
    {
        final Handler handler;
        // Locking on the class ensures only one handler is created even when several tasks finish
        // at once.
        synchronized (LoaderTask.class)
        {
            // The main-thread handler is created lazily on first use.
            if (LoaderTask.mainHandler == null)
            {
                LoaderTask.mainHandler = new CallbackHandler(Looper.getMainLooper(), 2);
            }
            handler = LoaderTask.mainHandler;
        }
        // The message uses what 1, and its object is an ItemClickListener2 that pairs this task
        // with the result.
        handler.obtainMessage(1, new ItemClickListener2(this, object)).sendToTarget();
    }

    @Override
    public void run()
    {
        this.loader.j();
    }
}
