/*
 * Drives face payment through the WxPayFace SDK. It starts the SDK, keeps the user authorization
 * and merchant ids in SpHelper preferences, obtains a face code and then places the order through
 * XddPay, reporting to a PayCallback. A payment enters at startWxFacePayDataReal, which asks
 * checkAuthDate whether to run WxReAuthPay first. In that path getWxRawAuthInfo fetches raw data
 * from the SDK, and getAuth trades it for authinfo, an expiry and ids, which it stores. With valid
 * authorization the SDK is asked for a face code, and the link flag chooses between addOrder
 * followed by facePay and a single add2 call. The remaining public methods wrap single SDK calls,
 * and all but releaseWxfacePay return at once when enable is false.
 */
package com.jalsafen.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.wxpayface.IWxPayfaceCallback;
import com.tencent.wxpayface.WxPayFace;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.XddPayTool;
import com.jalsafen.pay.bean.WxFaceParamDto;
import com.jalsafen.pay.bean.XddOrderInfoBean;
import com.jalsafen.pay.bean.XddParamsBean;
import com.jalsafen.pay.service.AbsInitXddCallback;
import com.jalsafen.pay.service.PayCallback;
import com.jalsafen.pay.service.XddCallback;
import com.jalsafen.pay.utils.ButtonUtils;
import com.jalsafen.pay.utils.DateUtil;
import com.garsavel.device.util.DoubleUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.blankj.utilcode.util.ObjectUtils;
import logging.AppLog;
import prefs.SpHelper;

import org.json.JSONObject;

public class WxFaceModel {
    /**
     * Sent as the pay type with addOrder in the linked flow; PAY_TYPE_WX_FACE_INDIRECT below is
     * the type sent with add2 in the other flow.
     */
    private static final String PAY_TYPE_WX_FACE = "48";
    private static final String PAY_TYPE_WX_FACE_INDIRECT = "53";
    /**
     * Set true only from the SDK init response and false when the init call throws; while it is
     * false, checkAuthDate starts a new init and reports the authorization as still valid.
     */
    private boolean isInit = false;
    /**
     * When false, the user-info, banner, pay-result, report, paycode and stop methods return
     * without doing anything; init, auth, the payment flow and release ignore it.
     */
    private boolean enable = true;
    /**
     * Kept by initWxpayFace(Context) so that checkAuthDate can re-run the init through the
     * no-argument overload; null until that method has been called once.
     */
    private Context mContext;
    /**
     * money, orderNo, params, openId and callback hold the latest request from
     * startWxFacePayDataReal. The face-code response reads money, orderNo, params and callback
     * from here when it arrives, so a newer request replaces the values an earlier pending
     * response will use.
     */
    private volatile double money = 0;
    private volatile String orderNo = "";
    private volatile XddParamsBean params;
    private volatile int linkingFlag = 1; //0 走关联直连交易，其他走非关联交易
    private volatile String openId = "";
    /**
     * Equal to the linkFlag value that sends a payment into wxFacePayDirect; the branch in the
     * face-code response compares with the literal 0.
     */
    public static final int WX_FACE_PAY_DIRECT = 0; //微信刷脸直连
    private volatile PayCallback callback;
    /**
     * Result code reported when the addOrder reply cannot be used or handling it throws.
     */
    public static final String PAY_ERR = "-10130";
    // 关于用户授权的接口参数
    public static final String WX_AUTH_INFO = "WX_AUTH_INFO";// 用户授权信息
    public static final String WX_AUTH_INFO_TIME = "WX_AUTH_INFO_TIME";// 用户授权信息过期时间（单位：秒）
    public static final String WX_AUTH_INFO_SUCC_DATE = "WX_AUTH_INFO_SUCC_DATE";//用户获取授权成功的时间

    /**
     * These keys hold the ids written by getAuth from the auth reply; the face-code, user-info,
     * pay-result and order-report requests read them back.
     */
    public static final String APPID = "APPID";
    public static final String SUB_APPID = "SUB_APPID";
    public static final String MCH_ID = "MCH_ID";
    public static final String SUB_MCH_ID = "SUB_MCH_ID";
    public static final String STORE_ID = "STORE_ID";

    // 接收结果类型
    public static final String WX_RESULT_ERROR = "ERROR";// 交易异常
    public static final String WX_RESULT_SUCCESS = "SUCCESS"; // 成功
    public static final String WX_USER_CANCEL = "USER_CANCEL"; // 用户主动取消
    public static final String KEY_XDD_AUTH = "0";

