/*
 * Runs Alipay IoT face payment and NFC-tap checkout on a payment device. It first initialises the
 * Alipay IoT SDK and a BPaaS service channel, then fetches merchant configuration, then takes a
 * payment by one of three routes chosen by device type. Dual-screen and NFC devices drive a BPaaS
 * template page through startTemplatePos; the page returns a face token or bar code, which is
 * submitted with add2, and a paid order is then shown on a result page by facePaySuc. Other
 * devices go through zolozGetMetaInfo, faceInit, zolozVerify and add on XddPay, signing with the
 * registered XDeviceManager when one is set. Order details live in volatile fields that later
 * asynchronous callbacks read, so alipayIotInit and serviceParam need to run before a payment
 * starts.
 */
package com.jalsafen.pay.alipay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.RequestHandler;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.InitRequest;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.xdevicemanager.api.XDeviceManager;
import com.google.gson.Gson;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.XddPayTool;
import com.jalsafen.pay.bean.AliFaceBean;
import com.jalsafen.pay.bean.AliNfcBean;
import com.jalsafen.pay.bean.XddOrderInfoBean;
import com.jalsafen.pay.bean.XddParamsBean;
import com.jalsafen.pay.service.AbsInitXddCallback;
import com.jalsafen.pay.service.PayCallback;
import com.jalsafen.pay.service.XddCallback;
import com.jalsafen.pay.utils.DeviceUtils;
import com.garsavel.device.util.DoubleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.AppLog;
import toast.ToastUtils2;

import app.net.CommonUtils;

import app.parcel.AppInfo;
import app.subscribe.SubscriberManager;
import logging.AshmenLog;

import event.ChannelListener;
import app.remote.ServiceHandler;
import requests.ServiceRequest;
import fenreren.callback.ServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

import bpaas.CallbackHolder;
import bpaas.InitCallback;

/**
 *  支付宝刷脸
 */
public class AliFaceModel {

    /**
     * Failure code put on the result when zolozVerify finds the face-init data incomplete.
     */
    public final static String PAY_ERR = "-10130";

    /**
     * Order state for the payment in progress, written by zolozGetMetaInfo and read by later
     * callbacks through AliFaceModel.this. A newer call overwrites these fields before an older
     * request answers, so the older callback then sees the newer values.
     */
    private volatile double money = 0.00;
    private volatile String orderNum = "";
    /**
     * Remembers an order number that was sent with a zero amount. A later call for the same order
     * with a real amount can then switch to an amount update; the value is cleared once it is
     * used.
     */
    private volatile String orderNumTemp = "";

    private volatile String storeCode = "";
    private volatile String deviceNum = "";
    private volatile String deviceMac = "";

    private volatile String version = "";
    private volatile XddParamsBean params;

    /**
     * Bean that the signing lambda registered by getQrCodeToken serialises. Only the one from the
     * latest getQrCodeToken call is kept.
     */
    private XddParamsBean paramsBean;
    /**
     * Used by zolozVerify and getQrCodeToken to sign payloads. It stays null until registerXDevice
     * or setDeviceManager sets it.
     */
    private XDeviceManager deviceManager;

    /**
     * These four ids are cached by a successful serviceParam and read by zolozGetMetaInfo; until
     * then they are null.
     */
    private String xddMerchantId; //商家id
    private String xddAppId; //应用id
    private String xddPartnerId; //合作伙伴id
    private String alipayStoreCode; //支付宝商家门店标识
    /**
     * Sent with add and add2. It stays null unless setProductCode has been called.
     */
    private String productCode; //产品code

    /**
     * Receives outcomes from the template-page flows and facePaySuc, which read this field rather
     * than a parameter.
     */
    private volatile PayCallback callback; //刷脸回调

    /**
     * App id given to every CallbackHolder.startService call. It is empty until alipayIotInit
     * runs.
     */
    private String abcpAppId  = ""; //支付宝 iot 的 appId

    private static final String abcpFacePage = "face";//支付宝iot 刷脸
    /**
     * Passed as the page by startABCPNfcPay. startTemplatePos maps this value to the NFC cashier
     * service.
     */
    private static final String abcpNfcPage = "nfc";//支付宝iot 碰一碰
    /**
     * 支付宝 iot sdk 初始化
     */
    public void alipayIotInit(Context context,String appId ,String version ){

        // Stored before any SDK call, so the BPaaS services can use it even if initialisation
        // later fails.
        abcpAppId = appId;

        try {
            // NFC devices skip the APIManager step and go straight to the BPaaS init. Other
            // devices start the BPaaS init only after APIManager reports success.
            if (DeviceUtils.isAliNfc()){
                alipayABCPSdkInit(context,appId,version);
            }else {
                // A false result only gets logged, and the BPaaS init never runs. An
                // APIInitException thrown here is printed and swallowed, so the caller gets no
                // signal that initialisation failed.
                APIManager.getInstance().initialize(context, appId, new InitFinishCallback() {
                    @Override
                    public void initFinished(boolean success) {

                        AppLog.verbose("alipay iot sdk init success = " + success);

                        if (success) {
                            alipayABCPSdkInit(context, appId, version);
                        }
                    }
                });
            }
        } catch (APIManager.APIInitException e) {
            e.printStackTrace();
        }
    }




