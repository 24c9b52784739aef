package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.util.Log;

import com.newland.pospp.openapi.model.NewlandError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager base: runs service calls off the caller's
 * thread and reports a failed call to the task's callback as a NewlandError.
 */
abstract class AbstractServiceManager implements ServiceManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected void background(final Task<?> task) {
        EXECUTOR.execute(task::run);
    }

    abstract static class Task<C extends ICallback> {
        private final C callback;

        Task(C callback) {
            this.callback = callback;
        }

        public abstract void execute(C callback) throws android.os.RemoteException;

        void run() {
            try {
                execute(callback);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(new NewlandError(NewlandError.CAPABILITY_DISCONNECTED, e));
                }
            }
        }
    }

    /** Logs an uncaught exception, then hands it to the handler that was installed before. */
    static class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        private final Application application;
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        UncaughtHandler(Application application) {
            this.application = application;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            Log.e("INewlandBasicManager", "crash in " + application.getPackageName() + " on " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}
