/*
 * Exposes one shared ResultMapper, built with argument 1 once the class loads.
 */
package app.callbacks;

import app.tasks.ResultMapper;

public abstract class Comparators {
    public static final ResultMapper ORDER;

    static {
        ORDER = new ResultMapper(1);
    }
}
