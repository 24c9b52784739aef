/*
 * Singleton facade over XddPay and the WeChat and Alipay face models. xddPay stores the context
 * and product code and creates the Handler, shopInit records the shop identifiers that later face
 * and QR calls pass on, and each pay starter records the current order number and callback. Raw
 * results arrive as objects whose toString is JSON; dealSuccess and dealFailure parse them into
 * XddOrderInfoBean and route them by response code to onSuccess, onSearch or onFailure.
 * searchOrder polls order status through checkThirdOrder, retrying on the Handler with one shared
 * counter, then checks third_sn against the current order number.
 */
package com.jalsafen.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalsafen.pay.alipay.AliFaceModel;
import com.jalsafen.pay.bean.AliBean;
import com.jalsafen.pay.bean.FastBean;
import com.jalsafen.pay.bean.PayParams;
import com.jalsafen.pay.bean.ScanBean;
import com.jalsafen.pay.bean.WxBean;
import com.jalsafen.pay.bean.XddConfigBean;
import com.jalsafen.pay.bean.XddOrderInfoBean;
import com.jalsafen.pay.service.AbsInitXddCallback;
import com.jalsafen.pay.service.Call;
import com.jalsafen.pay.service.PayCallback;
import com.jalsafen.pay.service.SearchCallback;
import com.jalsafen.pay.service.XddCallback;
import com.jalsafen.pay.utils.DeviceUtils;
import com.garsavel.device.util.DoubleUtils;
import com.jalsafen.pay.wxpay.WxFaceModel;

import java.util.Iterator;

import fenreren.callback.ServiceCallback;
import logging.AppLog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

public class XddPayTool {
    /**
     * Created lazily by getInstance; every caller shares this one object and, with it, the order,
     * callback, shop and retry state below.
     */
    private static XddPayTool mInstance;
    /**
     * Set by xddPay; the WeChat face init and release calls hand it on, so they need xddPay to
     * have run first.
     */
    private Context mContext;
    /**
     * 刷脸支付初始化所需信息 门店码
     */
    private String shopCode = "";
    /**
     * 刷脸支付初始化所需信息
     */
    private String posVersion = "";
    /**
     * 刷脸支付初始化所需信息mac码
     */
    private String macAddress = "";
    /**
     * Created in xddPay. searchOrder schedules its delayed retries here and the release methods
     * clear them, so any method touching it must run after xddPay.
     */
    private Handler handler;
    /**
     * 查订单次数
     */
    private volatile int searchOrderTimes = 0;
    /**
     * 刷脸支付初始化所需信息 设备imei
     */
    private String posId = "";

    /**
     * 清除授权信息
     */
    public void clearWxAuth() {
        if (wxFaceModel != null) {
            wxFaceModel.clearWxAuth();
        }
    }


    /**
     * 微信刷脸支付初始化信息
     *
     * @param absInitXddCallback
     */
    public void getWxRawAuthInfo(AbsInitXddCallback absInitXddCallback) {
        if (wxFaceModel != null) {
            wxFaceModel.getWxRawAuthInfo(absInitXddCallback);
        }
    }

    /**
     * Response codes compared with XddOrderInfoBean.getCode(); toSearch lists the ones after which
     * a PayCallback is told to search the order instead of failing.
     */
    public static final String SHOP_INIT_ERR = "-1";//商店初始化出错
    public static final String PAY_SUCC = "1000";//支付成功
    public static final String PAY_REMOTE_ERR = "0003";//查单错误
    public static final String ORDER_CANCEL = "1011";//订单取消
    public static final String PAY_ORDER_SEARCH = "10000";//需要查单
    public static final String PAY_NO_ORDER = "1007";//订单不存在

