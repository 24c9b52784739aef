/*
 * Exposes a remote fiscal device, which the comments call a sealed box, through the
 * MasterController service, with one cached instance per package and device name pair. Each public
 * operation creates an anonymous RemoteInvoker that overrides onRequest to add its arguments and,
 * where needed, onResponse to copy reply data into a caller's buffer. The invoker writes the GBK
 * device name first, sends the request with a fixed code and reads an int status. It returns
 * ERROR_FAIL when the reply is empty or the request throws.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Fiscal {

    /**
     * Template for one request and reply exchange, bound to the enclosing Fiscal's device name,
     * package name and controller; the private constructor leaves subclassing to code inside
     * Fiscal.
     */
    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        public final int invoke(int requstCode) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The device name always leads the request, so anything written in onRequest
                // follows it.
                data.writeByteArray(StringUtil.getGBK(deviceName));
                onRequest(data);
                mMCtl.request(packageName, requstCode, data, reply);
                // An empty reply has no status to read, so it is reported as ERROR_FAIL before
                // readInt is reached.
                if (reply.dataAvail() == 0) {
                    logger.error("RemoteInvoker | reply data error!");
                    return ERROR_FAIL;
                }
                int error = reply.readInt();
                // onResponse runs right after the status for every status value, so overrides read
                // their fields from just past the status int, for example the byte array in
                // readData.
                onResponse(reply);
                return error;
            } catch (RequestException e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns both parcels on every path, including the early
                // return and the exception path.
                data.recycle();
                reply.recycle();
            }
            // Reached only after a RequestException, once the parcels have been recycled.
            return ERROR_FAIL;
        }
        
        public void onRequest(Parcel data) {
        }
        
        public void onResponse(Parcel reply) {
        }
    }
    
    /**
     * @describe 打开库的使用权
     * @return 返回0表示成功，否则返回错误号
     */
    public int openDevice(final int mode) {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                // The mode goes to the service as a raw int after the device name and is not
                // checked here.
                data.writeInt(mode);
            }
        }
        .invoke(4609);
    }

    /**
     * @describe 放弃库的使用权
     * @return 返回0表示成功，否则返回错误号
     */
    public int closeDevice() {
        return new RemoteInvoker() {
        }.invoke(4610);
    }

    /**
     * @describe 实现打密盒返回数据
     * @param size
     *            预期读取数据的大小
     * @param readBuffer
     * 			  返回数据的缓存
     * @return 返回0表示成功，否则返回错误号
     */
    public int readData(final int size, final BytesBuffer readBuffer) {
        // A null buffer fails here, before any request is sent.
        Precondition.checkNotNull(readBuffer);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(size);
            }
            
            @Override
            public void onResponse(Parcel reply) {
                // The buffer's content is replaced with the reply's byte array, even when the
                // status is not ERROR_NONE.
                readBuffer.setData(reply.createByteArray());
            }
        }
        .invoke(4611);
    }
    
    /**
     * @describe 实现调用打密盒
     * @param writeData
     *            要发送的数据
     * @return 返回0表示成功，否则返回错误号
     */
    public int writeData(final byte[] writeData) {
        Precondition.checkNotNull(writeData);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(writeData);
            }
        }
        .invoke(4612);
    }
    
    /**
     * @describe 将数据发送到安全激光密封盒，然后从安全激光密封盒重新接收数据
     * @param sendData
     *            要发送的数据
     * @param readSize
     *            预期读取数据的大小
     * @param readBuffer
     * 			  返回数据的缓存
     * @return 返回0表示成功，否则返回错误号
     */
    public int writeRead(final byte[] sendData, final int readSize, final BytesBuffer readBuffer) {
        Precondition.checkNotNull(sendData);
        Precondition.checkNotNull(readBuffer);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                // Request layout: device name, then the bytes to send, then the expected read
                // size.
                data.writeByteArray(sendData);
                data.writeInt(readSize);
            }
            @Override
            public void onResponse(Parcel reply) {
                readBuffer.setData(reply.createByteArray());
            }
        }
        .invoke(4613);
    }

    /**
     * @describe 关闭安全激光密封盒电源
     * @return 返回0表示成功，否则返回错误号
     */
    public int powerOff() {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                // powerOff and powerOn share request code 4616 and differ only in this int, 0 for
                // off and 1 for on.
                data.writeInt(0);
            }
        }
        .invoke(4616);
    }
    
    /**
     * @describe 打开安全激光密封盒电源
     * @return 返回0表示成功，否则返回错误号
     */
    public int powerOn() {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(1);
            }
        }
        .invoke(4616);
    }
    
    /**
     * @describe 查询安全激光密封盒电源
     * @param powerState
     *            返回电源状态的缓存
     * @return 返回0表示成功，否则返回错误号
     */
    public int getPowerState(final IntegerBuffer powerState) {
        return new RemoteInvoker() {
            @Override
            public void onResponse(Parcel reply) {
                // A null buffer is allowed here: the request is still sent and the status
                // returned, but the state value is not read.
                if (powerState != null) {
                    powerState.setData(reply.readInt());
                }
            }
        }
        .invoke(4617);
    }

    /**
     * Status values returned by the int methods of this class.
     */
    public static final int ERROR_NONE = 0; // 成功
    public static final int ERROR_FAIL = 1; // 失败
    public static final int ERROR_MEMORY_OUT = 12; // 内存不足
    public static final int ERROR_CONNECT_FAILED = 107; // 连接失败
    public static final int ERROR_CONNECT_TIMEOUT = 110; // 连接超时
    public static final int ERROR_NOTPERMIT = 134; // 不被允许的
    public static final int ERROR_ERRPARAM = 139; // 错误的参数
    public static final int ERROR_ERRHANDLE = 140; // 错误句柄
    public static final int ERROR_DEVICE_DISABLE = 141; // 设备处在不可使用状态
    public static final int ERROR_POWER_FAILED = 144; // 电源打开失败
    public static final int ERROR_NO_POWER = 145; // 电源没有打开

    static final Logger logger = Logger.getLogger(Fiscal.class);
    private static final String DEFAULT_DEVICE_NAME = "fiscal";
    
    /**
     * Written into every request so the service can tell which device is meant; set by the
     * constructor.
     */
    private String deviceName = DEFAULT_DEVICE_NAME;
    /**
     * Set by getInstance straight after construction; used for every request.
     */
    private String packageName;
    private MasterController mMCtl = MasterController.getInstance();
    /**
     * Cache of instances keyed by DeviceKeys.createKey(packageName, deviceName).
     */
    private static Map<String, Fiscal> sInstances = new ConcurrentHashMap<String, Fiscal>();

    public static Fiscal getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }
    
    public static Fiscal getInstance(String packageName) {
        return getInstance(packageName, DEFAULT_DEVICE_NAME);
    }
    
    /**
     * The lookup and the insert run under one lock so that concurrent callers with the same pair
     * get the same object, because containsKey followed by put is not atomic on its own. Empty
     * names are rejected before the lock is taken.
     */
    public static Fiscal getInstance(String packageName,
            String deviceName) {
        Precondition.checkNotEmpty(packageName);
        Precondition.checkNotEmpty(deviceName);
        synchronized (sInstances) {
            String key = DeviceKeys.createKey(packageName, deviceName);
            if (!sInstances.containsKey(key)) {
                Fiscal instance = new Fiscal(deviceName);
                instance.packageName = packageName;
                sInstances.put(key, instance);
                return instance;
            }
            
            return sInstances.get(key);
        }
    }
    
    /**
     * Drops every cached instance whose key matches the package, whatever its device name, under
     * the same lock as getInstance; the matching keys are gathered first and then removed.
     */
    private static void removeInstance(String packageName) {
        synchronized (sInstances) {
            List<String> keys = new ArrayList<String>();
            for (String key : sInstances.keySet()) {
                if (DeviceKeys.matchPackageName(key, packageName)) {
                    keys.add(key);
                }
            }
            
            for (String key : keys) {
                sInstances.remove(key);
            }
        }
    }
    
    /**
     * Private constructors leave getInstance as the only way to obtain an instance.
     */
    private Fiscal() {
        this(DEFAULT_DEVICE_NAME);
    }
    
    private Fiscal(String deviceName) {
        super();
        this.deviceName = deviceName;
    }
}
