/*
 * Scans the attached USB devices for the first one that matches a fixed list of vendor, product
 * and class filters, opens it, claims its first interface and stores the connection and its two
 * endpoints in public fields for other code to use. The constructor builds the permission intent,
 * saves the context, calls openUsbDevice once, then registers a receiver for device-attached
 * broadcasts and prepares a GPIO pin through shell commands. openUsbDevice can be called again to
 * reconnect, since it first releases the interface it holds, and finalize unregisters the receiver
 * when the object is collected.
 */
package a1088sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import printer2.UsbEventReceiver;

import shell.ViewTreeUtils;

public class PrnDspA1088
{
    //打印机操作相关
    public UsbManager usbManager = null;			//usb操作管理服务
    public UsbDevice usbDevice = null;			//usb device
    public UsbInterface usbInterface = null;		//打印机占用的接口资源,不一样的打印机可能不相同
    public UsbEndpoint outEndpoint = null;			//打印机接口的输出端点资源,不一样的打印机可能不相同
    /**
     * Set only after openDevice succeeds; on a later openUsbDevice call the claimed interface is
     * released and this connection closed before the search starts again.
     */
    public UsbDeviceConnection usbConnection = null;		//接口连接资源
    public UsbEndpoint inEndpoint = null;			//打印机接口的输入端点资源,不一样的打印机可能不相同
    /**
     * Broadcast action carried by permissionIntent when the system reports the answer to a USB
     * permission request.
     */
    private static final String ACTION_USB_PERMISSION = "com.google.android.DemoKit.action.USB_PERMISSION";
    public PendingIntent		permissionIntent = null;				//申请权限意图
    public Context			context = null;						//活动上下文