    public static final String FACEID_LOOP = "FACEID-LOOP"; // 循脸模式
    public static final String FACEID_ONCE = "FACEID-ONCE"; // 单次模式
    public static final String WX_SCAN_PAYMENT = "SCAN_PAYMENT";

    public static String BANNER_STATE = "banner_state";
    /**
     * 呈现广告位
     */
    public static int BANNER_STATE_START = 0;
    /**
     * 隐藏广告位
     */
    public static int BANNER_STATE_STOP = 1;

    // 是否请求刷脸制授权与问答制授权的接口参数
    private static final String FACE_PREMIT = "0";// 不询问刷脸制授权
    private static final String ASK_RET_PAGE = "1";

    private static final String XDD_PAY_ACTION = "com.jalsafen.pay.success";// 刷脸成功处理广播
    /**
     * Passed to add2 in the non-linked flow; stays null until setProductCode is called.
     */
    private String productCode; //选择通道产品编码

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @param flag 是否启用微信刷脸相关功能
     */
    public void setEnable(boolean flag) {
        enable = flag;
    }

    /**
     * 微信sdk 初始化，在使用sdk前调用，进行微信刷脸相关初始化操作
     */
    private void initWxpayFace() {
        initWxpayFace(mContext);
    }

    /**
     * 微信sdk 初始化，在使用sdk前调用，进行微信刷脸相关初始化操作
     *
     * @param context 上下文
     */
    public void initWxpayFace(Context context) {
        try {
            mContext = context;
            // The SDK answers asynchronously, and isInit becomes true when the response arrives
            // whatever the map holds, so a checkAuthDate call made before then still sees false.
            WxPayFace.getInstance().initWxpayface(mContext, new IWxPayfaceCallback() {
                @Override
                public void response(Map map) {
                    isInit = true;
                    AppLog.debug("---微信刷脸初始化---success:" + map + "\ncheckAuthDate()=" + checkAuthDate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception thrown by the init call itself lands here.
            isInit = false;
            AppLog.warn("---微信刷脸初始化---failure:\n" + e.toString());
        }

    }

    /**
     * 授权信息失效时先重新授权，否则直接获取刷脸码并发起支付
     *
     * @param money      交易金额
     * @param orderNo    交易订单编号
     * @param params     平台参数实体类
     * @param linkFlag   关联标识
     * @param openId     用户openId
     * @param isFaceCode 为 true 时只获取刷脸结果，不发起支付
     * @param callback   支付回调
     */
    public void startWxFacePayDataReal(double money, String orderNo, XddParamsBean params, int linkFlag,
                                       String openId, boolean isFaceCode, PayCallback callback) {
        // Every argument is copied to the fields first, also on the re-auth path, which later
        // restarts this method with the same values.
        this.money = money;
        this.orderNo = orderNo;
        this.params = params;
        this.openId = openId;
        this.linkingFlag = linkFlag;
        this.callback = callback;
        // 授权信息需要重新获取
        if (checkAuthDate()) {
            WxReAuthPay(this.money, this.orderNo, this.params, linkFlag,
                    this.openId, isFaceCode, this.callback);
        } else {
            // The request carries the ids and authinfo stored by getAuth; out_trade_no and
            // total_fee are sent empty, and openid is added only when a non-empty one was passed
            // in.
            HashMap<String, String> code_info = new HashMap<>();
            code_info.put("face_authtype", "FACEPAY");
            code_info.put("appid", SpHelper.getInstance("").getString(APPID));
            code_info.put("sub_appid", SpHelper.getInstance("").getString(SUB_APPID));
            code_info.put("mch_id", SpHelper.getInstance("").getString(MCH_ID));
            code_info.put("sub_mch_id", SpHelper.getInstance("").getString(SUB_MCH_ID));
            code_info.put("store_id", SpHelper.getInstance("").getString(STORE_ID));
            code_info.put("out_trade_no", "");
            code_info.put("total_fee", "");
            code_info.put("face_code_type", "1");

            if (!TextUtils.isEmpty(this.openId)) {
                code_info.put("openid", this.openId);
            }

            code_info.put("authinfo", SpHelper.getInstance("").getString(WX_AUTH_INFO));
            code_info.put("ask_face_permit", FACE_PREMIT);
            code_info.put("ask_ret_page", ASK_RET_PAGE);
            // 支付结果由调用方手动更新
            code_info.put("ignore_update_pay_result", "1");

            // A null info map is ignored, so no callback fires for it.
            WxPayFace.getInstance().getWxpayfaceCode(code_info, new IWxPayfaceCallback() {
                public void response(Map info) {
                    if (info != null) {
                        String return_code = info.get("return_code").toString();
                        String return_msg = info.get("return_msg").toString();
                        AppLog.debug("getWxpayfaceCode:code=" + return_code + "//msg=" + return_msg);

                        if (WX_RESULT_SUCCESS.equals(return_code)) {
                            String faceCode = info.get("face_code").toString();
                            String openid = info.get("openid").toString();
                            AppLog.debug("getWxpayfaceCode:\nface_code=" + faceCode + "\nopenid=" + openid);
                            // A true result from ButtonUtils.isFastDoubleClick ends the handling
                            // before onFaceResult, so neither the face result nor a payment goes
                            // out for that response.
                            if (ButtonUtils.isFastDoubleClick(-1, 200)) {
                                AppLog.debug("getWxpayfaceCode: repeat_callback_pay");
                                return;
                            }
                            // onFaceResult gets the raw SDK map before any payment starts, and
                            // when isFaceCode is true it is the only result the caller receives.
                            WxFaceModel.this.callback.onFaceResult(info);

                            // money, orderNo, params and callback come from the fields at this
                            // point, while linkFlag and isFaceCode are the values captured when
                            // the request was made.
                            if (!isFaceCode) {
                                // Only 0 takes the two-step linked flow; any other flag goes
                                // through add2.
                                if (linkFlag == 0) {
                                    wxFacePayDirect(WxFaceModel.this.money, WxFaceModel.this.orderNo, faceCode, openid, WxFaceModel.this.params, WxFaceModel.this.callback);

                                } else {
                                    wxFacePayIndirect(WxFaceModel.this.money, WxFaceModel.this.orderNo, faceCode, openid, WxFaceModel.this.params, WxFaceModel.this.callback);
                                }
                            }
                        } else if (WX_USER_CANCEL.equals(return_code)) {
                            // A user cancel is reported with code "1" through onCancel; every
                            // other non-success return code is reported with code "3" through
                            // onFailure.
                            XddOrderInfoBean result = new XddOrderInfoBean();
                            result.setCode("1");
                            result.setMsg("取消支付");
                            WxFaceModel.this.callback.onCancel(result);
                        } else {
                            XddOrderInfoBean result = new XddOrderInfoBean();
                            result.setCode("3");
                            result.setMsg("微信刷脸支付出错");
                            WxFaceModel.this.callback.onFailure(result);
                        }
                    }
                }
            });

        }
    }

    /**
     * 重新授权流程
     */
    private void WxReAuthPay(final double money, final String orderNo, final XddParamsBean params, final int linkFlag,
                             final String openId, final boolean isFaceCode, final PayCallback callback) {
        // onSuccess restarts startWxFacePayDataReal with the captured arguments, not the fields,
        // and that run calls checkAuthDate again; if the stored time still reads as expired it
        // comes back here.
        getWxRawAuthInfo(new AbsInitXddCallback() {
            @Override
            public void onSuccess(Object data) {
                startWxFacePayDataReal(money, orderNo, params, linkFlag, openId, isFaceCode, callback);
            }

            @Override
            public void onFailure(Object error) {
                // getWxRawAuthInfo can pass an exception object instead of a JSON string. The cast
                // then fails and the catch reports the fixed code "40004". A JSON reply without
                // "code" reports the same fixed code.
                try {
                    // A JSON string with "code" is reported with that code, and the message gets
                    // the account hint appended or becomes the default text when msg is empty. A
                    // reply that has code but no msg key makes getString throw, which ends in the
                    // catch with 40004.
                    JSONObject authRetFailureJ = new JSONObject((String) error);
                    if (authRetFailureJ.has("code")) {
                        XddOrderInfoBean result = new XddOrderInfoBean();
                        result.setCode(authRetFailureJ.getString("code"));
                        result.setMsg(TextUtils.isEmpty(authRetFailureJ.getString("msg")) ? "微信刷脸支付初始化失败\n请检查云禾账号配置"
                                : authRetFailureJ.getString("msg") + "\n请检查云禾账号配置");
                        callback.onFailure(result);
                    } else {
                        XddOrderInfoBean result = new XddOrderInfoBean();
                        result.setCode("40004");
                        result.setMsg("微信刷脸支付初始化失败,请检查云禾账号配置");
                        callback.onFailure(result);
                    }
                } catch (Exception e) {
                    XddOrderInfoBean result = new XddOrderInfoBean();
                    result.setCode("40004");
                    result.setMsg("微信刷脸支付初始化失败,请检查云禾账号配置");
                    callback.onFailure(result);
                }
            }
        });
    }

    // 微信刷脸关联直连交易：先下单，再刷脸支付
    private void wxFacePayDirect(double money, String orderNo, String faceCode, String openid, XddParamsBean params, PayCallback callback) {
        // money becomes the integer fee string: the product goes through DoubleUtils.roundTwo and
        // the int cast then drops any fraction. The cast alone would turn 0.29 * 100, which is
        // 28.999999999999996 as a double, into 28.
        double dMoneyBig = DoubleUtils.roundTwo(money * 100);
        final String fee = Integer.toString((int) dMoneyBig);

        String finalParamstr = "";
        // setOpenid writes into the caller's params object, the same one held in the params field.
        // If this block throws, the empty string is sent as the params.
        try {
            Gson gson = new Gson();
            params.setOpenid(openid);
            finalParamstr = gson.toJson(params);
            AppLog.debug("wxFacePayDirect:\nface_code:" + faceCode + "\norderNo:" + orderNo + "\nparams:" + finalParamstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalParamstr1 = finalParamstr;
        //1，直连关联第一步 addOrder
        XddPay.Companion.getInstant().addOrder(orderNo, fee, PAY_TYPE_WX_FACE, new XddCallback() {
            @Override
            public void onSuccess(Object data) {
                AppLog.debug("addOrder: ");
                try {
                    Gson gson = new Gson();
                    // A null data makes toString throw, and the catch reports that as PAY_ERR with
                    // the exception text.
                    WxFaceParamDto dto = gson.fromJson(data.toString(), WxFaceParamDto.class);
                    String amount = "";
                    if (dto != null && "0".equals(dto.code)) {
                        dto.authinfo = SpHelper.getInstance("").getString(WX_AUTH_INFO);
                        amount = dto.money;
                    }

                    // The second step runs only when a money value came back. Otherwise the pay
                    // callback receives a failure with PAY_ERR.
                    if (!ObjectUtils.isEmpty(amount)) {
                        //2，直连关联第二步facePay
                        XddPay.Companion.getInstant().facePay(faceCode, "", dto.order_no, finalParamstr1, "微信刷脸支付@KM", new XddCallback() {
                            @Override
                            public void onFailure(Object error) {
                                XddPayTool.getInstance().dealFailure(error, callback, "微信刷脸");
                            }

                            @Override
                            public void onSuccess(Object data) {
                                AppLog.debug("facePay: " + data.toString());
                                XddPayTool.getInstance().dealSuccess(data, callback, orderNo, "微信刷脸");
                            }
                        });

                    } else if (callback != null) {
                        // callback is null-checked only on these two failure paths; the
                        // dealFailure and dealSuccess calls pass it on as given.
                        XddOrderInfoBean result = new XddOrderInfoBean();
                        result.setCode(PAY_ERR);
                        result.setMsg("微信刷脸支付出错");
                        callback.onFailure(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        XddOrderInfoBean result = new XddOrderInfoBean();
                        result.setCode(PAY_ERR);
                        result.setMsg("微信刷脸支付出错:" + e.toString());
                        callback.onFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                // A failure of addOrder itself goes to XddPayTool.dealFailure, the same way as a
                // failure of facePay.
                XddPayTool.getInstance().dealFailure(error, callback, "微信刷脸");
            }
        });

    }

    // 微信刷脸非关联交易
    private void wxFacePayIndirect(double money, String orderNo, String faceCode, String openid, XddParamsBean params, PayCallback callback) {
        // Same fee conversion as in wxFacePayDirect: for example, a product of 1234.0 is sent as
        // "1234".
        double dMoneyBig = DoubleUtils.roundTwo(money * 100);
        String fee = Integer.toString((int) dMoneyBig);

        String finalParamstr = "";
        try {
            Gson gson = new Gson();
            params.setOpenid(openid);
            finalParamstr = gson.toJson(params);
            AppLog.debug("wxFacePayIndirect:\nface_code:" + faceCode + "\norderNo:" + orderNo + "\nparams:" + finalParamstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The non-linked flow sends the face code, the serialized params and productCode in a
        // single add2 call instead of addOrder plus facePay.
        XddPay.Companion.getInstant().add2(fee, "", PAY_TYPE_WX_FACE_INDIRECT,
                "微信刷脸支付", orderNo, faceCode, finalParamstr,
                "", productCode, new XddCallback() {
                    @Override
                    public void onFailure(Object error) {

                        XddPayTool.getInstance().dealFailure(error, callback, "微信刷脸");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        AppLog.debug("facePayIndirect: ");
                        XddPayTool.getInstance().dealSuccess(data, callback, orderNo, "微信刷脸");
                    }
                });
    }

    /**
     * 1、未初始化时先初始化，返回 false 2、没有缓存的授权时间，返回 true 3、超过过期时间，表示用户授权信息失效，返回 true 4、否则用户授权信息有效，返回 false
     *
     * @return 需要重新获取用户授权信息时返回 true
     */
    public boolean checkAuthDate() {
        // When the SDK is not initialized, this starts a new init and reports the authorization as
        // valid, so the caller goes on without re-auth.
        if (!isInit) {
            AppLog.warn("请检查是否安装微信刷脸插件并正确配置账号");
            initWxpayFace();
            return false;
        }
        // Both values are written by putWxAuthInfo. clearWxAuth or a failed getAuth leaves them
        // empty, which makes this method return true.
        String expires_in = SpHelper.getInstance("").preferences.getString(WX_AUTH_INFO_TIME, "");
        String authDate = SpHelper.getInstance("").preferences.getString(WX_AUTH_INFO_SUCC_DATE, "");
        try {
            // 没有时间的情况，返回失效，重新获取
            if (TextUtils.isEmpty(expires_in) || TextUtils.isEmpty(authDate)) {
                return true;
            }
            // expires_in is in seconds: "7200" gives 7,200,000 ms, so an authorization stored at
            // 10:00:00 reads as expired from 12:00:00 on, with the boundary included by the >=
            // test.
            long expiresTime = Integer.valueOf(expires_in) * 1000;
            Date newAuthDate = new Date();

            // Parsed with FORMAT_YMDHMS, which has to match the text getAuth stores through
            // DateUtil.date2Str.
            Date oldAuthDate = DateUtil.str2Date(authDate, DateUtil.FORMAT_YMDHMS);

            if ((newAuthDate.getTime() - oldAuthDate.getTime()) >= expiresTime) {
                return true;
            } else {
                AppLog.warn("check_Authinf有效\nexpires_in=" + expires_in + "/authDate=" + authDate);
                return false;
            }
        } catch (Exception e) {
            // A non-numeric expires_in or any failure while parsing or comparing the date lands
            // here and is treated as expired.
            e.printStackTrace();
            AppLog.warn("check_Authinfo\n" + e.toString());
            return true;
        }

    }

    // 清除本地授权时间，使授权信息失效
    public void clearWxAuth() {
        // Only the two times are cleared and the stored authinfo stays, but the next payment sees
        // an expired authorization and goes through re-auth.
        SpHelper.getInstance("").putString(WX_AUTH_INFO_TIME, "");
        SpHelper.getInstance("").putString(WX_AUTH_INFO_SUCC_DATE, "");
    }

    /**
     * 从微信sdk中获取用户授权信息
     *
     * @param callback 授权结果回调
     */
    public void getWxRawAuthInfo(final AbsInitXddCallback callback) {
        try {
            // The SDK returns rawdata, which is passed to getAuth only on SUCCESS; getAuth then
            // reports through the same callback. Other return codes hand return_msg, a plain
            // string, to onFailure.
            WxPayFace.getInstance().getWxpayfaceRawdata(new IWxPayfaceCallback() {
                @Override
                public void response(Map info) {
                    String return_code = info.get("return_code").toString();
                    String return_msg = info.get("return_msg").toString();

                    if (TextUtils.equals(return_code, WX_RESULT_SUCCESS)) {
                        String rawData = info.get("rawdata").toString();
                        AppLog.debug("获取Rawdata成功\n" + rawData);
                        // 用 rawdata 换取 authinfo
                        getAuth(rawData, callback);
                    } else {
                        AppLog.warn("get_Rawdata失败\n" + return_msg);
                        if (null != callback) {
                            callback.onFailure(return_msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions from starting the SDK request reach this catch, and the exception
            // object itself is passed to onFailure.
            e.printStackTrace();
            AppLog.warn("get_Rawdata失败\n" + e.toString());
            if (null != callback) {
                callback.onFailure(e);
            }
        }
    }

    private void getAuth(Object rawData, final AbsInitXddCallback callback) {
        // wxPayFaceAuthInfoNew trades the raw data for a JSON reply holding code, authinfo,
        // expires_in and optional ids.
        XddPay.Companion.getInstant().wxPayFaceAuthInfoNew(rawData.toString(), new XddCallback() {
            @Override
            public void onSuccess(Object data) {
                AppLog.debug("get_Authinfo\n" + data.toString());
                try {
                    JSONObject authRetSuccessJ = new JSONObject((String) data);
                    // Without all three required keys the reply counts as failed, and the stored
                    // auth is cleared below.
                    if (authRetSuccessJ.has("code")
                            && authRetSuccessJ.has("authinfo")
                            && authRetSuccessJ.has("expires_in")) {
                        String code = authRetSuccessJ.getString("code");
                        String authInfo = authRetSuccessJ.getString("authinfo");
                        String expires_in = authRetSuccessJ.getString("expires_in");
                        String store_id = "";
                        if (authRetSuccessJ.has("store_id")) {
                            store_id = authRetSuccessJ.getString("store_id");
                        }
                        String appid = "";
                        if (authRetSuccessJ.has("appid")) {
                            appid = authRetSuccessJ.getString("appid");
                        }
                        String sub_appid = "";
                        if (authRetSuccessJ.has("sub_appid")) {
                            sub_appid = authRetSuccessJ.getString("sub_appid");
                        }
                        String mch_id = "";
                        if (authRetSuccessJ.has("mch_id")) {
                            mch_id = authRetSuccessJ.getString("mch_id");
                        }
                        String sub_mch_id = "";
                        if (authRetSuccessJ.has("sub_mch_id")) {
                            sub_mch_id = authRetSuccessJ.getString("sub_mch_id");
                        }

                        // The ids are stored as soon as the required keys are present, even when
                        // code is not "0"; an id missing from the reply overwrites the previous
                        // value with an empty string.
                        SpHelper.getInstance("").putString(APPID, appid);
                        SpHelper.getInstance("").putString(SUB_APPID, sub_appid);
                        SpHelper.getInstance("").putString(MCH_ID, mch_id);
                        SpHelper.getInstance("").putString(SUB_MCH_ID, sub_mch_id);
                        SpHelper.getInstance("").putString(STORE_ID, store_id);
                        // Only code "0" with a non-empty authinfo stores the new auth and the
                        // current time, which checkAuthDate later compares with expires_in.
                        if ("0".equals(code) && !TextUtils.isEmpty(authInfo)) {
                            AppLog.debug("get_Authinfo成功,过期时间expires_in=" + expires_in);
                            putWxAuthInfo(authInfo, expires_in, DateUtil.date2Str(new Date()));
                            if (null != callback) {
                                Map<String, String> result = new HashMap<>();
                                result.put("appid", appid);
                                result.put("subAppId", sub_appid);
                                result.put("mchId", mch_id);
                                result.put("subMchId", sub_mch_id);
                                result.put("storeId", store_id);

                                // The ids reach the caller as the HashMap's toString text, in the
                                // form {key=value, ...}, through onFaceInitSuccess rather than
                                // onSuccess.
                                callback.onFaceInitSuccess(result.toString());
                            }
                        } else {
                            if (null != callback) {
                                callback.onFailure(data);
                            }
                        }
                    } else {
                        if (null != callback) {
                            callback.onFailure(data);
                        }
                        AppLog.warn("get_Authinfo失败\n" + data.toString());
                        // Writing three empty values makes the next checkAuthDate return true.
                        putWxAuthInfo("", "", "");
                    }
                } catch (Exception e) {
                    // Parsing failures, including data that is not a String and fails the cast,
                    // report the exception text and also clear the stored auth.
                    e.printStackTrace();
                    if (null != callback) {
                        callback.onFailure(e.toString());
                    }
                    AppLog.warn("get_Authinfo失败\n" + e.toString());
                    putWxAuthInfo("", "", "");
                }
            }

            @Override
            public void onFailure(Object error) {
                // A failed request is passed on as it is and leaves the stored auth untouched.
                AppLog.warn("get_Authinfo失败\n" + error.toString());
                if (null != callback) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    public void getWxpayfaceUserInfo(String type, final XddCallback callback) {
        // Returns without calling the callback when disabled.
        if (!enable) {
            return;
        }
        try {
            HashMap<String, String> data = new HashMap<String, String>();

            String authinfo = SpHelper.getInstance("").getString(WX_AUTH_INFO);
            String appid = SpHelper.getInstance("").getString(APPID);
            String subAppId = SpHelper.getInstance("").getString(SUB_APPID);
            String mchId = SpHelper.getInstance("").getString(MCH_ID);
            String subMchId = SpHelper.getInstance("").getString(SUB_MCH_ID);
            String storeId = SpHelper.getInstance("").getString(STORE_ID);

            data.put("authinfo", authinfo);
            data.put("appid", appid);
            data.put("sub_appid", subAppId);
            data.put("mch_id", mchId);
            data.put("sub_mch_id", subMchId);
            data.put("store_id", storeId);
            //返回openID模式type
            data.put("face_authtype", type);
            AppLog.warn("-----getWxpayfaceUserInfo-----\nauthinfo=" + (TextUtils.isEmpty(authinfo) ? "" : "***") + "\nappid=" + appid + "\nsub_appid=" + subAppId + "\nmch_id=" + mchId + "\nstore_id=" + storeId + "\nface_authtype=" + type);
            // A missing authinfo, appid, mch_id or store_id ends the call with no callback;
            // sub_appid and sub_mch_id may be empty.
            if (TextUtils.isEmpty(authinfo)
                    | TextUtils.isEmpty(appid)
                    | TextUtils.isEmpty(mchId)
                    | TextUtils.isEmpty(storeId)) {
                return;
            }
            WxPayFace.getInstance().getWxpayfaceUserInfo(data, new IWxPayfaceCallback() {
                @Override
                public void response(Map info) {
                    if (info != null) {
                        AppLog.debug("------getWxpayfaceUserInfo----\n---return_code=" + info.get("return_code") + "//return_msg=" + info.get("return_msg") + "\nopenid=" + info.get("openid") + "//sub_openid=" + info.get("sub_openid") + "//nickname=" + info.get("nickname"));
                        // The map values are cast to String, so a value of another type throws
                        // inside the response.
                        WxpayfaceUserInfo userInfo = new WxpayfaceUserInfo((String) info.get("return_code"),
                                (String) info.get("return_msg"), (String) info.get("openid"),
                                (String) info.get("sub_openid"), (String) info.get("nickname"));

                        // Success needs SUCCESS and a non-empty openid. Otherwise the same
                        // WxpayfaceUserInfo goes to onFailure, so the caller can still read its
                        // return_code and return_msg.
                        if (WX_RESULT_SUCCESS.equals(userInfo.getReturn_code()) && !TextUtils.isEmpty(userInfo.getOpenid())) {
                            if (null != callback) {
                                callback.onSuccess(userInfo);
                            }
                            AppLog.warn(userInfo.toString());
                        } else {
                            if (null != callback) {
                                callback.onFailure(userInfo);
                            }
                        }
                    } else {
                        // A null response is reported as onFailure(null).
                        if (null != callback) {
                            callback.onFailure(null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only logged, and the
            // callback is not told.
            e.printStackTrace();
            AppLog.warn("-----getWxpayfaceUserInfo-----" + e.toString());
        }
    }

    /**
     * 更新微信用户令牌
     */
    private void putWxAuthInfo(String authInfo, String expires_in, String authDate) {
        // Writes the three values that checkAuthDate and the SDK requests read; passing three
        // empty strings makes the authorization count as expired.
        SpHelper.getInstance("").putString(WX_AUTH_INFO, authInfo);
        SpHelper.getInstance("").putString(WX_AUTH_INFO_TIME, expires_in);
        SpHelper.getInstance("").putString(WX_AUTH_INFO_SUCC_DATE, authDate);
    }

    /**
     * 更新广告位的状态
     */
    public void updateWxBannerState(final int state) {
        if (!enable) {
            return;
        }
        // state is sent under the banner_state key; the class defines BANNER_STATE_START and
        // BANNER_STATE_STOP as its values.
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(BANNER_STATE, state);
        try {
            WxPayFace.getInstance().updateWxpayfaceBannerState(extraInfo, new IWxPayfaceCallback() {
                @Override
                public void response(Map info) {
                    if (info != null) {
                        AppLog.warn("------updateWxpayfaceBannerState----\nstate:" + state + "\n---return_code=" + info.get("return_code") + "//return_msg=" + info.get("return_msg"));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from the SDK call are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 手动更新刷脸支付结果
     */
    public void updateWxpayfacePayResult(String resultCode) {
        if (!enable) {
            return;
        }
        try {
            // The calling thread sleeps 3000 ms before the update is sent; an interrupt ends the
            // wait early, and the update still goes out.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The response is only logged.
        updateWxpayfacePayResult(resultCode, new IWxPayfaceCallback() {
            @Override
            public void response(Map info) {
                if (info != null) {
                    AppLog.warn("------updateWxpayfacePayResult----\n---return_code=" + info.get("return_code") + "//return_msg=" + info.get("return_msg"));
                }
            }
        });
    }

    /**
     * 手动更新刷脸支付结果
     */
    public void updateWxpayfacePayResult(String resultCode, final IWxPayfaceCallback callback) {
        if (!enable) {
            return;
        }
        // The stored authinfo, appid, mch_id and store_id are sent along with the result.
        HashMap<String, String> sign_info = new HashMap<String, String>();
        try {
            String authinfo = SpHelper.getInstance("").getString(WX_AUTH_INFO);
            String appid = SpHelper.getInstance("").getString(APPID);
            String mch_id = SpHelper.getInstance("").getString(MCH_ID);
            String store_id = SpHelper.getInstance("").getString(STORE_ID);

            sign_info.put("authinfo", authinfo); // 签名授权码
            sign_info.put("appid", appid);
            sign_info.put("mch_id", mch_id);
            sign_info.put("store_id", store_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // payresult is added outside the try, so it is sent even if reading the stored values
        // throws.
        sign_info.put("payresult", resultCode);
        WxPayFace.getInstance().updateWxpayfacePayResult(sign_info, callback);
    }

    /**
     * 释放微信刷脸 SDK 资源
     */
    public void releaseWxfacePay(Context context) {
        // This neither checks enable nor resets isInit, so checkAuthDate does not start a new init
        // after a release.
        WxPayFace.getInstance().releaseWxpayface(context);
    }

    /**
     * 微信刷脸上报订单
     */
    public void reportWxOrder(String xddNo, final XddCallback callback) {
        if (!enable) {
            return;
        }
        // The order is reported with the stored merchant ids and the caller's number as
        // out_trade_no.
        String mch_id = SpHelper.getInstance("").getString(MCH_ID);
        String sub_mch_id = SpHelper.getInstance("").getString(SUB_MCH_ID);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("mch_id", mch_id);
        data.put("sub_mch_id", sub_mch_id);
        data.put("out_trade_no", xddNo);

        try {
            AppLog.warn("-------reportWxOrder------xddNo=" + xddNo + "//mchId=" + mch_id + "//subMchId=" + sub_mch_id);
            WxPayFace.getInstance().reportOrder(data, new IWxPayfaceCallback() {
                @Override
                public void response(Map info) {
                    // Any SDK response goes to onSuccess, whatever its return_code; onFailure is
                    // used only when the call throws, and it gets the exception message.
                    if (null != callback) {
                        callback.onSuccess(info);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(e.getMessage());
            }
        }

    }

    /**
     * 停止微信刷脸
     */
    public void stopWxpayface() {
        if (!enable) {
            return;
        }
        HashMap<String, String> data = new HashMap<String, String>();

        // Only the stored authinfo is sent. There is no try here, so an exception from the SDK
        // call reaches the caller.
        String authinfo = SpHelper.getInstance("").getString(WX_AUTH_INFO);
        data.put("authinfo", authinfo);

        WxPayFace.getInstance().stopWxpayface(data, new IWxPayfaceCallback() {
            @Override
            public void response(Map info) {
                if (info != null) {
                    AppLog.debug("------stopWxpayface----\n---return_code=" + info.get("return_code") + "//return_msg=" + info.get("return_msg"));
                }

            }
        });
    }

    /**
     * 上报付款码
     */
    public void reportWxPaycode(String payCode, final XddCallback callback) {
        if (!enable) {
            return;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        // The pay code is sent as auth_code. As in reportWxOrder, every response goes to
        // onSuccess, and only a thrown exception reaches onFailure.
        data.put("auth_code", payCode);

        try {
            AppLog.warn("-------reportWxPaycode------payCode=" + payCode);
            WxPayFace.getInstance().reportPaycode(data, new IWxPayfaceCallback() {
                @Override
                public void response(Map info) {
                    if (null != callback) {
                        callback.onSuccess(info);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(e.getMessage());
            }
        }

    }

}
