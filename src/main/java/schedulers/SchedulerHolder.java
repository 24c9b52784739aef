/*
 * Builds three shared pools during class initialization through SchedulerFactory, each from a
 * SchedulerTask with a different number, and creates a fourth whose result is not kept.
 */
package schedulers;

import app.defaults.BasicSettingSwitchListener;
import app.util3.SchedulerFactory;

import io.reactivex.internal.schedulers.s_2;

import tasks.SchedulerTask;

public abstract class SchedulerHolder {
    public static final BasicSettingSwitchListener primaryPool = SchedulerFactory.create(new SchedulerTask(7));
    public static final BasicSettingSwitchListener secondaryPool = SchedulerFactory.create(new SchedulerTask(4));
    public static final BasicSettingSwitchListener tertiaryPool = SchedulerFactory.create(new SchedulerTask(5));

    static {
        // Reading the field forces that class to be initialized.
        int i = s_2.c;
        // Runs after the three pools above, as static initializers execute in textual order.
        SchedulerFactory.create(new SchedulerTask(6));
    }
}
