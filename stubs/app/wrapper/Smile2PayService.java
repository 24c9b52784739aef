package app.wrapper;

import android.os.IInterface;

/**
 * Stand-in for the Zoloz smile-to-pay service AIDL (com.alipay.zoloz.smile2pay.ISmile2PayService): the service
 * interface that Smile2PayServiceProxy (client) and Smile2PayServiceStub (receiving side) implement.
 */
public interface Smile2PayService extends IInterface {
}