    //回收时解除广播接收
    @Override
    public final void finalize ()
    {
        // context stays null when the constructor failed before storing it, so no unregister is
        // attempted for a receiver that was never registered.
        if (context != null) {
            context.unregisterReceiver(this.usbReceiver);	//解除广播等待
        }
    }
    //构造函数
    public PrnDspA1088(Context conext)
    {
        // conext.toString() dereferences the argument, so a null context throws
        // NullPointerException here, before any field is set.
        Log.v("A1088SDK", "Context:" + conext.toString());

        // Setting the package makes the broadcast explicit to this app; from API 31 a
        // PendingIntent must declare its mutability, and FLAG_MUTABLE lets the system add the
        // device and grant result extras to it, while older releases get flags 0.
        permissionIntent = PendingIntent.getBroadcast(conext, 0, new Intent(
                ACTION_USB_PERMISSION).setPackage(conext.getPackageName()), android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);					//为申请付与权限指定意图

        context = conext;
        // The result code is ignored, so a missing device or a pending permission does not stop
        // construction.
        openUsbDevice();
        IntentFilter filter = new IntentFilter("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        // usbReceiver is a field initializer, so it already exists when this constructor body
        // runs; the same instance is unregistered in finalize.
        context.registerReceiver(usbReceiver, filter);

        // Exports GPIO 256 through sysfs, sets it as an input and makes its value file readable
        // and writable by all users; the export must run first because the direction and value
        // files only appear after it, and the two commands stay in ViewTreeUtils static fields,
        // replacing earlier values.
        ViewTreeUtils.directionCommand = "echo in >  /sys/class/gpio/gpio256/direction";
        ViewTreeUtils.valueCommand = "chmod 0666 /sys/class/gpio/gpio256/value";
        ViewTreeUtils.runCommand("echo 256 > /sys/class/gpio/export");
        ViewTreeUtils.runCommand(ViewTreeUtils.directionCommand);
        ViewTreeUtils.runCommand(ViewTreeUtils.valueCommand);

    }

    //打开USB
    public final int openUsbDevice()
    {
        // Return codes: -11 no context, -1 no UsbManager, -2 no matching device or a failure
        // getting the interface, an endpoint, the connection or the claim, 0 success.
        if(context == null)
            return -11;

        // The old interface is released and the connection closed only when device, connection and
        // interface are all set; only usbDevice is cleared, so the other fields keep their old
        // values until the steps below overwrite them.
        if(usbDevice != null) {
            if ((usbDevice != null) && (usbConnection != null) && (usbInterface != null)) {
                usbConnection.releaseInterface(usbInterface);					//释放usb接口
                usbConnection.close();
            }
            usbDevice = null;
        }

        {
            try
            {

                // USB_SERVICE is the static Context constant, reached here through the instance.
                usbManager = (UsbManager) context.getSystemService(context.USB_SERVICE);
            }
            catch(Exception ex)
            {
                Log.v("A1088SDK", ex.getMessage());
            }

            // usbManager is a field, so a manager obtained on an earlier call is still used if
            // this lookup throws.
            if(usbManager == null)
            {
                Log.v("A1088SDK", "mManager null");
                return -1;
            }

            //1.先查找设备,查找接口等

            for (UsbDevice _device : usbManager.getDeviceList().values())//遍历设备
            {
                Log.v("A1088SDK","Device:"+_device.getVendorId()+","+_device.getProductId()+","+_device.getDeviceId()+","+_device.getDeviceName()+","+_device.getDeviceClass()+","+_device.getDeviceSubclass()+","+_device.getDeviceProtocol());
                // The first device that matches any filter wins and the loop stops; getDeviceList
                // returns a HashMap, so the visiting order is not defined. Most filters also
                // require subclass 0 and protocol 0, while the one for vendor 4703 checks only
                // vendor and product.
                if ((_device.getVendorId() == 7358) && (_device.getProductId() == 3) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_VENDOR_SPEC) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 7358
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 1317) && (_device.getProductId() == 42754) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 001
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 1411) && (_device.getProductId() == 22336) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 002

                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 1155) && (_device.getProductId() == 22336) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 003
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 1411) && (_device.getProductId() == 22336) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 004
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 4292) && (_device.getProductId() == 0) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 004
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 4703) && (_device.getProductId() == 0))//USB设备过滤 004
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 1137) && (_device.getProductId() == 85) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 005
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 10473) && (_device.getProductId() == 22546) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 006
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
                else if ((_device.getVendorId() == 0x0519) && (_device.getProductId() == 0x2013) && (_device.getDeviceClass() == UsbConstants.USB_CLASS_COMM) && (_device.getDeviceSubclass() == 0) && (_device.getDeviceProtocol() == 0))//USB设备过滤 0519 001
                {
                    usbDevice = _device;														//是他,用这个对象打开整个链接
                    break;
                }
            }

            // No attached device matched, including the case of an empty device list.
            if (usbDevice == null)
            {
                return -2;
            }


            // requestPermission only starts an asynchronous request and returns at once; this
            // method does not wait for the answer and carries on with the steps below.
            if(!usbManager.hasPermission(usbDevice)){//有此权限?
                //无此权限，申请权限
                Log.v("A1088SDK", "requestPermission");
                usbManager.requestPermission(usbDevice,permissionIntent);}

            try
            {
                // getInterface(0) throws for a device with no interfaces, which the catch turns
                // into -2 after logging the interface count.
                usbInterface = usbDevice.getInterface(0);					//取出打印机使用的这个接口资源,这里有可能抛出异常
                if(usbInterface == null) {
                    Log.v("A1088SDK","intf is null");
                    return -2;
                }
            }
            catch (Exception ex)//防崩溃
            {
                Log.v("A1088SDK",String.format("InterfaceCount:%d",usbDevice.getInterfaceCount()));
                return -2;
            }

            // 1305 and 8211 are the same values the last filter writes in hex (0x0519, 0x2013);
            // for that device with class COMM the output endpoint is index 0 and the input index
            // 1, while every other device uses the reverse order.
            if ((usbDevice.getVendorId() == 1305) && (usbDevice.getProductId() == 8211) && (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_COMM) && (usbDevice.getDeviceSubclass() == 0) && (usbDevice.getDeviceProtocol() == 0))//USB设备过滤 003
            {
                outEndpoint = usbInterface.getEndpoint(0);						//取出端点资源
            }
            else
            {
                outEndpoint = usbInterface.getEndpoint(1);						//取出端点资源
            }
            if (outEndpoint == null) {
                Log.v("A1088SDK","endpoint1 is null");
                return -2;
            }

            // The connection is opened before claimInterface because claiming works on an open
            // connection.
            usbConnection = usbManager.openDevice(usbDevice);				//用取出的端点资源组装出一个连接资源,连接资源在后续越加使用

            if (usbConnection == null) {
                Log.v("A1088SDK","connection is null");
                return -2;
            }

            // true asks claimInterface to detach a kernel driver bound to the interface if that is
            // needed to claim it.
            boolean forceClaim = true;											//是否强制申请接口资源
            boolean bflag = usbConnection.claimInterface(usbInterface, forceClaim);	//申请USB接口资源,成功被后续使用,还可释放
            if ((bflag != true))
            {
                Log.v("A1088SDK",String.format("claimInterface:%b", bflag));
                return -2;
            }

            // Same device test as for outEndpoint; the input endpoint is read only after the claim
            // has succeeded.
            if ((usbDevice.getVendorId() == 1305) && (usbDevice.getProductId() == 8211) && (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_COMM) && (usbDevice.getDeviceSubclass() == 0) && (usbDevice.getDeviceProtocol() == 0))//USB设备过滤 003
            {
                inEndpoint = usbInterface.getEndpoint(1);						//取出端点资源
            }
            else
            {
                inEndpoint = usbInterface.getEndpoint(0);						//取出端点资源
            }
            if (inEndpoint == null) {
                Log.v("A1088SDK","endpoint0 is null");
                return -2;
            }
        }
        // Reached only when device, interface, both endpoints and the connection are set and the
        // interface is claimed.
        return 0;
    }

    //Usb广播事件
    public final UsbEventReceiver usbReceiver = new UsbEventReceiver(this, 2);
}
