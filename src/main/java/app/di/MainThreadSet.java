/*
 * Guards an operation that must run on the main thread while the item set is empty.
 */
package app.di;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import app.net.MapFragmentDelegate;

public final class MainThreadSet implements app.lifecycle.ActivityLazyInitializer, app.lifecycle.ActivityClickHandler {
    
    public final HashSet items;

    public MainThreadSet() {

        super();

        this.items = new HashSet();
    }

    public final void assertMainThreadAndEmpty() {

        // The main thread is looked up once and cached in a shared static field for later calls.
        if (app.threads.ResultMapper.mainThread == null) {

            app.threads.ResultMapper.mainThread = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != app.threads.ResultMapper.mainThread) {

            throw new IllegalStateException("Must be called on the Main thread.");
        }

        Iterator iterator = this.items.iterator();

        // Any leftover item makes the check fail, with the exception built from the iterator.
        if (iterator.hasNext()) {

            throw MapFragmentDelegate.castFailure(iterator);
        }
    }
}
