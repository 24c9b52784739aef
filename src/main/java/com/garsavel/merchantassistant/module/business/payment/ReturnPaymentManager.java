/*
 * Runs a multi-tender refund for a returned sale and then records it. Each tender method (cash,
 * member stored value, coupon, other, third-party "xdd" refund) runs its own Payment object. On
 * success it adds that payment's row to payList and adds its amount to paidAmt. Once paidAmt
 * reaches totalPayAmt, insertOrder builds one Refund1Req from items, payList and the member info.
 * If an xdd tender succeeded, the external refund runs before posting. postOrder may first reverse
 * member and coupon usage through YouShuReturnUtils. fundOrder2 then uploads through refund3 or
 * refund2, stores the result locally, optionally prints, and reports through CallBack.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadData;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetail;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.module.business.payment.kpos.KPosUtils;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.Refund1Req;
import com.garsavel.merchantassistant.net.request.RetailReqBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.RefundRespBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;
import com.garsavel.merchantassistant.net.youshu.utils.VipPayDetail;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuReturnUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.util.DataProtectionUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.jalsafen.pay.service.XddCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.AppLog;
import prefs.SpHelper;

import org.json.JSONObject;


/**
 * Acts as the ICombinePay for a return screen: each tender call builds a Payment, and its callback
 * updates the shared running totals. Every Payment is created with the same sheetNo, so every pay
 * row, detail row and upload line refers to one refund document.
 */
public class ReturnPaymentManager implements ICombinePay, LifecycleObserver {
    /**
     * Prefix of sheetNo when the ERP is not YunFan; generateSheetNo appends the cash register id
     * and the current time in milliseconds.
     */
    public static final String SheetNoPrefix = "POS_Return_";
    /**
     * Prefix of sheetNo when the ERP is YunFan, built the same way with the cash id and
     * millisecond time.
     */
    public static final String YunfanSheetNoPrefix = "POS";

    /**
     * Progress listener for the caller. paying fires after each successful tender, payFailed
     * carries a display message, and paySucceed fires once the order has been posted or, for an
     * xdd refund, also after a failed upload.
     */
    public interface CallBack {
        void payFailed(ReturnPaymentManager manager, String errMsg);
        void paySucceed(ReturnPaymentManager manager, double change);
        /**
         * Receives the tender that just succeeded plus the running paid and owed amounts, so the
         * screen can show what is still due.
         */
        void paying(ReturnPaymentManager manager, Payment<?, ?> payment, double paidAmt, double oweAmt);
        void xddPayFailed(String xddReturnOrderNo, String money);
    }

    private final Api api;
    //数据库操作管理
    private final DBManager dbManager;
    /**
     * Supplies the Activity used for dialogs, progress subscribers, printing, and the ON_DESTROY
     * auto-dispose scope of every network call.
     */
    private final com.library.base.base.IView iView;
    /**
     * Target refund amount; each tender callback compares paidAmt with it to decide when to build
     * and post the order, and it is also written as the master sale amount and sum_amt.
     */
    private final double totalPayAmt;
    /**
     * Generated once in the constructor, so every Payment, detail row, upload line and local
     * record uses the same number for this refund.
     */
    private final String sheetNo;
    /**
     * Number of the original sale being returned; stored as the master's source sheet and as
     * link_no in the YunFan upload, and passed to the member reversal.
     */
    private final String returnSheetNo;
    private final String xddReturnOrderNo;
    /**
     * Amount the original order paid through xdd; xddPay rejects a tender larger than this.
     */
    private final double xddReturnPayAmt;
    /**
     * Refund password read from AppSettings in the constructor; when blank, xddPay only shows a
     * prompt and no xdd refund can start.
     */
    private final String xddPassword;
    /**
     * Returned goods lines; a null list yields no detail rows and, on YunFan, an upload request
     * with no data block.
     */
    private final List<DetailBean> items;
    /**
     * Available payment methods, searched by name in getPayWay to find the code for the automatic
     * rounding tender.
     */
    private final List<GetPaymentListsPayBean> payWayList;
    /**
     * Sum of all successful tender amounts, added with add2; reaching totalPayAmt triggers
     * insertOrder.
     */
    private double paidAmt;
    /**
     * Remaining amount, clamped at zero, so overpaying shows 0 rather than a negative value.
     */
    private double oweAmt;
    /**
     * Change value handed to paySucceed.
     */
    private double mChange;
    private final String mMemo;
    private final CallBack callback;

    /**
     * Set when an xdd tender succeeds. It sends insertOrder through the external refund path. On
     * upload failure it also makes fundOrder2 still save, print and report success as long as no
     * member tender was used.
     */
    private boolean xddPay;
    /**
     * Amount of the latest xdd tender (not a sum); insertOrder multiplies it by 100 before passing
     * it to the external refund.
     */
    private double xddPayAmt;
    private VipInfoResp masterVipInfo;
    /**
     * Holds the subscription of the last refund1 or refund2 call so the next insertOrder can
     * dispose it before starting again.
     */
    private io.reactivex.disposables.Disposable refundDisposable;
    /**
     * Result of the latest member stored-value tender; when present, its SyncVipPay goes into the
     * request, and on YunFan postOrder reverses member usage first.
     */
    private ReturnVipPayment.VipPayResult vipPayResult;
    /**
     * Pay rows in the order tenders succeeded; this order sets the 1-based line ids in
     * createKPosReq, and the list becomes the request's pay detail.
     */
    private final List<PosPayssDetailBean> payList = new ArrayList<>();
    /**
     * Set by a successful coupon tender so postOrder takes the reversal path on YunFan even
     * without a member stored-value tender.
     */
    private boolean hasCouponPay = false;
    /**
     * Counts xdd success results for the current refund attempt; updateOrder posts only on the
     * first one, so a repeated callback cannot post the order twice.
     */
    private int receivedXddPayResultCount = 0;
    /**
     * Zero until the first tender carrying a non-zero round change; that tender applies rounding
     * once and later round changes are ignored.
     */
    private double mRoundChange = 0;

