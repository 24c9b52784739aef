package deviceservice;

import android.os.IInterface;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): the device service interface.
 */
public interface DeviceService extends IInterface {
}
