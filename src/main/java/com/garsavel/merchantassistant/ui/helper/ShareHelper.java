/*
 * Builds share links for order documents and hands them to WxShareUtils to share to WeChat. An
 * instance is obtained through newBuilder and Builder with an OrderKind, and getShareBean turns
 * that kind into an order-type code and a title for each instance method. Each share method
 * gathers session values, a Base64-encoded timestamp and a two-character random value signed by
 * OpenApiUtils, then appends them as a query string to a page path. It then passes a headline, a
 * subtitle and the full URL to wxShareToUrl. share first sends a signed ShareOrderReq to the
 * server and builds the link from the response, while shareRequestPrice is static and needs no
 * OrderKind.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;

import app.config.AuthInfo;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.net.request.ShareOrderReq;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.OpenApiUtils;
import com.garsavel.merchantassistant.util.wx.WxShareUtils;

import java.util.List;
import java.util.UUID;

import logging.AppLog;
import util.StringUtil;
import prefs.SpHelper;

import binder.LifecycleBinder;

public class ShareHelper {

    /**
     * 分享页面路径
     */
    private static final String SettleShare = "order-pay"; // 账单结算
    /**
     * Page path placed after the shopPass base URL by freshPurchaseShare; SettleShare plays the
     * same role for settleShare.
     */
    private static final String FreshPurchaseShare = "fresh-purchase"; // 采购清单

    /**
     * The only per-instance state, fixed at build time and read by getShareBean at the start of
     * each instance share method; it may be null, which gives an empty order type and title.
     */
    private final OrderKind orderKind;

    /**
     * Copies the kind out of the builder; nothing else is set up, so a built instance can run any
     * share method straight away.
     */
    private ShareHelper(final Builder builder) {
        orderKind = builder.orderKind;
    }

    /***
     * 拼接分享链接的公共参数
     */
    private static StringBuilder createRequestUrl() {
        // Starts the query string with '?', so callers add further pairs that begin with '&'.
        // Blank customer or branch ids become empty values rather than being dropped, so every key
        // is always present. The timestamp here is raw milliseconds, not the Base64 form the
        // instance methods send.
        return new StringBuilder("?custId=")
                .append(CommonUtils.isNotBlank(AppHelper.getCustId()) ? AppHelper.getCustId() : "")
                .append("&branchId=")
                .append(CommonUtils.isNotBlank(AuthInfo.getBranchId()) ? AuthInfo.getBranchId() : "")
                .append("&AccessToken=")
                .append(AuthInfo.getAccessToken())
                .append("&Timestamp=")
                .append(System.currentTimeMillis());
    }

    /**
     * Prefers the title of the first top-content entry in the cached print setting over the shop
     * name. It falls back to the shop name when the setting, the list, its first element or that
     * title is null or empty. Only the first entry is checked, so later entries are ignored even
     * when the first title is empty.
     */
    private static String getBranchName() {
        String branchName = AppHelper.getShopName();
        GetPrintSettingResp printSettingResp = SettingsHolder.settings.getPrintSetting();
        if (printSettingResp != null) {
            List<GetPrintSettingResp.PrinterContentBean> printerContentBeans = printSettingResp.getTopContent();
            if (printerContentBeans != null && !printerContentBeans.isEmpty() && printerContentBeans.get(0) != null
                    && !TextUtils.isEmpty(printerContentBeans.get(0).getTitle())) {
                branchName = printerContentBeans.get(0).getTitle();
            }
        }
        return branchName;
    }

    /**
     * Entry point for the instance methods; the OrderKind given here decides the order type and
     * default title used by every share made through the built helper.
     */
    public static Builder newBuilder(final OrderKind orderKind) {
        return new Builder(orderKind);
    }

    /**
     * 按type把val放到三位权限串中对应的位置
     */
    public static String makePriceGrant(boolean val, int type) {
        // Returns three characters that are all '1' except the position chosen by type, which
        // takes val. For example, val=false with type=1 gives "101", and val=false with type=2
        // gives "110". val=true with any type, or any type outside 0 to 2, gives "111".
        if (type == 0) {
            return (val ? "1" : "0").concat("11");
        } else if (type == 1) {
            return "1".concat(val ? "1" : "0").concat("1");

        } else if (type == 2) {
            return "11".concat(val ? "1" : "0");
        } else {
            return "111";
        }
    }

    /**
     * Shares a purchase-list link with no server call. startDate is sent as OrderNo.
     * currentTimeMillis is sent raw as dateKey and Base64-encoded as Timestamp, and it also
     * formats the subtitle date.
     */
    public void freshPurchaseShare(Context mContext, String startDate, long currentTimeMillis) {
        ShareBean shareBean = getShareBean(orderKind);
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        // Replaces the mapped title with the customer name plus the purchase-list label, so only
        // the order type from getShareBean is kept.
        shareBean.setTitle(AppHelper.getCustName() + "采购清单");
        // Encodes the decimal digits of the millisecond value; for example 1234 becomes the Base64
        // of "1234", which is "MTIzNA==". NO_WRAP keeps the result on one line.
        String encodedStr = Base64.encodeToString(String.valueOf(currentTimeMillis).getBytes(), Base64.NO_WRAP);
        // The first two characters of a random UUID are hex digits, so Random takes one of 256
        // values. The same value is signed and also appended as Random, so the two must come from
        // this one variable.
        String Random = UUID.randomUUID().toString().substring(0, 2);
        // Only Signature is passed through Uri.encode when appended; every other value goes into
        // the query as-is.
        String Signature = new OpenApiUtils().signature(Random);
        shareOrderReq.setOrderType(shareBean.getOrderType());
        shareOrderReq.setOrderNo(startDate);
        shareOrderReq.setTimestamp(encodedStr);


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?productType=").append(ErpVersionType.getVersionType());
        stringBuilder.append("&custId=")
                .append(CommonUtils.isNotBlank(AppHelper.getCustId()) ? AppHelper.getCustId() : "");
        stringBuilder.append("&custName=")
                .append(CommonUtils.isNotBlank(AppHelper.getCustName()) ? AppHelper.getCustName() : "");
        stringBuilder.append("&AccessToken=").append(shareOrderReq.getAccessToken());
        stringBuilder.append("&OrderNo=").append(shareOrderReq.getOrderNo());
        stringBuilder.append("&dateKey=").append(currentTimeMillis);
        stringBuilder.append("&OrderType=").append(shareOrderReq.getOrderType());
        stringBuilder.append("&Timestamp=").append(shareOrderReq.getTimestamp());
        stringBuilder.append("&OperId=").append(io.reactivex.exceptions.UserSession.getOperId());
        stringBuilder.append("&Signature=").append(Uri.encode(Signature));
        stringBuilder.append("&Random=").append(Random);
        stringBuilder.append("&ShopAdminId=").append(ShopConfig.getShopAdminId());
        // 云烽版本的branchId取值不同
        if (ErpVersionType.isYunFan()) {
            // The Yun variant sends the shop code as branchId, while other versions send the
            // AuthInfo branch id; either one becomes an empty value when blank.
            stringBuilder.append("&branchId=")
                    .append(CommonUtils.isNotBlank(AppHelper.getShopCode()) ? AppHelper.getShopCode() : "");
        } else {
            stringBuilder.append("&branchId=")
                    .append(CommonUtils.isNotBlank(AuthInfo.getBranchId()) ? AuthInfo.getBranchId() : "");
        }
        // The headline is the title plus a request to review, the subtitle is the formatted date,
        // and the link is the base path, then FreshPurchaseShare, then the query string.
        WxShareUtils.wxShareToUrl(
                mContext,
                new StringBuilder()
                        .append(shareBean.getTitle())
                        .append("，请查阅")
                        .toString(),
                "日期：" + DateUtil.getDay(currentTimeMillis),
                "https://portal.example/shopPass/" + FreshPurchaseShare
                        + stringBuilder.toString());

        AppLog.log("分享链接地址===>" + "https://portal.example/shopPass/" + FreshPurchaseShare);
    }

    /**
     * Unlike the other share methods, this one asks the server first and shares only in onNext,
     * using the values the response returns. If the request fails, no share happens. mContext must
     * be a LifecycleOwner, because it is cast to one to get the dispose scope the subscription is
     * bound to; it also hosts the ProgressSubscriber.
     */
    public void share(Context mContext, String orderNo, String auth) {
        final ShareBean shareBean = getShareBean(orderKind);
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        long currentTimeMillis = System.currentTimeMillis();
        String encodedStr = Base64.encodeToString(String.valueOf(currentTimeMillis).getBytes(), Base64.NO_WRAP);
        String Random = UUID.randomUUID().toString().substring(0, 2);
        final String Signature = new OpenApiUtils().signature(Random);
        shareOrderReq.setOrderType(shareBean.getOrderType());
        shareOrderReq.setOrderNo(orderNo);
        shareOrderReq.setAuth(auth);
        shareOrderReq.setTimestamp(encodedStr);
        // 签名：盐 + 单据类型 + 单号 + 授权码 + 时间戳，取摘要后转小写
        StringBuilder builder = new StringBuilder("SIGN_SALT_PLACEHOLDER");
        // Order type, order number and auth are appended in that order, followed by the raw
        // millisecond value rather than the Base64 form sent as Timestamp. Both come from the
        // single clock read above. A null auth appends the text "null".
        builder.append(shareBean.getOrderType()).append(orderNo).append(auth).append(currentTimeMillis);
        shareOrderReq.setSig(StringUtil.md5(builder.toString()).toLowerCase());
        Observable<ShareOrderReq> observable = GlobeUtil.api.shareOrder(shareOrderReq);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope((LifecycleOwner) mContext), observable)
                .subscribe(new ProgressSubscriber<>(mContext, new AbstractOnNextListener<ShareOrderReq>() {
                    @Override
                    public void onNext(ShareOrderReq response) {
                        // The query uses the token, Sig, Auth, OrderNo, OrderType and Timestamp
                        // from the response. Signature and Random are the locals captured from the
                        // outer call, so they match each other but are not part of the server
                        // exchange.
                        final String strUrl = new StringBuilder()
                                .append("?productType=").append(ErpVersionType.getVersionType())
                                .append("&custId=")
                                .append(CommonUtils.isNotBlank(AppHelper.getCustId()) ? AppHelper.getCustId() : "")
                                .append("&branchId=")
                                .append(CommonUtils.isNotBlank(AuthInfo.getBranchId()) ? AuthInfo.getBranchId() : "")
                                .append("&AccessToken=").append(response.getAccessToken())
                                .append("&Sig=").append(response.getSig())
                                .append("&Auth=").append(response.getAuth())
                                .append("&OrderNo=").append(response.getOrderNo())
                                .append("&OrderType=").append(response.getOrderType())
                                .append("&Timestamp=").append(response.getTimestamp())
                                .append("&Signature=").append(Uri.encode(Signature))
                                .append("&Random=").append(Random)
                                .append("&ShopAdminId=").append(ShopConfig.getShopAdminId())
                                .toString();
                        // The headline wraps the shop name in brackets before the title, and the
                        // subtitle uses the orderNo argument rather than the response's order
                        // number.
                        WxShareUtils.wxShareToUrl(
                                mContext,
                                new StringBuilder()
                                        .append("【")
                                        .append(AppHelper.getShopName())
                                        .append("】")
                                        .append(shareBean.getTitle())
                                        .append("，请查阅")
                                        .toString(),
                                "单号：\n" + orderNo,
                                "https://portal.example/shopPass/" + strUrl);

                        AppLog.log("分享链接地址===>" + "https://portal.example/shopPass/");
                    }
                }));
    }

    /**
     * 分享询价单
     */
    public static void shareRequestPrice(Context mContext, String startNo, String supNo, String time, String deliveryNo) {
        // Shares an enquiry-sheet link with no server call and no OrderKind. The query is
        // createRequestUrl plus sheetNo, waveNo, supNo and requestPurchaseTime, and a null or
        // empty deliveryNo becomes an empty waveNo. time appears both in the query and in the
        // subtitle.
        StringBuilder stringBuilder = createRequestUrl();
        stringBuilder.append("&").append("sheetNo=").append(startNo).append("&");
        stringBuilder.append("waveNo=").append(TextUtils.isEmpty(deliveryNo) ? "" : deliveryNo).append("&");
        stringBuilder.append("supNo=").append(supNo);
        stringBuilder.append("&").append("requestPurchaseTime=").append(time);
        String append = new StringBuilder()
                .append("【")
                .append(getBranchName())
                .append("】")
                .append("询价单，请查阅")
                .toString();
        String title = "日期：" + time;
        String concat = "https://portal.example/shopPass/enquiry" + stringBuilder.toString();
        WxShareUtils.wxShareToUrl(mContext, append, title,
                concat);
    }

    /**
     * 分享客户结算单
     */
    public void settleShare(final Context mContext, String startDate, String custNo, String custName, String currentTimeMillis) {
        // Shares a customer settlement link with no server call. startDate is sent as OrderNo and
        // shown in the subtitle, custNo goes in as Auth, and custName is sent under the custNo
        // key. The currentTimeMillis string only appears in brackets in the headline.
        ShareBean shareBean = getShareBean(orderKind);
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        // Overrides the mapped title, so the headline always names a customer settlement sheet
        // whatever the OrderKind; only the order type comes from getShareBean.
        shareBean.setTitle("客户结算单");
        // The Timestamp is built from a fresh clock read, not from the currentTimeMillis
        // parameter.
        String dateStr = Long.toString(System.currentTimeMillis());
        String encodedStr = Base64.encodeToString(dateStr.getBytes(), Base64.NO_WRAP);
        String Random = UUID.randomUUID().toString().substring(0, 2);
        String Signature = new OpenApiUtils().signature(Random);

        shareOrderReq.setOrderType(shareBean.getOrderType());
        shareOrderReq.setOrderNo(startDate);
        shareOrderReq.setAuth(custNo);
        shareOrderReq.setTimestamp(encodedStr);


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?productType=").append(ErpVersionType.getVersionType());
        stringBuilder.append("&custId=").append(CommonUtils.isNotBlank(AppHelper.getCustId()) ? AppHelper.getCustId() : "");
        stringBuilder.append("&Sig=").append(shareOrderReq.getSig());
        stringBuilder.append("&custNo=").append(custName);
        stringBuilder.append("&branchName=").append(AppHelper.getShopName());
        // mchCode is read from stored preferences under the XddMchCode key.
        stringBuilder.append("&mchCode=").append(SpHelper.getInstance("").getString("XddMchCode"));

        stringBuilder.append("&Auth=").append(shareOrderReq.getAuth());
        stringBuilder.append("&AccessToken=").append(shareOrderReq.getAccessToken());

        stringBuilder.append("&OrderNo=").append(shareOrderReq.getOrderNo());

        stringBuilder.append("&OrderType=").append(shareOrderReq.getOrderType());
        stringBuilder.append("&Timestamp=").append(shareOrderReq.getTimestamp());
        stringBuilder.append("&OperId=").append(io.reactivex.exceptions.UserSession.getOperId());
        stringBuilder.append("&Signature=").append(Uri.encode(Signature));
        stringBuilder.append("&Random=").append(Random);
        stringBuilder.append("&ShopAdminId=").append(ShopConfig.getShopAdminId());
        // 云烽版本的branchId取值不同
        if (ErpVersionType.isYunFan()) {
            stringBuilder.append("&branchId=")
                    .append(CommonUtils.isNotBlank(AppHelper.getShopCode()) ? AppHelper.getShopCode() : "");
        } else {
            stringBuilder.append("&branchId=")
                    .append(CommonUtils.isNotBlank(AuthInfo.getBranchId()) ? AuthInfo.getBranchId() : "");
        }
        String append = new StringBuilder()
                .append("【")
                .append(currentTimeMillis)
                .append("】")
                .append(shareBean.getTitle())
                .append("，请查阅")
                .toString();
        String title = "单号：\n" + startDate;
        String concat = "https://portal.example/shopPass/" + SettleShare
                + stringBuilder.toString();
        WxShareUtils.wxShareToUrl(
                mContext,
                append,
                title,
                concat);
        AppLog.log("分享链接地址===>" + "https://portal.example/shopPass/" + SettleShare);
    }

    /**
     * Mutable pair of an order-type code and a title. getShareBean returns a new instance on every
     * call, so the setTitle calls in the share methods never carry over to later shares.
     */
    public static final class ShareBean {
        private String orderType;
        private String title;

        public ShareBean(String orderType, String title) {
            this.orderType = orderType;
            this.title = title;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTitle() {
            return title;
        }

        public void setOrderType(final String orderType) {
            this.orderType = orderType;
        }

        public void setTitle(final String title) {
            this.title = title;
        }
    }

    /**
     * Maps each listed OrderKind to its code and title. A null kind, or one not listed, falls
     * through to empty strings for both, so the link then carries an empty OrderType. The two
     * price-adjustment kinds share one code and title.
     */
    private ShareBean getShareBean(OrderKind orderKind) {
        ShareBean shareBean = new ShareBean("", "");
        if (orderKind == null) {
            return shareBean;
        }
        switch (orderKind) {
            case CAIGOUTUIHUO:
                shareBean = new ShareBean("1004", "采购退货单");
                break;
            case CAIGOURUKU:
                shareBean = new ShareBean("1003", "采购入库单");
                break;
            case CAIGOUDINGDAN:
                shareBean = new ShareBean("1002", "采购订单");
                break;
            case SHENGXIAN_TIAO_JIA:
            case ZONG_HE_TIAO_JIA:
                shareBean = new ShareBean("1001", "商品调价单");
                break;

            case PI_FA_DING_DAN:
                shareBean = new ShareBean("1005", "批发订单");
                break;
            case PI_FA_XIAO_SHOU_DAN:
                shareBean = new ShareBean("1006", "批发销售单");
                break;
            case PI_FA_TUI_HUO:
                shareBean = new ShareBean("1007", "批发退货单");
                break;
            case DIAO_BO_SHEN_QING:
                shareBean = new ShareBean("1015", "调拨申请");
                break;
            case DIAO_BO_DAN:
                shareBean = new ShareBean("1008", "调拨出库单");
                break;
            case DIAO_BO_ZHUAN_RU_DAN:
                shareBean = new ShareBean("1009", "调拨入库单");
                break;
            case SHENG_XIAN_CAI_PEI:
                shareBean = new ShareBean("1016", "采购清单");
                break;
            case CAIGOUJIHUA:
                shareBean = new ShareBean("10010", "采购计划单");
                break;
            case YAOHUOSHENQING:
                shareBean = new ShareBean("1010", "要货申请单");
                break;
            case PEISONGCHUKU:
                shareBean = new ShareBean("1011", "配送出库单");
                break;
            case PEISONGSHOUHUO:
                shareBean = new ShareBean("1012", "配送收货单");
                break;
            case PEITUICHUKU:
                shareBean = new ShareBean("1013", "配退出库单");
                break;
            case PEITUISHOUHUO:
                shareBean = new ShareBean("1014", "配退收货单");
                break;
            default:
                break;
        }
        return shareBean;
    }

    /**
     * Holds only the OrderKind. build hands the builder to the private constructor, which is the
     * only way to create a ShareHelper.
     */
    public static final class Builder {
        private final OrderKind orderKind;


        private Builder(final OrderKind orderKind) {
            this.orderKind = orderKind;
        }

        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
