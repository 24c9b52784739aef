/*
 * Runs one checkout from the first payment to the stored sale. Each payment method (cash, coupon,
 * discount, points, member card, XDD, other) runs its own Payment object. On success that object
 * adds its row to paidList and recomputes paidAmt and oweAmt against totalPayAmt. When oweAmt
 * reaches 0.0, createInsertOrder snapshots the items and paid rows into a PayOrder1Req.
 * startPostOrder settles member or coupon work first, then postOrder uploads the order, either as
 * a KPos request for YunFan or as a plain sales order, saves it locally, prints a ticket and
 * reports through CallBack. sheetNo is fixed at construction and the collected rows only grow, so
 * each instance serves a single sale.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;

import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.bean.VouchersBean;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadData;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetail;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadShare;
import com.garsavel.merchantassistant.module.business.payment.kpos.KPosUtils;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.exception.SubscriberErrorException;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.request.RetailReqBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.PayOrder1RespBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;
import com.garsavel.merchantassistant.net.youshu.utils.CouponDetail;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuSaleUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.util.DataProtectionUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.library.base.base.IView;
import com.jalsafen.pay.network.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.AppLog;
import prefs.SpHelper;
import toast.ToastUtils2;

import dispatch.DispatcherFactory;

/**
 * Implements the ICombinePay entry points. Every public pay method accumulates into the same
 * fields, so payments may be mixed in any order until the amount owed reaches zero.
 */
public class SalePaymentManager implements ICombinePay, LifecycleObserver {

    /**
     * Leading text of every sheet number built by generateSheetNo, followed by the cash register
     * id and the current time in milliseconds.
     */
    public static final String SheetNoPrefix = "POS";
    private final Api api = GlobeUtil.api;
    private final DBManager dbManager = GlobeUtil.dbManager;

    private final IView iView;
    private final CallBack callback;
    /**
     * Every successful payment row in the order it was confirmed, including the constructor's
     * discount row, automatic rounding rows and change rows. createInsertOrder copies it into each
     * order it builds.
     */
    private final List<PosPayssDetailBean> paidList = new ArrayList<>();
    /**
     * Member cost records gathered from successful member-card payments. When it is non-empty the
     * sale takes the member route in startPostOrder, and a failed upload is handled as a plain
     * failure instead of being stored.
     */
    private final List<SyncVipPay> syncVipPays = new ArrayList<>();
    /**
     * Amount the payments must cover: the order total minus the discount, in every version type.
     * oweAmt and mChange are measured against it.
     */
    private final double totalPayAmt;
    /**
     * Sale amount written into the sales master and the KPos sums. It equals totalPayAmt for
     * XiaoWa or SaaS builds and is the undiscounted total otherwise.
     */
    private final double orderTotalPayAmt;
    private final String sheetNo;
    private final String mMemo;

    private VipInfoResp masterVipInfo;
    /**
     * Running sum of confirmed payments and the amount still due, which valueOweAmt never lets
     * drop below zero. Completion is detected by oweAmt being exactly 0.0.
     */
    private double paidAmt, oweAmt;
    /**
     * Change owed back to the customer. Only cashPay computes it, and the XDD success path reuses
     * it to add a change row.
     */
    private double mChange;
    /**
     * Automatic rounding amount. Zero means no rounding row has been added yet; once it becomes
     * non-zero, the rounding blocks in the pay handlers stop adding more.
     */
    private double mRoundChange;
    /**
     * Number of upload retries after network IO errors. It is shared by the KPos and plain upload
     * paths and only ever grows.
     */
    private int reTryPayOrderCount;
    /**
     * Coupon payment last confirmed. When set, startPostOrder and xddPay call useTicket on it
     * first, and createInsertOrder copies coupon deduction fields onto the sales lines.
     */
    private CouponPayment mCouponPayment;
    private SaleXddPayment mXddPayment;
    /**
     * Result of a confirmed XDD payment. While it is set and no member pays exist, an upload
     * failure still saves the sale, prints it and reports success after the failure.
     */
    private SaleXddPayment.XddPayResult mXddPayResult;
    /**
     * Points to deduct, written as text by integralPay and copied into the sales master.
     */
    private String mDeductJf;

    private final List<GetPaymentListsPayBean> payWayList;
    private final List<DetailBean> items;
    private final int MaxReTryPayOrderCount = 2;

    /**
     * Sequence number passed to each SaleVipPayment and then incremented, so several member cards
     * in one sale get 0, 1, 2 and so on.
     */
    private int vipPayNumber = 0;

    /**
     * Parameters gathered from member payments and handed to YouShuSaleUtils and to callers
     * through getDelRePayOrderReqVos.
     */
    private final List<DeleteRePayOrderReqVo> delPayOrderParams = new ArrayList<>();
    /**
     * Coupon follow-up request kept from a platform 1 or 2 coupon payment. It stays null until one
     * has coupon codes, and is cleared after a plain upload succeeds.
     */
    private MultiConsumeCouponAfterReq multiConsumeCouponAfter = null;
    /**
     * Per-item coupon deductions from platform 1, 2 and 3 coupons. They are written back into
     * items and added as coupon shares of the KPos upload.
     */
    private final List<CouponDetail> couponSharedList = new ArrayList<>();

    /**
     * Example: order total 100 with discount 5. XiaoWa or SaaS builds give orderTotalPayAmt 95 and
     * totalPayAmt 95 and add no row. Other builds keep orderTotalPayAmt 100, set totalPayAmt 95
     * and record the 5 as a paid row, without adding it to paidAmt.
     */
    public SalePaymentManager(IView iView, double orderTotalPayAmt, double discountAmt,
                              List<DetailBean> items, List<GetPaymentListsPayBean> payWayList, String memo,
                              CallBack callback) {
        this.iView = iView;
        if (ErpVersionType.isXiaoWaOrSaas()){
            this.orderTotalPayAmt = orderTotalPayAmt - discountAmt;
        }else {
            this.orderTotalPayAmt = orderTotalPayAmt;
        }
        this.totalPayAmt = orderTotalPayAmt - discountAmt;
        this.sheetNo = generateSheetNo();
        this.items = items;
        this.payWayList = payWayList;
        this.callback = callback;
        // Starts at the undiscounted total; the first successful payment replaces it with a value
        // measured against totalPayAmt.
        this.oweAmt = orderTotalPayAmt;
        this.mMemo = memo;
        // Only non-XiaoWa-or-SaaS builds record the discount as a separate paid row, because their
        // orderTotalPayAmt still includes it. XiaoWa or SaaS builds subtract it from
        // orderTotalPayAmt instead.
        if (discountAmt > 0 && !ErpVersionType.isXiaoWaOrSaas()) {
            PosPayssDetailBean posPayssDetailBean = new PosPayssDetailBean();
            posPayssDetailBean.setPayAmt(discountAmt);
            posPayssDetailBean.setSheetNo(sheetNo);
            posPayssDetailBean.setSellWay("A");
            posPayssDetailBean.setPayType(0);
            posPayssDetailBean.setPayName("减现");
            posPayssDetailBean.setPayWay("JX");
            posPayssDetailBean.setCoinNo("RMB");
            paidList.add(posPayssDetailBean);
        }
    }

    /**
     * Prints the ticket from the sales master, detail lines and payment rows inside the plain
     * order. is2Code selects the variant with a two-dimensional code, and the offline flag is
     * passed through to the printer.
     */
    private void MobilSaleOrderPrint(PayOrder1Req order2, boolean is2Code) {
        PrinterUtils.getInstance().MobilSaleOrderPrint(iView.getActivity(),
                order2.getMaPrInsertPosSaleModel().getSalesMaster(), order2.getMaPrInsertPosSaleModel().getSalesDetail(),
                order2.getMaPrInsertPosSaleModel().getSalesPayDetail(), false, false, is2Code, DispatcherFactory.isOfflineMode());
    }

