package cloudposservice;

import deviceservice.DeviceServiceProxy;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): the client side of AidlDeviceService over
 * its binder {@code remote}.
 */
public class AidlDeviceServiceProxy extends DeviceServiceProxy implements AidlDeviceService {
}
