/*
 * Drives a remote signature pad through the master controller. Most operations pack the
 * GBK-encoded device name and their arguments into a Parcel inside an anonymous RemoteInvoker and
 * send it under a request code. For synchronous calls the reply's first int is read as a status,
 * and only on 0 is the rest handed to onResponse. Panels are cached per package and device key.
 * startSign is the asynchronous call: it binds an OnSignListener, records its id in
 * ServiceVariable, and the later reply reaches onListened, which unregisters the listener before
 * dispatching the result. While an id is registered, startSign and endSign refuse to run.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestCode;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 手写签名板的接口
 * <ol>
 *     <li>注意不要多次打开设备，
 *     只需要启动签名时
 *     调用 <code>startSign</code> 之前，
 *     调用 <code>openDevice</code> 打开设备即可，
 *     在不需要签名时，
 *     调用<code>closeDevice</code>关闭设备即可</li>
 *     <li>一个签名板中只存在一个监听器</li>
 * </ol>
 *
 */
public class SignPanel {

    /**
     * Static so the inner OnSignListener can log rejected replies through it as well.
     */
    static final Logger logger = Logger.getLogger(SignPanel.class);
    // 成功以及错误码
    public static final int EM_SUCCESS = 0; ///< 成功
    /**
     * The literal 1 that onListened and RemoteInvoker pass to onFail for local failures equals
     * this code.
     */
    public static final int EM_ERROR = 1; ///< 错误
    public static final int EM_ABOLISH = 27; ///< 废止


    /**
     * onListened maps only EM_SUCCESS, EM_CANCEL and EM_TIMEOUT to their own callbacks; every
     * other sign result, these included, goes to onFail unchanged.
     */
    public static final int EM_CANCEL = 50; ///< 取消
    public static final int EM_SIGN_COMMERR = 51; ///< 错误
    public static final int EM_DISCONNECT = 64962; ///< 断开连接
    public static final int EM_RECONNECT = 64961; ///< 重连

    public static final int EM_DEVICE_USED = 137;     ///< 设备正忙
    public static final int EM_TIMEOUT = 138;         ///< 超时

    public static final int EM_ERRPARAM = 139 ;     ///< 参数错误
    public static final int EM_ERRHANDLE = 140 ;     ///< 句柄错误
    public static final int EM_DEVICE_DISABLE = 141; ///< 设备不可用
    public static final int EM_ALLOCERR = 142; ///< 内存分配错误

    /**
     * Id under which the current sign listener is stored in ServiceVariable for this package. It
     * is 0 until the first startSign, and RemoteInvoker.invoke(int, OnSignListener) sets it.
     * startSign and endSign look it up to see whether a session is still open, and stopSignLocal
     * removes it.
     */
    private int mOnSignListenerID = 0;

    private MasterController mMCtl;

    /**
     * Sent GBK-encoded in device requests and compared with the name in every sign reply, so a
     * result carrying another pad's name is turned into a failure.
     */
    private String deviceName;
    private String packageName;

    /**
     * Sent to the service as ordinal() + 1, so CHECKSIGNED goes out as 1 and SETPENTHICK as 7.
     * Reordering or inserting constants changes the values the service receives.
     */
    public enum SignCmd {
        CHECKSIGNED,
        LANGUAGE,
        DATAFORMAT,
        DEJBIGDATAFMT,
        CALLBRATE,
        STORAGE,
        SETPENTHICK,
    }

    public enum ESP_RES_CMD {
        START,
        HANDSHAKE,
        NUMS,
    }
    /**
     * Type codes that jbigCompression writes back and jbigDecompression accepts; jbigDecompression
     * rejects any other value with IllegalArgumentException.
     */
    public static final int DATA_TYPE_BMP = 0;
    public static final int DATA_TYPE_PBM = 1;

    /**
     * Listen for signature board result, including signed or cancelled or time out.
     */
    public static abstract class OnSignListener extends RemoteListener {
        /**
         * Event id reported through getEventId.
         */
        public static final int ID = 0x901;
        static final int RECONNECT = SignPanel.EM_RECONNECT;
        private SignPanel device;
        /**
         * Set by startSign and cleared when a reply arrives, the listener is detached, or the
         * request throws. It is read and written under the listener's own monitor, which lets
         * startSign detect a listener still active on another panel.
         */
        private boolean isStarted;

