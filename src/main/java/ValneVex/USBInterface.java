/*
 * Finds USB printer-class interfaces, opens one whose name matches deviceFilter, and pushes byte
 * commands to its bulk OUT endpoint, reconnecting when a transfer fails. The constructor registers
 * the object as a receiver for attach and detach broadcasts and builds the permission
 * PendingIntent that is used whenever a device lacks access. connectDevice must succeed before
 * bulkWrite, because bulkWrite refuses to send while connected is false. connection, outEndpoint,
 * connected, retryCount and deviceFilter are shared state changed by connectDevice, bulkWrite and
 * onReceive, and subclasses can set deviceFilter before connecting to restrict which device is
 * opened.
 */
package ValneVex;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * USB 接口
 */
public abstract class USBInterface extends BroadcastReceiver{

    //USB连接对象
    public UsbDeviceConnection connection;
    //Usb连接端口
    public UsbEndpoint outEndpoint = null;
    //USB管理
    public final UsbManager usbManager;
    //权限控制
    public final PendingIntent permissionIntent;
    //超时重复次数
    public int retryCount=0;
    //连接状态
    public Boolean connected = false;
    //指定设备名称（逗号分隔）
    public String deviceFilter="";

    //创建权限接收广播
    private final static String mActionPermission = "com.android.example.USB_PERMISSION";

