/*
 * Holds one shared instance, created when this class initializes.
 */
package schedulers;

public abstract class ComputationSchedulerHolder {
    public static final io.reactivex.internal.schedulers.d_2 DEFAULT = new io.reactivex.internal.schedulers.d_2();
}