    /**
     * 支付宝iot能力 abcp初始化
     *
     * @param context Context
     * @param appId   String
     * @param version String
     */
    private void alipayABCPSdkInit(Context context, String appId, String version) {


        // The extras Bundle holds app id, package name, version and start time. It is also
        // attached to the AppInfo and to the init request.
        Bundle extInfo = new Bundle();
        extInfo.putLong("timeout", 72000L);

        CallbackHolder holder = CallbackHolder.getInstance();
        // Both callbacks only log; the result of initialisation is not passed back to the caller.
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onFail(String errorMessage) {
                AppLog.info("alipay BPaaSApi onFail errorMessage=" + errorMessage);
            }

            @Override
            public void onSuccess() {
                AppLog.info("alipay BPaaSApi  onSuccess");
            }
        };

        AshmenLog.info("a", "init appId=" + appId + ",appVersion=" + version + ",extInfo=" + extInfo);
        // If the context is null or the appId is empty, the method skips all setup and falls
        // through to the E69003 failure at the end.
        if (context != null && !TextUtils.isEmpty(appId)) {
            context.getApplicationContext();
            extInfo.putString("appId", appId);
            // packageName is added only when the extras lack it. For the Bundle built above that
            // is the case each time.
            if (!extInfo.containsKey("packageName")) {
                extInfo.putString("packageName", context.getPackageName());
            }
            extInfo.putString("version", version);

            // 懒加载 BPaaSApiImpl 单例
            if (holder.api == null) {
                // Double-checked creation means at most one BPaaSApiImpl is shared through
                // CallbackHolder, even when several threads init at once.
                synchronized (holder) {
                    if (holder.api == null) {
                        holder.api = new BPaaSApiImpl(context);
                    }
                }
            }

            // 超时时间：优先使用自定义的 ipc 超时，否则使用 timeout
            long timeout = 120000L;
            // A custom IPC timeout may be a String, Integer or Long. A value that fails to parse
            // is logged and leaves the 120000 default in place. The extras built above carry only
            // "timeout", so the else branch reads 72000 ms.
            if (extInfo.containsKey("__bpaas_ipc_timeout__")) {
                try {
                    Object value = extInfo.get("__bpaas_ipc_timeout__");
                    if (value instanceof String) {
                        timeout = Long.parseLong((String) value);
                    } else if (value instanceof Integer) {
                        timeout = ((Integer) value).intValue();
                    } else if (value instanceof Long) {
                        timeout = (Long) value;
                    }
                } catch (Exception e) {
                    AshmenLog.exception("a", e);
                }
                AshmenLog.info("a", "custom timeout " + timeout);
            } else {
                timeout = extInfo.getLong("timeout", 120000L);
            }

            // The AppInfo records this app's id, version, package and extras in the API's sessions
            // map, keyed by appId.
            String packageName = context.getPackageName();
            AppInfo appInfo = new AppInfo();
            appInfo.appId = appId;
            appInfo.version = version;
            appInfo.packageName = packageName;
            appInfo.extras = extInfo;

            BPaaSApiImpl api = (BPaaSApiImpl) holder.api;
            // A later init with the same appId replaces the existing entry in this map.
            ConcurrentHashMap appInfos = api.sessions;
            // A re-init for the same appId carries over the previous enabled flag before the entry
            // is replaced.
            AppInfo previous = (AppInfo) appInfos.get(appId);
            if (previous != null) {
                appInfo.enabled = previous.enabled;
            }
            appInfos.put(appId, appInfo);
            // appInfo.extras points to this same Bundle, so the start timestamp is also visible
            // through the session entry and the init request.
            extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());

            RequestHandler handler = api.handler;
            // Routes the channel's reply: a reply marked successful marks the app as inited on the
            // API, then reports success. A timeout, a null reply or an unsuccessful reply reports
            // failure; when the reply has a message, that message is the failure text.
            ServiceHandler resultHandler = new ServiceHandler() {
                @Override
                public void onEvent(String eventId, String data, Bundle extra) {
                    AshmenLog.info("BPaaSApiImpl", "init onEvent eventId=" + eventId + ",data=" + data);
                }

                @Override
                public void onTimeout() {
                    AshmenLog.error("BPaaSApiImpl", "init fail response timeout, appId=" + appId);
                    initCallback.onFail("E69001");
                }

                @Override
                public void onResponse(ServiceRequest response) {
                    // A null reply counts as failure with sub-code E69001.
                    if (response.reply != null && response.reply.success) {
                        BPaaSApiImpl.notifyInited(api, appInfo);
                        initCallback.onSuccess();
                    } else {
                        initCallback.onFail(response.reply != null ? response.reply.message : "E69001");
                    }
                }
            };
            // The request carries the extras, the resolved timeout, the API's handler and the
            // result handler above. It is prepared before being queued or started on the channel.
            InitRequest request = new InitRequest(extInfo, timeout, handler, resultHandler);
            request.prepare();