    /**
     *
     * @param context  上下文
     */
    public USBInterface(Context context){

        //初始化实例
        IntentFilter filter = new IntentFilter();//定义 Intent 过滤器（filter）
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);//添加要监听的USB感知
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//添加要监听的USB感知
        // Field initializers have already set connected to false, so a broadcast that arrives
        // before the constructor finishes reaches onReceive and returns at once.
        context.registerReceiver(this, filter);//接收Receive广播信息

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // The two branches differ only in the flags passed to getBroadcast, chosen by API level.
        if (Build.VERSION.SDK_INT >= 28) {
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(mActionPermission), 0x04000000);
        } else {
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(mActionPermission), 0);
        }
    }

    /**
     *
     * 连接设备
     * @return 连接完成
     */
    public boolean connectDevice() {
        try {
            // Cleared first so that an endpoint left over from an earlier device is never paired
            // with a new connection.
            outEndpoint = null;
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    UsbInterface intf = device.getInterface(i);
                    // Only printer-class interfaces are considered, and any other interface is
                    // skipped.
                    if (intf.getInterfaceClass() != 7) continue;

                    //获取设备名称
                    String deviceUniqueName = "Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName();
                    //规定USB 打印机的Vid和Pid

                    if(deviceFilter!="") {
                        // Matching is by substring, e.g. the filter "Vid_1Pid_2&,Vid_3Pid_4&"
                        // accepts "Vid_3Pid_4&Label" through its second piece.
                        String[] filters = deviceFilter.split(",");
                        boolean flag=false;
                        for (int f = 0; f < filters.length; f++) {
                            if (deviceUniqueName.indexOf(filters[f]) >= 0) {
                                flag=true;
                                break;
                            }
                        }
                        if(!flag) continue;
                    }

                    // requestPermission returns at once and its answer arrives later through
                    // permissionIntent, so this pass continues without waiting for it.
                    if (!usbManager.hasPermission(device)) /*连接设备需要权限申请才能连接*/
                        usbManager.requestPermission(device, permissionIntent);
                    // The loop does not break, so when an interface has several bulk OUT endpoints
                    // the last one wins.
                    for (int k = 0; k < intf.getEndpointCount(); k++) {
                        UsbEndpoint ep = intf.getEndpoint(k);
                        if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            if (ep.getDirection() != UsbConstants.USB_DIR_IN && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                outEndpoint = ep;
                            }
                        }
                    }
                    UsbDeviceConnection connection_ = usbManager.openDevice(device);
                    // Passing true forces the claim by detaching any kernel driver bound to the
                    // interface; if opening or claiming fails, the search moves on to the next
                    // interface.
                    if (connection_ != null && connection_.claimInterface(intf, true)) {
                        connection = connection_;
                        connected = true;
                        device.getProductName();
                        // The first device connected without a filter becomes the filter, so later
                        // reconnects and the detach check in onReceive target that same device.
                        if (deviceFilter == "") deviceFilter = deviceUniqueName;
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception ends the search, and the method then reports false.
            ex.toString();
        }
        return false;
    }

    /**
     * 写入指令
     * @param dataOut 写入内容
     * @param timeoutMillis 超时周期
     * @return 返回结果
     */
    public synchronized boolean bulkWrite(int timeoutMillis, byte[] dataOut) {
        // connected is set only by a successful connectDevice, so data is refused until a
        // connection has been made; an empty array skips the loop and returns false at the end.
        if ((dataOut == null) || !connected)
            return false;
        /*设备未连接时，强行连接设备*/
        if (connection == null || outEndpoint == null) {
            // Reopens the device when onReceive has cleared the connection after a detach, or when
            // no OUT endpoint was found.
            if (!connectDevice()) return false;//添加重连机制
        }

        int offset = 0;
        try {
            while (offset < dataOut.length) {
            if (!connected) return false;
                // Each pass copies the unsent tail into a new array starting at index 0, e.g.
                // after 64 of 100 bytes are sent the next array holds the last 36.
                byte[] array = new byte[dataOut.length - offset];
                System.arraycopy(dataOut, offset, array, 0, array.length);
                int res;
                try {
                    res = connection.bulkTransfer(outEndpoint, array, array.length, timeoutMillis);//读写超时
                } catch (Exception ex) {
                    res = -1;
                    ex.toString();
                }
                // An error, or zero bytes on the very first pass, forces a reconnect; zero bytes
                // after partial progress simply loops again.
                if (res < 0 || (offset==0 && res==0)) {
                    //尝试重连
                    connection.close();//强制关闭
                    connection=null;
                    boolean reconnect=connectDevice();

                    if(!reconnect) return false;

                    // retryCount persists across calls, so a 5000 ms write retries at 1666 and
                    // then 555 ms; the third failure resets the count and returns false.
                    retryCount++;
                    if(retryCount<3){
                        return bulkWrite(timeoutMillis/3, dataOut);
                    }
                    retryCount=0;
                    return false;

                } else {
                    // With 100 bytes, a return of 64 and then 36 brings offset to 100, which
                    // resets retryCount and reports success.
                    offset += res;
                    if (offset >= dataOut.length) {
                        retryCount=0;//发送成功后复位重复计数
                        return true;
                    }
                }
            }
           return false;
        } catch (Exception ex) {
            ex.toString();
        }
        return false;
    }

    /**
     * 查询USB设备名称
     * @return 返回结果 USB设备名称
     */
    public final String[] listUsbDevices() {
        // Holds one entry per printer-class interface, so a device with two such interfaces is
        // listed twice.
        List<String> devices = new ArrayList<>();
        devices.clear();
        for (UsbDevice device : usbManager.getDeviceList().values()) {//检索设备上每一个接口端点
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() != 7) continue; //UsbConstants.USB_CLASS_PRINTER
                 if(!usbManager.hasPermission(device)) /*连接设备需要权限申请才能连接*/
                    usbManager.requestPermission(device, permissionIntent);
                // IDs are written in decimal, e.g. vendor 1, product 2 and product name "P" give
                // "Vid_1Pid_2&P"; a null product name becomes the text null.
                String deviceUniqueName = "Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&"+device.getProductName();
                devices.add(deviceUniqueName);//获取连接的设备名称
            }
        }
        devices.toString();
        return devices.toArray(new String[devices.size()]);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts are ignored until a connection has been made.
            if (connected == null || !connected) return;
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                String[] devices = listUsbDevices();//检索所有连接的设备列表
                // If a printer whose name equals deviceFilter exactly is still listed, another
                // device was removed and the connection is kept.
                for (int i = 0; i < devices.length; i++)
                    if (deviceFilter.equals(devices[i])) return;
                //检测到设备断开，重置connection对象
                connection.close();
                connection = null;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                // Only a missing connection is reopened, so an attach event never replaces a
                // connection that is still open.
                if (connection == null) connectDevice();
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