        /**
         * 当用户签名完成的时候会调用
         */
        public abstract void onSigned();
        /**
         * 当用户取消签名的时候会调用
         */
        public abstract void onCancel();
        /**
         * 当用户签名超时没有签名的时候会调用
         */
        public abstract void onTimeout();
        /**
         * 当签名发生错误的时候会调用
         * @param error 错误码
         * @see SignPanel
         */
        public abstract void onFail(int error);

        public OnSignListener() {
        }

        public OnSignListener(PausableHandler handler) {
            super(handler);
        }

        /**
         * Clears the flag under the same lock startSign takes, then removes the panel's
         * registration. The panel must have been bound by startSign first, because device is
         * dereferenced without a check.
         */
        private void stopSignLocal() {
            SignPanel sp = device;
            synchronized (this) {
                setStarted(false);
            }
            sp.stopSignLocal();
        }

        @Override
        public final int getEventId() {
            return ID;
        }

        /**
         * Only clears the started flag, so the listener may afterwards be bound to a different
         * panel.
         */
        @Override
        public void onDetached() {
            synchronized (this) {
                setStarted(false);
            }
        }

        /**
         * The reply is read as an int transport error, the device name, an int cmd and an int sign
         * result. The listener is unregistered before any check, so a new startSign is allowed
         * even when this reply is rejected.
         */
        @Override
        public final void onListened(Parcel reply) {
            stopSignLocal();
            // An empty reply cannot be parsed, so it ends as onFail(1).
            if (reply.dataAvail() == 0) {
                logger.error("# OnSignListener | onListened | reply data error!");
                onFail(1);
                return;
            }
            int error = reply.readInt();
            String deviceName = reply.readString();
            // The local deviceName holds the name from the reply; the panel's own name is reached
            // through device.
            if (!device.deviceName.equals(deviceName)) {
                logger.error("# OnSignListener | onListened | device name error: " + deviceName);
                onFail(1);
                return;
            }
            // A nonzero transport error is passed to onFail as is, and cmd and the sign result are
            // not read.
            if (error != 0) {
                onFail(error);
                return;
            }
            int cmd = reply.readInt();
            int signError = reply.readInt();
            // Only cmd 1 carries a sign result. For example, a reply of (0, name, 1, 50) calls
            // onCancel, (0, name, 1, 138) calls onTimeout, and (0, name, 1, 51) calls onFail(51).
            if (cmd != 1)  {
                logger.error("# OnSignListener | onListened | cmd error: " + cmd);
                onFail(1);
                return;
            }
            switch(signError) {
                case EM_SUCCESS: // 用户已签名
                    onSigned();
                    break;
                case EM_CANCEL: // 用户取消
                    onCancel();
                    break;
                case EM_TIMEOUT: // 用户没签并超时
                    onTimeout();
                    break;
                default:
                    onFail(signError);
                    break;
            }
        }

        public void setSignPanel(SignPanel sp) {
            this.device = sp;
        }

        public SignPanel getSignPanel() {
            return device;
        }

        public void setStarted(boolean started) {
            this.isStarted = started;
        }

        public boolean isStarted() {
            return isStarted;
        }
    } // end inner class OnSignListener

    // 单例模式
    private static Map<String, SignPanel> sInstances = new ConcurrentHashMap<String, SignPanel>();

    /**
     * 获取签名板的实例，使用{@link com.landicorp.android.eptapi.device.SignPanel.OnSignListener}来进行回调监听
     * @param deviceName 签名设备的具体名称
     * @return SignPanel的实例
     */
    public static SignPanel getInstance(String deviceName) {
        // Uses the controller's default application name as the package.
        return getInstance(MasterController.getInstance().getDefaultAppName(), deviceName);
    }

