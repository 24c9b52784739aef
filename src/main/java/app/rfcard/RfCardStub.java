/*
 * Abstract binder base for the service side, with one constant set to zero.
 */
package app.rfcard;

import android.os.Binder;

public abstract class RfCardStub extends Binder implements RfCardInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
