/*
 * Drives a contactless card reader through the MasterController service, with one instance cached
 * per package and device name. Synchronous operations such as opening, closing, LED control, APDU
 * exchange and UID reading go through RemoteInvoker.invoke(int). That method sends the request,
 * reads a status int, and passes any remaining reply data to onResponse only when the status is
 * ERROR_NONE. Card polling is asynchronous. startPollCard binds an OnPollCardListener to this
 * reader, registers it in ServiceVariable and keeps its id in mOnPollListenerID. When the event
 * arrives, onListened first removes that registration and then calls onCardPass or onFail.
 * stopPollCard removes the registration and asks the service to stop.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestCode;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCRFCardReader {
    /**
     * setLed sends the ordinal, so the order here is what the service receives: YELLOW 0, BLUE 1,
     * GREEN 2, RED 3. Reordering the constants changes the ids sent.
     */
    public enum LEDID {
        /**
         * 黄灯
         */
        YELLOW,
        /**
         * 蓝色指示灯
         */
        BLUE,
        /**
         * 绿色指示灯
         */
        GREEN,
        /**
         * 红色指示灯
         */
        RED
    }

    /**
     * 设备成功启动。
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAIL = 1;
    /**
     * 错误的参数。
     */
    public static final int ERROR_PARAM = 139;
    public static final int ERROR_DEVICE_DISABLE = 141;
    /***** 接触器读卡器API错误代码 *****/
    /**
     * 接触卡未激活
     */
    public static final int ERROR_CARDNOACT = 179;
    /**
     * 非接CPU卡传输出错
     */
    public static final int ERROR_TRANSERR = 162;
    /**
     * 触点中有多个卡
     */
    public static final int ERROR_MULTIERR = 164;
    /**
     * 触点中有非法的非接卡
     */
    public static final int ERROR_NOCARD = 165;
    /**
     * 非接卡已存在
     */
    public static final int ERROR_CARDEXIST = 166;
    /**
     * 非接卡超时错
     */
    public static final int ERROR_CARD_TIMEOUT = 167;

    /**
     * 卡没放进。
     */
    public static final int ERROR_NOTAGERR = 2;
    /**
     * 冲突错误。
     */
    public static final int ERROR_COLLERR = 20;
    /**
     * 进程中止。
     */
    public static final int ERROR_ABOLISH = 24;
    /**
     * 错误的卡片类型。
     */
    public static final int ERROR_ERRTYPE = 25;

    /**
     * Sent after the device name by openDevice.
     */
    private static final int OPEN_MODE = 8;
    /**
     * Written first in every request and compared with the name reported by a poll event.
     */
    private String deviceName = "USERCARD";
    private String packageName;
    /**
     * Id returned by ServiceVariable.saveListener for the latest poll, 0 until one starts;
     * startPollCard, stopPollLocal and removeInstance look the listener up with it.
     */
    private int mOnPollListenerID = 0;
    private MasterController mMCtl = MasterController.getInstance();

    private static Map<String, NFCRFCardReader> sInstances = new ConcurrentHashMap<String, NFCRFCardReader>();

    public static NFCRFCardReader getInstance(String deviceName) {
        return getInstance(MasterController.getInstance().getDefaultAppName(), deviceName);
    }

    /**
     * The lookup and the insert run under one lock so that callers with the same package and
     * device pair share one reader.
     */
    public static NFCRFCardReader getInstance(String packageName,
                                              String deviceName) {
        Precondition.checkNotEmpty(packageName);
        Precondition.checkNotEmpty(deviceName);
        synchronized (sInstances) {
            String key = DeviceKeys.createKey(packageName, deviceName);
            if (!sInstances.containsKey(key)) {
                NFCRFCardReader instance = new NFCRFCardReader(deviceName);
                instance.packageName = packageName;
                sInstances.put(key, instance);
                return instance;
            }

            return sInstances.get(key);
        }
    }

    /**
     * Removes every reader of the package, whatever its device name, and also drops each removed
     * reader's poll listener registration from ServiceVariable and the controller.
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
                NFCRFCardReader removed = sInstances.remove(key);
                if (removed != null) {
                    Integer listenerId = ServiceVariable.removeListener(
                            removed.packageName, removed.mOnPollListenerID);
                    if (listenerId != null) {
                        MasterController.getInstance().uninstallListener(removed.packageName, listenerId);
                    }
                }
            }
        }
    }

    private NFCRFCardReader() {
        this("USERCARD");
    }

    private NFCRFCardReader(String deviceName) {
        super();
        this.deviceName = deviceName;
    }

    /**
     * Unlike the Fiscal invoker, this one does not write the device name itself, so each onRequest
     * override writes it first.
     */
    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        /**
         * Asynchronous form: the result arrives through the listener, so only a request parcel is
         * needed. The listener is registered and its id stored before the request goes out. If the
         * request throws, the registration is undone and the listener receives onFail(ERROR_FAIL)
         * on the calling thread.
         */
        public final void invoke(int requstCode,
                                 OnPollCardListener onPollCardListener) {
            Parcel data = Parcel.obtain();
            try {
                onRequest(data);
                mOnPollListenerID = ServiceVariable.saveListener(packageName,
                        onPollCardListener);
                mMCtl.requestCallback(packageName, requstCode, data,
                        onPollCardListener);
            } catch (RequestException e) {
                e.printStackTrace();
                stopPollLocal();
                onPollCardListener.onFail(ERROR_FAIL);
            } finally {
                data.recycle();
            }
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel reply) {
        }

        /**
         * A non-zero status is logged and returned without calling onResponse. onResponse is also
         * skipped when no bytes follow the status, so caller buffers stay untouched in both cases.
         */
        public final int invoke(int requstCode) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                onRequest(data);
                mMCtl.request(packageName, requstCode, data, reply);
                if (reply.dataAvail() == 0) {
                    logger.error("# RemoteInvoker | invoke["
                            + RequestCode.getDescription(requstCode)
                            + "]| reply data error!");
                    return ERROR_FAIL;
                }
                int error = reply.readInt();
                if (error != ERROR_NONE) {
                    logger.warn("invoke[" + RequestCode.getDescription(requstCode)
                            + "] | error: " + error);
                } else {
                    if (reply.dataAvail() > 0) {
                        onResponse(reply);
                    }
                }
                return error;
            } catch (RequestException e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
            return ERROR_FAIL;
        }
    }

    /**
     * 设备打开操作，使用它来打开本地设备。
     *
     * @return 成功则为true，否则为假
     */
    public boolean openDevice() {
        // Returns true only when the service reports ERROR_NONE.
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(StringUtil.getGBK(deviceName));
                data.writeInt(OPEN_MODE);
            }
        }
                .invoke(3841) == ERROR_NONE;
    }

    /**
     * 设备关闭操作，关闭本地设备。
     */
    public void closeDevice() {
        // The status is discarded.
        new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(StringUtil.getGBK(deviceName));
            }
        }
                .invoke(3842);
    }

    /**
     * 设置指示灯。
     *
     * @param ledID 灯的ID可以是ledID常量
     * @param isOpen 标记，是否打开灯
     * @return 正确则为true，否则为假
     */
    public boolean setLed(final LEDID ledID, final boolean isOpen) {
        Precondition.checkNotNull(ledID);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(StringUtil.getGBK(deviceName));
                // The LED id is sent as its ordinal and the state as 1 for on or 0 for off.
                data.writeInt(ledID.ordinal());
                data.writeInt(isOpen ? 1 : 0);
            }
        }
                .invoke(3848) == ERROR_NONE;
    }

    /**
     * 监听线程启动。检测到卡，将自动为监听线程提供输出。
     *
     * @param onPollCardListener 轮询的监听器类
     */
    public void startPollCard(final OnPollCardListener onPollCardListener) {
        Precondition.checkNotNull(onPollCardListener);

        // While the listener from an earlier poll is still registered, the new listener gets
        // onFail(ERROR_FAIL) and no request is sent.
        if (ServiceVariable.getListener(packageName, mOnPollListenerID) != null) {
            logger.error("### startPollCard has not finished! ###");
            onPollCardListener.onFail(ERROR_FAIL);
        } else {
            // The lock is the listener itself, the same one onListened and onDetached take when
            // they clear the started flag. A listener that is still started on another reader
            // throws; one bound to this reader may be reused.
            synchronized (onPollCardListener) {
                if (onPollCardListener.isStarted()) {
                    if (onPollCardListener.getReader() != this) {
                        throw new IllegalArgumentException(
                                "one listener cannot be used to listen two devices!");
                    }
                }
                onPollCardListener.setReader(this);
                onPollCardListener.setStarted(true);
                onPollCardListener.setPackageName(packageName);
            }
            new RemoteInvoker() {
                @Override
                public void onRequest(Parcel data) {
                    data.writeByteArray(StringUtil.getGBK(deviceName));
                }
            }
                    .invoke(3844,
                            onPollCardListener);
        }
    }

    /**
     * 监听线程停止。手动中断监听线程。
     */
    private void stopPollLocal() {
        // Does nothing when the stored id is no longer registered, because removeListener then
        // yields null; otherwise the controller also uninstalls it.
        Integer listenerId = ServiceVariable.removeListener(packageName,
                mOnPollListenerID);
        if (listenerId != null) {
            mMCtl.uninstallListener(packageName, listenerId);
        }
    }

    public void stopPollCard() {
        // The local registration is dropped before the stop request, so a late event no longer
        // finds this listener registered; the status of the stop request is ignored.
        this.stopPollLocal();
        new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(StringUtil.getGBK(deviceName));
            }
        }
                .invoke(3845);
    }

    /**
     * 用无线控制器交换信息。
     *
     * @param apdu 当发送到读卡器的apdu命令模式
     * @param response 里面包含了卡回馈信息
     * @return 返回0表示成功，否则返回错误号。
     */
    public int transparent(final byte[] apdu, final BytesBuffer response) {

        Precondition.checkNotNull(apdu);
        Precondition.checkNotNull(response);

        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                // Request layout: device name, then the APDU bytes; the card's reply is copied
                // into response only on ERROR_NONE with data present.
                data.writeByteArray(StringUtil.getGBK(deviceName));
                data.writeByteArray(apdu);
            }

            @Override
            public void onResponse(Parcel reply) {
                if (response != null) {
                    response.setData(reply.createByteArray());
                }
            }
        }
                .invoke(3846);
    }

    /**
     * 监听到非接触式卡，卡的id号码返回数据的监听。
     *
     * @param response 返回id数据的缓存
     * @return 返回0表示成功，否则返回错误号
     */
    public int getCardUid(final BytesBuffer response) {
        Precondition.checkNotNull(response);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                // Only the device name is sent; the UID bytes come back after the status.
                data.writeByteArray(StringUtil.getGBK(deviceName));
            }

            @Override
            public void onResponse(Parcel reply) {
                if (response != null) {
                    response.setData(reply.createByteArray());
                }
            }
        }
                .invoke(3847);
    }

    /**
     * Callback for one poll. It records the reader it is bound to and whether a poll is active,
     * and the controller routes events with id 2049 to it.
     */
    public static abstract class OnPollCardListener extends
            RemoteListener {

        public static final int ID = 2049;
        private NFCRFCardReader reader;
        private boolean isStarted;

        public OnPollCardListener() {
            super();
        }

        public OnPollCardListener(PausableHandler handler) {
            super(handler);
        }

        /**
         * NOTICE: please DO NOT call {@link #stopSearchLocal()} in this
         * method when you call {@link NFCRFCardReader#stopPollCard()}.
         */
        @Override
        public final void onListened(Parcel reply) {
            // The registration is removed before either outcome callback runs, so each event ends
            // the poll; starting another poll is left to the callbacks.
            stopSearchLocal();
            if (reply.dataAvail() == 0) {
                logger.error("# OnPollCardListener | onListened | reply data error!");
                onFail(ERROR_FAIL);
                return;
            }
            // Event layout: status int, then on success the name of the device that saw the card.
            int errcode = reply.readInt();
            if (errcode != ERROR_NONE) {
                onFail(errcode);
                return;
            }

            String devName = reply.readString(); // device name

            // A missing or empty name is accepted; a name that differs from the bound reader's
            // device name is reported as ERROR_FAIL, for example "USERCARD" against another
            // reader's name.
            if (!TextUtils.isEmpty(devName) && !reader.deviceName.equals(devName)) {
                logger.error("# OnPollCardListener | onListened | device name error: " + devName);
                onFail(ERROR_FAIL);
                return;
            }

            onCardPass();
        }

        /**
         * NOTICE: please DO NOT call reader.stopSearch() in this method when
         * you call this method.
         */
        private void stopSearchLocal() {
            // Clears the started flag under the same lock that startPollCard uses, then drops the
            // reader's listener registration.
            NFCRFCardReader rfCardReader = reader;
            synchronized (this) {
                setStarted(false);
            }

            rfCardReader.stopPollLocal();
        }

        /**
         * 检测到非接触式卡
         */
        public abstract void onCardPass();

        /**
         * 测试卡的失败。未经测试的视为被拔出。
         *
         * @param error
         *            错误代码
         */
        public abstract void onFail(int error);

        @Override
        public void onDetached() {
            synchronized (this) {
                setStarted(false);
            }
        }

        @Override
        public final int getEventId() {
            return ID;
        }

        public NFCRFCardReader getReader() {
            return reader;
        }

        public void setReader(NFCRFCardReader reader) {
            this.reader = reader;
        }

        public boolean isStarted() {
            return isStarted;
        }

        public void setStarted(boolean isStarted) {
            this.isStarted = isStarted;
        }

    }

    /**
     * Shared by the reader and its nested listener class, which logs event errors through it.
     */
    static final Logger logger = Logger.getLogger(NFCRFCardReader.class);
}
