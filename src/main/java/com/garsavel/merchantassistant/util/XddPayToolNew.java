/*
 * Wraps the payment SDK (ScanFacePay and XddPay) for the app. shop_init checks the store settings,
 * starts the SDK service and registers the shop, then stores the returned channels in
 * SettingsHolder.settings.payWayList, which getPayWay searches in YunFan mode. The static
 * shopIniting flag is set before the SDK call and cleared in both callbacks, so overlapping
 * initializations are refused. The singleton's instance methods for payment, order query, refund,
 * cards and uploads only forward to the SDK and do not check initialization themselves. getPayName
 * and getPayWay convert between channel codes and display names.
 */
package com.garsavel.merchantassistant.util;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.module.business.payment.XddPayWay;
import com.garsavel.merchantassistant.util.aLiServiceInit.AliServiceUtil;
import com.jalsafen.pay.ScanFacePay;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.bean.ScanBean;
import com.jalsafen.pay.bean.XddConfigBean;
import com.jalsafen.pay.bean.XddInitServiceBean;
import com.jalsafen.pay.bean.XddParamsBean;
import com.jalsafen.pay.bean.XddPayBean;
import com.jalsafen.pay.config.XddPayType;
import com.jalsafen.pay.network.HttpCallback;
import com.jalsafen.pay.service.AbsInitXddCallback;
import com.jalsafen.pay.service.PayCallback;
import com.jalsafen.pay.service.SearchCallback;
import com.jalsafen.pay.service.XddCallback;

