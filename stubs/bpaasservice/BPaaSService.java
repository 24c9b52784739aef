package bpaasservice;

import android.os.IInterface;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): the BPaaS service interface.
 */
public interface BPaaSService extends IInterface {
}
