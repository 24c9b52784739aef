/*
 * Holds one shared instance, created when this class initializes.
 */
package schedulers;

import io.reactivex.internal.schedulers.j_2;

public abstract class NewThreadSchedulerHolder {
    public static final j_2 DEFAULT = new j_2();
}
