package cloudposservice;

import deviceservice.DeviceService;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): the service interface
 * (com.welvovan.cloudpos.aidl.AidlDeviceService).
 */
public interface AidlDeviceService extends DeviceService {
}