    /**
     * Builds a fresh upload request from current state. It is called each time a payment completes
     * the sale and once before an XDD payment, so only later calls contain rows added in between.
     */
    private PayOrder1Req createInsertOrder() {
        PayOrder1Req order2 = new PayOrder1Req();

        // YunFan builds also carry the KPos form of the same sale, and postOrder then uploads that
        // instead of the plain order.
        if (ErpVersionType.isYunFan()){
            SaleUploadReq kPosUploadReq = createKPosReq();
            order2.setKposUploadReq(kPosUploadReq);
        }
        // A shallow copy, so rows appended to paidList after this call are not part of this order.
        List<PosPayssDetailBean> detailPaySsBeans = new ArrayList<>(paidList);
        List<PosSalessDetailBean> detailSaleSsBeans = new ArrayList<>();
        if (items != null) {
            for (DetailBean detailBean : items) {
                PosSalessDetailBean salessDetailBean = new PosSalessDetailBean();

                salessDetailBean.setSheetNo(sheetNo);                       //单据号
                salessDetailBean.setItemName(detailBean.getItemName());      //品名
                salessDetailBean.setItemNo(detailBean.getItemId());         //编号
                salessDetailBean.setItemSubno(detailBean.getItemSubno());   //条码
                salessDetailBean.setSourcePrice(detailBean.getOriginalPrice());//原售价
                salessDetailBean.setSaleAmt(detailBean.getSubAmt());       //小计金额
                salessDetailBean.setSalePrice(detailBean.getRetailPrice());//实售价
                salessDetailBean.setSaleQty(detailBean.getActuralQty());   //数量
                salessDetailBean.setSpecFlag(detailBean.getSpecFlag());     //标记
                salessDetailBean.setSpecFlowId(detailBean.getSpecFlowId());//标记
                salessDetailBean.setDeductRate(String.valueOf(detailBean.getDeductRate()));//抵扣比率
                salessDetailBean.setItemClsNo(detailBean.getItemClsId());   //品类号
                salessDetailBean.setResItem(detailBean.getResItem());
                salessDetailBean.setFresh(detailBean.isFresh());
                salessDetailBean.setClerNo(detailBean.getClerNo());     //店员ID
                salessDetailBean.setUnitNo(detailBean.getUnitNo());  //单位
                salessDetailBean.setSourceNo(detailBean.getSourceNo());//促销规则编号
                salessDetailBean.setDeductAmt(detailBean.getSharingAmt());     //优惠金额
                // Coupon deduction amounts and line numbers are copied only once a coupon payment
                // exists. updateDeductionMoney has already written them into the items.
                if (mCouponPayment != null) {
                    salessDetailBean.setCouponDeductionMoneyDouble(detailBean.getCouponDeductionMoneyDouble());
                    salessDetailBean.setLineNumber(detailBean.getLineNumber());
                }
                // XiaoWa or SaaS builds spread the line's sharing discount over its quantity.
                // Example: retail price 10, quantity 2, sharing 4 gives a sale price of 10 - 4/2 =
                // 8; a sharing of 0 keeps the retail price.
                if (ErpVersionType.isXiaoWaOrSaas()){
                    salessDetailBean.setSpecFlowId(detailBean.getPromotionSheet());
                    double deductAmt = PriceNumberHelper.getPrice2(detailBean.getSharingAmt());
                    if (deductAmt > 0) {
                        salessDetailBean.setSalePrice(PriceNumberHelper.getPrice(PriceNumberHelper
                                .subPrice2(detailBean.getRetailPrice(), PriceNumberHelper.divQty(deductAmt,
                                        PriceNumberHelper.getQty2(detailBean.getActuralQty())))));
                    }
                }
                detailSaleSsBeans.add(salessDetailBean);
            }
        }
        PosSalessMasterBean posSalessMasterBean = new PosSalessMasterBean();

        // Counter number from the shoppe settings is used as the third-party order number when a
        // shoppe is configured.
        if (AppSettings.getShoppe() != null) {
            posSalessMasterBean.setCounterNo(AppSettings.getShoppe().getCounterNo());    //第三单号 = counterNo
        }
        posSalessMasterBean.setCustId(AppHelper.getCustId());//商户号
        posSalessMasterBean.setSheetNo(sheetNo); //单据号
        posSalessMasterBean.setSaleWay("A");
        posSalessMasterBean.setSaleAmt(orderTotalPayAmt);
        posSalessMasterBean.setBranchNo(AppSettings.getSaleOutBranchId());   //店铺编号
        posSalessMasterBean.setDeductJf(mDeductJf); //扣减积分
        // Member fields are filled only when setVipInfo attached a member. The shop card id is a
        // fixed non-zero value for shop-card members and 0 otherwise.
        if (masterVipInfo != null) {
            posSalessMasterBean.setVipNo(masterVipInfo.getCardNo());         //会员卡号
            posSalessMasterBean.setUserId(masterVipInfo.getUserId());  //用户id
            posSalessMasterBean.setVipName(masterVipInfo.getVipName());                  //vip 姓名
            posSalessMasterBean.setShopCardId(masterVipInfo.isShopCard() ? 123123L : 0L);                 //购物卡id
        }
        posSalessMasterBean.setCashierNo(io.reactivex.exceptions.UserSession.getOperId());//收银员工号  --登录用户user_id
        posSalessMasterBean.setUpFlag("0");              //上传标记
        posSalessMasterBean.setOperDate(DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss"));//操作时间
        posSalessMasterBean.setCashNo(AppSettings.getCashId());            //收银机号
        posSalessMasterBean.setMemo(mMemo);            //备注内容
        // The member cost list travels with the order so saveLocal can persist it with the sale.
        order2.setMaPrInsertVipCostList(syncVipPays);

        RetailReqBean retailReqBean = new RetailReqBean();
        retailReqBean.setSalesMaster(posSalessMasterBean); //支付信息，支付总计、积分等
        retailReqBean.setSalesDetail(detailSaleSsBeans); //商品明细
        retailReqBean.setSalesPayDetail(detailPaySsBeans); //支付明细
        order2.setMaPrInsertPosSaleModel(retailReqBean);

        return order2;
    }

    /**
     * Builds the KPos request for YunFan builds: payment lines, goods lines and discount shares
     * for a single data element keyed by sheetNo. With null items the request carries only the
     * order id.
     */
    private SaleUploadReq createKPosReq(){
        SaleUploadReq kPosUploadReq = new SaleUploadReq();
        kPosUploadReq.setOrder_id(sheetNo);

        if (items!=null){
            SaleUploadData kPosUploadData = new SaleUploadData();
            kPosUploadData.setSync_id("0");
            kPosUploadData.setMemo(mMemo);
            // When every item is a YunFan gift, ordinary payment rows are left out of the upload,
            // while member and coupon lines stay in.
            boolean isAllGift = isYunFanAllGift();//是否整单赠品单

            List<SaleUploadPay> kPosUploadPays = new ArrayList<>();
            int index = 0;
            double discount_amt = 0;    // 优惠金额
            // Line ids of all payment lines come from one counter, so they run 1, 2, 3 across
            // member, coupon and ordinary rows.
            for (PosPayssDetailBean item:paidList){
                // A member payment is split into one line per balance kind, using codes 12, 13, 14
                // and 11. Each line is added only when its amount is positive.
                if(item.isVipPay()){
                    double amt = PriceNumberHelper.getAmt2(item.getPayAmt());   //实收金额
                    double giveMoney = PriceNumberHelper.getAmt2(item.getGiveMoney());
                    double E_Money = PriceNumberHelper.getAmt2(item.getElectronMoney());
                    double S_Money = PriceNumberHelper.getAmt2(item.getIntegrationMoney());
                    double B_Money = PriceNumberHelper.getAmt2(item.getBalanceMoney());
                    if (giveMoney > 0){
                        kPosUploadPays.add(KPosUtils.createVipSaleUploadPay(sheetNo,"12","赠送余额支付",item.getVip_no(),PriceNumberHelper.getAmt(giveMoney),item.getVipBalance(),++index));
                    }
                    if (E_Money > 0){
                        kPosUploadPays.add(KPosUtils.createVipSaleUploadPay(sheetNo,"13","零钱余额支付",item.getVip_no(),PriceNumberHelper.getAmt(E_Money),item.getVipBalance(),++index));
                    }
                    if (S_Money > 0){
                        kPosUploadPays.add(KPosUtils.createVipSaleUploadPay(sheetNo,"14","积分转储支付",item.getVip_no(),PriceNumberHelper.getAmt(S_Money),item.getVipBalance(),++index));
                    }
                    if (B_Money > 0){
                        kPosUploadPays.add(KPosUtils.createVipSaleUploadPay(sheetNo,"11","储值余额支付",item.getVip_no(),PriceNumberHelper.getAmt(B_Money),item.getVipBalance(),++index));
                    }
                    // Example: amount 50 with give money 10, electron money 5 and integration
                    // money 0 leaves 35. That part is uploaded as a code 16 line only when the row
                    // is a shop-card payment.
                    double cashAmt = amt - (giveMoney + E_Money + S_Money);//余下现金金额
                    if (cashAmt > 0){
                        String paypice = PriceNumberHelper.getAmt(cashAmt);          //实付金额
                        if (item.getIsShopCard()){
                            kPosUploadPays.add(KPosUtils.createVipSaleUploadPay(sheetNo,"16","购物卡支付",item.getVip_no(),paypice,item.getVipBalance(),++index));
                        }
                    }
                }else if (item.getIsCouponPay()){ // 抵用券
                    // The coupon line shows the member's mobile, or the card number when the
                    // mobile is blank, or the pay name when no member is attached.
                    String vipShowInfo;
                    if (masterVipInfo != null) {
                        if (CommonUtils.isNullOrBlank(masterVipInfo.getVipMobile())) {
                            vipShowInfo = masterVipInfo.getCardNo();
                        } else {
                            vipShowInfo = masterVipInfo.getVipMobile();
                        }
                    } else {
                        vipShowInfo = item.getPayName();
                    }
                    kPosUploadPays.add(KPosUtils.createCouponSaleUploadPay(item, sheetNo, vipShowInfo, ++index));
                }else {
                    // Ordinary rows use sheetNo for all remote order fields unless the XDD branch
                    // below replaces them.
                    SaleUploadPay saleUploadPay = new SaleUploadPay();
                    saleUploadPay.setOrder_id(sheetNo);
                    saleUploadPay.setLine_id(String.valueOf(++index));
                    saleUploadPay.setPay_no(item.getPayWay());
                    saleUploadPay.setPay_name(item.getPayName());
                    saleUploadPay.setPay_amt(String.valueOf(item.getPayAmt()));
                    saleUploadPay.setPay_local_order(sheetNo);
                    saleUploadPay.setPay_remote_order(sheetNo);
                    saleUploadPay.setPay_remote_trade(sheetNo);
                    // Discount rows feed the order's allowance total. Each discount row overwrites
                    // the value, so the last one is uploaded.
                    if (item.getIsDiscount()) {
                        discount_amt = item.getPayAmt();// 优惠金额
                    } else if (item.isXddPay()) {
                        String payway = item.getPayWay();
                        // For XDD rows with a pay way of two or more characters, the first
                        // character is dropped before it is used as the remote pay number.
                        if (CommonUtils.isNotBlank(item.getPayWay()) && item.getPayWay().length() >= 2) {
                            payway = payway.substring(1);
                        }
                        saleUploadPay.setPay_remote_no(payway);
                        saleUploadPay.setPay_remote_trade(item.getOrderNo());//外部交易单号
                        saleUploadPay.setPay_remote_time(item.getTradeTime());
                        saleUploadPay.setPay_remote_order(item.getTradeNo());
                    }else if ("06".equals(item.getPayWay())){
                        saleUploadPay.setPay_amt(String.valueOf(-item.getPayAmt()));
                    }
                    if(!isAllGift){
                        kPosUploadPays.add(saleUploadPay);
                    }
                }
            }
            SettingsHolder.settings.getClass();
            // A sale-out branch id containing an underscore is mapped through
            // YunFanFactory.getRealStoreId; otherwise the store house number is empty.
            kPosUploadData.setStore_house_no(AppSettings.getSaleOutBranchId().contains("_") ?
                    YunFanFactory.getRealStoreId(AppSettings.getSaleOutBranchId()) : "");
            kPosUploadData.setPays(kPosUploadPays);
            kPosUploadData.setBrh_no(AppHelper.getShopCode());
            kPosUploadData.setOrder_id(sheetNo);
            kPosUploadData.setErp_order_id(sheetNo);
            // Flow id comes from the stored order counter. postOrder advances that counter only
            // after a KPos upload succeeds.
            kPosUploadData.setFlow_id(String.valueOf(config.YouShuConfig.getOrderFlowId()));
            kPosUploadData.setSale_way("1");// 销售方式
            kPosUploadData.setSale_src("2");// 销售来源
            if (AppSettings.getShoppe() != null){
                kPosUploadData.setThird_order_id(AppSettings.getShoppe().getCounterNo());    //第三单号 = counterNo
            }
            if (masterVipInfo != null){
                kPosUploadData.setVip_no(masterVipInfo.getCardNo());
                kPosUploadData.setVip_show_info(CommonUtils.isNullOrBlank(masterVipInfo.getVipMobile()) ? masterVipInfo.getCardNo() : masterVipInfo.getVipMobile());
            }
            // The sum amount is the order total, the allowance is the last discount row found
            // above, and the reduce-cash total is always 0.
            kPosUploadData.setSum_amt(String.valueOf(orderTotalPayAmt));// 原销售总金额
            kPosUploadData.setSum_allowance_amt(String.valueOf(discount_amt));// 折让总金额
            kPosUploadData.setSum_reduce_cash_amt(String.valueOf(0));// 减现总金额
            kPosUploadData.setShifts("A");

            List<SaleUploadDetail> kPosUploadDetails = new ArrayList<>();
            List<SaleUploadShare> kPosUploadShares = new ArrayList<>();
            int detailIndex = 0;
            int sub_id = 0;
            double sum_qty = 0;
            double sum_org_amt = 0;
            // Each item becomes one detail line. detailIndex is its 1-based line id, and shares
            // point back to it through detail_line_id.
            for (DetailBean item: items){
                sum_qty = ToStringBuilderHelper.addActuralQty(item,sum_qty);
                // Original amount is quantity times original price. Example: quantity 3 at 5 gives
                // 15; a subtotal of 12 then gives a promote amount of 3.
                double org_amt = PriceNumberHelper.getAmt2(PriceNumberHelper.mulQty(item.getActuralQty(),item.getOriginalPrice()));//原价*数量
                sum_org_amt = sum_org_amt + org_amt;
                SaleUploadDetail kPosUploadDetail = new SaleUploadDetail();
                kPosUploadDetail.setAmt(item.getSubAmt());//实收金额（小计）
                kPosUploadDetail.setOrder_id(sheetNo);
                kPosUploadDetail.setLine_id(String.valueOf(++detailIndex));
                kPosUploadDetail.setItem_id(item.getGoodsId());
                kPosUploadDetail.setCode(item.getItemSubno());//商品条码
                kPosUploadDetail.setPlu_code(CommonUtils.isNullOrBlank(item.getResItem()) ? item.getItemSubno() : item.getResItem());//商品PLU
                kPosUploadDetail.setUnit(item.getUnitNo());                 //单位
                kPosUploadDetail.setQty(item.getActuralQty());              //实际数量
                kPosUploadDetail.setOrg_price(item.getOriginalPrice());     //原销售价
                kPosUploadDetail.setOrg_amt(String.valueOf(org_amt));       //原销售金额
                String promote_amt = PriceNumberHelper.subAmt(PriceNumberHelper.getAmt2(kPosUploadDetail.getOrg_amt()),
                        PriceNumberHelper.getAmt2(item.getSubAmt()));//优惠金额 = 原销售金额 - 小计
                kPosUploadDetail.setPromote_amt(promote_amt);
                kPosUploadDetail.setSpec_price(item.getDeliverySpecialOffer());//特价
                kPosUploadDetail.setPrice(item.getRetailPrice());           //实售价
                kPosUploadDetail.setRetail_price(item.getOriginalPrice());  //原售价
                kPosUploadDetail.setSales_no(item.getClerNo());             //销售人员的员工号（导购员工号）
                kPosUploadDetail.setReal_qty(item.getActuralQty());         //实际数量

                kPosUploadDetails.add(kPosUploadDetail);
                // Gift status is computed once and used both for the share type and for the price
                // reported on the share.
                boolean isGift = isYunFanGiftGoods(item);
                // Items flagged 1 always get a share: type 2 for a gift, 0 for a GC special price,
                // otherwise 5 with the promotion rule number. Unflagged items get a share only
                // when they are gifts.
                if ("1".equals(item.getIsDiscout())){
                    SaleUploadShare kPosUploadShare = new SaleUploadShare();
                    kPosUploadShare.setOrder_id(sheetNo);
                    kPosUploadShare.setLine_id(String.valueOf(++sub_id));
                    kPosUploadShare.setDetail_line_id(String.valueOf(detailIndex));
                    kPosUploadShare.setItem_id(item.getGoodsId());
                    if (isGift){
                        kPosUploadShare.setDiscount_type("2");//赠送
                    }else if ("GC".equals(item.getSpecFlag())){
                        kPosUploadShare.setDiscount_type("0");//特价
                    }else {
                        kPosUploadShare.setDiscount_type("5");//促销
                        kPosUploadShare.setDiscount_no(item.getSourceNo());
                    }
                    kPosUploadShare.setDiscount_amt(promote_amt);// 优惠金额
                    kPosUploadShare.setDiscount_qty(item.getActuralQty());
                    if (isGift){
                        kPosUploadShare.setDiscount_price(item.getOriginalPrice());
                    }else {
                        kPosUploadShare.setDiscount_price(item.getRetailPrice());
                    }
                    kPosUploadShare.setDiscount_brh_amt(promote_amt); //分摊到门店的优惠总金额
                    kPosUploadShares.add(kPosUploadShare);
                }else {
                    if (isGift){
                        SaleUploadShare kPosUploadShare = new SaleUploadShare();
                        kPosUploadShare.setOrder_id(sheetNo);

                        kPosUploadShare.setLine_id(String.valueOf(++sub_id));
                        kPosUploadShare.setDetail_line_id(String.valueOf(detailIndex));
                        kPosUploadShare.setItem_id(item.getGoodsId());

                        kPosUploadShare.setDiscount_type("2");//赠品
                        kPosUploadShare.setDiscount_amt(promote_amt);// 优惠金额
                        kPosUploadShare.setDiscount_qty(item.getActuralQty());
                        kPosUploadShare.setDiscount_price(item.getOriginalPrice());
                        kPosUploadShare.setDiscount_brh_amt(promote_amt); //分摊到门店的优惠总金额
                        kPosUploadShares.add(kPosUploadShare);
                    }
                }
            }

            // Total promotion is measured against the order total, not the item subtotals.
            // Example: original sum 120 and order total 100 upload 20.
            kPosUploadData.setSum_org_amt(String.valueOf(sum_org_amt));// 每个商品原始的金额总和
            String promote_amt = PriceNumberHelper.getAmt(sum_org_amt - orderTotalPayAmt);     //总优惠金额 = 原金额 - 应付金额
            kPosUploadData.setSum_promote_amt(promote_amt);

            kPosUploadData.setTotal_qty(String.valueOf(sum_qty));

            kPosUploadData.setDetails(kPosUploadDetails);
            kPosUploadData.setDetail_shares(kPosUploadShares);
            // The request holds exactly one data element. Every later step reads and saves
            // getData().get(0).
            kPosUploadReq.setData(Collections.singletonList(kPosUploadData));
        }
        return kPosUploadReq;
    }

    /**
     * Sheet numbers differ only by register id and millisecond, so two managers created in the
     * same millisecond on one register share a number.
     */
    private String generateSheetNo() {
        SettingsHolder.settings.getClass();
        return SheetNoPrefix + AppSettings.getCashId() + System.currentTimeMillis();
    }

    /**
     * Finds the pay way code for a pay name in the configured list. It returns an empty string for
     * a null name, a null list or no match; rounding rows use it to look up their pay way.
     */
    private String getPayWay(String payName) {
        if (payName == null || payWayList == null) {
            return "";
        }
        for (GetPaymentListsPayBean payBean : payWayList) {
            if (payName.equals(payBean.getPayName())) {
                return payBean.getPayWay();
            }
        }
        return "";
    }

    /**
     * True only when the confirmed coupon came from platform 1 or 2, which startPostOrder routes
     * through YouShuSaleUtils.
     */
    private boolean isYouShuCouponPay() {
        int couponPlatform = -1;
        if (mCouponPayment != null && mCouponPayment.getPayBean() != null) {
            couponPlatform = mCouponPayment.getPayBean().getCouponPlatform();
        }
        return 1 == couponPlatform || 2 == couponPlatform;
    }

    /**
     * True only when there is at least one item and every item is a YunFan gift. A null or empty
     * item list gives false.
     */
    private boolean isYunFanAllGift() {
        if (items != null && !items.isEmpty()) {
            for (DetailBean item : items) {
                if (!isYunFanGiftGoods(item)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A gift is a YunFan build item with spec flag GC whose retail price parses to zero.
     */
    public static boolean isYunFanGiftGoods(DetailBean item) {
        return ErpVersionType.isYunFan() && "GC".equals(item.getSpecFlag()) &&
                CommonUtils.parseDoubleSafe(item.getRetailPrice()) == 0;
    }

    /**
     * Receives the YouShuSaleUtils result. On success it completes the KPos shares and the points,
     * then calls postOrder. On failure it reports payFailed with the message, or a default text
     * when the message is null.
     */
    private void invokePostOrderCallback(PayOrder1Req order2, boolean isSuccess, String message, double current_integral, double sum_point) {
        if (isSuccess) {
            if (order2.getKposUploadReq() != null){
                // Points returned by YouShuSaleUtils are written into the KPos data before upload.
                order2.getKposUploadReq().getData().get(0).setSum_point(String.valueOf(sum_point));
                order2.getKposUploadReq().getData().get(0).setCurrent_integral(String.valueOf(current_integral));
                // Coupon details with a zero or negative deduction are skipped. The rest add one
                // type 6 share per detail line whose barcode equals the coupon's product code.
                for (CouponDetail couponDetail : couponSharedList){
                    if (CommonUtils.parseDoubleSafe(couponDetail.getDeductionMoney()) <= 0){
                        continue;
                    }
                    // Share line ids continue after the existing shares. Example: with 3 shares
                    // already present the first coupon share gets 4, and the next coupon detail
                    // recounts from the grown list.
                    int index = order2.getKposUploadReq().getData().get(0).getDetail_shares().size() + 1;
                    for (SaleUploadDetail item : order2.getKposUploadReq().getData().get(0).getDetails()){
                        if (CommonUtils.isNotBlank(item.getCode()) && TextUtils.equals(item.getCode(), couponDetail.getUpc())){
                            SaleUploadShare kPosUploadShare = new SaleUploadShare();
                            kPosUploadShare.setOrder_id(sheetNo);
                            kPosUploadShare.setLine_id(String.valueOf(index));
                            kPosUploadShare.setDetail_line_id(item.getLine_id());
                            kPosUploadShare.setItem_id(item.getItem_id());

                            kPosUploadShare.setDiscount_type("6");//抵用券抵扣
                            kPosUploadShare.setDiscount_id(couponDetail.getDiscountId());
                            kPosUploadShare.setDiscount_no(couponDetail.getDiscountNo());
                            kPosUploadShare.setDiscount_amt(couponDetail.getDeductionMoneyDouble());
                            kPosUploadShare.setDiscount_qty(String.valueOf(couponDetail.getQuantity()));
                            kPosUploadShare.setDiscount_price(couponDetail.getDiscountPrice());
                            kPosUploadShare.setDiscount_brh_amt(couponDetail.getDeductionMoneyDouble()); //分摊到门店的优惠总金额
                            order2.getKposUploadReq().getData().get(0).getDetail_shares().add(kPosUploadShare);
                            index++;
                        }
                    }
                }
            }

            // The plain sales master also gets the points, and the original sheetNo is restored
            // before upload.
            PosSalessMasterBean posSalessMasterBean = order2.getMaPrInsertPosSaleModel().getSalesMaster();
            posSalessMasterBean.setNewJf(sum_point);       //获得积分
            posSalessMasterBean.setTotalJf(current_integral);  //累积积分
            posSalessMasterBean.setSheetNo(sheetNo);
            postOrder(order2);
        } else {
            if (callback != null) {
                callback.payFailed(this, message == null ? "支付异常" : message);
            }
        }
    }

    /**
     * Records a failed KPos upload locally with flag 0, error count 1 and the error text. It then
     * follows the same XDD rule as the other failure paths: print and report failure then success,
     * or report failure only.
     */
    private void postKPosOrderError(PayOrder1Req order2, Throwable throwable) {
        order2.getKposUploadReq().getData().get(0).setUploadFlag("0");
        order2.getKposUploadReq().getData().get(0).setUploadErrNum(1);
        order2.getKposUploadReq().getData().get(0).setUploadErrMsg(throwable.getMessage());
        saveKPosData(order2.getKposUploadReq());
        if (mXddPayResult != null && syncVipPays.isEmpty()) {
            showPrintDialog(order2);
            if (callback != null) {
                callback.payFailed(this, "支付异常：" + throwable.getMessage());
                callback.paySucceed(this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
            }
        } else if (callback != null) {
            callback.payFailed(this, "支付异常：" + throwable.getMessage());
        }
    }

    /**
     * Uploads the finished order. With settings.pageSize 2 it reports success at once without
     * saving or printing. Otherwise it takes the KPos path when a KPos request exists and the
     * plain path otherwise; each path handles offline mode, server success, server rejection and
     * network errors.
     */
    private void postOrder(final PayOrder1Req order2) {
        if (SettingsHolder.settings.pageSize == 2) {
            // 返回支付成功
            callback.paySucceed(this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
        } else {
            // The KPos request exists only for YunFan builds, so other builds take the plain
            // branch further down.
            if (order2!=null&&order2.getKposUploadReq()!=null){
                final SaleUploadReq requestBody = order2.getKposUploadReq();
                // Offline sales are saved with upload flag 0 and error count 0, printed and
                // reported as successful, to be uploaded later.
                if (DispatcherFactory.isOfflineMode()) {
                    order2.getKposUploadReq().getData().get(0).setUploadFlag("0");
                    order2.getKposUploadReq().getData().get(0).setUploadErrNum(0);
                    order2.getKposUploadReq().getData().get(0).setUploadErrMsg("断网销售模式，联网自动上传订单");
                    saveKPosData(order2.getKposUploadReq());
                    showPrintDialog(order2);
                    callback.paySucceed(this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                } else {
                    // The upload is bound to the activity's lifecycle until ON_DESTROY and shows a
                    // progress indicator while it runs.
                    Observable<HttpResult<Object>> observable = api.payOrder3(order2.getKposUploadReq());

                    LifecycleBinder.bind(observable,
                            CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY), observable)
                            .subscribe(new ProgressSubscriber<>(iView.getActivity(), "", true, false, true,
                            new AbstractOnNextListener<HttpResult<Object>>() {
                                @Override
                                public void onNext(HttpResult<Object> result) {
                                    // A successful KPos upload is saved with flag 1, and the
                                    // stored order flow counter is advanced.
                                    if (result != null && ApiResultUtils.isSucceeded(result)) {
                                        // 请求成功
                                        requestBody.getData().get(0).setUploadFlag("1");
                                        saveKPosData(requestBody);

                                        // The counter wraps before it reaches 9999. Example: 9997
                                        // becomes 9998, but 9998 becomes 1, so stored values stay
                                        // between 1 and 9998.
                                        long nextzId = config.YouShuConfig.getOrderFlowId() + 1;
                                        if (nextzId >= 9999) {
                                            nextzId = 1;
                                        }
                                        SpHelper.getInstance("YouShuSP").preferences.edit()
                                                .putLong("ORDER_FLOW_ID", nextzId)
                                                .apply();

                                        showPrintDialog(order2);// 返回支付成功
                                        if (callback != null) {
                                            callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                                        }
                                    } else {
                                        // A rejected KPos upload is saved with flag 0 and the
                                        // server message, so it can be retried later.
                                        requestBody.getData().get(0).setUploadFlag("0");
                                        requestBody.getData().get(0).setUploadErrMsg(result == null ? "" : result.getMessage());
                                        saveKPosData(requestBody);
                                        // After an XDD payment and with no member payments, the
                                        // money is already taken, so the sale is printed and
                                        // reported as a failure followed by a success.
                                        if (mXddPayResult != null && syncVipPays.isEmpty()) {
                                            // 返回支付成功
                                            showPrintDialog(order2);
                                            if (callback != null) {
                                                callback.payFailed(SalePaymentManager.this, "【支付异常】" + (result == null ? "" : result.getMessage()));
                                                callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                                            }
                                        } else if (callback != null) {
                                            callback.payFailed(SalePaymentManager.this, result == null ? "支付异常" : result.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only an IO error wrapped in SubscriberErrorException is
                                    // retried, by calling postOrder again with the same order
                                    // while the shared counter is below 2. Every other error goes
                                    // to postKPosOrderError.
                                    super.onError(e);
                                    if (e instanceof SubscriberErrorException) { // 自定的异常
                                        Throwable realException = ((SubscriberErrorException) e).getRealException();
                                        if (realException instanceof IOException) {
                                            // 网络连接异常
                                            if (reTryPayOrderCount < 2) {   // 连接异常并且在3次之内，重新发起请求
                                                postOrder(order2);
                                                reTryPayOrderCount++;
                                            } else {
                                                postKPosOrderError(order2, e);
                                            }
                                        } else {
                                            postKPosOrderError(order2, e);
                                        }
                                    } else {
                                        postKPosOrderError(order2, e);
                                    }
                                }
                            }));
                }
            }else if (order2 != null)
            {
                // When data protection is enabled, the master gets an encrypted token built from
                // branch, amount at four decimals, sheet number and operation time. The empty
                // check leaves an existing token in place when postOrder runs again.
                if (ErpVersionType.isDataProtection()) {
                    PosSalessMasterBean salesMaster = order2.getMaPrInsertPosSaleModel().getSalesMaster();

                    if (TextUtils.isEmpty(salesMaster.getItem_sprice())) {
                        salesMaster.setOper_num(salesMaster.getSheetNo());
                        salesMaster.setCreate_time(salesMaster.getOperDate());

                        salesMaster.setItem_sprice(
                                DataProtectionUtils.encryptOrder(salesMaster.getBranchNo(),
                                        CommonUtils.formatDecimal(salesMaster.getSaleAmt(), 4),
                                        salesMaster.getSheetNo(),
                                        salesMaster.getOperDate()));
                    }
                }

                // Online the plain order is uploaded through payOrder2. Offline it is stored with
                // flag 0 and reported as successful without a server call.
                if (!DispatcherFactory.isOfflineMode()) {
                    Observable<HttpResult<PayOrder1RespBean>> observable = api.payOrder2(order2);

                    LifecycleBinder.bind(observable,
                            CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY), observable)
                            .subscribe(new ProgressSubscriber<>(iView.getActivity(), "", true, false, true,
                            new AbstractOnNextListener<HttpResult<PayOrder1RespBean>>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (e instanceof SubscriberErrorException) { // 自定的异常
                                        Throwable realException = ((SubscriberErrorException) e).getRealException();
                                        if (realException instanceof IOException) {
                                            // 网络连接异常
                                            if (reTryPayOrderCount < 2) {   // 连接异常并且在3次之内，重新发起请求
                                                AppLog.log("网络连接异常, 重新下单，次数 " + reTryPayOrderCount);
                                                postOrder(order2);
                                                reTryPayOrderCount++;
                                            } else {
                                                postOrderError(order2, e);
                                            }
                                        } else {
                                            postOrderError(order2, e);
                                        }
                                    } else {
                                        postOrderError(order2, e);
                                    }
                                }

                                @Override
                                public void onNext(HttpResult<PayOrder1RespBean> result) {

                                    // On success the server response may replace points and the
                                    // sheet number before the sale is saved and printed.
                                    if (ApiResultUtils.isSucceeded(result)) {
                                        // 请求成功
                                        updateResp(order2, "1", result.getData());
                                        saveLocal(order2);

                                        showPrintDialog(order2);// 返回支付成功
                                        // The coupon follow-up request is cleared only here, after
                                        // a plain upload succeeds.
                                        multiConsumeCouponAfter = null;
                                        if (callback != null) {
                                            callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                                        }
                                    } else {
                                        // With member payments, and YouShuConfig.isErpSupported() false, a rejected
                                        // upload ends as a plain failure and nothing is stored. In
                                        // every other case the sale is saved with error count 1,
                                        // printed, and reported both ways.
                                        if (!syncVipPays.isEmpty() && !config.YouShuConfig.isErpSupported()) {
                                            if (callback != null) {
                                                callback.payFailed(SalePaymentManager.this, result.getMessage());
                                            }
                                        } else {
                                            PosSalessMasterBean posSalessMasterBean = order2.getMaPrInsertPosSaleModel().getSalesMaster();
                                            posSalessMasterBean.setUpLoadEroNum(1); //上传错误次数
                                            posSalessMasterBean.setUpLoadEroMsg(result.getMessage());//上传错误信息
                                            updateResp(order2, "0", result.getData());
                                            saveLocal(order2);
                                            showPrintDialog(order2);
                                            if (callback != null) {
                                                callback.payFailed(SalePaymentManager.this, "【支付异常】" + result.getMessage());
                                                callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                                            }
                                        }
                                    }
                                }
                            }));
                } else {
                    // Offline plain sales keep error count 0 so they are not counted as failed
                    // uploads. updateResp with a null response keeps flag 0.
                    PosSalessMasterBean posSalessMasterBean = order2.getMaPrInsertPosSaleModel().getSalesMaster();
                    posSalessMasterBean.setUpLoadEroNum(0); //上传错误次数
                    posSalessMasterBean.setUpLoadEroMsg("断网销售模式，联网自动上传订单");//上传错误信息
                    updateResp(order2, "0", null);
                    saveLocal(order2);
                    showPrintDialog(order2);
                    if (callback != null) {
                        callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
                    }
                }
            }
        }
    }

    /**
     * Handles an upload that never got a server answer; the log line records the values that
     * decide between the two branches below.
     */
    private void postOrderError(PayOrder1Req order2, Throwable e) {
        AppLog.log("SalePaymentManager-->postOrderError()-->req=" + order2
                + "|mXddPayResult=" + mXddPayResult
                + "|YouShuConfig.isErpSupported()=" + config.YouShuConfig.isErpSupported()
                + "|syncVipPays.isEmpty()=" + syncVipPays.isEmpty());

        // The sale is stored with upload flag "0" and printed when an XDD payment went through and
        // either YouShuConfig.isErpSupported() is true or there were no member payments. Otherwise only the failure is
        // reported and nothing is saved.
        if (mXddPayResult != null && (config.YouShuConfig.isErpSupported() || syncVipPays.isEmpty())) {
            // 写入本地数据库等待重传
            PosSalessMasterBean posSalessMasterBean = order2.getMaPrInsertPosSaleModel().getSalesMaster();
            posSalessMasterBean.setUpLoadEroNum(1); //上传错误次数
            posSalessMasterBean.setUpLoadEroMsg(e.getMessage());//上传错误信息
            // An empty response is passed in, so updateResp keeps flag 0 and changes neither
            // points nor the sheet number.
            updateResp(order2, "0", new PayOrder1RespBean());
            saveLocal(order2);
            showPrintDialog(order2);
            AppLog.log("网络连接异常, 单据存入本地数据库，等待重传");
            if (callback != null) {
                callback.payFailed(SalePaymentManager.this, "支付异常：" + e.getMessage());
                callback.paySucceed(SalePaymentManager.this, mChange, order2.getMaPrInsertPosSaleModel().getSalesPayDetail());
            }
        } else {
            if (callback != null) {
                callback.payFailed(SalePaymentManager.this, "支付异常：" + e.getMessage());
            }
        }
    }

    /**
     * Persists the KPos request, its single data element and its detail, payment and share lists,
     * skipping lists that are null. Each insertOrReplaceInTx replaces rows with the same key, so
     * saving the same sale again overwrites it.
     */
    private void saveKPosData(SaleUploadReq request){
        dbManager.getSession().getSaleUploadReqDao().insertOrReplaceInTx(request);
        dbManager.getSession().getSaleUploadDataDao().insertOrReplaceInTx(request.getData().get(0));
        if (request.getData().get(0).getDetails() != null) {
            dbManager.getSession().getSaleUploadDetailDao().insertOrReplaceInTx(request.getData().get(0).getDetails());
        }
        if (request.getData().get(0).getPays() != null) {           //支付明细写入数据库
            dbManager.getSession().getSaleUploadPayDao().insertOrReplaceInTx(request.getData().get(0).getPays());
        }
        if (request.getData().get(0).getDetail_shares() != null) {
            dbManager.getSession().getSaleUploadShareDao().insertOrReplaceInTx(request.getData().get(0).getDetail_shares());
        }
    }

    /**
     * Persists the plain sale: master, payment rows, sales lines and, when present, the member
     * cost list carried in the request. The local list shadows the field of the same name.
     */
    private void saveLocal(PayOrder1Req posUploadReq) {
        if (posUploadReq != null) {
            PosSalessMasterBean posSalessMasterBean = posUploadReq.getMaPrInsertPosSaleModel().getSalesMaster();
            List<PosSalessDetailBean> salessDetailBeans = posUploadReq.getMaPrInsertPosSaleModel().getSalesDetail();
            List<PosPayssDetailBean> payssDetailBeans = posUploadReq.getMaPrInsertPosSaleModel().getSalesPayDetail();
            List<SyncVipPay> syncVipPays = posUploadReq.getMaPrInsertVipCostList();
            dbManager.getSession().getPosSalessMasterBeanDao().insertOrReplaceInTx(posSalessMasterBean);   //主表写入数据库
            dbManager.getSession().getPosPayssDetailBeanDao().insertOrReplaceInTx(payssDetailBeans);       //支付明细写入数据库
            dbManager.getSession().getPosSalessDetailBeanDao().insertOrReplaceInTx(salessDetailBeans);     //销售明细写入数据库
            if (syncVipPays != null) {
                dbManager.getSession().getSyncVipPayDao().insertOrReplaceInTx(syncVipPays);
            }
        }
    }

    /**
     * Prints the ticket according to settings; nothing is printed when ticket printing is off.
     */
    private void showPrintDialog(PayOrder1Req order2) {
        SettingsHolder.settings.getClass();
        if (!AppSettings.isOpenPrintTicket()) {
            return;
        }

        // Without the Zt system or the two-dimensional code option, a plain ticket is printed with
        // no prompt.
        if (!AppSettings.isZtSystem() || !AppSettings.isWxPrint2dCode()) {
            MobilSaleOrderPrint(order2, false);
            return;
        }

        // With code printing for all sales, a configured XDD branch number prints with the code.
        // Without one, a notice is shown and a plain ticket is printed after it is confirmed.
        if (AppSettings.isPrint2DCodeForAll()) {
            if (CommonUtils.isNotBlank(AppSettings.getXddBranchNo())) {
                MobilSaleOrderPrint(order2, true);
            } else {
                new PromptDialog(iView.getActivity(), "门店未配置享钱信息，无法打印全电发票！")
                        .setOkBtn("确认")
                        .hideCancel()
                        .setCancelableOnTouchOutside(false)
                        .setCallBack(new PromptDialog.OkCallBack() {
                            @Override
                            public void btnOk() {
                                MobilSaleOrderPrint(order2, false);
                            }
                        }).show();
            }
        } else {
            // Otherwise the cashier is asked. No prints a plain ticket; yes prints with the code
            // only when an XDD branch number is configured, and otherwise shows a toast and prints
            // nothing.
            new PromptDialog(iView.getActivity(), "是否打印全电发票！")
                    .setBtn("否", "是")
                    .setCancelableOnTouchOutside(false)
                    .setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            MobilSaleOrderPrint(order2, false);
                        }

                        @Override
                        public void btnOk() {
                            SettingsHolder.settings.getClass();
                            if (CommonUtils.isNotBlank(AppSettings.getXddBranchNo())) {
                                MobilSaleOrderPrint(order2, true);
                            } else {
                                ToastUtils2.show("门店未配置享钱信息，请先配置，如已配置请重新登录");
                            }
                        }
                    }).show();
        }
    }

    /**
     * Called once the amount owed reaches zero, with a freshly built order. Three routes lead to
     * postOrder: through YouShuSaleUtils, after useTicket on the confirmed coupon, or directly.
     */
    private void startPostOrder(PayOrder1Req order2) {
        if (config.YouShuConfig.isErpSupported()) {
            // A sale that has member payments, a platform 1/2 coupon or an attached member goes
            // through YouShuSaleUtils when YouShuConfig.isErpSupported() is true. Its result arrives in
            // invokePostOrderCallback, and useTicket is not called on this path.
            if (!syncVipPays.isEmpty() || isYouShuCouponPay() || masterVipInfo != null) {
                YouShuSaleUtils youShuSaleUtils = new YouShuSaleUtils(iView.getActivity(), sheetNo,
                        PriceNumberHelper.amtYToF(PriceNumberHelper.getAmt(orderTotalPayAmt)),
                        masterVipInfo,
                        order2.getMaPrInsertPosSaleModel().getSalesPayDetail(),
                        items);
                youShuSaleUtils.realYouShuPayOrder(!syncVipPays.isEmpty(), delPayOrderParams, 0,
                        (isSuccess, message, currentIntegral, sumPoint) ->
                                invokePostOrderCallback(order2, isSuccess, message, currentIntegral, sumPoint));
                return;
            }
        }
        // Without the member route, a confirmed coupon is consumed through useTicket(true) first,
        // and the order is uploaded only if that succeeds.
        if (mCouponPayment != null) {
            mCouponPayment.useTicket(true, new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                @Override
                public void paySucceed(Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, CouponPayment.CouponPayResult couponPayResult) {
                    postOrder(order2);
                }

                @Override
                public void payFailed(Payment payment, String msg) {
                    if (callback != null) {
                        callback.payFailed(SalePaymentManager.this, msg);
                    }
                }
            });
            return;
        }
        postOrder(order2);
    }

    /**
     * Applies automatic rounding first, then runs a new XDD payment for the remaining amount with
     * a snapshot order that already contains the rounding row, if the rounding payment confirmed
     * synchronously.
     */
    private void startXddPay(final PayBean payBean) {
        if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
            mRoundChange = payBean.getRoundChange();
            PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
            roundPay(bean);
        }

        // The previous XDD payment is unregistered from the activity lifecycle before being
        // replaced, so only the newest one receives lifecycle events.
        if (mXddPayment != null) {
            if (iView != null && iView.getActivity() != null) {
                iView.getActivity().getLifecycle().removeObserver(mXddPayment);
            }
        }

        PayOrder1Req order2 = createInsertOrder();
        mXddPayment = new SaleXddPayment(sheetNo, payBean, iView, order2);
        if (iView != null && iView.getActivity() != null) {
            iView.getActivity().getLifecycle().addObserver(mXddPayment);
        }
        AppLog.log("===startXddPay===当前mXddPayment内存地址：" + mXddPayment);
        mXddPayment.pay(new Payment.PayCallback<PosPayssDetailBean, SaleXddPayment.XddPayResult>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, SaleXddPayment.XddPayResult> payment, SaleXddPayment.XddPayResult xddPayResult) {
                // XDD success follows the same accounting as other methods. mChange is not
                // recomputed here, so the change row appears only if a previous cash payment set
                // it.
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());

                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());
                mXddPayResult = xddPayResult;

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, payment, paidAmt, oweAmt);
                }