    public static final String PAY_CODE_ERR = "10004";//条码参数错误
    public static final String PAY_ERR = "-10130";//支付出错
    public static final String PAY_JSON_ERR = "4001";//json解析错误
    public static final String PAY_SERVICE_ERR = "4002";
    public static final String PAY_CANCEL = "4004";//支付取消
    public static final String PAY_NO_PAY = "1013";//订单未支付
    /**
     * ORDER_QUERY_SUCC and PAY_ORDER_NOPAY share the value 0: checkThirdOrder and the XddCallback
     * branch of dealSuccess treat it as success, while for a PayCallback toSearch sends it to
     * onSearch.
     */
    public static final String ORDER_QUERY_SUCC = "0";//订单查询成交
    public static final String PAY_ORDER_HAS = "1016";//商户订单号已存在
    public static final String PAY_ORDER_NOPAY = "0";//订单未支付
    public static final String PAY_ORDER_TIMEOUT = "0002";//订单超时未支付
    public static final String PAY_WAY_ERR = "10001";//缺少payway类型
    public static final String PAY_CODE_INVALID = "198496";//二维码已失效
    public static final String PAY_ORDER_HAS_ERR = "198491";//订单已生成


    /**
     * Given in xddPay; passed to both face models and into each PayParams and fast pay request.
     */
    private String productCode;

    private volatile PayCallback payCallback;
    /**
     * Order number of the most recent payment start. checkSheetNoSameToThirdSn compares third_sn
     * with it and queryXddOrder uses it as the sheet number, so a newer payment replaces the value
     * that older searches see.
     */
    private volatile String orderNum = "";

    private final WxFaceModel wxFaceModel = new WxFaceModel();
    private final AliFaceModel aliFaceModel = new AliFaceModel();

    public void initWxpayFace() {
        if (wxFaceModel != null) {
            wxFaceModel.initWxpayFace(mContext);
        }
    }

    /**
     * 开启微信刷脸支付
     *
     * @param wxBean
     * @param payCallback
     */
    public void startWxFacePayData(final WxBean wxBean, final PayCallback payCallback) {
        if (wxFaceModel != null) {
            this.orderNum = wxBean.getOrderNum();
            this.payCallback = payCallback;
            double payRealMoney = DoubleUtils.div(wxBean.getMoney(), "100", 2);
            wxFaceModel.startWxFacePayDataReal(payRealMoney, wxBean.getOrderNum(),
                    wxBean.getXddParamsBean(), wxBean.getLinkingFlag(), wxBean.getOpenId(), wxBean.getFaceCodeFlag(), payCallback);
        }
    }

