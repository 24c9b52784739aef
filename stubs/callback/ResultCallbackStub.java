package callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Zoloz smile-to-pay SDK's event callback binder (com.alipay.zoloz.smile2pay.ISmileEventCallback),
 * registered with the service through Smile2PayServiceProxy.getCode. No Zoloz service runs here, so no event
 * arrives; pending holds the calls still waiting for an answer, keyed by id, and stays empty.
 */
public class ResultCallbackStub extends Binder implements IInterface {
    public final ConcurrentHashMap<String, Object> pending = new ConcurrentHashMap<>();

    public ResultCallbackStub() {
        attachInterface(this, "com.alipay.zoloz.smile2pay.ISmileEventCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
