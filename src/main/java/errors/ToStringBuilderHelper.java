/*
 * throwIfFatal runs first, so a fatal error propagates at once without reaching
 * RxJavaPlugins.onError. The three throwables may differ, so a caller can check one, report a
 * second and attach a third as the cause.
 */
package errors;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Wraps a throwable caught around an Rx subscribe call: fatal errors are rethrown, the error goes
 * to RxJavaPlugins, and a NullPointerException with the given message and cause is returned for
 * the caller to throw (subscribe may throw no checked exception).
 */
public final class ToStringBuilderHelper {

    private ToStringBuilderHelper() {
    }

    public static NullPointerException toNullPointerException(Throwable fatalCheck, Throwable reported, String message, Throwable cause) {
        Exceptions.throwIfFatal(fatalCheck);
        RxJavaPlugins.onError(reported);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
