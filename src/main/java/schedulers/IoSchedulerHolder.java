/*
 * Holds one shared instance, created when this class initializes.
 */
package schedulers;

import io.reactivex.internal.schedulers.o;

public abstract class IoSchedulerHolder {
    public static final o DEFAULT = new o();
}