    /**
     * 获取签名板的实例，使用{@link com.landicorp.android.eptapi.device.SignPanel.OnSignListener}来进行回调监听
     * @param deviceName 签名设备的具体名称
     * @param packageName The name of the package associated with this instance.
     * @return SignPanel的实例
     */
    public static SignPanel getInstance(String packageName, String deviceName) {
        // Returns one shared panel per package and device key. The containsKey and put pair runs
        // under the map's lock, so concurrent callers asking for the same key get the same object.
        Precondition.checkNotEmpty(packageName);
        Precondition.checkNotEmpty(deviceName);
        synchronized (sInstances) {
            String key = DeviceKeys.createKey(packageName, deviceName);
            if (!sInstances.containsKey(key)) {
                SignPanel sp = new SignPanel(deviceName);
                // Set after construction; this package is used for every request and listener
                // registration this panel makes.
                sp.packageName = packageName;
                sInstances.put(key, sp);
                return sp;
            } else {
                return sInstances.get(key);
            }
        }
    }

    /**
     * Drops each cached panel whose key matches the package and uninstalls its registered sign
     * listener, if there is one. Removing entries while iterating the key set is permitted because
     * the map is a ConcurrentHashMap.
     */
    private static void removeInstance(String packageName) {
        synchronized (sInstances) {
            final Set<String> ks = sInstances.keySet();
            for (String key : ks) {
                if (DeviceKeys.matchPackageName(key, packageName)) {
                    SignPanel sp = sInstances.remove(key);
                    if (null != sp) {
                        Integer listenerId = ServiceVariable.removeListener(
                                sp.packageName, sp.mOnSignListenerID);
                        if (null != listenerId) {
                            MasterController.getInstance().uninstallListener(
                                    packageName, listenerId);
                        }
                    }
                }
            }
        }
    }

    private SignPanel(String deviceName) {
        this.mMCtl = MasterController.getInstance();
        this.deviceName = deviceName;
    }

