/*
 * Wraps an Observable with AutoDispose so its subscription is disposed when the given scope ends.
 * The two overloads differ only in the scope they accept: a ScopeProvider or a CompletableSource.
 */
package binder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;

/**
 * Binds an Observable to a lifecycle scope (AutoDispose): the subscription ends with the scope.
 * The third argument is the same Observable, kept from the callers' null check.
 */
public final class LifecycleBinder {

    /**
     * Private constructor; the class is only used through its static methods.
     */
    private LifecycleBinder() {
    }

    public static <T> ObservableSubscribeProxy<T> bind(Observable<T> observable, ScopeProvider scope, Object checked) {
        // Callers must subscribe on the returned proxy, not on the original Observable, for the
        // scope to dispose it.
        return observable.as(AutoDispose.<T>autoDisposable(scope));
    }

    public static <T> ObservableSubscribeProxy<T> bind(Observable<T> observable, CompletableSource scope, Object checked) {
        return observable.as(AutoDispose.<T>autoDisposable(scope));
    }
}