import app.config.AppSettings;
import app.config.SettingsHolder;
import logging.AppLog;
import com.blankj.utilcode.util.PermissionUtils;
import prefs.SpHelper;
import toast.ToastUtils2;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XddPayToolNew {

    /**
     * Product type sent in both initService beans.
     */
    private static final String PRODUCTTYPE = "212";
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static XddPayToolNew xddPayTool;
    /**
     * CODE_PAY and SCAN_PAY_TYPE are the list styles given to the SDK, while SCAN_MODE and
     * QR_CODE_MODE are the stored scanType preference values; see getXddPayScanType for how they
     * pair.
     */
    public static final String CODE_PAY = "gridview";
    public static final String SCAN_MODE = "0";
    public static final String QR_CODE_MODE = "1";
    public static final String SCAN_PAY_TYPE = "prompt";
    private static final String EMPTY_STRING = "";

    private XddPayToolNew() {

    }

    /**
     * Public entry that rebuilds payWayList from a shop-init result; the onSuccess callback in
     * shop_init calls it.
     */
    public static void refreshXddPayList(Object result) {
        getXddPayList(result);
    }

    /**
     * 是否正在执行 shop_init 初始化
     */
    private static boolean shopIniting = false;

    /**
     * 重置正在初始化的标记
     */
    public static void resetShopIniting() {
        // Both shop_init callbacks call this before forwarding, so a caller's callback can start a
        // new shop_init right away.
        shopIniting = false;
    }

    /**
     * The first check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads from both creating one.
     */
    public static XddPayToolNew getInstance() {
        if (xddPayTool == null) {
            synchronized (XddPayToolNew.class) {
                if (xddPayTool == null) {
                    xddPayTool = new XddPayToolNew();
                }
            }
        }
        return xddPayTool;
    }

    /**
     * Maps a channel code to its fixed display label; null, empty or unrecognized codes, including
     * lowercase ones, give the empty string.
     */
    public static String getPayName(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return EMPTY_STRING;
        }
        if ("X1".equals(payType)) {
            return "支付宝";
        }
        if ("X2".equals(payType)) {
            return "微信";
        }
        if ("X3".equals(payType)) {
            return "大众闪惠";
        }
        if ("X4".equals(payType)) {
            return "京东支付";
        }
        if ("X8".equals(payType)) {
            return "百度糯米";
        }
        if ("X9".equals(payType)) {
            return "QQ钱包";
        }
        if ("XA".equals(payType)) {
            return "翼支付";
        }
        if ("XB".equals(payType)) {
            return "盒子支付";
        }
        if ("XV".equals(payType)) {
            return "数字人民币支付";
        }
        if ("XO".equals(payType)) {
            return "银联";
        }
        return EMPTY_STRING;

    }

    /**
     * Finds the channel whose name appears inside payName. The result is never null: with an empty
     * payName or no match, a new XddPayWay with nothing set is returned.
     */
    public static XddPayWay getPayWay(String payName) {
        XddPayWay xddPayWay = new XddPayWay();
        if (!TextUtils.isEmpty(payName)) {
            if (ErpVersionType.isYunFan()) {
                // Searches the list filled by shop_init, and the first entry whose name is a
                // substring of payName wins, so list order decides ties; an empty list means no
                // match.
                for (XddPayWay payWay : SettingsHolder.settings.payWayList) {
                    if (payName.contains(payWay.getPayName())) {
                        return payWay;
                    }
                }
            } else {
                // Fixed names are tested in this order and the first substring hit sets both name
                // and code. For example, the label getPayName returns for XV contains the XV
                // search word, so it maps back to XV.
                if (payName.contains("支付宝")) {
                    xddPayWay.setPayName("支付宝");
                    xddPayWay.setPayWay("X1");
                } else if (payName.contains("微信")) {
                    xddPayWay.setPayName("微信");
                    xddPayWay.setPayWay("X2");
                } else if (payName.contains("数字人民币")) {
                    xddPayWay.setPayName("数字人民币");
                    xddPayWay.setPayWay("XV");
                } else if (payName.contains("大众闪惠")) {
                    xddPayWay.setPayName("大众闪惠");
                    xddPayWay.setPayWay("X3");
                } else if (payName.contains("京东支付")) {
                    xddPayWay.setPayName("京东支付");
                    xddPayWay.setPayWay("X4");
                } else if (payName.contains("百度糯米")) {
                    xddPayWay.setPayName("百度糯米");
                    xddPayWay.setPayWay("X8");
                } else if (payName.contains("QQ钱包")) {
                    xddPayWay.setPayName("QQ钱包");
                    xddPayWay.setPayWay("X9");
                } else if (payName.contains("翼支付")) {
                    xddPayWay.setPayName("翼支付");
                    xddPayWay.setPayWay("XA");
                } else if (payName.contains("盒子支付")) {
                    xddPayWay.setPayName("盒子支付");
                    xddPayWay.setPayWay("XB");
                } else if (payName.contains("银联")) {
                    xddPayWay.setPayName("银联");
                    xddPayWay.setPayWay("XO");
                }

            }
        }

        return xddPayWay;
    }

    /**
     * Reads the channels array from the init result's toString JSON and rebuilds payWayList from
     * each entry's pay_type and chann_desc.
     */
    private static void getXddPayList(Object params) {
        try {
            String jsonData = params.toString();
            JSONArray array = null;
            if (jsonData != null && jsonData.length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    try {
                        array = jsonObject.getJSONArray("channels");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Cleared before refilling so the list reflects only the latest result instead of
            // piling up duplicates across repeated inits.
            SettingsHolder.settings.payWayList.clear();
            List<XddPayWay> xddPayWays = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // An entry missing either key throws here and is skipped alone, while the other
                // entries are still added.
                try {
                    JSONObject object = array.getJSONObject(i);
                    XddPayWay xddPayWay = new XddPayWay();
                    xddPayWay.setPayWay(object.getString("pay_type"));
                    xddPayWay.setPayName(object.getString("chann_desc"));
                    xddPayWays.add(xddPayWay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SettingsHolder.settings.payWayList.addAll(xddPayWays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码的类型
     *
     * @return
     */
    private String[] getXddPayScanType() {
        // Reads scanType from the default preferences. A stored 1 returns {gridview, 1}; anything
        // else, including a missing key that defaults to 0, returns {prompt, 0}. Index 0 is the
        // list style and index 1 the scan mode used by startToPay.
        String scanType = CODE_PAY;
        String saoma = SCAN_MODE;
        if (QR_CODE_MODE.equals(SpHelper.getInstance("").preferences.getString("scanType", SCAN_MODE))) {
            saoma = QR_CODE_MODE;
            scanType = CODE_PAY;
        } else {
            saoma = SCAN_MODE;
            scanType = SCAN_PAY_TYPE;
        }
        return new String[]{scanType, saoma};

    }

    /**
     * Starts the SDK service for XddPayType.SCAN; the overload below uses the same product type,
     * app id and version but lets the caller choose the pay type.
     */
    public static void initService(Application application) {
        ScanFacePay.getInstance().initService(application, new XddInitServiceBean(XddPayType.SCAN, PRODUCTTYPE, "YOUR_XDD_APP_ID", "1.0.0.1"));
    }

    public static void initService(Application application, XddPayType xddPayType) {
        ScanFacePay.getInstance().initService(application, new XddInitServiceBean(xddPayType, PRODUCTTYPE, "YOUR_XDD_APP_ID", "1.0.0.1"));
    }

    /**
     * Clears the SDK's record of the last shop init; releaseService does the same after releasing.
     */
    public static void resetLastShopInitTime() {
        ScanFacePay.getInstance().resetLastShopInitTime();
    }

    /**
     * Same as shop_init(callback, true), so validation problems are shown as toasts.
     */
    public static synchronized void shop_init(final XddCallback xddCallback) {
        shop_init(xddCallback, true);
    }

    /**
     * Synchronized on the class so the checks and the test-and-set of shopIniting act as one step.
     * When the branch number or store code is blank, or an init is pending, it returns early
     * without calling xddCallback at all. hasToat false only hides the toasts; the log lines are
     * still written.
     */
    public static synchronized void shop_init(final XddCallback xddCallback, boolean hasToat) {

        String xddBranchNo = "";
        // Null stays empty and other values are trimmed, so an all-space branch number counts as
        // blank below.
        if (AppSettings.getXddBranchNo() != null) {
            xddBranchNo = AppSettings.getXddBranchNo().trim();
        }
        AppLog.log("享钱主店编码：" + xddBranchNo);
        if (CommonUtils.isNullOrBlank(xddBranchNo)) {
            if (hasToat) {
                ToastUtils.showToast("享钱主店编码为空");
            }
            return;
        }
        String storeCode = "";
        // In YunFan mode the store code comes from ShopConfig.getBranchId, and otherwise from
        // AppSettings.getStoreId; the same mode check also picks the user id source below.
        if (ErpVersionType.isYunFan()) {
            storeCode = ShopConfig.getBranchId();
        } else {
            storeCode = AppSettings.getStoreId();
        }
        String storeName = AppSettings.getStoreName();
        AppLog.log("享钱门店编码：" + storeCode);

        if (CommonUtils.isNullOrBlank(storeCode)) {
            if (hasToat) {
                ToastUtils.showToast("享钱门店编码为空");
            }
            return;
        }

        if (shopIniting) {
            AppLog.log("XddPayToolNew-->shop_init()-->正在初始化享钱，请等待初始化结果返回");
            if (hasToat) {
                ToastUtils.showToast("正在初始化享钱，请稍后重试");
            }
            return;
        }
        // Set only after every check passes and before any SDK work, and cleared only in onFailure
        // or onSuccess. If the SDK never calls back, later inits are refused until
        // resetShopIniting is called.
        shopIniting = true;

        // When SUNMiUtils.isSunMiN8Hu is true, the service is started through AliServiceUtil
        // instead of initService.
        if (SUNMiUtils.isSunMiN8Hu()) {
            AliServiceUtil.INSTANCE.initAliService();
        } else {
            initService(MyApplication.getApplication());
        }


        XddConfigBean bean = new XddConfigBean();
        bean.setXddBranchNo(xddBranchNo);//享钱主店编码
        bean.setStoreId(storeCode);//门店编码
        bean.setStoreName(storeName);//门店名称
        bean.setStoreAddress("");//门店地址
        bean.setStoreUser("");//负责人
        bean.setStoreTelephone("");//负责人电话
        // Operator id gets the DWT- prefix; in YunFan mode it comes from the yunFanSP preference
        // userId, otherwise from the session operator id.
        bean.setUserId("DWT-" + (ErpVersionType.isYunFan() ? SpHelper.getInstance("yunFanSP").getString("userId") : io.reactivex.exceptions.UserSession.getOperId()) + "");//操作员编码
        // Uses the session operator name unless it is blank, then falls back to the operator id;
        // for example, a blank name with id 1001 gives DWT-1001.
        bean.setUserName("DWT-".concat(CommonUtils.isNotBlank(io.reactivex.exceptions.UserSession.getOperName()) ? io.reactivex.exceptions.UserSession.getOperName() : io.reactivex.exceptions.UserSession.getOperId()));//操作员名称
        bean.setUserMobile("");//操作员电话
        bean.setPosId(AppSettings.getCashId());// POS编号
        bean.setDogId("");//加密狗SN
        bean.setPos_imei(AppSettings.getEquipmentId());//设备号(IMEI等)
        // Coordinates are sent as the string 0, just as address, contact and dongle fields above
        // are sent as empty strings.
        bean.setLatitude("0");//纬度
        bean.setLongitude("0");//经度
        // Signature is read from the XddPaysecre preference and is empty if it was never saved.
        bean.setSign(SpHelper.getInstance("").preferences.getString("XddPaysecre", ""));//签名

        ScanFacePay.getInstance().shopInit(bean, new AbsInitXddCallback() {
            @Override
            public void onArtificialConfirmPayList(List<XddPayBean> list) {
                // An empty list keeps the previous confirmPayList; a non-empty one replaces it
                // completely, with each status converted to its string form.
                if (!list.isEmpty()) {
                    SettingsHolder.settings.confirmPayList.clear();
                    for (XddPayBean bean : list) {
                        com.garsavel.merchantassistant.module.business.payment.XddPayBean xddPayBean = new com.garsavel.merchantassistant.module.business.payment.XddPayBean();
                        xddPayBean.payName = bean.getPayName();
                        xddPayBean.status = bean.getStatus() + "";
                        SettingsHolder.settings.confirmPayList.add(xddPayBean);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                // The flag is reset first so the caller's onFailure can retry. If the error text
                // is not JSON or lacks code or msg, the JSONException is only printed, and the
                // error is still forwarded.
                resetShopIniting();
                try {
                    JSONObject jsonObject = new JSONObject(((String) error));
                    AppLog.i("onFailure:" + jsonObject.getString("code") + "\n" + jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (xddCallback != null) {
                    xddCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // Resets the flag, then refreshes payWayList before forwarding, so the caller's
                // onSuccess already sees the new channels.
                resetShopIniting();
                AppLog.log(result.toString());
                refreshXddPayList(result);
                if (xddCallback != null) {
                    xddCallback.onSuccess(result);
                }
            }
        });
    }


    /**
     * Builds a ScanBean from the amount in cents, the order number, the item details and the
     * stored scan mode, then starts payment.
     */
    public void startToPay(double money, String outTradeNo, XddParamsBean xddParamsBean, PayCallback payCallback) {
        AppLog.log("XddPayToolNew-->startToPay()-->订单号：" + outTradeNo + "  金额：" + money + "  商品明细:" + xddParamsBean.toString());
        String[] xddPayScanType = getXddPayScanType();//获取扫码类型
        // money*100 goes through CommonUtils.roundDouble with 2 places, and the int cast then
        // drops any fraction that remains; for example, 12.5 gives 1250.
        String roundMoney = Integer.toString((int) CommonUtils.roundDouble(money * 100, 2));//四舍五入保留两位小数
        ScanBean scanBean = new ScanBean();

        scanBean.setMoney(roundMoney);//支付金额(单位分)
        scanBean.setOrderNo(outTradeNo);//订单号
        scanBean.setParams(xddParamsBean);//商品明细

        // 是否识别外置USB扫码设备
        scanBean.setPort(!DevicesUtils.isInfraredDevice());

        scanBean.setType(xddPayScanType[1]);//0=扫码，1=二维码
        scanBean.setPayType(xddPayScanType[0]);// 列表样式：gridview 或 prompt

        // 支付通道编号
        scanBean.setChannel("");

        //扫码模式且未授予相机权限时先申请权限
        if (xddPayScanType[1].equals("0") && !com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            // In scan mode without camera permission, payment starts in onGranted only. On denial
            // a toast is shown and payCallback gets nothing, and the return stops the direct
            // startScanPay below.
            com.blankj.utilcode.util.PermissionUtils permissionRequest = com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.CAMERA);
            permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ScanFacePay.getInstance().startScanPay(scanBean, payCallback);
                }

                @Override
                public void onDenied() {
                    ToastUtils2.show("未开启相机权限，享钱支付功能不能使用");
                }
            });
            permissionRequest.request();
            return;
        }

        // Reached in QR code mode, or in scan mode when camera permission is already granted.
        ScanFacePay.getInstance().startScanPay(scanBean, payCallback);
    }

    /**
     * Forwards an order query; saoma and timeout are passed to the SDK unchanged.
     */
    public void toSearch(String orderInfo, int saoma, long timeout, SearchCallback searchCallback) {
        ScanFacePay.getInstance().toSearch(orderInfo, saoma, timeout, searchCallback);
    }

    public void reFund(String outRefundNo, String reFundMoney, String outTradeNo, String authCode, XddCallback xddCallback) {
        // The SDK call takes the trade number before the refund amount, so these two arguments are
        // swapped relative to this method's parameters.
        XddPay.getInstant().reFund(outRefundNo, outTradeNo, reFundMoney, authCode, xddCallback);
    }

    public void unbindDomainCheckService() {
        ScanFacePay.getInstance().unbindDomainCheckService();
    }

    public void bindDomainCheckService() {
        ScanFacePay.getInstance().bindDomainCheckService();
    }

    public void releaseService() {
        // Releases the SDK service, then also clears the last shop init time.
        ScanFacePay.getInstance().releaseService();
        ScanFacePay.getInstance().resetLastShopInitTime();
    }

    public void upload(String xddLogUrl, String path, HttpCallback httpCallback) {
        // Does nothing when the SDK's http client is null, and the callback is then never invoked;
        // wmFoodFull and wmFoodSoldOut behave the same way.
        if (XddPay.Companion.getInstant().getHttp() != null) {
            XddPay.Companion.getInstant().getHttp().upload(xddLogUrl, path, httpCallback);
        }
    }

    public void cardConsume(String cardNo, String tradeMoney, String orderNo, HttpCallback<String> callBack) {
        XddPay.getInstant().getHttp().cardConsume(cardNo, tradeMoney, orderNo, callBack);
    }

    public void cardQuery(String cardNo, String httpCallback, HttpCallback<String> callBack) {
        XddPay.getInstant().getHttp().cardQuery(cardNo, httpCallback, callBack);
    }

    public void wmFoodFull(String foodId, String shopId, HttpCallback callback) {
        if (XddPay.Companion.getInstant().getHttp() != null) {
            XddPay.Companion.getInstant().getHttp().wmFoodFull(foodId, shopId, callback);
        }
    }

    public void wmFoodSoldOut(String foodId, String shopId, HttpCallback callback) {
        if (XddPay.Companion.getInstant().getHttp() != null) {
            XddPay.Companion.getInstant().getHttp().wmFoodSoldOut(foodId, shopId, callback);
        }
    }

    /**
     * Returns the msg field of a JSON message. Blank input or JSON without msg gives the empty
     * string, and unparsable text returns the exception message instead.
     */
    public String parseMsg(String msg) {
        String data = "";
        if (CommonUtils.isNotBlank(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.has("msg")) {
                    data = jsonObject.getString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
                data = e.getMessage();
            }
        }
        return data;
    }
}
