/*
 * FutureTask around a WorkerCallable that passes its outcome to the owning LoaderTask when it
 * completes. Normal results and cancellations are posted unless the owner's cancelled flag is set.
 * Exceptions from the callable are rethrown wrapped in RuntimeException.
 */
package app.loader;

import android.util.Log;

import app.core.WorkerCallable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask
{
    public final LoaderTask owner;
    
    public TaskFuture(LoaderTask owner, WorkerCallable result) {
        super(result);
        this.owner = owner;
    }
    
    @Override
    public void done() {
        final LoaderTask task = this.owner;
        final AtomicBoolean cancelled = task.cancelled;
        try {
            // get() does not block here, because done() runs only after the future has completed.
            Object result = this.get();
            if (!cancelled.get()) {
                task.postResult(result);
            }
            return;
        }
        catch (InterruptedException e) {
            // An interrupt is only logged, and nothing is posted for it.
            Log.w("AsyncTask", (Throwable)e);
        }
        catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        }
        catch (CancellationException ex) {
            if (!cancelled.get()) {
                // A cancelled future still delivers null while the owner's cancelled flag is
                // false.
                task.postResult(null);
            }
        }
        catch (Throwable e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e);
        }
    }
}
