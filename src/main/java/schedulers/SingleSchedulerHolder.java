/*
 * Holds one shared instance, created when this class initializes.
 */
package schedulers;

import io.reactivex.internal.schedulers.i_2;

public abstract class SingleSchedulerHolder {
    public static final io.reactivex.internal.schedulers.i_2 DEFAULT = new i_2();
}