    /**
     * Unregisters any pending sign listener first, then sends the close request. It returns true
     * only when the reply status is 0.
     */
    public boolean closeDevice() {
        stopSignLocal();
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
            }
        }.invoke(4098);
    }

    /**
     * 结束签名
     */
    public void endSign() {
        // Refuses while a sign listener is still registered, that is, before a result arrived or
        // stopSign or closeDevice ran. The reply is not read, and request failures only print a
        // stack trace, so callers get no status.
        if (null != ServiceVariable.getListener(packageName, mOnSignListenerID)) {
            // 设备正在被使用中
            logger.error("### sign panel should be confirmed or canelled before end sign! ###");
            return;
        }

        // Pooled Parcels must be recycled, which the finally block does even when the request
        // throws.
        Parcel params = Parcel.obtain();
        // 参数
        params.writeByteArray(StringUtil.getGBK(deviceName));
        try {
            mMCtl.request(packageName, 4100, params);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            params.recycle();
        }
    }

    /**
     *返回笔迹数据和笔迹数据有效区域的坐标
     * @param signData 用于接收签名信息的缓存
     * @param seqNum 顺序号，每次获取数据都加一。
     * @return true，成功，false，失败
     */
    public boolean getSignData(final BytesBuffer signData, final IntegerBuffer seqNum) {
        // On success the reply holds an int sequence number followed by the stroke bytes. Neither
        // buffer is touched when the status is nonzero or nothing follows it.
        Precondition.checkNotNull(signData);
        Precondition.checkNotNull(seqNum);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
            }
            @Override
            public void onResponse(Parcel reply) {
                // 返回值
                if (null != seqNum) {seqNum.setData(reply.readInt());};
                if (null != signData) {signData.setData(reply.createByteArray());}
            }
        }.invoke(4103);
    }

    /**
     * 获取签名板的参数的值
     * @param cmd 取值的类型
     * @param param 得到的值
     * @return true表示取值成功，false表示取值失败
     */
    public boolean getSignParam(final SignCmd cmd, final IntegerBuffer param) {
        Precondition.checkNotNull(cmd);
        Precondition.checkNotNull(param);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
                // Same ordinal + 1 mapping as setSignParam, so both calls address the same
                // parameter for a given SignCmd.
                params.writeInt(cmd.ordinal() + 1);
            }
            @Override
            public void onResponse(Parcel reply) {
                // 返回值
                if (null != param) {param.setData(reply.readInt());}
            }
        }.invoke(4102);
    }

    /**
     * 压缩BMP格式为PBM存储类型
     * @param srcdata  输入数据
     * @param dstData  输出数据：目标数据
     * @param dataType 签名数据类型，基于SignPanel
     * @see com.landicorp.android.eptapi.device.SignPanel#DATA_TYPE_BMP
     * @see com.landicorp.android.eptapi.device.SignPanel#DATA_TYPE_PBM
     * @return 成功：true，失败：false
     */
    public final boolean jbigCompression(final byte[] srcdata, final BytesBuffer dstData, final IntegerBuffer dataType) {
        // Sends only the source bytes, with no device name. The reply is a type code followed by
        // the output bytes. A type other than DATA_TYPE_BMP or DATA_TYPE_PBM leaves dataType
        // unchanged, but dstData is still filled.
        Precondition.checkNotNull(srcdata);
        Precondition.checkNotNull(dstData);
        Precondition.checkNotNull(dataType);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(srcdata);
            }
            @Override
            public void onResponse(Parcel reply) {
                // 返回值
                int type = reply.readInt();
                if (null != dataType) {
                    switch (type) {
                        case DATA_TYPE_BMP:
                            dataType.setData(0);
                            break;
                        case DATA_TYPE_PBM:
                            dataType.setData(1);
                            break;
                    }
                }
                if (null != dstData) {
                    dstData.setData(reply.createByteArray());
                }
            }
        }.invoke(4104);
    }

    /**
     * 解压PBM为BMP；由小到大
     * @param srcdata 输入数据
     * @param dataType 签名数据类型
     * @see com.landicorp.android.eptapi.device.SignPanel#DATA_TYPE_BMP
     * @see com.landicorp.android.eptapi.device.SignPanel#DATA_TYPE_PBM
     * @param dstData 输出数据
     * @return 成功：true，失败：false
     */
    public final boolean jbigDecompression(final byte[] srcdata, final int dataType, final BytesBuffer dstData) {
        Precondition.checkNotNull(srcdata);
        Precondition.checkNotNull(dstData);
        // Checked before any request, so an unknown type never reaches the service.
        if (DATA_TYPE_BMP != dataType && DATA_TYPE_PBM != dataType) {
            throw new IllegalArgumentException("dataType illegal");
        }
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(srcdata);
                params.writeInt(dataType);
            }
            @Override
            public void onResponse(Parcel reply) {
                // 返回值
                if (null != dstData)
                    dstData.setData(reply.createByteArray());
            }
        }.invoke(4105);
    }

    /**
     * 开启设备，将设备初始化为可以进行签名的状态。
     * @return true，开启成功，false，开启失败
     */
    public boolean openDevice() {
        // Per the class notes, call this once before startSign rather than before every session.
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
            }
        }.invoke(4097);
    }

    /**
     * 设置签名板的参数的值
     * @param cmd 取值的类型
     * @param param 取值
     * @return true表示取值成功，false表示取值失败
     */
    public boolean setSignParam(final SignCmd cmd, final int param) {
        // When Precondition.checkNotInRange reports true for param against 0 and 10, returns false
        // without contacting the service.
        if (Precondition.checkNotInRange(param, 0L, 10L)) {
            return false;
        }
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
                params.writeInt(cmd.ordinal() + 1);
                params.writeInt(param);
            }
        }.invoke(4101);
    }

    /**
     * 开始签名
     * @param backgroundPicturePath 签名板可显示的背景图片的路径
     * @param timeoutInMillis 允许用户签名的时间
     * @param listener 签名结果的监听器
     */
    public void startSign(final String backgroundPicturePath, final int timeoutInMillis, final OnSignListener listener) {
        Precondition.checkNotNull(listener);
        // listener 每次可重复创建，但一次只能监听一个设备，否则 onDettached 会失效
        Precondition.checkNotNull(backgroundPicturePath);
        // A registered id means an earlier session is unfinished. The new listener gets
        // onFail(EM_ERROR), and no request is sent.
        if (null != ServiceVariable.getListener(packageName, mOnSignListenerID)) {
            // 设备正在被使用中
            logger.error("### startSign has not finished! ###");
            listener.onFail(EM_ERROR);
            return;
        }

        // Holds the lock shared with onDetached and the listener's stopSignLocal. A listener still
        // started on a different panel is rejected; otherwise it is bound here, so its reply is
        // checked against this panel's device name.
        synchronized (listener) { // dettach调用需保证线程安全
            if (listener.isStarted() && listener.getSignPanel() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setSignPanel(this);
            listener.setStarted(true);
            listener.setPackageName(packageName);
        }
        new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
                params.writeByteArray(StringUtil.getGBK(backgroundPicturePath));
                // A negative timeout is sent as 0, for example -5 becomes 0; other values go
                // through unchanged.
                params.writeInt(timeoutInMillis < 0 ? 0 : timeoutInMillis);
            }
        }.invoke(4099, listener);
    }

    @Deprecated
    public boolean stopSign() {
        stopSignLocal();
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(StringUtil.getGBK(deviceName));
            }
        }.invoke(4108);
    }

    /**
     * removeListener yields null when nothing is stored under the id, so repeated calls uninstall
     * at most once.
     */
    private void stopSignLocal() {
        Integer localListenerID = ServiceVariable.removeListener(packageName, mOnSignListenerID);
        if (localListenerID != null) {
            mMCtl.uninstallListener(packageName, localListenerID);
        }
    }

    /**
     *
     * @param srcData bmp_data 要打印的数据
     */
    public boolean transBitmapToPrinter(final byte[] srcData,final BytesBuffer printData) {
        // Like the jbig calls, sends only the bitmap bytes; on a 0 status the reply bytes are
        // stored in printData.
        Precondition.checkNotNull(srcData);
        Precondition.checkNotNull(printData);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel params) {
                // 参数
                params.writeByteArray(srcData);
            }
            @Override
            public void onResponse(Parcel reply) {
                // 返回值
                if (null != printData)
                    printData.setData(reply.createByteArray());
            }
        }.invoke(4106);
    }

    /**
     * 通信连接器<br>
     * 负责远程方法调用的参数准备，结果解析。
     * */
    public abstract class RemoteInvoker {

        /**
         * A private constructor limits subclasses to the anonymous invokers inside SignPanel,
         * which use the enclosing panel's name, package and controller.
         */
        private RemoteInvoker() {
        }

        /**
         * 远程调用
         * @param reqCode 请求码
         * @param sl 签名监听器
         */
        public final void invoke(int reqCode, OnSignListener sl) {
            // The listener id is saved before the request goes out, so startSign and endSign
            // already see the panel as busy. If the request throws, the listener is unregistered
            // and gets onFail(1). No status is read here, because the result arrives later through
            // onListened.
            Parcel params = Parcel.obtain();
            try {
                onRequest(params);
                mOnSignListenerID = ServiceVariable.saveListener(
                        packageName, sl);
                mMCtl.requestCallback(packageName,
                        reqCode, params, sl);
            } catch (RequestException e) {
                sl.stopSignLocal();
                sl.onFail(1);
                e.printStackTrace();
            } finally {
                params.recycle();
            }
        }

        /**
         * 远程调用
         * @param reqCode 请求码
         */
        public final boolean invoke(int reqCode) {
            // Returns true only when the reply holds data and its first int is 0. onResponse runs
            // only if more data follows, so a bare 0 status returns true with the output buffers
            // untouched. An empty reply, a nonzero status and a RequestException all return false.
            boolean result = false;
            Parcel params = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                onRequest(params);
                mMCtl.request(packageName,
                        reqCode,
                        params, reply);
                if (reply.dataAvail() == 0) {
                    String errorMsg = "# RemoteInvoker | invoke[" + RequestCode.getDescription(reqCode)
                            + "]| reply data error!";
                    logger.error(errorMsg);
                } else {
                    // 返回值
                    int error = reply.readInt();
                    if (error != 0) {
                        String errorMsg = "invoke[" + RequestCode.getDescription(reqCode)
                                + "] | error: " + error;
                        logger.warn(errorMsg);
                    } else {
                        if (reply.dataAvail() > 0) {
                            onResponse(reply);
                        }
                        result = (error == 0);
                    }
                }
            } catch (RequestException e) {
                e.printStackTrace();
            } finally {
                params.recycle();
                reply.recycle();
            }
            return result;
        }
        public void onRequest(Parcel params) {
        }

        public void onResponse(Parcel reply) {
        }

    }
}