    public void releaseWxfacePay() {
        if (wxFaceModel != null) {
            wxFaceModel.releaseWxfacePay(mContext);
        }
        // Also drops any pending searchOrder retry posted on the handler, so that search ends
        // without a further callback.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 检测设备类型，并初始化
     *
     * @param deviceId
     * @param devicePermit
     */
    public void registerXDevice(Context context, String deviceId, String devicePermit) {
        if (aliFaceModel != null) {
            // On devices DeviceUtils reports as Alipay dual-screen or NFC, the IoT init receives
            // deviceId and devicePermit; otherwise only the context is passed on.
            if (DeviceUtils.isAliDualScreen() || DeviceUtils.isAliNfc()) {
                aliFaceModel.alipayIotInit(context, deviceId, devicePermit);
            } else {
                aliFaceModel.registerXDevice(context);
            }
        }
    }

    public void unRegisterXdervice() {
        if (aliFaceModel != null) {
            aliFaceModel.unRegisterXdervice();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void serviceParam(AbsInitXddCallback absInitXddCallback) {
        if (aliFaceModel != null) {
            // shopCode, posId and macAddress come from shopInit and are empty strings until it has
            // run.
            aliFaceModel.serviceParam(shopCode, posId,macAddress, absInitXddCallback);
        }
    }

    /**
     * 支付宝终端初始化
     *
     * @param params
     * @param alipayCallback
     */
    public void toStartScanService(Bundle params, String serviceId, ServiceCallback alipayCallback) {
        // Unlike the other wrappers this has no null check; aliFaceModel is final and created with
        // the instance.
        aliFaceModel.startBPaaSService(params, serviceId, alipayCallback);
    }

    /**
     * 获取zologMetaInfo
     *
     * @param aliBean
     * @param payCallback
     */
    public void zolozGetMetaInfo(final AliBean aliBean, PayCallback payCallback) {
        if (aliFaceModel != null) {
            this.payCallback = payCallback;
            orderNum = aliBean.getOrderNum();
            double payRealMoney = DoubleUtils.div(aliBean.getMoney(), "100", 2);
            // posVersion and the shop fields are the values last stored by shopInit.
            aliFaceModel.zolozGetMetaInfo(payRealMoney, aliBean.getOrderNum(), aliBean.getParams(), shopCode, posId, macAddress,
                    posVersion, aliBean.getFaceCodeFlag(), payCallback);
        }
    }


    private XddPayTool() {

    }

    /**
     * Double-checked locking: the inner null test keeps a thread that waited on the lock from
     * creating a second instance after another thread already made one.
     */
    public static XddPayTool getInstance() {
        if (mInstance == null) {
            synchronized (XddPayTool.class) {
                if (mInstance == null) {
                    mInstance = new XddPayTool();
                }
            }
        }
        return mInstance;

    }

    /**
     * 初始化
     *
     * @param mContext
     */
    public void xddPay(final Application mContext, String productCode) {
        this.mContext = mContext;
        this.productCode = productCode;
        wxFaceModel.setProductCode(productCode);
        aliFaceModel.setProductCode(productCode);
        // new Handler() binds to the Looper of the thread calling xddPay, so delayed searchOrder
        // retries run on that thread, and that thread needs a Looper.
        handler = new Handler();
    }

    /***
     * 释放资源
     * */
    public void releaseXdd() {
        XddPay.getInstant().release();
        // Pending delayed searches are removed as well, so an unfinished searchOrder stops without
        // reporting.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * App域名ping服务
     */
    public void bindDomainCheckService() {
        XddPay.getInstant().bindDomainCheckService();
    }

    /**
     * 取消App域名ping服务绑定
     */
    public void unbindDomainCheckService() {
        XddPay.getInstant().unbindDomainCheckService();
    }


    /**
     * 初始化商店
     *
     * @param xddConfigBean 商店信息
     * @param xddCallback  回调
     */
    public void shopInit(XddConfigBean xddConfigBean, final XddCallback xddCallback) {
        // A null config, or a branch number that is null, empty or whitespace only, fails at once
        // without contacting XddPay.
        if (xddConfigBean == null || StringUtils.isSpace(xddConfigBean.getXddBranchNo())) {
            xddCallback.onFailure("享钱配置信息出错");
            return;
        }
        // The identifiers are stored before the remote init runs, so they stay set even when that
        // init fails.
        posId = xddConfigBean.getPos_imei();
        shopCode = xddConfigBean.getXddBranchNo();
        posVersion = xddConfigBean.getPos_version();
        macAddress = xddConfigBean.getMacAddress();
        XddPay.getInstant().shopInit(xddConfigBean, new XddCallback() {

            @Override
            public void onFailure(Object error) {
                if (xddCallback != null) {
                    xddCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(Object success) {
                if (xddCallback != null) {
                    xddCallback.onSuccess(success);
                }
            }
        });
    }

    /**
     * 拉起扫码支付
     *
     * @param scanBean
     * @param payCallback
     */
    public void scanPay(ScanBean scanBean, final PayCallback payCallback) {
        this.orderNum = scanBean.getOrderNo();
        this.payCallback = payCallback;
        Gson gson = new Gson();
        // The bean's extra params travel as a JSON string inside PayParams; the same object is
        // sent unserialized to getQrCodeToken below.
        String params = gson.toJson(scanBean.getParams());
        final PayParams payParams = new PayParams(orderNum, params, scanBean.getMoney(), scanBean.getType(),
                scanBean.getPayType(), scanBean.getChannel(), scanBean.getPort(), scanBean.getGoods_tag(), productCode, scanBean.getBarCode());
        // 取第一个仍存活的Activity
        Iterator iterator = ActivityUtils.getActivityList().iterator();
        Activity activity;
        // Stops at the first entry that ActivityUtils.isActivityAlive accepts. When none is alive,
        // activity is null and is passed on as null.
        do {
            if (!iterator.hasNext()) {
                activity = null;
                break;
            }
            activity = (Activity) iterator.next();
        } while (!ActivityUtils.isActivityAlive(activity));
        XddPay.getInstant().startXddPay(activity, payParams, new XddCallback() {
            @Override
            public void onSuccess(Object success) {
                // The callback and order number are the ones captured when this payment started,
                // so a later call that replaces payCallback does not receive this result.
                dealSuccess(success, payCallback, scanBean.getOrderNo(), "享钱");
            }

            @Override
            public void onFailure(Object error) {
                // Failure payloads also go through dealSuccess, so a failure whose JSON code is
                // listed in toSearch reaches onSearch rather than onFailure.
                dealSuccess(error, payCallback, scanBean.getOrderNo(), "享钱");
            }
        });
        // Only for payType prompt_alp: the Alipay QR token request runs after startXddPay has been
        // called, using the shop identifiers from shopInit.
        if ("prompt_alp".equals(payParams.getPayType())) {
            aliFaceModel.getQrCodeToken(posId,shopCode, scanBean.getParams());
        }
    }


    /**
     * 与org校验是否一致
     *
     * @param xddOrderInfoBean 查单结果
     * @param searchCallback   回调
     */
    private void checkSheetNoSameToThirdSn(final XddOrderInfoBean xddOrderInfoBean, final SearchCallback searchCallback) {
        // A result without data fails. With data, a third_sn equal to orderNum (the latest payment
        // start, not searchOrder's sheetNo) succeeds, and any other value triggers a second query
        // by sn.
        if (xddOrderInfoBean.getData() != null) {
            AppLog.error("checkSheetNoSameToThirdSn: sn: " + xddOrderInfoBean.getData().getSn() + " || third_sn: " + xddOrderInfoBean.getData().getThird_sn() + " || sheetNo: " + orderNum);
            if (!TextUtils.equals(orderNum, xddOrderInfoBean.getData().getThird_sn())) {
                queryXdd(xddOrderInfoBean, searchCallback);
            } else {
                searchCallback.onSuccess(xddOrderInfoBean);
            }
        } else {
            searchCallback.onFailure(xddOrderInfoBean);
        }
    }


    /**
     * 查询订单
     *
     * @param xddOrderInfoBean xddOrderInfoBean
     * @param searchCallback   回调
     */
    private void queryXdd(final XddOrderInfoBean xddOrderInfoBean, final SearchCallback searchCallback) {
        // Queries by the platform sn. Failure results are cast to XddOrderInfoBean, which holds
        // because dealSuccess and dealFailure only hand that type, or null, to an XddCallback.
        queryXddOrder(xddOrderInfoBean.getData().getSn(), new XddCallback() {
            @Override
            public void onSuccess(Object o) {
                XddOrderInfoBean xddOrderInfoBean2 = (XddOrderInfoBean) o;
                // The first result is what searchCallback receives. Its third_sn is overwritten
                // from the second result only when that result and its data are present and the
                // first result already has a non-empty third_sn.
                if (xddOrderInfoBean2 != null && xddOrderInfoBean2.getData() != null && !TextUtils.isEmpty(xddOrderInfoBean.getData().getThird_sn())) {
                    xddOrderInfoBean.getData().setThird_sn(xddOrderInfoBean2.getData().getThird_sn());
                }
                searchCallback.onSuccess(xddOrderInfoBean);
            }

            @Override
            public void onFailure(Object o) {
                searchCallback.onFailure((XddOrderInfoBean) o);
            }
        });
    }

    /**
     * 查单(循环查询)
     *
     * @param sheetNo
     * @param payTimes
     * @param payTime
     * @param searchCallback
     */
    public void searchOrder(final String sheetNo, final int payTimes, final long payTime, final SearchCallback searchCallback) {
        // Example with payTimes 3 and payTime 2000: three failed queries with code 1013 raise the
        // counter to 1, 2 and 3, each calling onNum and retrying after 2000 ms; the fourth failure
        // finds 3 not below 3 and reports onFailure, so four queries run in all.
        AppLog.error("---查单--->订单号：" + sheetNo + " | 总查单次数：" + payTimes + " | 当前查单次数：" + searchOrderTimes);
        checkThirdOrder(sheetNo, new XddCallback() {
            @Override
            public void onSuccess(Object o) {
                AppLog.info("---查单成功--->订单号：" + sheetNo + " | ");
                // Success resets the counter before the third_sn check, which may still end in
                // onFailure.
                searchOrderTimes = 0;
                try {
                    // A failed cast, or an exception thrown inside the check, becomes a PAY_ERR
                    // failure carrying the raw result text.
                    checkSheetNoSameToThirdSn((XddOrderInfoBean) o, searchCallback);
                } catch (Exception e) {
                    XddOrderInfoBean xddOrderInfoBean = new XddOrderInfoBean();
                    xddOrderInfoBean.setCode(PAY_ERR);
                    xddOrderInfoBean.setMsg(o.toString());
                    searchCallback.onFailure(xddOrderInfoBean);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Object o) {
                AppLog.error("---查单失败--->订单号：" + sheetNo + " | 查单结果：" + o);

                // checkThirdOrder passes null here when dealFailure's parse yields null; that ends
                // the search with PAY_ERR and no retry.
                if (o == null) {
                    XddOrderInfoBean xddOrderInfoBean = new XddOrderInfoBean();
                    xddOrderInfoBean.setCode(PAY_ERR);
                    xddOrderInfoBean.setMsg("享钱支付出错");
                    searchCallback.onFailure(xddOrderInfoBean);
                    searchOrderTimes = 0;
                    return;
                }
                try {
                    XddOrderInfoBean xddOrderInfoBean = (XddOrderInfoBean) o;
                    // 1007 (order not found) is reported as a cancellation and is not retried.
                    if (PAY_NO_ORDER.equals(xddOrderInfoBean.getCode())) {//1007：订单不存在
                        XddOrderInfoBean xddOrderInfoBean2 = new XddOrderInfoBean();
                        xddOrderInfoBean2.setCode(xddOrderInfoBean.getCode());
                        xddOrderInfoBean2.setMsg(xddOrderInfoBean.getMsg());
                        searchCallback.onCancel(xddOrderInfoBean2);
                        searchOrderTimes = 0;
                    } else if (ORDER_CANCEL.equals(xddOrderInfoBean.getCode())) {//1011：订单取消
                        // 1011 (order cancelled) re-queries at once, with no handler delay and no
                        // onNum. Starting from a counter of 0, it queries three more times, then
                        // fails.
                        if (searchOrderTimes < 3) {
                            searchOrderTimes++;
                            searchOrder(sheetNo, payTimes, payTime, searchCallback);
                        } else {
                            XddOrderInfoBean xddOrderInfoBean2 = new XddOrderInfoBean();
                            xddOrderInfoBean2.setCode(xddOrderInfoBean.getCode());
                            xddOrderInfoBean2.setMsg(xddOrderInfoBean.getMsg());
                            searchCallback.onFailure(xddOrderInfoBean2);
                            searchOrderTimes = 0;
                        }
                    } else {
                        // Any other code is retried after payTime milliseconds while the counter
                        // is below payTimes; a payTimes of 0 or less fails on the first such
                        // result.
                        if (searchOrderTimes < payTimes) {
                            searchOrderTimes++;
                            searchCallback.onNum(searchOrderTimes);
                            handler.postDelayed(() -> searchOrder(sheetNo, payTimes, payTime, searchCallback), payTime);
                        } else {
                            XddOrderInfoBean xddOrderInfoBean2 = new XddOrderInfoBean();
                            xddOrderInfoBean2.setCode(xddOrderInfoBean.getCode());
                            xddOrderInfoBean2.setMsg(xddOrderInfoBean.getMsg());
                            searchCallback.onFailure(xddOrderInfoBean2);
                            searchOrderTimes = 0;
                        }
                    }
                } catch (Exception e) {
                    XddOrderInfoBean xddOrderInfoBean = new XddOrderInfoBean();
                    xddOrderInfoBean.setCode(PAY_ERR);
                    xddOrderInfoBean.setMsg("享钱支付出错:" + e.getMessage());
                    searchCallback.onFailure(xddOrderInfoBean);
                    searchOrderTimes = 0;
                }
            }
        });
    }

    /**
     * 开启快捷支付
     *
     * @param fastBean
     * @param payCallback
     */
    public void startFastPay(final FastBean fastBean, final PayCallback payCallback) {
        // Both fields are replaced even while an earlier payment is still waiting for its result.
        this.orderNum = fastBean.getThird_no();
        this.payCallback = payCallback;
        Gson gson = new Gson();
        String params = gson.toJson(fastBean.getParams());
        // Success routes through dealSuccess with third_no as the sheet number; failure goes
        // through dealFailure, which never calls onSearch.
        XddPay.getInstant().add2(fastBean.getMoney(), "", "44", "享钱快捷支付", fastBean.getThird_no(),
                fastBean.getScan_code(), params, fastBean.getGoods_tag(), productCode, new XddCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        dealSuccess(o, payCallback, fastBean.getThird_no(), "享钱");
                    }

                    @Override
                    public void onFailure(Object o) {
                        dealFailure(o, payCallback, "享钱");
                    }
                });
    }

    /**
     * Parses o.toString() as an XddOrderInfoBean and dispatches by callback type. A PayCallback
     * succeeds on 1000, goes to onSearch(sheetNo) for codes in toSearch, and fails otherwise; an
     * XddCallback succeeds only on 0. For example, code 1013 gives a PayCallback onSearch, while
     * 1007 gives onFailure. A null call skips everything after the log line.
     */
    public void dealSuccess(Object o, Call call, String sheetNo, String payType) {
        AppLog.info("dealSuccess: " + o.toString() + "，支付方式：" + payType);
        if (call != null) {
            try {
                XddOrderInfoBean xddOrderInfoBean = new Gson().fromJson(o.toString(), XddOrderInfoBean.class);
                // A parse that yields null becomes a PAY_ERR failure named after payType.
                if (xddOrderInfoBean == null) {
                    XddOrderInfoBean xddOrderInfoBean2 = new XddOrderInfoBean();
                    xddOrderInfoBean2.setCode(PAY_ERR);
                    xddOrderInfoBean2.setMsg(payType + "支付出错");
                    if (call instanceof PayCallback) {
                        ((PayCallback) call).onFailure(xddOrderInfoBean2);
                    } else {
                        ((XddCallback) call).onFailure(xddOrderInfoBean2);
                    }
                    return;
                }
                final String code = xddOrderInfoBean.getCode();
                // The USERPAYING field only adds a log line on the search path; it does not change
                // which callback runs.
                final String userPaying = xddOrderInfoBean.getUSERPAYING();

                if (call instanceof PayCallback) {
                    if (PAY_SUCC.equals(code)) {
                        ((PayCallback) call).onSuccess(xddOrderInfoBean);
                        //支付成功后上报微信支付信息
                        reportWxOrder(sheetNo, payType);
                        // Both reports run after onSuccess and do anything only when payType
                        // contains 微信.
                        reportWxPaycode(xddOrderInfoBean.getScan_code(), payType);
                    } else {

                        // toSearch is private, so getInstance() here reaches the same singleton.
                        if (getInstance().toSearch(code)) {
                            ((PayCallback) call).onSearch(sheetNo);
                            if (!TextUtils.isEmpty(userPaying)) {
                                AppLog.error("dealSuccess:需要用户输入密码");
                            }
                        } else {
                            ((PayCallback) call).onFailure(xddOrderInfoBean);
                        }
                    }
                } else if ("0".equals(xddOrderInfoBean.getCode())) {
                    ((XddCallback) call).onSuccess(xddOrderInfoBean);
                    reportWxOrder(sheetNo, payType);
                    reportWxPaycode(xddOrderInfoBean.getScan_code(), payType);
                } else {
                    ((XddCallback) call).onFailure(xddOrderInfoBean);
                }
            } catch (Exception e) {
                // Malformed JSON, or an exception thrown by a callback above, lands here and is
                // reported once more as a PAY_ERR failure with the exception text.
                e.printStackTrace();
                XddOrderInfoBean xddOrderInfoBean2 = new XddOrderInfoBean();
                xddOrderInfoBean2.setCode(PAY_ERR);
                xddOrderInfoBean2.setMsg(payType + "支付出错: " + e.toString());
                if (call instanceof PayCallback) {
                    ((PayCallback) call).onFailure(xddOrderInfoBean2);
                } else {
                    ((XddCallback) call).onFailure(xddOrderInfoBean2);
                }
            }
        }
    }

    /**
     * Turns a failure object into an XddOrderInfoBean and calls onFailure on the given callback,
     * never onSearch or onSuccess; a null call only logs.
     */
    public void dealFailure(Object o, Call call, String payType) {
        AppLog.info("dealFailure: " + o.toString());
        if (call != null) {
            try {
                XddOrderInfoBean payBean;
                // Any text containing timeout, JSON or not, is replaced by a PAY_ERR bean with a
                // network hint instead of being parsed.
                if (o.toString().contains("timeout")) {
                    payBean = new XddOrderInfoBean();
                    payBean.setCode(PAY_ERR);
                    payBean.setMsg(payType + "支付异常超时,请检查当前设备网络环境");
                } else {
                    payBean = new Gson().fromJson(o.toString(), XddOrderInfoBean.class);
                }
                if (call instanceof PayCallback) {
                    ((PayCallback) call).onFailure(payBean);
                } else {
                    ((XddCallback) call).onFailure(payBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XddOrderInfoBean payBean = new XddOrderInfoBean();
                payBean.setCode(PAY_ERR);
                payBean.setMsg(payType + "支付出错: " + e.toString());
                if (call instanceof PayCallback) {
                    ((PayCallback) call).onFailure(payBean);
                } else {
                    ((XddCallback) call).onFailure(payBean);
                }
            }

        }
    }

    /**
     * Checks order status by third-party number: a parsed result with code 0 is a success, any
     * other parsed code is a failure carrying the bean, and a parse error becomes PAY_ERR.
     */
    private void checkThirdOrder(final String orderNo, final XddCallback xddCallback) {
        XddPay.getInstant().checkThirdNoStatus(orderNo, new XddCallback() {
            @Override
            public void onSuccess(Object o) {
                if (xddCallback != null) {
                    try {
                        XddOrderInfoBean xddOrderInfoBean = new Gson().fromJson(o.toString(), XddOrderInfoBean.class);
                        if (ORDER_QUERY_SUCC.equals(xddOrderInfoBean.getCode())) {
                            xddCallback.onSuccess(xddOrderInfoBean);
                        } else {
                            xddCallback.onFailure(xddOrderInfoBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XddOrderInfoBean orderInfoBean = new XddOrderInfoBean();
                        orderInfoBean.setCode(PAY_ERR);
                        orderInfoBean.setMsg("支付出错:" + e.toString());
                        xddCallback.onFailure(orderInfoBean);
                    }
                }
            }

            @Override
            public void onFailure(Object o) {
                // Transport failures are converted by dealFailure, so searchOrder's onFailure
                // receives an XddOrderInfoBean, or null when the text parses to null.
                dealFailure(o, xddCallback, "享钱");
            }
        });
    }


    /**
     * 根据返回码判断是否需要查单
     *
     * @param code 返回码
     * @return 是否需要查单
     */
    private boolean toSearch(String code) {
        // Codes listed here make dealSuccess call onSearch for a PayCallback instead of onFailure.
        // 1000 is handled before this check, and codes such as 1007 or 1011 are absent and
        // therefore fail.
        return PAY_ORDER_NOPAY.equals(code) //0: 订单未支付
                || PAY_ORDER_SEARCH.equals(code) //10000: 需要查单
                || PAY_NO_PAY.equals(code) // 1013: 订单未支付
                || PAY_REMOTE_ERR.equals(code)    //0003
                || PAY_CODE_ERR.equals(code)  //10004: 条码参数错误
                || PAY_JSON_ERR.equals(code) //4001: json解析错误
                || PAY_SERVICE_ERR.equals(code) //4002
                || PAY_ORDER_HAS.equals(code) //1016: 商户订单号已存在
                || PAY_ORDER_TIMEOUT.equals(code) //0002: 订单超时未支付
                || PAY_CANCEL.equals(code)  //4004: 支付取消
                || PAY_WAY_ERR.equals(code) //10001: 缺少payway类型
                || PAY_CODE_INVALID.equals(code) // 198496: 二维码已失效
                || PAY_ORDER_HAS_ERR.equals(code);// 198491: 订单已生成
    }

    /**
     * 查询订单结果
     *
     * @param orderNo
     * @param xddCallback
     */
    public void queryXddOrder(final String orderNo, final XddCallback xddCallback) {
        // Success passes through dealSuccess with an XddCallback, so only code 0 succeeds; the
        // sheet number given is the orderNum field, not orderNo.
        XddPay.getInstant().orderQuery(orderNo, new XddCallback() {
            @Override
            public void onSuccess(Object success) {
                dealSuccess(success, xddCallback, orderNum, "享钱");
            }

            @Override
            public void onFailure(Object error) {
                dealFailure(error, xddCallback, "享钱");
            }

        });
    }

    /**
     * 使用这个检查刷脸权限日常检测
     *
     * @return 权限是否过期了
     */
    public boolean checkAuthDate() {
        if (wxFaceModel != null) {
            return wxFaceModel.checkAuthDate();
        }
        return false;
    }

    /**
     * 设置是否打开刷脸
     *
     * @param flag 是否开启刷脸
     */
    public void enableWxFace(boolean flag) {
        if (wxFaceModel != null) {
            wxFaceModel.setEnable(flag);
        }
    }

    /**
     * 获取刷脸支付id
     *
     * @return 刷脸支付id
     */
    public String getXddAppId() {
        if (aliFaceModel == null) return "";
        return aliFaceModel.getXddAppId();
    }


    /**
     * Returns without reporting unless both strings are non-empty and payType contains 微信; the
     * outcome is only logged, never passed to a caller.
     */
    public void reportWxPaycode(final String param, String payType) {
        if (TextUtils.isEmpty(payType) || TextUtils.isEmpty(param)) {
            return;
        }
        if (payType.contains("微信")) {
            if (wxFaceModel != null) {
                wxFaceModel.reportWxPaycode(param, new XddCallback() {
                    @Override
                    public void onSuccess(Object success) {
                        AppLog.error("上报:" + param + ",成功：" + success.toString());
                    }

                    @Override
                    public void onFailure(Object error) {
                        AppLog.error("上报:" + param + ",失败：" + error.toString());
                    }
                });
            }
        }
    }

    /**
     * 上报交易
     *
     * @param orderNo
     */
    public void reportWxOrder(String orderNo,String payType) {
        // Same rule as reportWxPaycode, except that orderNo is not checked for emptiness.
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        if (payType.contains("微信")) {
            if (wxFaceModel != null) {
                wxFaceModel.reportWxOrder(orderNo, new XddCallback() {
                    @Override
                    public void onSuccess(Object success) {
                        AppLog.error("上报成功：" + success.toString());
                    }

                    @Override
                    public void onFailure(Object error) {
                        AppLog.error("上报失败：" + error.toString());
                    }
                });
            }
        }
    }

}