            // 通道未建立则新建，断开则重连，否则直接发起
            BPaaSIpcChannel channel = api.ipcChannel;
            // With no channel yet, a new one is created and stored on the API. The API's event
            // dispatcher is attached once, the request is parked to wait for init under appId, and
            // then the channel connects.
            if (channel == null) {
                AshmenLog.info("BPaaSApiImpl", "init channel:" + api);
                Context apiContext = api.context;
                BPaaSIpcChannel newChannel = api.ipcChannel = new BPaaSIpcChannel(apiContext);
                ChannelListener listener = api.eventDispatcher;
                CopyOnWriteArrayList listeners = newChannel.listeners;
                // The contains check keeps the dispatcher from being registered twice on the
                // listener list.
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(listener);
                }
                api.ipcChannel.addInitWaitRequest(appId, request);
                api.ipcChannel.connect();
            } else if (!channel.isConnected() && !api.ipcChannel.connecting) {
                AshmenLog.info("BPaaSApiImpl", "init reconnect:" + api);
                api.ipcChannel.addInitWaitRequest(appId, request);
                api.ipcChannel.connect();
            } else {
                AshmenLog.info("BPaaSApiImpl", "init start:" + api);
                api.ipcChannel.startInitRequest(request);
            }
            // Hands the shared API instance to SubscriberManager after each successful setup path.
            SubscriberManager.INSTANCE.setApi((BPaaSApiImpl) holder.api);
            return;
        }
        // Reached only when the context is null or the appId is empty.
        AshmenLog.error("a", "context appId and appVersion can not be null!!");
        initCallback.onFail("E69003");
    }


    /**
     * 注册 XDeviceManager
     */
    public void registerXDevice(Context context) {
        // Each call creates a fresh manager and calls initContext on it. Any previous manager is
        // replaced without uninitContext.
        deviceManager = new XDeviceManager(context);
        deviceManager.initContext();
    }

    /**
     * 注销 XDeviceManager
     */
    public void unRegisterXdervice() {
        // Safe to call repeatedly: after the first call the field is null and later calls do
        // nothing.
        if (deviceManager != null) {
            deviceManager.uninitContext();
            deviceManager = null;
        }
    }

    /**
     * 设置product_code
     */
    public void setProductCode(String code) {
        productCode = code;
    }

    /**
     * 获取AppId
     */
    public String getXddAppId() {
        // Turns a null or empty id into an empty string, so callers never receive null.
        if (TextUtils.isEmpty(xddAppId)) {
            return "";
        }
        return xddAppId;
    }


    /**
     * 获取初始化参数
     */
    public void serviceParam(String storeCode, String deviceNum, String deviceMac, AbsInitXddCallback initXddCallback) {
        // On a code of "0" the four ids are cached and face init runs on single-screen devices;
        // the caller then gets onFaceInitSuccess. Any other code, a missing key or bad JSON
        // reports onFailure with the raw result.
        XddPay.Companion.getInstant().serviceParam(new XddCallback() {
            @Override
            public void onSuccess(Object result) {
                AppLog.debug("serviceParam_onSuccess: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("0".equals(jsonObject.getString("code"))) {
                        // 缓存业务配置信息：merchantId、appId、partnerId、alipayStoreCode
                        xddMerchantId = jsonObject.getString("merchantId");
                        xddAppId = jsonObject.getString("appId");
                        xddPartnerId = jsonObject.getString("partnerId");
                        alipayStoreCode = jsonObject.getString("alipayStoreCode");

                        // zolozInstall reads the alipayStoreCode field set just above, so this
                        // call has to follow those assignments.
                        if (!DeviceUtils.isAliDualScreen()){//不是双屏设备，需要初始化刷脸
                            zolozInstall(xddPartnerId, xddMerchantId, xddAppId, storeCode, deviceNum, deviceMac);
                        }

                        if (initXddCallback != null) {
                            initXddCallback.onFaceInitSuccess(result);
                        }

                    } else {
                        if (initXddCallback != null) {
                            initXddCallback.onFailure(result);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (initXddCallback != null) {
                        initXddCallback.onFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Object err_msg) {
                AppLog.debug("serviceParam_onFailure: " + err_msg);
                if (initXddCallback != null) {
                    initXddCallback.onFailure(err_msg);
                }
            }
        });
    }

    /**
     * 刷脸初始化
     */
    public void zolozInstall(String partnerId, String merchantId, String appId, String storeCode, String deviceNum, String deviceMac) {
        // If partnerId, merchantId or appId is empty, nothing is installed and nothing is
        // reported.
        if (!TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(appId)) {
            HashMap<String, String> params = new HashMap<>();

            params.put("partnerId", partnerId);
            params.put("merchantId", merchantId);
            params.put("appId", appId);
            params.put("storeCode", storeCode);

            // alipayStoreCode is added only when serviceParam cached a non-empty value.
            if (!TextUtils.isEmpty(alipayStoreCode)) {
                params.put("alipayStoreCode", alipayStoreCode);
            }

            // The remaining keys are fixed literals plus the device number and MAC. The same set
            // is sent by zolozGetMetaInfo.
            params.put("brandCode", "222222");
            params.put("areaCode", "2222221");
            params.put("geo", "0.000000,0.000000");
            params.put("wifiMac", "");
            params.put("wifiName", "");
            params.put("deviceNum", deviceNum);
            params.put("deviceMac", deviceMac);
            XddPay.Companion.getInstant().zolozInstall(params);
        }

    }

    /**
     * @param money        double
     * @param orderNum     String
     * @param params       XddParamsBean
     * @param storeCode    String
     * @param deviceNum    String
     * @param deviceMac    String
     * @param version      String
     * @param faceCodeFlag boolean
     * @param callback     PayCallback
     */
    public void zolozGetMetaInfo(double money, String orderNum, XddParamsBean params, String storeCode,
                                 String deviceNum, String deviceMac, String version, boolean faceCodeFlag, PayCallback callback) {

        // Everything is stored on fields first, because the template-page flows and the later
        // callbacks read the fields rather than parameters.
        this.money = money;
        this.orderNum = orderNum;
        this.params = params;
        this.storeCode = storeCode;
        this.deviceNum = deviceNum;
        this.deviceMac = deviceMac;
        this.version = version;
        this.callback = callback;

        // The dual-screen check comes first, so a device that is both dual-screen and NFC takes
        // the face route.
        if (DeviceUtils.isAliDualScreen()){//支付宝双屏设备
            startABCPFacePay(faceCodeFlag);
        }else if (DeviceUtils.isAliNfc()){//支付宝碰一碰
            startABCPNfcPay(faceCodeFlag);
        } else {

            // The non-template route builds the same key set as zolozInstall, using the ids cached
            // by serviceParam and the device values just stored.
            HashMap<String, String> params1 = new HashMap<>();
            // 获得metaInfo
            params1.put("partnerId", xddPartnerId);
            params1.put("merchantId", xddMerchantId);
            params1.put("appId", xddAppId);
            params1.put("storeCode", this.storeCode);
            if (!TextUtils.isEmpty(alipayStoreCode)) {
                params1.put("alipayStoreCode", alipayStoreCode);
            }
            params1.put("brandCode", "222222");
            params1.put("areaCode", "2222221");
            params1.put("geo", "0.000000,0.000000");
            params1.put("wifiMac", "");
            params1.put("wifiName", "");
            params1.put("deviceNum", this.deviceNum);
            params1.put("deviceMac", this.deviceMac);

            // On success the reply is unwrapped and passed to faceInit, using the order fields as
            // they stand when the reply arrives.
            XddPay.Companion.getInstant().zolozGetMetaInfo(params1, new XddCallback() {
                @Override
                public void onSuccess(Object result) {
                    AppLog.debug(result.toString());
                    // The two replaces strip the outer wrapper. For example,
                    // {"code":"0","msg":"{"a":"b"}"} becomes {"a":"b"}"} after the first replace
                    // and {"a":"b"} after the second, and that inner text goes to faceInit as zd.
                    faceInit(AliFaceModel.this.money, AliFaceModel.this.orderNum, result.toString().replace("{\"code\":\"0\",\"msg\":\"", "").replace("\"}\"}", "\"}")
                            , AliFaceModel.this.params, AliFaceModel.this.version, AliFaceModel.this.storeCode, AliFaceModel.this.deviceNum, faceCodeFlag, AliFaceModel.this.callback);
                }

                @Override
                public void onFailure(Object err_msg) {
                    AppLog.debug("zolozInstall -- onFailure = " + err_msg.toString());
                    XddPayTool.getInstance().dealFailure(err_msg, AliFaceModel.this.callback, "支付宝刷脸");
                }
            });

        }
    }


    /**
     * 刷脸初始化 faceInit
     *
     * @param money              double
     * @param orderNum           String
     * @param zd                 String
     * @param params             XddParamsBean
     * @param version            String
     * @param storeCode          String
     * @param deviceNum          String
     * @param faceCodeFlag       boolean
     * @param payCallback        PayCallback
     */
    private void faceInit(double money, String orderNum, String zd, XddParamsBean params, String version, String storeCode, String deviceNum, boolean faceCodeFlag, PayCallback payCallback) {
        // The reply is parsed with Gson. A code of 0 moves on to zolozVerify; any other code is
        // reported as onFailure with that code and message.
        XddPay.Companion.getInstant().faceInit(zd, new XddCallback() {
            @Override
            public void onSuccess(Object result) {
                AppLog.debug("faceInit onSuccess = " + result.toString());
                // If the parsed code is non-zero and payCallback is null, the result is dropped
                // silently.
                FaceInitBean faceInitBean = new Gson().fromJson(result.toString(), FaceInitBean.class);
                if (faceInitBean.getCode() == 0) {
                    zolozVerify(money, orderNum, params, faceInitBean, storeCode, deviceNum, faceCodeFlag, payCallback);
                } else {
                    if (payCallback != null) {
                        XddOrderInfoBean resultbean = new XddOrderInfoBean();
                        resultbean.setCode(String.valueOf(faceInitBean.getCode()));
                        resultbean.setMsg(faceInitBean.getMsg());
                        payCallback.onFailure(resultbean);
                    }
                }
            }

            @Override
            public void onFailure(Object err_msg) {
                AppLog.debug("faceInit onFailure = " + err_msg.toString());
                XddPayTool.getInstance().dealFailure(err_msg, payCallback, "支付宝刷脸");
            }
        });
    }

    /**
     * 刷脸核身后下单
     *
     * @param money           double
     * @param orderNum        String
     * @param params          XddParamsBean
     * @param faceInitBean    FaceInitBean
     * @param storeCode       String
     * @param deviceNum       String
     * @param faceCodeFlag    boolean
     * @param payCallback     PayCallback
     */
    private void zolozVerify(double money, String orderNum, XddParamsBean params, FaceInitBean faceInitBean, String storeCode, String deviceNum, boolean faceCodeFlag, PayCallback payCallback) {
        // A null bean or an empty zimId or client data fails with PAY_ERR before XddPay is called.
        if (faceInitBean == null || TextUtils.isEmpty(faceInitBean.getZimId()) || TextUtils.isEmpty(faceInitBean.getZimInitClientData())) {
            if (payCallback != null) {
                XddOrderInfoBean resultbean = new XddOrderInfoBean();
                resultbean.setCode(PAY_ERR);
                resultbean.setMsg("支付宝刷脸支付出错");
                payCallback.onFailure(resultbean);
            }
            return;
        }
        XddPay.Companion.getInstant().zolozVerify(faceInitBean.getZimId(), faceInitBean.getZimInitClientData(), new XddCallback() {
            @Override
            public void onSuccess(Object result) {
                AppLog.debug("zolozVerify suc  = " + result);
                // If no device manager is registered, signMessage stays null. The map then carries
                // token=null and add sends a null terminal parameter.
                String signMessage = null;
                try {
                    JSONObject js = new JSONObject(result.toString());
                    // 计算对已有业务参数的签名
                    if (getDeviceManager() != null) {
                        // The sign call receives a one-element int array along with the msg bytes.
                        int ret[] = {1};
                        signMessage = getDeviceManager().sign(js.getString("msg").getBytes(), ret);
                    }
                    // A msg containing the cancel text is treated as a user cancel: its data is
                    // parsed into an order bean and passed to onCancel.
                    if (js.getString("msg").contains("取消")) {
                        String data = js.get("data").toString();
                        XddOrderInfoBean xddOrderInfoBean = new Gson().fromJson(data, XddOrderInfoBean.class);
                        payCallback.onCancel(xddOrderInfoBean);
                    } else {
                        // The map's toString form, such as {token=abc}, is what onFaceResult
                        // receives.
                        Map<String, String> map = new HashMap<>();
                        map.put("token", signMessage);
                        payCallback.onFaceResult(map.toString());

                        // With faceCodeFlag set, the flow stops after reporting the face result
                        // and places no order. Otherwise msg becomes the order token and the
                        // amount is sent in cents.
                        if (!faceCodeFlag) {
                            // The amount goes through DoubleUtils.roundTwo after multiplying by
                            // 100 and is then truncated by the int cast. For example, 12.5 gives
                            // 1250.0 and then "1250".
                            add(js.getString("msg"), signMessage, Integer.toString((int) DoubleUtils.roundTwo(money * 100)),
                                    orderNum, params, "", storeCode, deviceNum, payCallback);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON in the verify reply is reported as a failure carrying the
                    // parser's message.
                    e.printStackTrace();
                    XddPayTool.getInstance().dealFailure(e.getMessage(), payCallback, "支付宝刷脸");
                }
            }

            @Override
            public void onFailure(Object err_msg) {
                XddPayTool.getInstance().dealFailure(err_msg, payCallback, "支付宝刷脸");
            }
        });
    }

    /**
     * 提交订单
     *
     * @param token           String
     * @param signMessage     String
     * @param money           String
     * @param third_no        String
     * @param _params_        XddParamsBean
     * @param no_discount     String
     * @param storeCode       String
     * @param deviceNum       String
     * @param payCallback     PayCallback
     */
    private void add(String token, String signMessage, String money, String third_no, XddParamsBean _params_,
                     String no_discount
            , String storeCode, String deviceNum, PayCallback payCallback) {
        // The caller's bean is changed in place with the signature and device number before it is
        // serialised. Those values stay on the bean after the call.
        _params_.setTerminal_params(signMessage);
        _params_.setTerminal_id(deviceNum);
        String paramsJson = new Gson().toJson(_params_);
        AppLog.debug(AdapterHelpers.concatToBuilder5("token =", paramsJson, "  money =", money, "  third_no =")
                .append(third_no).append("  _params_ =").append(_params_).append("  no_discount =")
                .append(no_discount).toString());
        // The empty string goes in the slot after no_discount. productCode comes from
        // setProductCode. On success, third_no is passed to dealSuccess as the order reference.
        XddPay.Companion.getInstant().add(token, money, third_no, paramsJson, no_discount, "", productCode, new XddCallback() {
            @Override
            public void onSuccess(Object result) {
                XddPayTool.getInstance().dealSuccess(result, payCallback, third_no, "支付宝刷脸");
            }

            @Override
            public void onFailure(Object err_msg) {
                XddPayTool.getInstance().dealFailure(err_msg, payCallback, "支付宝刷脸");
            }
        });
    }

    public XDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setDeviceManager(XDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * 获得二维码 token
     *
     * @param generateType    String
     * @param requestTag      String
     * @param _params_        XddParamsBean
     */
    public void getQrCodeToken(String generateType, String requestTag, XddParamsBean _params_) {
        // Stores the bean on the field, which the lambda reads whenever XddPay asks for signed
        // parameters. A later call therefore changes what an earlier registration serialises.
        paramsBean = _params_;
        // Each time XddPay supplies content to sign, the lambda signs its bytes, or uses "" when
        // no manager is set. It puts generateType in terminal_id and the signature in
        // terminal_params, then returns the bean as JSON.
        XddPay.Companion.getInstant().alpDeviceSignParams(signContent -> {
            int[] ret = {1};
            String signMessage = getDeviceManager() != null ? getDeviceManager().sign(signContent.getBytes(), ret) : "";
            paramsBean.setTerminal_id(generateType);
            paramsBean.setTerminal_params(signMessage);
            return new Gson().toJson(paramsBean);
        });
    }

    /**
     * 触发支付宝刷脸
     */
    public void startABCPFacePay(boolean faceCodeFlag) {

        JSONObject jsonObject = new JSONObject();

        try {
            // The order number is sent as transactionId. The request is a plain "verify" unless it
            // is an amount update for an order already sent.
            jsonObject.put("transactionId",orderNum);//单号

            String cashierType = "verify";

            // Exact comparison: only an amount of exactly 0.00 counts as having no amount.
            if (money != 0.00){ //带金额指令

                jsonObject.put("amount",String.valueOf(money));

                // A zero-amount call for order A sets orderNumTemp to A and sends "verify". A
                // later call for A with 10.0 sends operateType "update" with cashierType
                // updateAmount and then clears orderNumTemp.
                if (orderNum.equals(orderNumTemp)){//此单已经调过"verify",直接更新金额
                    cashierType = "update";
                    jsonObject.put("cashierType","updateAmount");
                    orderNumTemp = "";
                }
            }else {
                orderNumTemp = orderNum;
            }

            // The page value "faceVerify" is not "nfc", so startTemplatePos routes this call to
            // BPaaSTemplatePosV1.
            startTemplatePos("faceVerify", cashierType, jsonObject.toString(), new ServiceCallback() {

                @Override
                public void onEvent(String s, String s1, Bundle bundle) {

                }

                @Override
                public void onResponse(BPaaSResponse response) {

                    if (response != null){

                        // Response code 1000 means the page returned a result. Any other code is
                        // reported to the callback with the response's subCode and subMsg. If the
                        // "result" bundle is missing, no callback is made.
                        if (response.code == 1000){

                            Bundle resultBundle = response.result.getBundle("result");
                            if (resultBundle != null){

                                String extInfo = resultBundle.getString("extInfo");

                                // The extras are parsed before the empty-object check, and the
                                // "{}" case is then reported as a failure.
                                AliFaceBean aliFaceBean =  new Gson().fromJson(extInfo, AliFaceBean.class);

                                AppLog.info(CommonUtils.INSTANCE.concat2("支付宝刷脸回调：",extInfo));

                                if ("{}".equals(extInfo)){
                                    AppLog.debug("支付宝刷脸回调：更新订单回调");
                                    XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"调用刷脸失败:extInfo为空\"}", callback, "支付宝刷脸");
                                    return;
                                }


                                /**
                                 * 返回刷脸信息
                                 * 1000 刷脸成功
                                 */
                                if (aliFaceBean.getCode() != 1000){
                                    XddPayTool.getInstance().dealFailure("{\"code\":\""+aliFaceBean.getCode()+"\",\"msg\":\""+aliFaceBean.getSubMessage()+"\"}", callback, "支付宝刷脸");
                                    return;
                                }


                                Map<String,String> map = new HashMap<>();
                                // onFaceResult receives the map's toString form, for example
                                // {ftoken=xyz}, before any order is placed.
                                map.put("ftoken",aliFaceBean.getFtoken());
                                callback.onFaceResult(map.toString());


                                if (faceCodeFlag){//只返回刷脸结果，不下单
                                    return;
                                }

                                // An empty barCode ends with a toast, a log and a failure to the
                                // callback. By this point the callback has already received onFaceResult.
                                if (TextUtils.isEmpty(aliFaceBean.getBarCode())){
                                    ToastUtils2.showToast( "刷脸失败");
                                    AppLog.debug("刷脸失败，barCode返回为空");
                                    XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"刷脸失败，barCode返回为空\"}", callback, "支付宝刷脸");
                                    return;
                                }

                                // Places the order with the bar code from the face page, the
                                // amount in cents and the params field as JSON. Reply code "1000"
                                // also opens the result page through facePaySuc; dealSuccess runs
                                // either way.
                                XddPay.Companion.getInstant().add2(Integer.toString((int) DoubleUtils.roundTwo(money * 100)), "", "44",
                                        "支付宝刷脸支付", orderNum, aliFaceBean.getBarCode(), new Gson().toJson(params),
                                        "", productCode, new XddCallback() {
                                            @Override
                                            public void onSuccess(Object result) {

                                                AppLog.debug("支付成功："+result.toString());
                                                XddOrderInfoBean xddOrderInfoBean = new Gson().fromJson(result.toString(), XddOrderInfoBean.class);
                                                if ("1000".equals(xddOrderInfoBean.getCode())) {
                                                    xddOrderInfoBean.setScan_code(aliFaceBean.getFtoken());
                                                    facePaySuc(xddOrderInfoBean.getData(), "face", aliFaceBean.getFtoken());
                                                }
                                                XddPayTool.getInstance().dealSuccess(result, callback, orderNum, "支付宝刷脸");
                                            }

                                            @Override
                                            public void onFailure(Object err_msg) {
                                                XddPayTool.getInstance().dealFailure(err_msg, callback, "支付宝刷脸");
                                            }
                                        });
                            }

                        }else {
                            if (callback != null) {
                                XddOrderInfoBean resultbean = new XddOrderInfoBean();
                                resultbean.setCode(response.subCode);
                                resultbean.setMsg(response.subMsg);
                                callback.onFailure(resultbean);
                            }
                        }

                    } else {
                        XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"调用刷脸失败\"}", callback, "支付宝刷脸");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            XddPayTool.getInstance().dealFailure(e.getMessage(), callback, "支付宝刷脸");
        }



    }


    /**
     * 实名付成功让图片界面展示实名付成功的信息
     */
    public void facePaySuc(XddOrderInfoBean.DataBean dataBean, String payType, String ftoken) {

        List<DiscountInfo> discountInfos = new ArrayList<>();
        // A discount line is added only for a non-zero amount. For example, a shop coupon of 2.0
        // yields the amount text "￥2.0" with its memo.
        if (dataBean.getShop_coupon_amount() != 0.00) {
            discountInfos.add(new DiscountInfo("￥" + dataBean.getShop_coupon_amount(), dataBean.getShop_coupon_memo()));
        }
        if (dataBean.getCoupon_amount() != 0.00) {
            discountInfos.add(new DiscountInfo("￥" + dataBean.getCoupon_amount(), dataBean.getCoupon_memo()));
        }


        PosDefaultPayResult posDefaultPayResult = new PosDefaultPayResult();
        posDefaultPayResult.setPayChannel("pos_offline");

        // "face" and "bar_code" both carry the ftoken and the trade number. Any other type is
        // labelled "Other" and sets neither.
        if ("face".equals(payType)){
            posDefaultPayResult.setPayType("face");
            posDefaultPayResult.setFtoken(ftoken); //支付宝刷脸需要传
            posDefaultPayResult.setAlipayTradeNo(dataBean.getTrade_no());
        }else if ("bar_code".equals(payType)){
            posDefaultPayResult.setPayType("bar_code");
            posDefaultPayResult.setFtoken(ftoken); //支付宝刷脸需要传
            posDefaultPayResult.setAlipayTradeNo(dataBean.getTrade_no());
        }else {
            posDefaultPayResult.setPayType("Other");
        }

        posDefaultPayResult.setActualAmount(String.valueOf(dataBean.getAmount()));
        // The change amount is the sum of both coupons. For example, 2.0 and 1.5 give "3.5".
        posDefaultPayResult.setChangeAmount(String.valueOf(dataBean.getCoupon_amount() + dataBean.getShop_coupon_amount()));
        posDefaultPayResult.setTotalAmount(String.valueOf(dataBean.getTotal_amount()));
        posDefaultPayResult.setDiscountList(discountInfos);
        // The transaction id comes from the orderNum field, not from dataBean, so it reflects the
        // latest zolozGetMetaInfo call.
        posDefaultPayResult.setTransactionId(orderNum);

        PayConfig payConfig = new PayConfig(1000, false);
        PayTrade payTrade = new PayTrade(0, "");

        // 支付成功后展示支付结果页
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payTrade", new Gson().toJson(payTrade));
            jsonObject.put("config", new Gson().toJson(payConfig));
            jsonObject.put("payInfo", new Gson().toJson(posDefaultPayResult));

            // A "payResult" page is not "nfc", so this shows on BPaaSTemplatePosV1. A display
            // failure is sent to the callback field, and a JSON error is only printed.
            startTemplatePos("payResult", "show", jsonObject.toString(), new ServiceCallback() {
                @Override
                public void onEvent(String name, String event, Bundle extInfo) {
                }

                @Override
                public void onResponse(BPaaSResponse response) {
                    if (response != null) {
                        if (response.code == 1000) {
                            AppLog.debug("支付成功页展示成功:：");
                        } else {
                            if (callback != null) {
                                XddOrderInfoBean resultbean = new XddOrderInfoBean();
                                resultbean.setCode(response.subCode);
                                resultbean.setMsg(response.subMsg);
                                callback.onFailure(resultbean);
                            }
                        }

                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发支付宝碰一碰
     */
    public void startABCPNfcPay(boolean faceCodeFlag) {

        JSONObject jsonObject = new JSONObject();

        try {
            // The NFC page takes the order number under "tradeNo" rather than "transactionId".
            jsonObject.put("tradeNo",orderNum);//单号

            if (money != 0.00){ //带金额指令

                jsonObject.put("amount",String.valueOf(money));

                // Here orderNumTemp is only cleared or set; unlike the face flow, no update type
                // is sent.
                if (orderNum.equals(orderNumTemp)){//此单已经调过"verify",直接更新金额
                    orderNumTemp = "";
                }
            }else {
                orderNumTemp = orderNum;
            }

            // The "nfc" page makes startTemplatePos use the BPaaSNfcCashier service.
            startTemplatePos(abcpNfcPage, "show", jsonObject.toString(), new ServiceCallback() {

                @Override
                public void onEvent(String s, String s1, Bundle bundle) {

                }

                @Override
                public void onResponse(BPaaSResponse response) {

                    if (response != null){

                        if (response.code == 1000){

                            Bundle resultBundle = response.result.getBundle("result");
                            if (resultBundle != null){

                                String extInfo = resultBundle.getString("extInfo");

                                AliNfcBean aliNfcBean =  new Gson().fromJson(extInfo, AliNfcBean.class);

                                AppLog.info(CommonUtils.INSTANCE.concat2("支付宝刷脸回调：",extInfo));

                                if ("{}".equals(extInfo)){
                                    AppLog.debug("支付宝nfc碰一碰回调：更新订单回调");
                                    XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"调用支付宝nfc碰一碰:extInfo为空\"}", callback, "支付宝nfc碰一碰");
                                    return;
                                }


                                // The bar code returned by the tap is reported through
                                // onFaceResult as {barCode=...} before its emptiness is checked.
                                // An empty code therefore reaches the callback once as a result
                                // and once as a failure.
                                String ftoken = aliNfcBean.getBarCode();

                                Map<String,String> map = CommonUtils.INSTANCE.singletonMap("barCode", ftoken);
                                callback.onFaceResult(map.toString());



                                // With faceCodeFlag set, only the tap result is returned and no
                                // order is placed.
                                if (faceCodeFlag){//只返回碰一碰结果，不下单
                                    return;
                                }

                                if (TextUtils.isEmpty(ftoken)){
                                    ToastUtils2.showToast( "碰一碰失败");
                                    AppLog.debug("碰一碰失败，barCode返回为空");
                                    XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"碰一碰失败，barCode返回为空\"}", callback, "支付宝碰一碰");
                                    return;
                                }

                                // Same submission as the face flow, but with the "4" type label.
                                // The bar code is sent both as the payment code and as the scan
                                // code passed to facePaySuc.
                                XddPay.Companion.getInstant().add2(Integer.toString((int) DoubleUtils.roundTwo(money * 100)), "", "4",
                                        "支付宝商家主扫", orderNum, ftoken, new Gson().toJson(params),
                                        "", productCode, new XddCallback() {
                                    @Override
                                    public void onSuccess(Object result) {

                                        AppLog.debug("支付成功："+result.toString());
                                        XddOrderInfoBean xddOrderInfoBean = new Gson().fromJson(result.toString(), XddOrderInfoBean.class);
                                        if ("1000".equals(xddOrderInfoBean.getCode())) {
                                            xddOrderInfoBean.setScan_code(ftoken);
                                            facePaySuc(xddOrderInfoBean.getData(), "bar_code", ftoken);
                                        }
                                        XddPayTool.getInstance().dealSuccess(result, callback, orderNum, "支付宝碰一碰");
                                    }

                                    @Override
                                    public void onFailure(Object err_msg) {
                                        XddPayTool.getInstance().dealFailure(err_msg, callback, "支付宝碰一碰");
                                    }
                                });
                            }

                        }else {
                            if (callback != null) {
                                XddOrderInfoBean resultbean = new XddOrderInfoBean();
                                resultbean.setCode(response.subCode);
                                resultbean.setMsg(response.subMsg);
                                callback.onFailure(resultbean);
                            }
                        }

                    } else {
                        XddPayTool.getInstance().dealFailure("{\"code\":\"0002\",\"msg\":\"调用碰一碰失败\"}", callback, "支付宝碰一碰");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            XddPayTool.getInstance().dealFailure(e.getMessage(), callback, "支付宝碰一碰");
        }



    }




    /**
     * 支付宝 BPaaS 公共调用
     */

    public void startBPaaSService(Bundle params,String bPaaSName,final ServiceCallback callback) {

        // abcpAppId must have been set by alipayIotInit. Events are only logged, and each response
        // is passed to the caller's callback unchanged.
        CallbackHolder.getInstance().startService(abcpAppId, bPaaSName, params, new ServiceCallback() {
            @Override
            public void onEvent(String name, String event, Bundle extInfo) {
                AppLog.debug(CommonUtils.INSTANCE.concat4Text("startTemplatePos event=", name, " ，data=", event));
            }

            @Override
            public void onResponse(BPaaSResponse response) {
                callback.onResponse(response);
                AppLog.debug("startTemplatePos response = " + response);
            }
        });
    }


    /**
     * 公用调用
     */
    private void startTemplatePos(String page, String operateType, String jsonParam, final ServiceCallback callback) {
        // The page, operation type and JSON parameters go to the service in one Bundle.
        Bundle params = new Bundle();
        params.putString("page", page);
        params.putString("operateType", operateType);
        params.putString("params", jsonParam);

        String bPaaSName = "BPaaSTemplatePosV1";
        // Only the page "nfc" goes to BPaaSNfcCashier; every other page uses BPaaSTemplatePosV1.
        if (page.equals("nfc")){
            bPaaSName="BPaaSNfcCashier";
        }else {
            bPaaSName="BPaaSTemplatePosV1";
        }

        CallbackHolder.getInstance().startService(abcpAppId, bPaaSName, params, new ServiceCallback() {
            @Override
            public void onEvent(String name, String event, Bundle extInfo) {
                AppLog.debug(CommonUtils.INSTANCE.concat4Text("startTemplatePos event=", name, " ，data=", event));
            }

            @Override
            public void onResponse(BPaaSResponse response) {
                // The response is forwarded before it is logged, so the caller's handling runs
                // first.
                callback.onResponse(response);
                AppLog.debug("startTemplatePos response = " + response);
            }
        });
    }

}
