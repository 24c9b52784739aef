/*
 * Drives a USB device over one bulk IN and one bulk OUT endpoint through the Android USB host API.
 * The constructor or init stores the context and a device index and builds the permission intent.
 * open then calls selectDevice to scan attached devices, pick the mode-th match from a fixed
 * VID/PID table or the configured vendorId/productId pair, obtain permission and claim interface
 * 0. readWithTimeout and write then move bytes over the claimed endpoints. The UsbManager and the
 * selected device are static, so every instance shares one current device.
 */
package app.device;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UsbBulkDriver implements SerialPort2 {

    /**
     * Static and set by selectDevice, so a device chosen through one instance is the current
     * device for all instances.
     */
    public static UsbManager manager;
    public static UsbDevice usbDevice;
    public UsbInterface intf;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    public UsbDeviceConnection connection;
    public PendingIntent permissionIntent;

    /**
     * Index among matching devices that open asks selectDevice for.
     */
    public int mode;
    public Context context;
    /**
     * Filled by selectDevice(-1) with one hex "pid-vid" label per matching device; product 0x1a
     * with vendor 0x2b gives "1a-2b".
     */
    public ArrayList deviceList;

    // Sends a single zero byte ahead of every write
    public boolean sendZeroPacket;

    /**
     * Per-transfer timeout in milliseconds used only by write; the two-argument constructor sets
     * 5000.
     */
    public int timeout;
    /**
     * When either productId or vendorId is non-zero, selectDevice accepts only devices with
     * exactly this pair and ignores its built-in table.
     */
    public int productId;
    public int vendorId;
    // Writes the data one byte per transfer
    public boolean byteWise;

    /**
     * Leaves every field at its Java default, including a null context and deviceList, so init
     * must run and deviceList must be assigned before open or selectDevice can succeed.
     */
    public UsbBulkDriver() {
    }

    /**
     * Sets the defaults, including the 5000 ms write timeout, then lets init store the context and
     * mode.
     */
    public UsbBulkDriver(Context context, int mode) {
        super();
        this.intf = null;
        this.inEndpoint = null;
        this.outEndpoint = null;
        this.connection = null;
        this.permissionIntent = null;
        this.mode = 0;
        this.context = null;
        this.deviceList = new ArrayList<>();
        this.sendZeroPacket = false;
        this.timeout = 5000;
        this.productId = 0;
        this.vendorId = 0;
        this.byteWise = false;
        this.init(context, mode);
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * A null context is only logged here; open and selectDevice later return -5 for it. Without a
     * context no PendingIntent is built. The broadcast is restricted to this app's package, and
     * from API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed there and 0
     * below it.
     */
    public void init(Context context, int mode) {
        if (context == null) {
            Log.e("USB", "context is null");
        }

        this.context = context;
        this.mode = mode;
        if (context != null) {
            this.permissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("com.google.android.DemoKit.action.USB_PERMISSION").setPackage(this.context.getPackageName()), android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        }
    }

    /**
     * Returns 0 on success, -5 without a context, -4 when permission is not granted, and -1
     * otherwise. With mode 1 and a single matching device, selectDevice ends with found 1, which
     * equals mode, but it also cleared usbDevice, so the null check is what returns -1.
     */
    @Override
    public int open() {
        String message="";
        if (this.context == null) {
            return -5;
        }
        int selected = this.selectDevice(this.mode);
        if (selected == this.mode) {
            if (usbDevice != null) {
                if (!this.manager.hasPermission(usbDevice)) {
                    // Waits up to 11 seconds for the permission result
                    ExecutorService executor = Executors.newFixedThreadPool(2);
                    // Any result other than 1 returns -4, including the 0 left in place after an
                    // interrupt, an execution failure or the timeout.
                    Future<Integer> future = executor.submit(new PermissionCallable(2));
                    int permissionReqResponse = 0;
                    try
                    {
                        permissionReqResponse = future.get(1000 * 11, TimeUnit.MILLISECONDS);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                    }
                    // Cancelling with interrupt stops a wait that is still running, and shutdown
                    // lets the pool's threads finish.
                    future.cancel(true);
                    executor.shutdown();
                    if (permissionReqResponse != 1) {
                        return -4;
                    }
                }

                // Re-checked after a result of 1 as well, so the manager itself confirms access
                // before the device is opened.
                if (!this.manager.hasPermission(usbDevice)) {
                    return -4;
                }
                // Interface 0 is taken to hold the bulk pair, with OUT at endpoint index 1 and IN
                // at index 0; endpoint direction and type are not checked.
                this.intf = usbDevice.getInterface(0);
                if (this.intf == null) {
                    message = "intf is null";
                } else {
                    this.outEndpoint = this.intf.getEndpoint(1);
                    if (this.outEndpoint == null) {
                        message = "endpoint1 is null";
                    } else {
                        this.inEndpoint = this.intf.getEndpoint(0);
                        if (this.inEndpoint == null) {
                            message = "endpoint0 is null";
                        } else {
                            this.connection = this.manager.openDevice(usbDevice);
                            if (this.connection == null) {
                                message = "connection is null";
                            } else {
                                // Passing true as force detaches any kernel driver bound to the
                                // interface before claiming it, as UsbDeviceConnection defines.
                                if (this.connection.claimInterface(this.intf, true)) {
                                    return 0;
                                }
                                message = "claimInterface failed";
                            }
                        }
                    }
                }

                Log.e("USB", message);
                return -1;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Reads up to length bytes, clamped to buffer.length, and returns the count read, 0 with no
     * selected device, or -1 when the interface, endpoint or connection is missing. Each pass asks
     * for the remaining bytes with a 50 ms transfer and then sleeps 20 ms. After timeoutMs the
     * loop stops at the first pass that receives nothing.
     */
    @Override
    public int readWithTimeout(int length, int timeoutMs, byte[] buffer) {
        String message;

        int readLength;
        if (buffer.length < length) {
            Log.e("USB", String.format("the Read buffer is Out of Bound[%d < %d]", buffer.length, length));
            readLength = buffer.length;

        } else {
            readLength = length;
        }

        if (usbDevice != null) {
            if (this.intf == null) {
                message = "Read,intf is null";
            } else if (this.inEndpoint == null) {
                message = "Read,endpoint is null";
            } else if (this.connection != null) {
                long startTime = System.currentTimeMillis();
                long now = System.currentTimeMillis();
                byte[] chunk = new byte[readLength];
                int receiving = 0;
                int total = 0;
                // Keeps reading past the timeout as long as data is still arriving
                while(total < readLength && (now - startTime <= ((long)timeoutMs) || receiving != 0)) {
                    // With readLength 10 and a first transfer of 4, chunk[0..3] goes to
                    // buffer[0..3], so the next request is for 6 bytes landing at buffer[4].
                    int count = readLength - total;
                    count = this.connection.bulkTransfer(this.inEndpoint, chunk, count, 50);
                    if (count > 0) {
                        int i=0;
                        for(;i < count;i++){
                            buffer[total + i] = chunk[i];
                        }
                        total += count;
                        receiving = 1;
                    } else {
                        receiving = 0;
                    }
                    now = System.currentTimeMillis();
                    try {
                        Thread.currentThread();
                        // The 20 ms pause counts toward timeoutMs; an interrupt is only printed
                        // and the loop goes on.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                return total;

            } else {
                message = "connection is null";
            }

        } else {
            return 0;
        }

        Log.e("USB", message);
        return -1;
    }

    /**
     * Sends data over the OUT endpoint with this.timeout per transfer and returns the bytes
     * accepted, 0 with no selected device, or -1 when the interface, endpoint or connection is
     * missing.
     */
    @Override
    public int write(byte[] data) {
        String message;
        int timeoutMs = this.timeout;
        if (usbDevice != null) {
            if (this.intf == null) {
                message = "intf is null";
            } else if (this.outEndpoint == null) {
                message = "endpoint is null";
            } else if (this.connection != null) {
                // The zero byte's result is ignored and is not counted in the returned total.
                if (this.sendZeroPacket) {
                    byte[] zero = new byte[]{0};
                    this.connection.bulkTransfer(this.outEndpoint, zero, 1, timeoutMs);
                }

                // Byte mode returns at the first negative result with the bytes written so far; a
                // result of 0 moves on to the next byte without counting it.
                if (this.byteWise) {
                    byte[] single = new byte[1];
                    int written = 0;
                    int index = 0;
                    while(index < data.length) {
                        single[0] = data[index];
                        int result = this.connection.bulkTransfer(this.outEndpoint, single, 1, timeoutMs);
                        if (result > 0) {
                            written += result;
                        }
                        if (result < 0) {
                            return written;
                        }
                        ++index;
                    }

                    return written;

                } else {
                    int offset;
                    // Chunks are capped at 16384 bytes, so 40000 bytes go as 16384, 16384 and
                    // 7232. A partial send advances offset only by what was sent, and the next
                    // chunk starts from there.
                    byte[] chunk = new byte[16384];
                    int remaining = data.length;
                    offset = 0;
                    while(remaining > 0) {
                        int size = remaining > 16384 ? 16384 : remaining;
                        System.arraycopy(data, offset, chunk, 0, size);
                        int sent = this.connection.bulkTransfer(this.outEndpoint, chunk, size, timeoutMs);
                        // A zero or negative result ends the loop, so this path returns the bytes
                        // sent so far and never -1.
                        if (sent <= 0) {
                            break;
                        }
                        offset += sent;
                        remaining -= sent;
                    }
                    return offset;
                }
            } else {
                message = "connection is null";
            }

        } else {
            return 0;
        }

        Log.e("USB", message);
        return -1;
    }

    /**
     * With index >= 0 it makes the index-th matching device current, requests permission if needed
     * and returns index. With -1 it requests permission for every match, fills deviceList and
     * returns the number of matches. An index past the last match returns that number and leaves
     * no device current. It returns -5 without a context and -1 if the USB service lookup throws.
     */
    public int selectDevice(int index) {
        int product = this.productId;
        int vendor = this.vendorId;
        ArrayList names = this.deviceList;
        if (this.context == null) {
            return -5;
        }

        try {
            this.manager = (UsbManager)this.context.getSystemService("usb");
        } catch (Exception e) {
            Log.v("USB", e.getMessage());
            return -1;
        }

        // Releasing and closing the previous connection before a rescan keeps the old interface
        // from staying claimed.
        if (index >= 0 && usbDevice != null) {
            if (this.connection != null) {
                this.connection.releaseInterface(this.intf);
                this.connection.close();
            }
            usbDevice = null;
        }

        names.clear();
        int found = 0;
        // Matches are counted in the map's iteration order, which HashMap leaves unspecified, so
        // an index refers to a position in that order.
        HashMap devices = this.manager.getDeviceList();

        Iterator iterator = devices.values().iterator();
        for (;iterator.hasNext();) {
            UsbDevice device = (UsbDevice)iterator.next();
            Log.v("USB", "Device:VID=" + device.getVendorId() + ",PID=" + device.getProductId() + "," + device.getDeviceId() + "," + device.getDeviceName() + "," + device.getDeviceClass() + "," + device.getDeviceSubclass() + "," + device.getDeviceProtocol());
            // A configured VID/PID replaces the list of known devices
            if (product != 0 || vendor != 0) {
                if (device.getVendorId() == vendor && device.getProductId() == product) {
                    this.sendZeroPacket = false;
                } else {
                    continue;
                }
            } else if (device.getVendorId() == 7358 && device.getProductId() == 3 && device.getDeviceClass() == 255 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 1317 && device.getProductId() == 42754 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = true;
            } else if (device.getVendorId() == 1411 && device.getProductId() == 22336 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 1155 && device.getProductId() == 22336 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 1411 && device.getProductId() == 22336 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = true;
            } else if (device.getVendorId() == 4292 && device.getProductId() == 0 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = true;
            } else if (device.getVendorId() == 1137 && device.getProductId() == 85 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 10473 && device.getProductId() == 22546 && device.getDeviceClass() == 0 && device.getDeviceSubclass() == 0 && device.getDeviceProtocol() == 0) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 8137 && device.getProductId() == 8277) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 10102 && device.getProductId() == 613) {
                this.sendZeroPacket = false;
            } else if (device.getVendorId() == 34918 && device.getProductId() == 256) {
                this.sendZeroPacket = false;
                this.byteWise = true;
            } else {
                // A device outside the table is skipped and does not advance found.
                if (device.getVendorId() != 8137 || device.getProductId() != 261) {
                    continue;
                }
                this.sendZeroPacket = false;
                this.byteWise = false;
            }
            // found counts only matches, so index 0 means the first matching device, not the first
            // attached one. The flags are set before this test, so after a -1 scan they hold the
            // last match's settings.
            if (index == found) {
                usbDevice = device;
                if (!this.manager.hasPermission(device)) {
                    this.manager.requestPermission(usbDevice, this.permissionIntent);
                    Log.v("USB", "requestPermission");
                }

                return found;

            } else if (index == -1) {
                if (!this.manager.hasPermission(device)) {
                    this.manager.requestPermission(device, this.permissionIntent);
                }
                names.add(String.format("%x-%x", device.getProductId(), device.getVendorId()));
            }
            ++found;
        }

        return found;
    }
}