                // On completion the order is rebuilt so it includes the XDD row and any change
                // row.
                if (oweAmt == 0.0) {
                    if (mChange > 0) {
                        changePay(new PayBean(mChange, payBean.getPayWay(), payBean.getPayName()));
                    }
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }
        });
    }

    /**
     * Copies each coupon detail's deduction onto every item whose barcode equals the coupon's
     * product code. Items with a blank barcode never match, and a later detail for the same
     * barcode overwrites an earlier one. The item objects are the ones passed to the constructor,
     * so the caller sees the change.
     */
    private void updateDeductionMoney() {
        if (!couponSharedList.isEmpty()) {
            for (CouponDetail couponDetail : couponSharedList) {
                for (DetailBean detailBean : items) {
                    if (CommonUtils.isNotBlank(detailBean.getItemSubno()) &&
                            detailBean.getItemSubno().equals(couponDetail.getUpc())) {
                        detailBean.setCouponDeductionMoneyDouble(couponDetail.getDeductionMoneyDouble());
                        detailBean.setCouponDeductionMoney(couponDetail.getDeductionMoney());
                    }
                }
            }
        }
    }

    /**
     * Sets the upload flag on the plain sale, applies points and the server sheet number from a
     * response, and stamps that sheet number as the flow id of every sales and payment line.
     */
    private void updateResp(PayOrder1Req req, String upFlag, PayOrder1RespBean resp) {
        if (req != null) {
            PosSalessMasterBean posSalessMasterBean = req.getMaPrInsertPosSaleModel().getSalesMaster();
            List<PosSalessDetailBean> salessDetailBeans = req.getMaPrInsertPosSaleModel().getSalesDetail();
            List<PosPayssDetailBean> payssDetailBeans = req.getMaPrInsertPosSaleModel().getSalesPayDetail();

            posSalessMasterBean.setUpFlag(upFlag);
            // Each response field is applied only when non-empty. A server flow number replaces
            // the local sheet number in the master, and the loops below copy it to the lines.
            if (resp != null) {
                if (!TextUtils.isEmpty(resp.getNewJf())) {
                    posSalessMasterBean.setNewJf(CommonUtils.parseDoubleSafe(resp.getNewJf()));
                }

                if (!TextUtils.isEmpty(resp.getTotalJf())) {
                    posSalessMasterBean.setTotalJf(CommonUtils.parseDoubleSafe(resp.getTotalJf()));
                }

                if (!TextUtils.isEmpty(resp.getFlowNo())) {
                    posSalessMasterBean.setSheetNo(resp.getFlowNo());
                }
            } else if (upFlag.equals("1")) {
                // Without a response, a requested flag of 1 is stored as 0.
                posSalessMasterBean.setUpFlag("0");
            }

            for (PosSalessDetailBean bean : salessDetailBeans) {
                bean.setFlowId(posSalessMasterBean.getSheetNo());
            }

            for (PosPayssDetailBean bean : payssDetailBeans) {
                bean.setFlowId(posSalessMasterBean.getSheetNo());
            }
        }
    }

    /**
     * Amount still due, floored at zero. Example: 95 due with 100 paid gives -5, which is returned
     * as 0.0, so overpayment also counts as complete.
     */
    private double valueOweAmt(double totalPayChange, double paidAmt) {
        double v = CommonUtils.subtract2(totalPayChange, paidAmt);
        return v > 0 ? v : 0.0;
    }

    /**
     * Cash payment: adds the cash row, applies automatic rounding, reports progress and, once
     * nothing is owed, computes change, adds a change row and uploads.
     */
    @Override
    public void cashPay(final PayBean payBean) {
        final SaleCashPayment cashPayment = new SaleCashPayment(sheetNo, payBean);
        cashPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());

                oweAmt = valueOweAmt(totalPayAmt, paidAmt);


                paidList.add(payment.getPayWayBean());

                // 使用现金时抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    // roundPay's success callback adds to paidAmt and recomputes oweAmt. The later
                    // oweAmt check sees the rounding only if that callback has already run.
                    mRoundChange = payBean.getRoundChange();
                    PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                    SalePaymentManager.this.roundPay(bean);
                }

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, cashPayment, paidAmt, oweAmt);
                }

                if (oweAmt == 0.0) {
                    if (payment.getPayAmt() > 0) {
                        // Change is everything paid beyond totalPayAmt, rounding included.
                        // Example: 10.3 due, 10 cash and a 0.3 rounding row give paid 10.3 and
                        // change 0; paying 20 cash on 10 due gives change 10.
                        mChange = CommonUtils.subtract2(paidAmt, totalPayAmt);
                        AppLog.log("找零: " + mChange);
                    }

                    if (mChange > 0) {
                        SalePaymentManager.this.changePay(new PayBean(mChange, payBean.getPayWay(), payBean.getPayName()));
                    }
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }
        });
    }

    /**
     * Records a change row. It adds nothing to paidAmt and does not trigger completion, so callers
     * add it just before building the order.
     */
    @Override
    public void changePay(PayBean payBean) {
        final ChangePayment changePayment = new ChangePayment(sheetNo, payBean);
        changePayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                paidList.add(payment.getPayWayBean());
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }

        });
    }

    /**
     * Coupon payment, handled in three ways by platform. Platforms 1 and 2 record the coupon and
     * its per-item deductions directly. Platform 3 confirms the card through XddPayToolNew before
     * anything is recorded. All others record only the rows and may add a balancing row for CASH
     * coupons.
     */
    @Override
    public void couponPay(final PayBean payBean) {
        final CouponPayment couponPayment = new CouponPayment(sheetNo, payBean, "A", items);
        int couponPlatform = payBean.getCouponPlatform();
        if (2 == couponPlatform || 1 == couponPlatform) {
            couponPayment.pay(new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                @Override
                public void paySucceed(final Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, final CouponPayment.CouponPayResult couponPayResult) {
                    // The amount credited is the coupon's ticket cost, which may differ from the
                    // payment's own amount.
                    paidAmt = CommonUtils.add2(paidAmt, couponPayResult.ticketCostAmount);
                    oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                    paidList.addAll(payment.getPayWayBeanList());
                    couponSharedList.addAll(couponPayResult.couponDetailList);
                    updateDeductionMoney();
                    mCouponPayment = (CouponPayment) payment;

                    // 使用抵用券时抹零
                    if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                        mRoundChange = payBean.getRoundChange();
                        PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                        SalePaymentManager.this.roundPay(bean);
                    }

                    // The follow-up request is kept only when it lists at least one coupon code,
                    // so an empty result leaves the previous value untouched.
                    if (!couponPayResult.multiConsumeCouponAfter.getCouponCodeList().isEmpty()) {
                        multiConsumeCouponAfter = couponPayResult.multiConsumeCouponAfter;
                    }

                    if (callback != null) {
                        callback.paying(SalePaymentManager.this, couponPayment, paidAmt, oweAmt);
                    }

                    if (oweAmt == 0.0) {
                        startPostOrder(createInsertOrder());
                    }
                }

                @Override
                public void payFailed(Payment payment, String msg) {
                    if (callback != null) {
                        callback.payFailed(SalePaymentManager.this, msg);
                    }
                }
            });
        } else if (3 == couponPlatform) {
            // For platform 3, nothing is added to paidAmt or paidList until the card consumption
            // call succeeds, so a rejected card leaves the manager's state unchanged.
            couponPayment.pay(new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                @Override
                public void paySucceed(final Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, final CouponPayment.CouponPayResult couponPayResult) {
                    PayBean.CouponBean couponBean;
                    if (payBean.getCouponBeans() != null && !payBean.getCouponBeans().isEmpty()) {
                        couponBean = payBean.getCouponBeans().get(0);
                    } else {
                        couponBean = new PayBean.CouponBean();
                    }

                    final PayBean.CouponBean finalCouponBean = couponBean;
                    // Uses the first coupon bean of the payment, or an empty bean when none was
                    // given.
                    XddPayToolNew.getInstance().cardConsume(couponBean.getTicketCode(), Integer.toString(couponBean.getCouponType()),
                            couponBean.getTicketNumber(), new HttpCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // The consumption reply is parsed as JSON into VouchersBean.
                                    // Any code other than 0 is shown as a toast and reported as a
                                    // failure.
                                    VouchersBean vouchersBean = new com.google.gson.Gson().fromJson(data, VouchersBean.class);
                                    if (vouchersBean.getCode() != 0) {
                                        ToastUtils2.show(vouchersBean.getMsg());
                                        if (callback != null) {
                                            callback.payFailed(SalePaymentManager.this, vouchersBean.getMsg());
                                        }
                                    } else {
                                        // After consumption the coupon bean's ticket id and code
                                        // are both replaced by the full coupon code from the
                                        // reply.
                                        paidAmt = CommonUtils.add2(paidAmt, couponPayResult.ticketCostAmount);
                                        oweAmt = valueOweAmt(totalPayAmt, paidAmt);
                                        finalCouponBean.setTicketId(vouchersBean.getData().getCouponAllCode());
                                        finalCouponBean.setTicketCode(vouchersBean.getData().getCouponAllCode());

                                        paidList.addAll(payment.getPayWayBeanList());
                                        couponSharedList.addAll(couponPayResult.couponDetailList);
                                        updateDeductionMoney();
                                        mCouponPayment = (CouponPayment) payment;

                                        // 使用抵用券时抹零
                                        if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                                            mRoundChange = payBean.getRoundChange();
                                            PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                                            SalePaymentManager.this.roundPay(bean);
                                        }

                                        if (callback != null) {
                                            callback.paying(SalePaymentManager.this, couponPayment, paidAmt, oweAmt);
                                        }

                                        if (oweAmt == 0.0) {
                                            startPostOrder(createInsertOrder());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Object reason) {
                                    if (callback != null) {
                                        callback.payFailed(SalePaymentManager.this, "支付异常：" + reason);
                                    }
                                }
                            });
                }

                @Override
                public void payFailed(Payment payment, String msg) {
                    if (callback != null) {
                        callback.payFailed(SalePaymentManager.this, msg);
                    }
                }
            });
        } else {
            // Other platforms record only the payment rows; no per-item deductions or follow-up
            // request are kept.
            couponPayment.pay(new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                @Override
                public void paySucceed(final Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, final CouponPayment.CouponPayResult couponPayResult) {
                    paidAmt = CommonUtils.add2(paidAmt, couponPayResult.ticketCostAmount);
                    oweAmt = valueOweAmt(totalPayAmt, paidAmt);
                    paidList.addAll(payment.getPayWayBeanList());
                    mCouponPayment = (CouponPayment) payment;

                    // 使用抵用券时抹零
                    if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                        mRoundChange = payBean.getRoundChange();
                        PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                        SalePaymentManager.this.roundPay(bean);
                    }

                    if (callback != null) {
                        callback.paying(SalePaymentManager.this, couponPayment, paidAmt, oweAmt);
                    }

                    PayBean.CouponBean couponBean;
                    if (payBean.getCouponBeans() != null && !payBean.getCouponBeans().isEmpty()) {
                        couponBean = payBean.getCouponBeans().get(0);
                    } else {
                        couponBean = new PayBean.CouponBean();
                    }

                    // On completion, a CASH coupon whose ticket cost differs from its card amount
                    // gets an extra coupon row for the difference. Example: cost 30 and card
                    // amount 25 add a row of 5. The row does not change paidAmt.
                    if (oweAmt == 0.0) {
                        if ("CASH".equals(couponBean.getTicketClsType())) {
                            double ticketCost = CommonUtils.subtract2(couponPayResult.ticketCostAmount, couponBean.getTicketCardAmt());
                            AppLog.log("券平账 " + ticketCost);
                            if (ticketCost != 0) {
                                PayBean lastPayBean = new PayBean(ticketCost, payBean.getPayWay(), payBean.getPayName());
                                PayBean.CouponBean lastCouponBean = new PayBean.CouponBean();
                                lastCouponBean.setTicketCostAmount(couponBean.getTicketCostAmount());
                                lastCouponBean.setTicketCardAmt(couponBean.getTicketCardAmt());
                                lastCouponBean.setTicketId(couponBean.getTicketId());
                                lastCouponBean.setTicketClsType(couponBean.getTicketClsType());

                                lastPayBean.setCouponBeans(Collections.singletonList(lastCouponBean));
                                lastPayBean.setiView(payBean.getiView());
                                lastPayBean.setGoods(payBean.getGoods());
                                lastPayBean.setTotalAmt(payBean.getTotalAmt());

                                CouponPayment lastCouponPayment = new CouponPayment(sheetNo, lastPayBean, "A", items);
                                // The extra row is appended in this callback, and the order is
                                // built right after pay is called, so the row is part of the
                                // uploaded order only if this callback has already run.
                                lastCouponPayment.pay(new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                                    @Override
                                    public void paySucceed(Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, CouponPayment.CouponPayResult couponPayResult) {
                                        paidList.add(payment.getPayWayBean());
                                    }

                                    @Override
                                    public void payFailed(Payment payment, String msg) {
                                        if (callback != null) {
                                            callback.payFailed(SalePaymentManager.this, msg);
                                        }
                                    }
                                });
                            }
                        }
                        startPostOrder(createInsertOrder());
                    }
                }

                @Override
                public void payFailed(Payment payment, String msg) {
                    if (callback != null) {
                        callback.payFailed(SalePaymentManager.this, msg);
                    }
                }
            });
        }
    }

    /**
     * Discount payment: counted like money toward totalPayAmt, with automatic rounding, progress
     * report and upload once nothing is owed.
     */
    @Override
    public void discountPay(final PayBean payBean) {
        final DiscountPayment discountPayment = new DiscountPayment(sheetNo, payBean, "A");
        discountPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());

                // 使用折扣时抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                    SalePaymentManager.this.roundPay(bean);
                }

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, payment, paidAmt, oweAmt);
                }

                if (oweAmt == 0.0) {
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }
        });
    }

    /**
     * Returns the live list, so entries added by later member payments are visible to the caller.
     */
    @Override
    public List<DeleteRePayOrderReqVo> getDelRePayOrderReqVos() {
        return delPayOrderParams;
    }

    /**
     * Null until a platform 1 or 2 coupon supplies coupon codes, and null again after a successful
     * plain upload.
     */
    @Override
    public MultiConsumeCouponAfterReq getMultiConsumeCouponAfter() {
        return multiConsumeCouponAfter;
    }

    @Override
    public String getSheetNo() {
        return sheetNo;
    }

    /**
     * Points payment: besides counting the amount, it records how many points to deduct when the
     * payment carries member info.
     */
    @Override
    public void integralPay(final PayBean payBean) {
        final IntegralPayment integralPayment = new IntegralPayment(sheetNo, payBean, "A");
        integralPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                VipInfoResp vipInfoResp = payment.getPayBean().getVipInfoResp();
                if (vipInfoResp != null) {
                    // Points to deduct are the member's points rate times the amount paid.
                    // Example: rate 100 and amount 2.5 give 250, stored as text with four
                    // decimals.
                    double mul = CommonUtils.multiply2(vipInfoResp.getJfRate(), payment.getPayAmt());
                    mDeductJf = CommonUtils.formatFourDecimals(mul);
                }
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());

                // 使用积分时抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                    SalePaymentManager.this.roundPay(bean);
                }

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, payment, paidAmt, oweAmt);
                }

                if (oweAmt == 0.0) {
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }

        });
    }

    /**
     * Other payment methods follow the same accounting, rounding and completion steps as
     * discountPay.
     */
    @Override
    public void otherPay(final PayBean payBean) {
        final OtherPayment otherPayment = new OtherPayment(sheetNo, payBean, "A");
        otherPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());

                // 使用其他支付方式时抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                    SalePaymentManager.this.roundPay(bean);
                }

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, payment, paidAmt, oweAmt);
                }

                if (oweAmt == 0.0) {
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }

        });
    }

    /**
     * Adds a rounding row and counts it toward paidAmt. It reports no progress and never triggers
     * completion itself; the payment handler that called it does that.
     */
    @Override
    public void roundPay(PayBean payBean) {
        final RoundPayment roundPayment = new RoundPayment(sheetNo, payBean, "A");
        roundPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean aBoolean) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }
        });
    }

    @Override
    public void setVipInfo(VipInfoResp vipInfo) {
        masterVipInfo = vipInfo;
    }

    /**
     * Member-card payment. Each successful card adds its row and may contribute a member cost
     * record and a parameter entry, which later select the member upload route.
     */
    @Override
    public void vipPay(final PayBean payBean) {
        // Card number and balance default to an empty string and 0 when the payment has no member
        // info.
        final SaleVipPayment vipPayment = new SaleVipPayment(iView, sheetNo, payBean,
                (payBean.getVipInfoResp() != null ? payBean.getVipInfoResp().getCardNo() : ""),
                (payBean.getVipInfoResp() != null ? payBean.getVipInfoResp().getCardAmt() : 0),
                vipPayNumber++); // 这里处理多vip扣款

        vipPayment.pay(new Payment.PayCallback<PosPayssDetailBean, SaleVipPayment.VipPayResult>() {
            @Override
            public void paySucceed(Payment<PosPayssDetailBean, SaleVipPayment.VipPayResult> payment, SaleVipPayment.VipPayResult vipPayResult) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);

                paidList.add(payment.getPayWayBean());

                // 使用会员卡时抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    PayBean bean = new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零");
                    SalePaymentManager.this.roundPay(bean);
                }

                // A parameter entry is kept only together with a member cost record.
                if (vipPayResult != null && vipPayResult.getSyncVipPay() != null) {
                    syncVipPays.add(vipPayResult.getSyncVipPay());
                    if (vipPayResult.getDeleteRePayOrderReqVo() != null) {
                        delPayOrderParams.add(vipPayResult.getDeleteRePayOrderReqVo());
                    }
                }

                if (callback != null) {
                    callback.paying(SalePaymentManager.this, vipPayment, paidAmt, oweAmt);
                }

                if (oweAmt == 0.0) {
                    startPostOrder(createInsertOrder());
                }
            }

            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(SalePaymentManager.this, msg);
                }
            }

        });

    }

    /**
     * Before an XDD payment, a confirmed coupon is first consumed through useTicket(false); a
     * failure there stops the XDD payment.
     */
    @Override
    public void xddPay(final PayBean payBean) {
        if (mCouponPayment != null) {
            mCouponPayment.useTicket(false, new Payment.PayCallback<PosPayssDetailBean, CouponPayment.CouponPayResult>() {
                @Override
                public void paySucceed(Payment<PosPayssDetailBean, CouponPayment.CouponPayResult> payment, CouponPayment.CouponPayResult couponPayResult) {
                    startXddPay(payBean);
                }

                @Override
                public void payFailed(Payment payment, String msg) {
                    if (callback != null) {
                        callback.payFailed(SalePaymentManager.this, msg);
                    }
                }
            });
        } else {
            startXddPay(payBean);
        }
    }

    /**
     * Callbacks for the owning screen: paying reports running paid and owed amounts, paySucceed
     * reports change and the order's payment rows, and payFailed a message. Some upload failures
     * call payFailed and then paySucceed for the same sale, because the money was already taken.
     */
    public interface CallBack {
        // 支付中
        void paying(SalePaymentManager paymentManager, Payment<?, ?> payment, double paidChange, double oweChange);

        // 支付成功
        void paySucceed(SalePaymentManager paymentManager, double changeChange, List<PosPayssDetailBean> list);

        // 支付失败
        void payFailed(SalePaymentManager paymentManager, String msg);
    }
}
