/*
 * Server-side base class: a Binder that also implements Smile2PayService, for subclasses.
 */
package app.wrapper;

public abstract class Smile2PayServiceStub extends android.os.Binder implements Smile2PayService {
    public static final int DEFAULT_TRANSACTION = 0;
}