    /**
     * Reads the api and DB manager from GlobeUtil and the refund password from settings; sheetNo
     * is generated here, so its timestamp is fixed for the life of this manager.
     */
    public ReturnPaymentManager(
            com.library.base.base.IView iView,
            double payAmt,
            String returnSheetNo,
            String xddReturnOrderNo,
            double xddReturnPayAmt,
            List<DetailBean> items,
            List<GetPaymentListsPayBean> payWayList,
            String memo,
            CallBack callback
    ) {
        this.api = GlobeUtil.api;
        this.dbManager = GlobeUtil.dbManager;
        this.iView = iView;
        this.totalPayAmt = payAmt;
        this.sheetNo = generateSheetNo();
        this.returnSheetNo = returnSheetNo;
        this.xddReturnOrderNo = xddReturnOrderNo;
        this.xddReturnPayAmt = xddReturnPayAmt;
        this.items = items;
        this.payWayList = payWayList;
        this.callback = callback;
        this.mMemo = memo;
        this.xddPassword = AppSettings.getRefundPwd();
    }

    /**
     * Stores the refund1 subscription so a later insertOrder can cancel it.
     */
    private void onInsertOrderSubscribe(io.reactivex.disposables.Disposable disposable) {
        refundDisposable = disposable;
    }

    /**
     * Stores the refund2 subscription in the same field, so whichever call ran last is the one
     * disposed.
     */
    private void onFundOrderSubscribe(io.reactivex.disposables.Disposable disposable) {
        refundDisposable = disposable;
    }

