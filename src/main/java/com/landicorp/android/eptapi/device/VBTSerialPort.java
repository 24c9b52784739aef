/*
 * Drives a named serial-style port and tracks locally whether it is open. When it is closed, most
 * commands are refused with 139 before anything is sent. Each method sends one numbered command
 * through MasterController using an anonymous RemoteInvoker. invoke starts every request with the
 * GBK bytes of the device name and treats an empty reply as failure. Because the open flag is kept
 * only by open and close, a maintainer should call open first. Otherwise write, read, clearBuffer
 * and close return 139, and isBufferEmpty returns true.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

public class VBTSerialPort {
    /**
     * Used to log replies that contain no data.
     */
    static final Logger logger = Logger.getLogger(VBTSerialPort.class);
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_FAIL = 2;
    public static final int ERROR_ABNORMAL = 141;
    public static final int ERROR_DEVICE_DISABLE = 32;
    public static final int ERROR_HANDLE = 139;
    public static final int ERROR_UNSUPPORT = 254;
    /**
     * These are codes, not rates, and they do not rise with the rate: BPS_28800 is 6 while
     * BPS_19200 is 7.
     */
    public static final int BPS_1200 = 1;
    public static final int BPS_2400 = 2;
    public static final int BPS_4800 = 3;
    public static final int BPS_9600 = 4;
    public static final int BPS_14400 = 5;
    public static final int BPS_28800 = 6;
    public static final int BPS_19200 = 7;
    public static final int BPS_57600 = 8;
    public static final int BPS_115200 = 9;
    public static final int BPS_38400 = 10;
    public static final int PAR_NONE = 78;
    public static final int PAR_EVEN = 69;
    public static final int PAR_ODD = 79;
    public static final int DBS_7 = 7;
    public static final int DBS_8 = 8;
    public static final int BTBASE_CONNECTED = 0;
    public static final int BTBASE_DISENABLE = 256;
    public static final int BTBASE_UNPAIRED = 257;
    public static final int BTBASE_DISCONNECT = 258;
    public static final int BTBASE_CONNECT_FAIL = 259;
    public static final int BTBASE_SET_FAIL = 260;
    public static final int BTBASE_ERROR_PARAM = 261;
    public static final int BTBASE_COMM_OCCUPIED = 263;
    public static final int BTBASE_UNAVAILABLE = 153;
    private MasterController mMCtl = MasterController.getInstance();
    /**
     * Volatile so the guards see the latest result of open or close, though the check and the
     * remote call are not atomic.
     */
    private volatile boolean isOpen;
    private String deviceName;
    private String packageName;

    /**
     * Not cached: each constructor call makes an independent port with its own open flag, bound to
     * the default app name.
     */
    public VBTSerialPort(String pDeviceName) {
        this.deviceName = pDeviceName;
        this.packageName = MasterController.getInstance().getDefaultAppName();
    }

    /**
     * Sends baud rate, parity and data bits, and sets isOpen only when the status is 0. A failed
     * reopen therefore marks an open port as closed.
     */
    public int open(final int baudRate, final int parity, final int dataBit) {
        int retval = (new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(baudRate);
                data.writeInt(parity);
                data.writeInt(dataBit);
            }
        }).invoke(4865);
        this.isOpen = retval == 0;
        return retval;
    }

    /**
     * Returns 139, equal to ERROR_HANDLE, without a remote call when the port is not open. If the
     * remote close fails, isOpen stays true.
     */
    public int close() {
        if (!this.isOpen) {
            return 139;
        } else {
            int retval = (new RemoteInvoker() {
            }).invoke(4866);
            if (retval == 0) {
                this.isOpen = false;
            }

            return retval;
        }
    }

    /**
     * The timeout is checked before the open guard, so a negative timeout throws even when the
     * port is closed.
     */
    public int write(final byte[] sendData, final int timeout) {
        Precondition.checkArgument(timeout >= 0, "timeout can\'t be negative!");
        return !this.isOpen ? 139 : (new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(sendData);
                data.writeInt(timeout);
            }
        }).invoke(4867);
    }

    /**
     * Both arguments are validated before the open guard. The reply bytes are copied only if the
     * buffer is non-null.
     */
    public int read(final int expectedLen, final BytesBuffer buffer, final int timeout) {
        Precondition.checkArgument(expectedLen >= 0, "expectedLen can\'t be negative!");
        Precondition.checkArgument(timeout >= 0, "timeout can\'t be negative!");
        return !this.isOpen ? 139 : (new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(expectedLen);
                data.writeInt(timeout);
            }

            @Override
            public void onResponse(Parcel data) {
                // If the reply ends right after the status, the buffer keeps its previous
                // contents.
                if (buffer != null && data.dataAvail() > 0) {
                    buffer.setData(data.createByteArray());
                }
            }
        }).invoke(4868);
    }

    /**
     * Reports true when the port is closed or the command fails. Otherwise a nonzero int after the
     * status means the buffer is empty.
     */
    public boolean isBufferEmpty() {
        if (!this.isOpen) {
            return true;
        } else {
            final IntegerBuffer baseStatus = new IntegerBuffer();
            int retval = (new RemoteInvoker() {
                @Override
                public void onResponse(Parcel data) {
                    baseStatus.setData(data.readInt());
                }
            }).invoke(4869);
            return retval == 0 ? baseStatus.getData() != 0 : true;
        }
    }

    /**
     * Guarded like write, and sends only the device name.
     */
    public int clearBuffer() {
        return !this.isOpen ? 139 : (new RemoteInvoker() {
        }).invoke(4870);
    }

    /**
     * Works without the open guard. The return value mixes two kinds of result: on success it is
     * the base int, such as BTBASE_CONNECTED 0 or BTBASE_UNPAIRED 257, and on failure it is the
     * invoke error, such as 2.
     */
    public int getBaseState() {
        final IntegerBuffer status = new IntegerBuffer();
        int retval = (new RemoteInvoker() {
            @Override
            public void onResponse(Parcel data) {
                status.setData(data.readInt());
            }
        }).invoke(4871);
        return retval == 0 ? status.getData() : retval;
    }

    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel data) {
        }

        /**
         * The remote receives the device name bytes first, then the onRequest fields. A reply must
         * hold at least the status int.
         */
        public final int invoke(int cmdId) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int retval;
            try {
                // Every request is prefixed with the GBK-encoded device name
                data.writeByteArray(StringUtil.getGBK(VBTSerialPort.this.deviceName));
                this.onRequest(data);
                VBTSerialPort.this.mMCtl.request(VBTSerialPort.this.packageName, cmdId, data, reply);
                // An empty reply is logged and reported as 2, equal to ERROR_FAIL. The return
                // still runs the finally block, and onResponse is skipped.
                if (reply.dataAvail() == 0) {
                    VBTSerialPort.logger.error("# RemoteInvoker | reply data error!");
                    int failCode = 2;
                    return failCode;
                }

                int retval1 = reply.readInt();
                this.onResponse(reply);
                retval = retval1;
            } catch (RequestException e) {
                e.printStackTrace();
                return 2;
            } finally {
                data.recycle();
                reply.recycle();
            }

            return retval;
        }
    }
}
