package newlandservice;

import android.os.IInterface;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the device service interface
 * (com.newland.aidl.deviceService.AidlDeviceService).
 */
public interface ResultMapper extends IInterface {
}