    /**
     * Builds the whole refund request from the current state, so it must run after every tender
     * has been added to payList. On YunFan it also attaches the KPos upload request built from the
     * same payList and items.
     */
    private Refund1Req createInsertOrder(PayBean payBean) {
        Refund1Req refundBean = new Refund1Req();
        if (ErpVersionType.isYunFan()) {
            SaleUploadReq req = createKPosReq();
            refundBean.setSaleUploadReq(req);
        }
        //明细
        ArrayList<PosSalessDetailBean> salessDetailBeans = new ArrayList<>();
        // A null items list leaves the detail list empty rather than failing.
        if (items != null) {
            for (DetailBean item : items) {
                PosSalessDetailBean detailBean = new PosSalessDetailBean();
                detailBean.setSheetNo(sheetNo);
                detailBean.setItemName(item.getItemName());
                detailBean.setItemNo(item.getItemId());
                detailBean.setItemSubno(item.getItemSubno());
                detailBean.setSourcePrice(item.getOriginalPrice());
                detailBean.setSaleAmt(item.getSubAmt());
                detailBean.setSalePrice(item.getRetailPrice());
                detailBean.setSaleQty(item.getActuralQty());
                detailBean.setSpecFlag(item.getSpecFlag());
                detailBean.setSpecFlowId(item.getSpecFlowId());
                // The deduction rate is sent as its string form.
                detailBean.setDeductRate(String.valueOf(item.getDeductRate()));//扣点

                detailBean.setItemClsNo(item.getItemClsId());//类别ID
                detailBean.setResItem(item.getResItem());//商品编码
                detailBean.setFresh(item.isFresh());//是否生鲜
                detailBean.setClerNo(item.getClerNo());//营业员id
                //云泛商品明细行id
                detailBean.setSourceDetailId(item.getSourceDetailId());
                salessDetailBeans.add(detailBean);
            }
        }
        // 信息
        PosSalessMasterBean masterBean = new PosSalessMasterBean();
        masterBean.setCustId(AppHelper.getCustId());
        masterBean.setSheetNo(sheetNo);
        // "B" is also the sale way passed to OtherPayment and RoundPayment, so master and pay rows
        // agree.
        masterBean.setSaleWay("B");
        masterBean.setSaleAmt(totalPayAmt);
        masterBean.setBranchNo(AppSettings.getSaleOutBranchId());
        // Member fields are filled only if setVipInfo was called before the order was built.
        if (masterVipInfo != null) {
            masterBean.setVipNo(masterVipInfo.getCardNo());
            masterBean.setUserId(masterVipInfo.getUserId());//用户ID
            masterBean.setVipName(masterVipInfo.getVipName());//会员名称
        }
        masterBean.setCashierNo(io.reactivex.exceptions.UserSession.getOperId());
        // Starts as not uploaded; updateRefundReqByResp sets it to "1" on success or "0" on a
        // failed upload that is still saved.
        masterBean.setUpFlag("0");
        masterBean.setOperDate(DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss"));
        masterBean.setCashNo(AppSettings.getCashId());

        masterBean.setSourceSheetNo(returnSheetNo);
        // The app sheet number comes from the tender that completed the amount, since insertOrder
        // receives that tender's PayBean.
        masterBean.setAppSheetNo(payBean.getAppSheetNo());
        masterBean.setMemo(mMemo);
        // Must run after branch, amount, sheet number and date are set, because the signature
        // reads them back from masterBean; the amount is formatted to 4 decimals before
        // encryption.
        if (ErpVersionType.isDataProtection()) {
            /* ------------ 数据保护 ------------ */
            masterBean.setOper_num(masterBean.getSheetNo());
            masterBean.setCreate_time(masterBean.getOperDate());
            masterBean.setItem_sprice(DataProtectionUtils.encryptOrder(
                    masterBean.getBranchNo(),
                    CommonUtils.formatDecimal(masterBean.getSaleAmt(), 4),
                    masterBean.getSheetNo(),
                    masterBean.getOperDate()
            ));
        }
        // The member cost model is attached only after a member stored-value tender.
        if (null != vipPayResult)
            refundBean.setMaPrInsertVipCostModel(vipPayResult.getSyncVipPay());
        RetailReqBean reqBean = new RetailReqBean();
        reqBean.setSalesMaster(masterBean);
        reqBean.setSalesDetail(salessDetailBeans);
        reqBean.setSalesPayDetail(payList);
        refundBean.setMaPrInsertPosSaleModel(reqBean);
        return refundBean;
    }

    /**
     * Builds the YunFan upload: one data block holding a pay line per payList row and a detail
     * line per item, all tagged with sheetNo. When items is null only the order id is set.
     */
    private SaleUploadReq createKPosReq() {
        SaleUploadReq req = new SaleUploadReq();
        req.setOrder_id(sheetNo);
        if (items != null) {
            SaleUploadData data = new SaleUploadData();
            data.setSync_id("0");
            ArrayList<SaleUploadPay> pays = new ArrayList<>();
            double allowanceAmt = 0;
            // One counter numbers all pay lines whatever their type, so line ids run 1, 2, 3 in
            // payList order.
            int index = 0;
            for (PosPayssDetailBean payDetail : payList) {
                if (payDetail.isVipPay()) {
                    // Shop-card payments use pay code "16" and other stored-value payments "11";
                    // onReturnOrderResult later rewrites only the "11" amounts.
                    String payNo = payDetail.getIsShopCard() ? "16" : "11";
                    pays.add(KPosUtils.createVipSaleUploadPay(sheetNo, payNo, "储值余额支付",
                            payDetail.getVip_no(), String.valueOf(payDetail.getPayAmt()), payDetail.getVipBalance(), ++index));
                } else if (payDetail.getIsCouponPay()) {
                    String vip_no;
                    // Coupon lines identify the member by mobile and fall back to card number when
                    // the mobile is blank, so setVipInfo must have been called when a coupon
                    // tender is present.
                    if (CommonUtils.isNullOrBlank(masterVipInfo.getVipMobile())) {
                        vip_no = masterVipInfo.getCardNo();
                    } else {
                        vip_no = masterVipInfo.getVipMobile();
                    }
                    pays.add(KPosUtils.createCouponReturnUploadPay(payDetail, sheetNo, vip_no, ++index));
                } else {
                    SaleUploadPay saleUploadPay = new SaleUploadPay();
                    saleUploadPay.setOrder_id(sheetNo);
                    saleUploadPay.setLine_id(String.valueOf(++index));
                    saleUploadPay.setPay_no(payDetail.getPayWay());
                    saleUploadPay.setPay_name(payDetail.getPayName());
                    saleUploadPay.setPay_amt(String.valueOf(payDetail.getPayAmt()));
                    saleUploadPay.setPay_local_order(sheetNo);
                    //设置默认支付流水号
                    saleUploadPay.setPay_remote_order(sheetNo);
                    saleUploadPay.setPay_remote_trade(sheetNo);
                    if (payDetail.getIsDiscount()) {
                        // Assigned, not added, so with several discount rows the last one's amount
                        // becomes sum_allowance_amt.
                        allowanceAmt = payDetail.getPayAmt();
                    }  else if (payDetail.isXddPay()) {
                        saleUploadPay.setPay_remote_trade(payDetail.getOrderNo());
                        saleUploadPay.setPay_remote_time(payDetail.getTradeTime());
                        saleUploadPay.setPay_remote_order(payDetail.getTradeNo());
                    }
                    pays.add(saleUploadPay);
                }
            }
            //仓库
            String storeHouseNo;
            // Only branch ids containing "_" are resolved to a real store id; any other id sends
            // an empty store house.
            if (AppSettings.getSaleOutBranchId().contains("_")) {
                storeHouseNo = YunFanFactory.getRealStoreId(AppSettings.getSaleOutBranchId());
            } else {
                storeHouseNo = "";
            }
            data.setStore_house_no(storeHouseNo);
            data.setPays(pays);
            data.setBrh_no(AppHelper.getShopCode());
            data.setOrder_id(sheetNo);
            data.setErp_order_id(sheetNo);
            // Uses the current local flow id; fundOrder2 advances it only after a successful
            // upload.
            data.setFlow_id(String.valueOf(config.YouShuConfig.getOrderFlowId()));
            data.setSale_way("2");
            data.setSale_src("2");
            data.setLink_no(returnSheetNo);
            if (AppSettings.getShoppe() != null) {
                data.setThird_order_id(AppSettings.getShoppe().getCounterNo());
            }
            // Same mobile-first, card-number-fallback rule as the coupon lines, stored as
            // vip_show_info.
            if (masterVipInfo != null) {
                data.setVip_no(masterVipInfo.getCardNo());
                String vip_no;
                if (CommonUtils.isNullOrBlank(masterVipInfo.getVipMobile())) {
                    vip_no = masterVipInfo.getCardNo();
                } else {
                    vip_no = masterVipInfo.getVipMobile();
                }
                data.setVip_show_info(vip_no);
            }
            data.setSum_allowance_amt(String.valueOf(allowanceAmt));
            data.setSum_reduce_cash_amt("0");
            data.setShifts("A");
            ArrayList<SaleUploadDetail> sums = new ArrayList<>();
            double totalQty = 0;
            double sumOrgAmt = 0;
            int detailIndex = 0;
            for (DetailBean item : items) {
                // Quantities are summed by safe parsing, so each line's quantity string is
                // converted before adding.
                totalQty += CommonUtils.parseDoubleSafe(item.getActuralQty());
                // Original amount is quantity times original price, passed through getAmt2; for
                // example quantity 2 at 10.00 gives 20.00.
                double org_amt = PriceNumberHelper.getAmt2(PriceNumberHelper.mulQty(item.getActuralQty(), item.getOriginalPrice()));
                sumOrgAmt += org_amt;
                SaleUploadDetail detail = new SaleUploadDetail();
                detail.setOrg_line_id(item.getSourceDetailId());
                detail.setAmt(item.getSubAmt());
                detail.setOrder_id(sheetNo);
                detail.setLine_id(String.valueOf(++detailIndex));
                detail.setItem_id(item.getGoodsId());
                detail.setCode(item.getItemSubno());
                // Falls back to the item sub number when the resource item code is blank.
                detail.setPlu_code(CommonUtils.isNullOrBlank(item.getResItem()) ? item.getItemSubno() : item.getResItem());
                detail.setUnit(item.getUnitNo());
                detail.setQty(item.getActuralQty());
                detail.setOrg_price(item.getOriginalPrice());
                detail.setOrg_amt(String.valueOf(org_amt));
                // Promotion amount is original amount minus the line subtotal, e.g. 20.00 original
                // and 18.00 subtotal give 2.00.
                detail.setPromote_amt(PriceNumberHelper.subAmt(PriceNumberHelper.getAmt2(detail.getOrg_amt()), PriceNumberHelper.getAmt2(item.getSubAmt())));//促销金额 原价金额-小计金额

                detail.setSpec_price(item.getDeliverySpecialOffer());//外送价
                detail.setPrice(item.getRetailPrice());
                detail.setRetail_price(item.getOriginalPrice());
                detail.setSales_no(item.getClerNo());
                detail.setReal_qty(item.getActuralQty());
                sums.add(detail);
            }
            data.setSum_org_amt(String.valueOf(sumOrgAmt));
            // The order total is totalPayAmt, the refund target, rather than a sum of the detail
            // amounts.
            data.setSum_amt(String.valueOf(totalPayAmt));
            data.setTotal_qty(String.valueOf(totalQty));
            data.setDetails(sums);
            req.setData(Collections.singletonList(data));
        }
        return req;
    }

    /**
     * Cancels any earlier refund1 or refund2 subscription, then picks a path. With an xdd tender
     * on YunFan, the external refund runs first. With an xdd tender elsewhere, refund1 must
     * succeed before the external refund. Without xdd, the order is posted directly.
     */
    private void insertOrder(PayBean payBean) {
        if (null != refundDisposable) {
            refundDisposable.dispose();
        }
        if (xddPay) {
            Refund1Req refundBean = createInsertOrder(payBean);
            // Tags the sale model with the external refund order number so the server can link the
            // two.
            refundBean.getMaPrInsertPosSaleModel().setXqOrderType("0");
            refundBean.getMaPrInsertPosSaleModel().setXqOrderNo(xddReturnOrderNo);
            if (ErpVersionType.isYunFan()) {
                // The amount is xddPayAmt times 100 passed through formatFourDecimals, e.g. 12.5
                // becomes 1250 before formatting.
                xddReFund(refundBean, xddReturnOrderNo, CommonUtils.formatFourDecimals(CommonUtils.multiply2(xddPayAmt, 100)), xddPassword);
            } else {
                io.reactivex.Observable<HttpResult<RefundRespBean>> refundSource =
                        api.refund1(refundBean).doOnSubscribe(this::onInsertOrderSubscribe);
                // Auto-dispose ends the subscription when the Activity is destroyed, so no
                // callback fires into a dead screen.
                refundSource.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ProgressSubscriber<HttpResult<RefundRespBean>>(iView.getActivity(), new AbstractOnNextListener<HttpResult<RefundRespBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (callback != null) {
                                    callback.payFailed(ReturnPaymentManager.this, e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(HttpResult<RefundRespBean> hr) {
                                if (ApiResultUtils.isSucceeded(hr)) {
                                    // The external refund starts only after the server accepted
                                    // the order; a rejection reports the server message and no
                                    // money is moved.
                                    xddReFund(refundBean, xddReturnOrderNo, CommonUtils.formatFourDecimals(CommonUtils.multiply2(xddPayAmt, 100)), xddPassword);
                                } else if (callback != null) {
                                    callback.payFailed(ReturnPaymentManager.this, hr.getMessage());
                                }
                            }
                        }));
            }
        } else {
            Refund1Req refundBean = createInsertOrder(payBean);
            postOrder(refundBean);
        }
    }


    /**
     * On YunFan, when a member or coupon tender exists, member and coupon usage is reversed first
     * and posting continues in onReturnOrderResult; otherwise fundOrder2 posts right away.
     */
    private void postOrder(Refund1Req req) {
        if (ErpVersionType.isYunFan() && (vipPayResult != null || hasCouponPay)) {
            boolean hasPayVip = false;
            PosPayssDetailBean vipDetail = null;
            // Scans every row; vipDetail ends up as the last stored-value row, and coupon rows
            // alone also count as needing reversal.
            for (PosPayssDetailBean payDetail : payList) {
                if (payDetail.isVipPay()) {
                    hasPayVip = true;
                    vipDetail = payDetail;
                } else if (payDetail.getIsCouponPay()) {
                    hasPayVip = true;
                }
            }
            if (hasPayVip) {
                // Reverses against the original sheet with this refund's sheet number, pay rows
                // and items; the result arrives through the lambda.
                YouShuReturnUtils reverseUtil = new YouShuReturnUtils(iView.getActivity(), returnSheetNo, sheetNo, payList, items);
                reverseUtil.returnOrder(vipDetail, (success, msg, totalIntegral, syncUserIntegral, vipPayDetails) ->
                        onReturnOrderResult(req, success, msg, totalIntegral, syncUserIntegral, vipPayDetails));
            }
        } else {
            fundOrder2(req);
        }
    }

    /**
     * On success it writes the reversed points and new balance into both the upload and the
     * master, then posts. For example, syncUserIntegral 30 gives sum_point "-30.0" and newJf -30.
     * On failure it reports the message, defaulting when null.
     */
    private void onReturnOrderResult(Refund1Req req, boolean success, String msg, double totalIntegral, double syncUserIntegral, List vipPayDetails) {
        if (success) {
            // Only reached on YunFan, where createInsertOrder always attached a SaleUploadReq with
            // one data block when items existed.
            req.getSaleUploadReq().getData().get(0).setSum_point("-" + syncUserIntegral);
            req.getSaleUploadReq().getData().get(0).setCurrent_integral(String.valueOf(totalIntegral));

            // Each reversal detail overwrites every "11" pay line, so with several details the
            // last one's return money is what remains.
            for (Object detailObject : vipPayDetails) {
                VipPayDetail detail = (VipPayDetail) detailObject;
                //储值卡退款更新支付明细
                for (SaleUploadPay pay : req.getSaleUploadReq().getData().get(0).getPays()) {
                    if ("11".equals(pay.getPay_no())) {
                        pay.setPay_amt(detail.getReturnMoney()); //退款金额
                    }
                }
            }
            req.getMaPrInsertPosSaleModel().getSalesMaster().setNewJf(-syncUserIntegral);
            req.getMaPrInsertPosSaleModel().getSalesMaster().setTotalJf(totalIntegral);
            fundOrder2(req);
        } else {
            callback.payFailed(ReturnPaymentManager.this, null == msg ? "支付异常" : msg);
        }
    }


    /**
     * Posts the built request. With a SaleUploadReq (YunFan) it uploads through refund3 and stores
     * the upload tables. Otherwise it uses refund2 and stores the sale tables. Both paths print
     * when enabled and report through CallBack.
     */
    private void fundOrder2(Refund1Req req) {
        if (req.getSaleUploadReq() != null) {
            Observable<HttpResult<Object>> upload = api.refund3(req.getSaleUploadReq());
            upload.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(iView.getActivity(), "", true, false, true, new AbstractOnNextListener<HttpResult<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (callback != null) {
                                callback.payFailed(ReturnPaymentManager.this, "支付异常：" + e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(HttpResult<Object> hr) {
                            // A null result is treated like a server failure and falls into the
                            // else branch.
                            if (hr != null && ApiResultUtils.isSucceeded(hr)) {
                                req.getSaleUploadReq().getData().get(0).setUploadFlag("1");
                                saveKPosData(req.getSaleUploadReq());
                                // 流水号加一，到9999后从1重新开始
                                long flowId = config.YouShuConfig.getOrderFlowId();
                                flowId += 1;
                                if (flowId >= 9999) {
                                    flowId = 1;
                                }
                                SpHelper.getInstance("YouShuSP").preferences.edit().putLong("ORDER_FLOW_ID", flowId).apply();

                                /* ------------- 成功后打印 ------------- */
                                if (AppSettings.isOpenPrintTicket()) {
                                    // Prints the ticket from the master, detail and pay rows; the
                                    // fixed flags are the same on every print call in this class.
                                    PrinterUtils.getInstance().MobilSaleOrderPrint(
                                            iView.getActivity(),
                                            req.getMaPrInsertPosSaleModel().getSalesMaster(),
                                            req.getMaPrInsertPosSaleModel().getSalesDetail(),
                                            req.getMaPrInsertPosSaleModel().getSalesPayDetail(),
                                            false,
                                            true,
                                            false,
                                            false);
                                }
                                if (callback != null) {
                                    callback.paySucceed(ReturnPaymentManager.this, mChange);
                                }
                            } else {
                                // A failed upload is still stored with flag "0" and the server
                                // message so the record is kept locally.
                                req.getSaleUploadReq().getData().get(0).setUploadFlag("0");
                                req.getSaleUploadReq().getData().get(0).setUploadErrMsg(hr != null ? hr.getMessage() : "");
                                saveKPosData(req.getSaleUploadReq());
                                // When the external xdd refund has already run and no member
                                // tender was used, the money has left. The ticket is still
                                // printed, and the caller gets a failure message followed by
                                // success.
                                if (xddPay && vipPayResult == null) {
                                    if (AppSettings.isOpenPrintTicket()) {
                                        PrinterUtils.getInstance().MobilSaleOrderPrint(
                                                iView.getActivity(),
                                                req.getMaPrInsertPosSaleModel().getSalesMaster(),
                                                req.getMaPrInsertPosSaleModel().getSalesDetail(),
                                                req.getMaPrInsertPosSaleModel().getSalesPayDetail(),
                                                false,
                                                true,
                                                false,
                                                false);
                                    }
                                    if (callback != null) {
                                        callback.payFailed(ReturnPaymentManager.this, "【支付异常】" + (hr != null ? hr.getMessage() : ""));
                                        callback.paySucceed(ReturnPaymentManager.this, mChange);
                                    }
                                } else if (callback != null) {
                                    callback.payFailed(ReturnPaymentManager.this, "【支付异常】" + (hr != null ? hr.getMessage() : ""));
                                }
                            }
                        }
                    }));
        } else {
            io.reactivex.Observable<HttpResult<RefundRespBean>> refundSource =
                    api.refund2(req).doOnSubscribe(this::onFundOrderSubscribe);
            // Same ON_DESTROY auto-dispose scope as the refund1 call, with the subscription kept
            // through onFundOrderSubscribe.
            refundSource.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ProgressSubscriber<HttpResult<RefundRespBean>>(iView.getActivity(), new AbstractOnNextListener<HttpResult<RefundRespBean>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (callback != null) {
                        callback.payFailed(ReturnPaymentManager.this, "支付异常：" + e.getMessage());
                    }
                }

                @Override
                public void onNext(HttpResult<RefundRespBean> hr) {
                    if (hr != null && ApiResultUtils.isSucceeded(hr)) {
                        // Copies server points and flow number into the request before saving, so
                        // the local record and the ticket use the server's sheet number.
                        updateRefundReqByResp(req, "1", hr.getData());
                        saveLocal(req);
                        /* ------------- 成功后打印 ------------- */
                        if (AppSettings.isOpenPrintTicket()) {
                            PrinterUtils.getInstance().MobilSaleOrderPrint(
                                    iView.getActivity(),
                                    req.getMaPrInsertPosSaleModel().getSalesMaster(),
                                    req.getMaPrInsertPosSaleModel().getSalesDetail(),
                                    req.getMaPrInsertPosSaleModel().getSalesPayDetail(),
                                    false,
                                    true,
                                    false,
                                    false);
                        }
                        if (callback != null) {
                            callback.paySucceed(ReturnPaymentManager.this, mChange);
                        }
                    } else {
                        // Without an xdd refund or with a member tender, a failed refund2 is only
                        // reported and nothing is saved or printed.
                        if (xddPay && vipPayResult == null) {
                            // The response data may be null here, in which case only the upload
                            // flag "0" is applied.
                            updateRefundReqByResp(req, "0", hr != null ? hr.getData() : null);
                            saveLocal(req);
                            if (AppSettings.isOpenPrintTicket()) {
                                PrinterUtils.getInstance().MobilSaleOrderPrint(
                                        iView.getActivity(),
                                        req.getMaPrInsertPosSaleModel().getSalesMaster(),
                                        req.getMaPrInsertPosSaleModel().getSalesDetail(),
                                        req.getMaPrInsertPosSaleModel().getSalesPayDetail(),
                                        false,
                                        true,
                                        false,
                                        false);
                            }
                            if (callback != null) {
                                callback.payFailed(ReturnPaymentManager.this, "【支付异常】" + (hr != null ? hr.getMessage() : ""));
                                callback.paySucceed(ReturnPaymentManager.this, mChange);
                            }
                        } else {
                            if (callback != null) {
                                callback.payFailed(ReturnPaymentManager.this, "【支付异常】" + (hr != null ? hr.getMessage() : ""));
                            }
                        }
                    }
                }
            }));
        }
    }

    /**
     * Stores the upload request, its first data block, and its details, pays and shares when
     * present. insertOrReplaceInTx replaces rows with the same key, so saving the same request
     * again overwrites it.
     */
    private void saveKPosData(SaleUploadReq req) {
        dbManager.getSession().getSaleUploadReqDao().insertOrReplaceInTx(req);
        dbManager.getSession().getSaleUploadDataDao().insertOrReplaceInTx(req.getData().get(0));
        if (req.getData().get(0).getDetails() != null) {
            dbManager.getSession().getSaleUploadDetailDao().insertOrReplaceInTx(req.getData().get(0).getDetails());
        }
        if (req.getData().get(0).getPays() != null) {
            dbManager.getSession().getSaleUploadPayDao().insertOrReplaceInTx(req.getData().get(0).getPays());
        }
        if (req.getData().get(0).getDetail_shares() != null) {
            dbManager.getSession().getSaleUploadShareDao().insertOrReplaceInTx(req.getData().get(0).getDetail_shares());
        }
    }

    /**
     * Reads the integer "code" from a JSON string; returns -1 when the text is blank, has no code,
     * or is not valid JSON. For example {"code":0} gives 0.
     */
    private int  parseCode(String msg) {
        if (CommonUtils.isNotBlank(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.has("code")) {
                    return jsonObject.getInt("code");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                AppLog.log(ex.getMessage());
            }
        }
        return -1;
    }


    /**
     * Reads "msg" from a JSON string; returns "" when blank or missing, and the exception message
     * when the text is not valid JSON.
     */
    private String parseMsg(String msg) {
        if (CommonUtils.isNotBlank(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.has("msg")) {
                    return jsonObject.getString("msg");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return ex.getMessage();
            }
        }
        return "";
    }

    /**
     * Ignores a null request. Otherwise it counts results and posts only on the first, so a
     * repeated success callback for the same refund attempt is logged and dropped.
     */
    private void updateOrder(Refund1Req req) {
        if (req != null) {
            receivedXddPayResultCount = receivedXddPayResultCount + 1;//收到支付结果次数
            AppLog.log("收到享钱支付结果次数 receivedXddPayResultCount=" + receivedXddPayResultCount);
            if (receivedXddPayResultCount == 1) {
                postOrder(req);
            }
        }
    }

    /**
     * Starts the external refund for the given order and amount. The third number is the first
     * detail row's sheet number, or "" when there are no details. A code-0 success leads to
     * postOrder through updateOrder.
     */
    private void xddReFund(Refund1Req req, String xddReturnOrderNo, String money, String xddPassword) {
        String thirdNo = "";
        if (req.getMaPrInsertPosSaleModel() != null && req.getMaPrInsertPosSaleModel().getSalesDetail() != null) {
            List<PosSalessDetailBean> details = req.getMaPrInsertPosSaleModel().getSalesDetail();
            if (!details.isEmpty()) {
                thirdNo = details.get(0).getSheetNo();
            }
        }
        AppLog.log("【享钱退款】order_no:" + xddReturnOrderNo + " money:" + money + " thirdNo:" + thirdNo);
        // Reset before each call so every new refund attempt can post once.
        receivedXddPayResultCount = 0;
        XddPayToolNew.getInstance().reFund(xddReturnOrderNo, money, thirdNo, xddPassword, new XddCallback() {

            @Override
            public void onFailure(Object result) {
                AppLog.log("【享钱退款结果】失败:" + result.toString());
                if (callback != null) {
                    // The failure payload is parsed as JSON for its message, so a non-JSON payload
                    // reports the parser's error text.
                    callback.payFailed(ReturnPaymentManager.this, parseMsg(result.toString()));
                }
            }

            @Override
            public void onSuccess(Object result) {
                AppLog.log("【享钱退款结果】成功：" + (result != null ? result.toString() : ""));
                // A null success result is only logged; neither success nor failure is reported to
                // the caller.
                if (result != null) {
                    // The success payload is cast to String and must be JSON; any code other than
                    // 0, including -1 for unparsable text, is reported as a failure.
                    int code = parseCode((String) result);
                    if (code == 0) {
                        updateOrder(req);
                    } else if (callback != null) {
                        callback.payFailed(ReturnPaymentManager.this, parseMsg(result.toString()));
                    }
                }
            }
        });

    }


    /**
     * Writes the master, pay rows, detail rows and, when present, the member cost record to the
     * local database in separate transactions.
     */
    private void saveLocal(Refund1Req refundReq) {
        if (refundReq != null) {
            PosSalessMasterBean masterBean = refundReq.getMaPrInsertPosSaleModel().getSalesMaster();
            List<PosSalessDetailBean> details = refundReq.getMaPrInsertPosSaleModel().getSalesDetail();
            List<PosPayssDetailBean> payDetails = refundReq.getMaPrInsertPosSaleModel().getSalesPayDetail();
            SyncVipPay syncVipPay = refundReq.getMaPrInsertVipCostModel();
            //单据保存到本地
            dbManager.getSession().getPosSalessMasterBeanDao().insertOrReplaceInTx(masterBean);
            dbManager.getSession().getPosPayssDetailBeanDao().insertOrReplaceInTx(payDetails);
            dbManager.getSession().getPosSalessDetailBeanDao().insertOrReplaceInTx(details);
            if (null != syncVipPay) {
                dbManager.getSession().getSyncVipPayDao().insertOrReplaceInTx(syncVipPay);
            }
        }
    }

    /**
     * Applies the server's new points, total points and flow number when present, sets the upload
     * flag, and stamps the master sheet number onto every detail and pay row. For example, flowNo
     * "123" gives every row flowId "123"; without it, rows keep sheetNo.
     */
    private void updateRefundReqByResp(Refund1Req req, String upFlag, RefundRespBean refundRespBean) {
        if (req != null) {
            PosSalessMasterBean masterBean = req.getMaPrInsertPosSaleModel().getSalesMaster();
            List<PosSalessDetailBean> details = req.getMaPrInsertPosSaleModel().getSalesDetail();
            List<PosPayssDetailBean> payDetails = req.getMaPrInsertPosSaleModel().getSalesPayDetail();
            if (refundRespBean != null) {
                if (!TextUtils.isEmpty(refundRespBean.getNewJf())) {
                    masterBean.setNewJf(CommonUtils.parseDoubleSafe(refundRespBean.getNewJf()));//会员新增积分
                }
                if (!TextUtils.isEmpty(refundRespBean.getTotalJf())) {
                    masterBean.setTotalJf(CommonUtils.parseDoubleSafe(refundRespBean.getTotalJf()));//会员最新积分
                }
                if (!TextUtils.isEmpty(refundRespBean.getFlowNo())) {
                    masterBean.setSheetNo(refundRespBean.getFlowNo());
                }
            }
            masterBean.setUpFlag(upFlag);

            //更新单号
            for (PosSalessDetailBean detailBean : details) {
                // Runs after the sheet number may have changed, so rows always carry the final
                // number.
                detailBean.setFlowId(masterBean.getSheetNo());
            }
            for (PosPayssDetailBean payDetailBean : payDetails) {
                payDetailBean.setFlowId(masterBean.getSheetNo());
            }

        }
    }

    /**
     * Owed amount never goes below zero: total 100 with 30 paid gives 70, and 120 paid gives 0.
     */
    private double valueOweAmt(double totalPayAmt, double paidAmt) {
        double amt = CommonUtils.subtract2(totalPayAmt, paidAmt);
        return amt > 0 ? amt : 0;
    }

    /**
     * Validates before refunding: a blank password or an amount above xddReturnPayAmt (e.g. 60
     * against 50) only shows a prompt and returns, with no CallBack call.
     */
    @Override
    public void xddPay(PayBean payBean) {
        if (CommonUtils.isNullOrBlank(xddPassword)) {
            new PromptDialog(iView.getActivity(), "享钱退款密码没有配置，请在云商后台或者ERP配置").hideCancel().show();
            return;

        } else if (payBean.getPayAmt() > xddReturnPayAmt) {
            StringBuilder message = new StringBuilder();
            message.append("享钱支付金额不能大于退款订单中享钱支付的金额").append("\n");
            message.append("支付的金额:").append("【").append(CommonUtils.formatDecimal(payBean.getPayAmt(), 2)).append("】")
                    .append("\n");
            message.append("订单中享钱支付金额:").append("【").append(CommonUtils.formatDecimal(xddReturnPayAmt, 2)).append("】");
            new PromptDialog(iView.getActivity(), message.toString()).hideCancel().show();
            return;
        }
        ReturnXddPayment xddPayment = new ReturnXddPayment(payBean, sheetNo, xddReturnOrderNo, xddPassword);
        xddPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean result) {
                // Marks the xdd path so insertOrder runs the external refund and fundOrder2 keeps
                // the record on upload failure.
                xddPay = true;
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = CommonUtils.subtract2(totalPayAmt, paidAmt) > 0 ? CommonUtils.subtract2(totalPayAmt, paidAmt) : 0;
                payList.add(payment.getPayWayBean());
                // Overwritten on each xdd tender, so only the latest xdd amount is refunded
                // externally.
                xddPayAmt = payBean.getPayAmt();
                // 抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    roundPay(new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零"));
                }
                if (callback != null) {
                    callback.paying(ReturnPaymentManager.this, xddPayment, paidAmt, oweAmt);
                }
                // Completes when the running total reaches the target. For example, total 100 with
                // cash 60 and this tender 40 gives 100, so the order is built with this tender's
                // PayBean.
                if (paidAmt >= totalPayAmt) {
                    insertOrder(payBean);
                }
            }
        });
    }

    /**
     * Same flow as the other tenders: add the amount and row, apply rounding once, report
     * progress, and build the order once the total is reached.
     */
    @Override
    public void cashPay(PayBean payBean) {
        ReturnCashPayment cashPayment = new ReturnCashPayment(payBean, sheetNo);
        cashPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean result) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = CommonUtils.subtract2(totalPayAmt, paidAmt) > 0 ? CommonUtils.subtract2(totalPayAmt, paidAmt) : 0;
                payList.add(payment.getPayWayBean());
                // 抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    roundPay(new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零"));
                }
                if (callback != null) {
                    callback.paying(ReturnPaymentManager.this, cashPayment, paidAmt, oweAmt);
                }
                if (paidAmt >= totalPayAmt) {
                    insertOrder(payBean);
                }
            }
        });
    }

    @Override
    public void changePay(PayBean payBean) {

    }

    /**
     * Card number and balance come from the PayBean's member info, or "" and 0 when it has none.
     */
    @Override
    public void vipPay(PayBean payBean) {
        ReturnVipPayment vipPayment = new ReturnVipPayment(payBean, sheetNo, returnSheetNo,
                payBean.getVipInfoResp() != null ? payBean.getVipInfoResp().getCardNo() : "",
                payBean.getVipInfoResp() != null ? payBean.getVipInfoResp().getCardAmt() : 0);
        vipPayment.pay(new Payment.PayCallback<PosPayssDetailBean, ReturnVipPayment.VipPayResult>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, ReturnVipPayment.VipPayResult> payment, ReturnVipPayment.VipPayResult payResult) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = CommonUtils.subtract2(totalPayAmt, paidAmt) > 0 ? CommonUtils.subtract2(totalPayAmt, paidAmt) : 0;
                payList.add(payment.getPayWayBean());
                // Only the latest member result is kept, and it decides the member cost model and
                // the reversal path.
                vipPayResult = payResult;
                // 抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    roundPay(new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零"));
                }
                if (callback != null) {
                    callback.paying(ReturnPaymentManager.this, vipPayment, paidAmt, oweAmt);
                }
                if (paidAmt >= totalPayAmt) {
                    insertOrder(payBean);
                }
            }
        });
    }

    @Override
    public void discountPay(PayBean payBean) {

    }

    @Override
    public void integralPay(PayBean payBean) {

    }

    /**
     * A successful coupon tender also marks hasCouponPay, which sends YunFan posting through the
     * coupon and member reversal first.
     */
    @Override
    public void couponPay(PayBean payBean) {
        ReturnCouponPayment couponPayment = new ReturnCouponPayment(sheetNo, payBean);
        couponPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Double>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Double> payment, Double aDouble) {
                hasCouponPay = true;
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = CommonUtils.subtract2(totalPayAmt, paidAmt) > 0 ? CommonUtils.subtract2(totalPayAmt, paidAmt) : 0;
                payList.add(payment.getPayWayBean());
                // 抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    roundPay(new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零"));
                }
                if (callback != null) {
                    callback.paying(ReturnPaymentManager.this, couponPayment, paidAmt, oweAmt);
                }
                if (paidAmt >= totalPayAmt) {
                    insertOrder(payBean);
                }
            }
        });
    }

    /**
     * Generic tender recorded with sale way "B" like the master, following the same completion
     * check as the others.
     */
    @Override
    public void otherPay(PayBean payBean) {
        OtherPayment otherPayment = new OtherPayment(sheetNo, payBean, "B");
        otherPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean result) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = CommonUtils.subtract2(totalPayAmt, paidAmt) > 0 ? CommonUtils.subtract2(totalPayAmt, paidAmt) : 0;
                payList.add(payment.getPayWayBean());
                // 抹零
                if (mRoundChange == 0 && payBean.getRoundChange() != 0) {
                    mRoundChange = payBean.getRoundChange();
                    roundPay(new PayBean(mRoundChange, getPayWay("自动抹零"), "自动抹零"));
                }
                if (callback != null) {
                    callback.paying(ReturnPaymentManager.this, otherPayment, paidAmt, oweAmt);
                }
                if (paidAmt >= totalPayAmt) {
                    insertOrder(payBean);
                }
            }
        });
    }

    /**
     * Adds the rounding amount to the totals and pay rows only; unlike the other tenders it
     * neither reports progress nor triggers insertOrder.
     */
    @Override
    public void roundPay(PayBean payBean) {
        RoundPayment roundPayment = new RoundPayment(sheetNo, payBean, "B");
        roundPayment.pay(new Payment.PayCallback<PosPayssDetailBean, Boolean>() {
            @Override
            public void payFailed(Payment payment, String errMsg) {
                if (callback != null) {
                    callback.payFailed(ReturnPaymentManager.this, errMsg);
                }
            }

            @Override
            public void paySucceed(Payment<PosPayssDetailBean, Boolean> payment, Boolean result) {
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                oweAmt = valueOweAmt(totalPayAmt, paidAmt);
                payList.add(payment.getPayWayBean());
            }
        });
    }

    /**
     * Combines the ERP-specific prefix, the cash register id and the current millisecond time; two
     * managers built in the same millisecond on one register would get equal numbers.
     */
    private String generateSheetNo() {
        if (ErpVersionType.isYunFan()) {
            return YunfanSheetNoPrefix + AppSettings.getCashId() + System.currentTimeMillis();
        } else {
            return SheetNoPrefix + AppSettings.getCashId() + System.currentTimeMillis();
        }
    }

    /**
     * Returns the code of the first payment method whose name matches exactly, or "" when there is
     * no match, the name is null or the list is null.
     */
    private String getPayWay(String payName) {
        String payWay = "";
        if (null != payName && null != payWayList) {
            for (GetPaymentListsPayBean payBean : payWayList) {
                if (payName.equals(payBean.getPayName())) {
                    payWay = payBean.getPayWay();
                    break;
                }
            }
        }
        return payWay;
    }

    @Override
    public String getSheetNo() {
        return sheetNo;
    }

    @Override
    public MultiConsumeCouponAfterReq getMultiConsumeCouponAfter() {
        return null;
    }

    /**
     * Must be set before the order is built, since createInsertOrder and createKPosReq read it for
     * the member fields and the coupon lines.
     */
    @Override
    public void setVipInfo(VipInfoResp vipInfoResp) {
        this.masterVipInfo = vipInfoResp;
    }

    @Override
    public List<DeleteRePayOrderReqVo> getDelRePayOrderReqVos() {
        return new ArrayList<>();
    }
}
