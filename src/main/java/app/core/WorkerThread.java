/*
 * Runs a standard HandlerThread looper under a given name and stores a mode value, though both
 * branches of onLooperPrepared and run take the same path. run catches any Throwable from the
 * looper loop. An exception thrown by a posted task therefore ends the thread silently and never
 * reaches the uncaught-exception handler.
 */
package app.core;

import android.os.HandlerThread;

public final class WorkerThread extends HandlerThread {

    public final int mode;

    public WorkerThread(String name, int mode) {
        super(name);
        this.mode = mode;
    }

    @Override
    public void onLooperPrepared() {
        switch (mode) {
            case 1:
                super.onLooperPrepared();
                break;
            default:
                super.onLooperPrepared();
                break;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    super.run();
                } catch (Throwable t) {
                    // do nothing
                }
                break;
            default:
                try {
                    super.run();
                } catch (Throwable t) {
                    // do nothing
                }
                break;
        }
    }

}
