/*
 * Runs the sale and return checkout screen. It keeps the cart in goods, merges or inserts scanned
 * lines, recomputes each line amount under the return, weighed-label and fresh rounding rules, and
 * pushes the totals to the view. Item lookups, member price refreshes, member queries and stock
 * checks all go through model Observables. Each is bound to the activity with AutoDispose and
 * reports back through ProgressSubscriber callbacks that change goods and then refresh the view.
 * The shared state is goods, vipInfo and the two return flags. onlyOne stops a second item lookup
 * from starting while one is running, and mDisposable lets a new stock check cancel the previous
 * one.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.config.AppSettings;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import logging.AppLog;
import toast.ToastUtils2;
import app.util.CommonUtils;

import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.PendingTakeBean;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.event.CancleOrderEvent;
import com.garsavel.merchantassistant.event.PaySucEvent;
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq;
import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleContract;
import com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 功能：销售下单-核心
 */
public class SalePresenter extends BasePresenter<SaleContract.Model, SaleContract.View> {
    /**
     * Cart lines, read and changed by position in every per-line method. The scanning overload of
     * addItemToList puts new lines at index 0, and the other overload appends them at the end.
     */
    public List<DetailBean> goods;// 添加的商品条目集合
    /**
     * Marker written into a line's spec flag when the line is given away, or when its price is set
     * to something other than its original price.
     */
    public static final String specFlag = "GC";
    /**
     * Read once in the constructor and used for the counter number in requests. isShoppe reads the
     * settings again on each call, so the two can differ if the settings change later.
     */
    private final ShoppeListResp shoppe;
    /**
     * If either flag is set, isReturn is true. That turns off rounding, puts a minus sign on the
     * displayed total, and sends "B" instead of "A" in lookups. Only returnByOrder changes how
     * line amounts are computed and caps itemPlus.
     */
    private boolean returnByGoods, returnByOrder;// 是否单品退货 ， 是否整单退货

    private final ShoppeModel shoppeModel;
    /**
     * Rebuilt from zero by each compute call. The getters return whatever compute produced last.
     */
    private double totalNum, totalMoney;// 合计数量，合计金额
    /**
     * Sent with every item lookup, price refresh and stock check, so member prices depend on it.
     * It is set to null by clearVipDetail, cancelOrderEvent and paySuccess.
     */
    private VipInfoResp vipInfo;

    /**
     * The Context is cast to SaleContract.View, so the caller must pass an object that implements
     * that view, or a ClassCastException is thrown here.
     */
    public SalePresenter(SaleContract.Model model, Context rootView, ShoppeModel shoppeModel) {
        super(model, (SaleContract.View) rootView);
        shoppe = AppSettings.getShoppe();
        this.shoppeModel = shoppeModel;
    }

    public void setVipInfo(VipInfoResp vipInfo) {
        this.vipInfo = vipInfo;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public VipInfoResp getVipInfo() {
        return vipInfo;
    }

    public boolean isShoppe() {
        return ((AppSettings.getShoppe()) != null);
    }

    public void setReturnByGoods(boolean returnByGoods) {
        this.returnByGoods = returnByGoods;
    }

    public void setReturnByOrder(boolean returnByOrder) {
        this.returnByOrder = returnByOrder;
    }

    private boolean isReturn() {
        return returnByOrder || returnByGoods;
    }

    // 合计数量与金额，退货时金额前加负号
    public void compute() {
        // A null cart returns early and leaves the old totals and the view unchanged. Otherwise
        // both totals are rebuilt from every line's subAmt and actual quantity. For example, lines
        // of 3.50 × 1 and 2.00 × 2 give totalNum 3 and totalMoney 5.50. In return mode the view
        // shows "-¥" before the formatted 5.50, but totalMoney itself stays positive.
        if (goods == null) return;
        totalMoney = 0;
        totalNum = 0;
        for (int i = 0; i < goods.size(); i++) {
            totalMoney = PriceNumberHelper.sumAmt2(goods.get(i).getSubAmt(), totalMoney);
            totalNum = PriceNumberHelper.sumQty2(goods.get(i).getActuralQty(), totalNum);
        }

        mRootView.setTotalNum(PriceNumberHelper.displayQty(totalNum));
        mRootView.setTotalAmount((isReturn() ? "-" : "") + "¥" + PriceNumberHelper.displayAmt(totalMoney));
    }

    //添加商品条目到list
    public void addItemToList(DetailBean detailBean, double acturalQty) {
        // Collects every existing line that sameDetailBean counts as the same item. Only the first
        // match is used when merging.
        List<DetailBean> lyBeans = new ArrayList<>();
        if (goods != null && !goods.isEmpty()) {
            for (DetailBean bean : goods) {
                //是否重复商品
                if (sameDetailBean(detailBean, bean)) {
                    lyBeans.add(bean);
                }
            }
        }
        // Fills in the view's current clerk only when the line has neither a clerk number nor a
        // clerk name, so a clerk already chosen in the price dialog is kept.
        if (CommonUtils.isNullOrBlank(detailBean.getClerNo()) && CommonUtils.isNullOrBlank(detailBean.getClerName())) {
            detailBean.setClerNo(mRootView.getClerNo());
            detailBean.setClerName(mRootView.getClerName());
        }
        // A line with a non-blank resItem is always added as a new line, even when a match exists.
        // Other lines merge into the first match. For example, an existing quantity of 2 plus
        // acturalQty 1 becomes 3, and setItemSubAmt then recomputes that line's amount.
        if (CommonUtils.isNotBlank(detailBean.getResItem()) || lyBeans.isEmpty()) {
            //称重商品 or 未重复添加
            detailBean.setActuralQty(PriceNumberHelper.getQty(acturalQty));
            this.setItemSubAmt(detailBean);
            // Inserting at the front puts the newest scanned line at position 0.
            goods.add(0, detailBean);
        } else {
            //重复商品
            lyBeans.get(0).setActuralQty(PriceNumberHelper.sumQty(lyBeans.get(0).getActuralQty(), acturalQty));
            this.setItemSubAmt(lyBeans.get(0));
        }
        mRootView.refreshGoods();
        // Hides the change-due label that paySuccess makes visible, once a new sale starts.
        mRootView.setChangePriceVisibility(View.GONE);
        this.compute();
    }

    /**
     * Unlike the scanning overload, this one never merges or recomputes subAmt. It always
     * overwrites the clerk and appends at the end. A null bean is ignored.
     */
    public void addItemToList(DetailBean detailBean) {
        if(detailBean != null) {
            detailBean.setClerNo(mRootView.getClerNo());
            detailBean.setClerName(mRootView.getClerName());
            goods.add(detailBean);
            mRootView.refreshGoods();
            mRootView.setChangePriceVisibility(View.GONE);
            this.compute();
        }
    }

    /**
     * The position comes from the view. List.remove throws if the position is out of range.
     */
    public void removeItem(int i) {
        goods.remove(i);
        mRootView.refreshGoods();
        this.compute();
    }

    /**
     * 是否为相同商品
     */
    private boolean sameDetailBean(DetailBean itemBean, DetailBean itemBean2) {
        // Two lines match when their item id, sub number and unit number are equal after trimming,
        // their resItem values are equal or either one is blank, and their prices are equal after
        // getPrice2. So the same item at 5.00 and at 4.50 stays on two separate lines.
        return itemBean.getItemId().trim().equals(itemBean2.getItemId().trim())
                && itemBean.getItemSubno().trim().equals(itemBean2.getItemSubno().trim())
                && itemBean.getUnitNo().trim().equals(itemBean2.getUnitNo().trim())
                && (CommonUtils.isNullOrBlank(itemBean.getResItem()) || CommonUtils.isNullOrBlank(itemBean2.getResItem()) ||
                itemBean.getResItem().trim().equals(itemBean2.getResItem().trim()))
                && PriceNumberHelper.getPrice2(itemBean.getRetailPrice()) == PriceNumberHelper.getPrice2(itemBean2.getRetailPrice());
    }

    /**
     * Returns true at the first payment entry that isCouponPay accepts. A null response or a null
     * payment list gives false.
     */
    public boolean haveTicketsPay(GetReturnBillDetailResp res) {
        if (res != null && res.getPayDetail() != null) {
            for (GetReturnBillDetailResp.PayDetailBean payDetailBean : res.getPayDetail()) {
                if (isCouponPay(payDetailBean.getPayName(), payDetailBean.getPayWay())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds up the amounts of every coupon payment entry with plain double addition. For example,
     * coupon entries of 10 and 5 give 15. If there are no entries or no response, the result is 0.
     */
    public double getTicketsPayMoney(GetReturnBillDetailResp res) {
        double res_price = 0;
        if (res != null && res.getPayDetail() != null) {
            for (GetReturnBillDetailResp.PayDetailBean payDetailBean : res.getPayDetail()) {
                if (isCouponPay(payDetailBean.getPayName(), payDetailBean.getPayWay())) {
                    res_price = res_price + payDetailBean.getPayAmount();
                }
            }
            return res_price;
        }
        return res_price;
    }

    /**
     * Picks how a line amount is computed, in this order: whole-order return, then a weighed line
     * whose weight is unchanged, then a fresh line (quantity × price, rounded), then every other
     * line (quantity × price through PriceNumberHelper). A null bean is ignored.
     */
    public void setItemSubAmt(DetailBean bean) {
        if (bean == null) return;
        // In a whole-order return, an unchanged quantity keeps the original subAmt. A changed
        // quantity uses quantity × price, capped at the original amount. For example, an original
        // line of 3 units for 27.00 at a price of 10.00, returning 2, gives min(20.00, 27.00) =
        // 20.00.
        if(returnByOrder) {
            String oriSubAmt = bean.getOriginalSubAmt();
            if(PriceNumberHelper.getQty2 (bean.getActuralQty()) == PriceNumberHelper.getQty2(bean.getOriginalQty())) {
                bean.setSubAmt(oriSubAmt);
            } else {
                String amt = PriceNumberHelper.amt(bean.getActuralQty(),bean.getRetailPrice());
                // 最后销售金额不能大于原金额
                bean.setSubAmt(PriceNumberHelper.displayPrice(Math.min(DoubleUtils.valueOf(amt),DoubleUtils.valueOf(oriSubAmt))));
            }
            // The return keeps whole-order return lines out of the weighed and fresh rules below,
            // which would round them again.
            return;
        }
        // Applies only while the line quantity still equals the weight from the label (resQty).
        // Once the quantity is edited, the line falls through to the fresh or general rule.
        if( CommonUtils.isNotBlank(bean.getResItem()) &&
                PriceNumberHelper.getQty2 (bean.getActuralQty()) == PriceNumberHelper.getQty2(bean.getResQty())) {
            String fresh13 = SysSettingHelper.getPosPluFreshNo13();
            String fresh18 = SysSettingHelper.getPosPluFreshNo18();
            // 数量没有改变->是否使用秤重金额
            if(("A".equals(fresh13) && bean.getResItem().length() == 13) ||
                    ("A".equals(fresh18) || "C".equals(fresh18)) && bean.getResItem().length() == 18 && SysSettingHelper.getPos18PriceFlag()) {
                // Uses the amount carried on the label, rounded by the fresh rounding method.
                bean.setSubAmt(getRoundingPrice_s(bean.getResAmt()));
            } else {
                // Plain double multiplication of quantity and price, then rounded by
                // getRoundingPrice.
                double sub = DoubleUtils.valueOf(bean.getActuralQty()) * DoubleUtils.valueOf(bean.getRetailPrice());
                bean.setSubAmt(DoubleUtils.toString(getRoundingPrice(sub)));
            }
        } else if (DetailBeanHelper.isFresh(bean)) {
            // 生鲜重新计算
            bean.setSubAmt(PriceNumberHelper.displayAmt(getRoundingPrice(DoubleUtils.mul(bean.getActuralQty(),bean.getRetailPrice()))));
        } else {
            // 通常改变的情况走这里
            bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralQty(),bean.getRetailPrice()));
        }
    }

    /**
     * Gives a line away: its price and subAmt are set to zero and it is marked with specFlag.
     * Because sameDetailBean compares prices, later scans of the same item at a non-zero price
     * will not merge into this line.
     */
    public void giveAwayGood(DetailBean detailBean) {
        detailBean.setSpecFlag(specFlag);
        detailBean.setRetailPrice(PriceNumberHelper.getPrice(0));
        detailBean.setSubAmt(PriceNumberHelper.getAmt(0));
        mRootView.refreshGoods();
        this.compute();
    }

    /**
     * Looks up counter goods by code. handleShoppeDetailResult handles the response, and the
     * subscription is disposed with the activity.
     */
    public void getShoppeItem(String code) {
        GetCounterDetailReq req = GetCounterDetailReq.newBuilder().CounterNo(code).build();
        Observable<ShoppeDetailResp> observable = shoppeModel.getCounterDetail(req);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<ShoppeDetailResp>(mRootView.getActivity(), this::handleShoppeDetailResult));
    }

    /**
     * 挂单-取回，切换会员
     */
    public void queryVipList(PendingTakeBean bean) {
        // Used when a pending order is taken back and its member has to be loaded again. When the
        // ERP is supported, the member list is matched by selectMatchingVipInfo; otherwise
        // matchVipListResult handles the result.
        if (config.YouShuConfig.isErpSupported()) {
            // 有树版
            Observable<List<VipInfoResp>> mobile = mModel.getYouShuVip(bean.getVipCardNo());
            mobile.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<List<VipInfoResp>>(mRootView.getActivity(),
                            infoResps -> selectMatchingVipInfo(bean, infoResps)));
        } else {
            GetVipListReq build = GetVipListReq.newBuilder().VipNo(bean.getVipCardNo()).build();
            Observable<List<GetVipListResp>> listObservable = mModel.getVipList(build);
            // This branch binds the subscription to ON_DESTROY explicitly, while the other
            // requests use getAutoDisposeScope.
            listObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(mRootView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ProgressSubscriber<List<GetVipListResp>>(mRootView.getActivity(),
                            resp -> matchVipListResult(bean, resp)));
        }
    }

    /**
     * If the lookup finds no member, the member is cleared and cart prices are fetched again. If
     * it finds several, the first entry whose card number, phone, name and card type all match the
     * pending order is used; if none match, the view picks. A single result is used directly.
     */
    private void matchVipListResult(PendingTakeBean bean,List<GetVipListResp> resp) {
        if(resp == null || resp.isEmpty()) {
            // 后端，没有要挂单的卡号信息，需要重新选一下会员
            showToast("未查询到该会员信息");
            // The member is cleared before getItemDetailPre, so the price refresh runs without a
            // member.
            clearVipDetail();
            // 清空会员后重新获取商品价格
            getItemDetailPre();
        } else if(resp.size() > 1) {
            // 需要验证卡号、手机号、名字、类型是否一致才能切换会员
            for (GetVipListResp vipListResp : resp) {
                if (TextUtils.equals(vipListResp.getCardId(), bean.getVipCardNo())
                        && TextUtils.equals(vipListResp.getVipTel(), bean.getVipTel())
                        && TextUtils.equals(vipListResp.getVipName(), bean.getVipName())
                        && TextUtils.equals(vipListResp.getCardTypeName(), bean.getCardTypeName())) {
                    // Loads the matched card's payment details with checkPayCount set to false.
                    queryPayInfo(vipListResp.getCardId(), false);
                    return;
                }
            }
            // No entry matched on all four fields, so the whole list goes to the view for the
            // cashier to choose from.
            mRootView.selectVipInfo(resp);
        } else {
            // 单会员走快捷模式
            queryPayInfo(resp.get(0).getCardId(), false);
        }
    }

    /**
     * One result is applied directly. With several, the first entry matching card number, phone,
     * name and card type is applied. An empty list, or several with no full match, leaves the
     * current member unchanged.
     */
    private void selectMatchingVipInfo(PendingTakeBean bean,List<VipInfoResp> infoResps) {
        if(infoResps.size() == 1) {
            mRootView.setVipInfo(infoResps.get(0), false);
        } else {
            for(VipInfoResp mobileResp : infoResps) {
                if (TextUtils.equals(mobileResp.getCardNo(), bean.getVipCardNo())
                        && TextUtils.equals(mobileResp.getVipMobile(), bean.getVipTel())
                        && TextUtils.equals(mobileResp.getVipName(), bean.getVipName())
                        && TextUtils.equals(mobileResp.getCardType(), bean.getCardTypeName())) {
                    mRootView.setVipInfo(mobileResp, false);
                    return;
                }
            }
        }
    }

    private void applyPayVip(boolean checkPayCount,VipInfoResp info) {
        mRootView.setVipInfo(info, checkPayCount);
    }

    /**
     * An empty list clears the view's member by passing null. Otherwise only the first entry is
     * applied.
     */
    private void applyPayVipList(boolean checkPayCount,List<VipInfoResp> rep) {
        if(rep.isEmpty()) {
            mRootView.setVipInfo(null, checkPayCount);
        } else {
            mRootView.setVipInfo(rep.get(0), checkPayCount);
        }
    }

    /**
     * 按零售生鲜抹零方式处理金额，退货时不处理
     */
    private double getRoundingPrice(double total_p) {
        // Rounds a total by the retail fresh rounding setting, but never in return mode. The cases
        // below trace 12.345 as the input.
        if (!isReturn()) {
            String method = SysSettingHelper.getRetailFreshRoundingMethod();
            switch (method) {
                // 1234.5 floors to 1234, which divides back to 12.34.
                case "4":
                    return DoubleUtils.divNotRound(Math.floor(DoubleUtils.mul(total_p, 100)), 100.0);
                // 123.45 floors to 123, which gives 12.3.
                case "3":
                    return DoubleUtils.divNotRound(Math.floor(DoubleUtils.mul(total_p, 10)), 10.0);
                // Math.round rounds to a whole number, so 12.345 becomes 12.
                case "2":
                    return Math.round(total_p);
                // 123.45 rounds to 123, which gives 12.3. An input of 12.36 would give 123.6, then
                // 124, then 12.4.
                case "1":
                    return DoubleUtils.divNotRound(String.valueOf(Math.round(DoubleUtils.mul(total_p, 10))), "10");
                case "0":
                    // The "0" setting rounds to two decimals only for the YunFan ERP; otherwise
                    // the total is returned as it is.
                    if (ErpVersionType.isYunFan()) {
                        return DoubleUtils.divNotRound(String.valueOf(Math.round(DoubleUtils.mul(total_p, 100))), "100");
                    }
                    return total_p;
                default:
                    return total_p;
            }
        } else {
            return total_p;
        }
    }

    /**
     * Takes an amount string, rounds it with getRoundingPrice and formats it back into a display
     * string.
     */
    private String getRoundingPrice_s(String subAmt) {
        return PriceNumberHelper.displayAmt(getRoundingPrice(DoubleUtils.valueOf(subAmt)));
    }

    /**
     * Looks up one scanned item. The code sent is resItem if it is present, otherwise itemSubno.
     * The flag is "B" when return_f is true and "A" otherwise. A null bean is ignored.
     */
    public void getItemDetail(DetailBean bean, boolean return_f) {
        if (bean == null) return;
        // onlyOne is shared with getPosItemDetailList. While the last tracked request reports that
        // it is not disposed, a new lookup is refused with a toast and a log entry.
        if(onlyOne != null && !onlyOne.isDisposed()) {
            showToast("当前还有操作没有执行完，请等待");
            AppLog.log( "getItemDetail()-->当前还有网络请求没有执行完，请等待-->onlyOne=" + onlyOne + "|isDisposed=" + onlyOne.isDisposed());
            return;
        }
        Observable<DetailBean> observable = mModel.getItemDetail(AppSettings.getSaleOutBranchId(),
                ((shoppe != null) ? shoppe.getCounterNo() : ""),
                CommonUtils.isNotBlank(bean.getResItem()) ? bean.getResItem() : bean.getItemSubno(),
                bean.getActuralQty(),bean.getItemId(), vipInfo, return_f ? "B" : "A");
        // 订阅时记下当前请求，防止重复请求
        io.reactivex.Observable<DetailBean> tracked = observable.doOnSubscribe(disposable -> onlyOne = disposable);
        tracked.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), true, false,
                new AbstractOnNextListener<DetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request is shown in a dialog with only the confirm button.
                        new PromptDialog(mRootView.getActivity(), e.getMessage()).hideCancel().show();
                    }

                    @Override
                    public void onNext(DetailBean detailBean) {
                        if (detailBean != null) {
                            // A response is accepted if its ret is "1", or always in return mode.
                            // The freshness, barcode and bargaining flags are copied from the
                            // scanned bean, because the response line replaces it.
                            if ("1".equals(detailBean.getRet()) || isReturn()) {//执行成功或退货
                                detailBean.setFreshFlag(bean.getFreshFlag());
                                detailBean.setItemBarcode(bean.getItemBarcode());
                                detailBean.setPOSBargainingFlag(bean.getPOSBargainingFlag());
                                // For a weighed line, the returned quantity is stored as resQty so
                                // that setItemSubAmt can tell the weight has not changed. Other
                                // lines start at quantity 1.0.
                                if(CommonUtils.isNotBlank(detailBean.getResItem())) {
                                    detailBean.setResQty(detailBean.getActuralQty());
                                } else {
                                    detailBean.setActuralQty("1.0");
                                }
                                // A zero price, or counter mode, opens the quantity and price
                                // dialog instead of adding the line directly.
                                if (PriceNumberHelper.getPrice2(detailBean.getRetailPrice()) == 0 || isShoppe()) {//售价为0或专柜时，需要弹出改价页面
                                    showPosNumDialog(detailBean);
                                } else {
                                    SalePresenter.this.addItemToList(detailBean, DoubleUtils.valueOf(detailBean.getActuralQty()));
                                }
                            }else {
                                // Any other ret shows the server message, and the line is not
                                // added.
                                new PromptDialog(mRootView.getActivity(), detailBean.getMsg()).hideCancel().show();
                            }
                        }
                    }
                }));
    }

    /**
     * 获取会员/会员价/满减商品信息
     */
    public void getItemDetailPre() {
        // Refreshes member and special prices for the whole cart. goods must be non-null here, and
        // an empty cart does nothing. Checkout is disabled until the request completes or fails.
        if (goods.isEmpty()) {// 没有商品
            return;
        }
        AppLog.log( "开单收银获取会员价商品列表：" + goods);
        mRootView.enableToPay(false);
        Observable<List<DetailBean>> observable = mModel.getItemDetailPre(vipInfo, goods);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), false,
                new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.enableToPay(true);// 获取完 再允许结账
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.enableToPay(true);// 获取完 再允许结账
                    }

                    @Override
                    public void onNext(List<DetailBean> resultsBeans) {
                        // Results are matched to cart lines by position, and only when both lists
                        // have the same size; otherwise no line is updated. Lines whose price
                        // string is exactly "0.00" are skipped. The view is refreshed and the
                        // totals recomputed in every case.
                        if(resultsBeans != null && goods.size() == resultsBeans.size()) {
                            for (int i = 0; i < goods.size(); i++) {
                                if (!TextUtils.equals(goods.get(i).getRetailPrice(), "0.00")) {
                                    goods.get(i).setDeliverySpecialOffer(resultsBeans.get(i).getDeliverySpecialOffer());
                                    goods.get(i).setRetailPrice(resultsBeans.get(i).getRetailPrice());// 最终要售卖的商品单价
                                    goods.get(i).setSpecFlowId(resultsBeans.get(i).getSpecFlowId());
                                    goods.get(i).setSpecFlag(resultsBeans.get(i).getSpecFlag());// 生成会员价的判断
                                    goods.get(i).setOriginalPrice(resultsBeans.get(i).getOriginalPrice());// 最后目录价
                                    goods.get(i).setDeductRate(resultsBeans.get(i).getDeductRate());// 折扣率
                                    // 最后商品映射单品分类
                                    if(CommonUtils.isNotBlank(resultsBeans.get(i).getItemClsId()))
                                        goods.get(i).setItemClsId(resultsBeans.get(i).getItemClsId());
                                    // 最后商品条码
                                    goods.get(i).setItemBarcode(resultsBeans.get(i).getItemBarcode());
                                    // For fresh lines, the server's subAmt is rounded again by the
                                    // fresh rounding method. For all other lines it is used as it
                                    // is.
                                    if (DetailBeanHelper.isFresh(goods.get(i))) {
                                        goods.get(i).setSubAmt(getRoundingPrice_s(resultsBeans.get(i).getSubAmt()));
                                    } else {
                                        goods.get(i).setSubAmt(resultsBeans.get(i).getSubAmt());
                                    }
                                    // For YunFan only, three more fields are copied. setIsDiscout
                                    // takes the result's spec flag.
                                    if (ErpVersionType.isYunFan()) {
                                        goods.get(i).setIsCalScore(resultsBeans.get(i).getIsCalScore());
                                        goods.get(i).setIsDiscout(resultsBeans.get(i).getSpecFlag());
                                        goods.get(i).setSourceNo(resultsBeans.get(i).getSourceNo());
                                    }
                                }
                            }
                            AppLog.log( "开单收银获取会员价重新设置的价格列表：" + goods);
                        }
                        mRootView.refreshGoods();
                        SalePresenter.this.compute();
                    }
                }));
    }

    //列表 list商品扫描项，从后台获取最新商品正确信息
    public void getPosItemDetailList(List<DetailBean> data) {
        // Builds three parallel lists, one entry per line: the code (resItem, else itemSubno, else
        // an empty string, which keeps the positions aligned), the item id, and the formatted
        // quantity. Each list is joined with commas for the request, so two lines send two
        // comma-separated entries in each field.
        if (data == null) return;
        List<String> codes = new ArrayList<>();
        List<String> plus = new ArrayList<>();
        List<String> sums = new ArrayList<>();
        for (DetailBean detailBean : data) {
            String item = "";
            if (CommonUtils.isNotBlank(detailBean.getResItem()))
                item = detailBean.getResItem();
            else if (CommonUtils.isNotBlank(detailBean.getItemSubno()))
                item = detailBean.getItemSubno();
            codes.add(item);
            plus.add(detailBean.getItemId());
            sums.add(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        }
        // Uses the same in-flight guard as getItemDetail. A lookup still running blocks this
        // batch, and the reverse.
        if(onlyOne != null && !onlyOne.isDisposed()) {
            showToast("当前还有操作没有执行完，请稍后重试");
            AppLog.log( "getPosItemDetailList()-->当前还有网络请求没有执行完，请等待-->onlyOne=" + onlyOne + "|isDisposed=" + onlyOne.isDisposed());
            return;
        }
        // The flag is "B" in return mode and "A" otherwise. The current member is sent so that
        // member prices apply.
        Observable<List<DetailBean>> observable = mModel.getPosItemDetailList(AppSettings.getSaleOutBranchId(),
                ((shoppe != null) ? shoppe.getCounterNo() : ""),
                TextUtils.join(",", codes),
                TextUtils.join(",", sums),
                TextUtils.join(",", plus),
                "", isReturn() ? "B" : "A",
                vipInfo);
        // 订阅时记下当前请求，防止重复请求
        io.reactivex.Observable<List<DetailBean>> tracked = observable.doOnSubscribe(disposable -> onlyOne = disposable);
        tracked.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), false, new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> result) {
                if(result != null) {
                    StringBuilder builder = new StringBuilder();
                    // With equal sizes, result i is paired with data i. Ret "1", or return mode,
                    // re-adds the line. Ret "2" under YunFan re-adds it and also reports its
                    // message. Anything else only reports the message. With unequal sizes, nothing
                    // is added, and only ret "0" messages are listed, using the result's own item
                    // names.
                    if (data.size() == result.size()) {
                        for (int i = 0; i < result.size(); i++) {
                            if (("1".equals(result.get(i).getRet()) || isReturn())) {// 执行成功后进行刷新操作 或 退货时
                                // toResetItem goes through addItemToList, so an accepted result
                                // merges into a matching cart line or is inserted at the front.
                                toResetItem(result.get(i), data.get(i));
                            } else if (("2".equals(result.get(i).getRet())) && ErpVersionType.isYunFan()) {
                                toResetItem(result.get(i), data.get(i));
                                builder.append("【").append(data.get(i).getItemName()).append("】 ").append(result.get(i).getMsg()).append("\n");
                            } else {
                                builder.append("【").append(data.get(i).getItemName()).append("】 ").append(result.get(i).getMsg()).append("\n");
                            }
                        }
                    } else {
                        for (int i = 0; i < result.size(); i++) {
                            if ("0".equals(result.get(i).getRet())) {
                                builder.append("【").append(result.get(i).getItemName()).append("】 ").append(result.get(i).getMsg()).append("\n");
                            }
                        }
                    }
                    // All messages are shown together in one dialog with only the confirm button.
                    if (builder.length() > 0) {
                        new PromptDialog(mRootView.getActivity(), builder.toString()).hideCancel().show();
                    }
                }
            }
        }));
    }

    /**
     * The call succeeds only when the converted response holds exactly one counter good, and then
     * its number, name and sub number go to the view. A null response, no goods, or several goods
     * all report "获取数据失败".
     */
    private void handleShoppeDetailResult(ShoppeDetailResp response) {
        if (response == null) {
            mRootView.toGetShoppeItem(false, "获取数据失败", "","");
        } else {
            List<ShoppeModel.ShoppeGoods> resultsBeans = shoppeModel.shoppeDetailRespConvertItem(response);
            if (!resultsBeans.isEmpty() && resultsBeans.size() <= 1) {
                ShoppeModel.ShoppeGoods item = resultsBeans.get(0);
                mRootView.toGetShoppeItem(true, item.getNo(), item.getName(), item.getSubNo());
            } else {
                mRootView.toGetShoppeItem(false, "获取数据失败", "","");
            }
        }
    }

    /**
     * Only sets the field to null. The view and the cart prices are not changed until another
     * refresh is run.
     */
    public void clearVipDetail() {
        this.vipInfo = null;
    }

    /**
     * 单品重置
     */
    private void toResetItem(DetailBean  result, DetailBean  item) {
        // Copies the freshness, barcode and bargaining flags from the cart line onto the server
        // result. A weighed result keeps its returned quantity as resQty; any other result takes
        // the cart line's quantity.
        result.setFreshFlag(item.getFreshFlag());
        result.setItemBarcode(item.getItemBarcode());
        result.setPOSBargainingFlag(item.getPOSBargainingFlag());
        if (CommonUtils.isNotBlank(result.getResItem())) {
            result.setResQty(result.getActuralQty());
        } else {
            result.setActuralQty(item.getActuralQty());
        }
        // Here only a zero price opens the dialog. Counter mode does not, unlike getItemDetail.
        if (PriceNumberHelper.getPrice2(result.getRetailPrice()) == 0) {// 扫描返回单位未设置价格时
            showPosNumDialog(result);
        } else {
            this.addItemToList(result, PriceNumberHelper.getQty2(result.getActuralQty()));
        }
    }

    /**
     * 弹出数量改价窗口，默认数量为1
     */
    private void showPosNumDialog(DetailBean detailBean) {
        // The quantity is reset to "1" before the dialog opens. The count the cashier confirms is
        // then passed to addItemToList by applyPosNumDialogResult.
        if (detailBean != null) {
            detailBean.setActuralQty("1");
            mRootView.showPosNumDialog(detailBean, true,
                    (count, price, total_p, clerNo, clerName) ->
                            applyPosNumDialogResult(detailBean, price, total_p, count, clerNo, clerName));
        }
    }

    /**
     * The clerk is set before addItemToList runs, so its fill-in for a blank clerk keeps the clerk
     * chosen in the dialog.
     */
    private void applyPosNumDialogResult(DetailBean mDetailBean, double price, double total_p, double count, String clerNo, String clerName) {
        mDetailBean.setRetailPrice(PriceNumberHelper.getPrice(price));// 重新设置单价
        mDetailBean.setClerNo(clerNo);// 保存店员id
        mDetailBean.setClerName(clerName);
        // Compares the prices exactly as doubles. Any difference from the original price marks the
        // line with specFlag.
        if (PriceNumberHelper.getPrice2(mDetailBean.getOriginalPrice()) != price) {
            mDetailBean.setSpecFlag(specFlag); // 改价
        }
        this.addItemToList(mDetailBean, count);
    }

    /**
     * 修改数量 单价 金额
     */
    public void changItemNumPrice(double count, double price, double total_p, DetailBean mDetailBean, String clerNo, String clerName) {
        // The line total is taken directly from total_p, so setItemSubAmt's rounding and return
        // cap do not apply. For example, a count of 2 at 3.00 with a total of 5.50 stores 5.50,
        // and compute adds up that value.
        if (PriceNumberHelper.getPrice2(mDetailBean.getOriginalPrice()) != price) {
            mDetailBean.setSpecFlag(specFlag);
        }
        mDetailBean.setActuralQty(PriceNumberHelper.getQty(count));
        mDetailBean.setRetailPrice(PriceNumberHelper.getPrice(price));
        mDetailBean.setSubAmt(PriceNumberHelper.getAmt(total_p));
        mDetailBean.setClerNo(clerNo);
        mDetailBean.setClerName(clerName);
        mRootView.refreshGoods();
        this.compute();
    }

    // 商品扣减操作
    public void itemSubtract(final int pos) {
        // The permission to lower quantities is checked only for YunFan. Other versions skip this
        // check.
        if (ErpVersionType.isYunFan()) {//没有权限不能修改数量
            if (!CashierGrantUtils.checkEditSmallNum()) {
                ToastUtils2.show("您没有改小数量权限，请在后台端配置！");
                return;
            }
        }
        // If subtracting 1 would leave 0 or less, a delete confirmation opens instead, and the
        // line is removed only when OK is pressed. For example, 1 or 0.5 asks to delete, while 2.5
        // becomes 1.5.
        if (PriceNumberHelper.getQty2(goods.get(pos).getActuralQty()) - 1 <= 0) {
            new PromptDialog(mRootView.getActivity(), "是否删除?")
                    .setCallBack(new PromptDialog.OkCallBack() {
                        @Override
                        public void btnOk() {
                            removeItem(pos);
                        }
                    }).show();
        } else {
            // Lowers the quantity by one, then recomputes the line amount, refreshes the view and
            // recomputes the totals.
            goods.get(pos).setActuralQty(PriceNumberHelper.subQty(goods.get(pos).getActuralQty(),1));
            this.setItemSubAmt(goods.get(pos));
            mRootView.refreshGoods();
            this.compute();
        }
    }

    // 商品增加操作
    public void itemPlus(int pos) {
        // In a whole-order return, the quantity cannot go above the returnable amount. For
        // example, with a returnable quantity of 3, a line at 3 or at 2.5 is refused with a dialog
        // and left unchanged.
        if(returnByOrder) {
            if(PriceNumberHelper.getQty2(goods.get(pos).getActuralQty()) + 1.0 > goods.get(pos).getCanReturnQty()) {
                new PromptDialog(mRootView.getActivity(), "不能大于可退货数量，可退货数量：" +
                        DoubleUtils.D2S(goods.get(pos).getCanReturnQty())).hideCancel().show();
                return;
            }
        }
        // Outside a whole-order return there is no upper limit. The amount and totals are
        // recomputed the same way as in itemSubtract.
        goods.get(pos).setActuralQty(PriceNumberHelper.sumQty(goods.get(pos).getActuralQty(),1));
        this.setItemSubAmt(goods.get(pos));
        mRootView.refreshGoods();
        this.compute();
    }

    /**
     * 清除已经选择的商品
     */
    public void cancelOrderEvent(CancleOrderEvent event) {
        // A null event is ignored. Otherwise the cart and member are cleared, and compute on the
        // now empty list sets both totals back to 0.
        if (event != null) {
            this.goods.clear();
            vipInfo = null;
            mRootView.refreshGoods();
            mRootView.clearTotalNum();
            mRootView.clearTotalAmt();
            mRootView.setVipLayOutVisibility(false);
            this.compute();
        }
    }

    /**
     * 开单收银界面，接收到支付完成的通知事件
     */
    public void paySuccess(PaySucEvent paySucEvent) {
        // Clears the cart and member just as a cancel does, but does not call compute, so
        // getTotalNum and getTotalMoney keep their last values. It also shows the change due from
        // the event.
        if (paySucEvent != null) {
            this.goods.clear();
            vipInfo = null;
            mRootView.refreshGoods();
            mRootView.clearTotalNum();
            mRootView.clearTotalAmt();
            mRootView.setVipLayOutVisibility(false);
            mRootView.setChangePriceVisibility(View.VISIBLE);
            mRootView.setChangePrice("找零：" + DoubleUtils.round(paySucEvent.giveChangePrice));
        }
    }

    /**
     * 检查商品库存是否充足
     */
    public void checkStock(Callback<Integer> callback) {
        // Cancels the upstream of any stock check still running, so only the latest check can
        // reach the callback.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // A null cart does nothing, and the callback is never called.
        if (goods != null) {
            List<String> codes = new ArrayList<>();
            List<String> itemIds = new ArrayList<>();
            List<String> qtys = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            // Quantities and prices are sent as the raw line strings, unlike getPosItemDetailList,
            // which formats quantities with displayQty.
            for (DetailBean bean : goods) {
                String item = "";
                if (CommonUtils.isNotBlank(bean.getResItem()))
                    item = bean.getResItem();
                else if (CommonUtils.isNotBlank(bean.getItemSubno()))
                        item = bean.getItemSubno();
                codes.add(item);
                itemIds.add(bean.getItemId()); // 商品
                qtys.add(bean.getActuralQty());
                prices.add(bean.getRetailPrice());
            }
            Observable<List<DetailBean>> observable = mModel.settlement(AppSettings.getSaleOutBranchId(),
                    ((shoppe != null) ? shoppe.getCounterNo() : ""),
                    TextUtils.join(",", codes),
                    TextUtils.join(",", qtys),
                    TextUtils.join(",", itemIds),
                    TextUtils.join(",", prices),
                    isReturn() ? "B" : "A",
                    vipInfo);
            // 订阅时记下当前请求，下次检测前先取消
            io.reactivex.Observable<List<DetailBean>> tracked = observable.doOnSubscribe(disposable -> mDisposable = disposable);
            tracked.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), false, new AbstractOnNextListener<List<DetailBean>>() {
                        @Override
                        public void onNext(List<DetailBean> retList) {
                            if (retList != null) {
                                StringBuilder builder = new StringBuilder();
                                HashSet<String> set = new HashSet<>();
                                // True if any result has ret "2", whatever the version or return
                                // mode. This decides whether the warning dialog lets the cashier
                                // continue.
                                boolean hasForced = retList.stream().filter(detail -> "2".equals(detail.getRet())).findAny().orElse(null) != null;
                                for (int i = 0; i < retList.size(); i++) {
                                    // Warnings are collected only outside return mode, for ret
                                    // "0", or for ret "2" under YunFan. Each item id is reported
                                    // once, and entries with a null id are skipped.
                                    if (("0".equals(retList.get(i).getRet()) || ("2".equals(retList.get(i).getRet()) && ErpVersionType.isYunFan())) && !isReturn()) {
                                        String itemId = retList.get(i).getItemId();
                                        if (itemId != null && !set.contains(itemId)) {
                                            set.add(itemId);
                                            String itemName = retList.get(i).getItemName().trim();
                                            if (!TextUtils.isEmpty(itemName)) {
                                                builder.append("【").append(itemName).append("】 ");
                                            }
                                            builder.append(retList.get(i).getMsg());
                                            builder.append("\n");
                                        }
                                    }
                                }
                                // With nothing to report, the callback runs at once with 0. In
                                // return mode this happens for every non-null result.
                                if (builder.length() > 0) {
                                    getPromptDialog(builder, hasForced, callback).show();
                                } else {
                                    callback.callBack(0);
                                }
                            } else {
                                // A null result list shows a retry prompt, and the callback is not
                                // called.
                                new PromptDialog(mRootView.getActivity(), "库存检测失败了，请重新检测").hideCancel().show();
                            }
                        }
                    }));
        }
    }

    /**
     * When enable_s is true, OK continues by calling the callback with 0. Otherwise the cancel
     * button is hidden and no callback is set, so the dialog can only be dismissed.
     */
    private PromptDialog getPromptDialog(StringBuilder builder, boolean enable_s, Callback<Integer> callback) {
        PromptDialog dialog = new PromptDialog(mRootView.getActivity(), builder.toString());
        if (enable_s) {
            dialog.setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {
                    callback.callBack(0);
                }
            });
        } else {
            dialog.hideCancel();
        }
        return dialog;
    }

    /**
     * Shared in-flight marker for getItemDetail and getPosItemDetailList.
     */
    private Disposable onlyOne = null;

    /**
     * Holds only the running stock check from checkStock, which cancels it before starting a new
     * one.
     */
    private Disposable mDisposable;

    /**
     * When the ERP is supported, the list lookup goes through applyPayVipList. Otherwise the
     * payment detail call with fixed arguments goes through applyPayVip. In both cases
     * checkPayCount is passed on to the view unchanged.
     */
    public void queryPayInfo(String cardNo,boolean checkPayCount) {
        if (config.YouShuConfig.isErpSupported()) {
            // 有树版
            Observable<List<VipInfoResp>> mobile = mModel.getYouShuVip(cardNo);
            mobile.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<List<VipInfoResp>>(mRootView.getActivity(),
                            rep -> applyPayVipList(checkPayCount, rep)));
        } else {
            // 非有树版
            Observable<VipInfoResp> observable = mModel.getVipPayDetail(cardNo,"2","0", AppSettings.getSaleOutBranchId());
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<VipInfoResp>(mRootView.getActivity(),
                            info -> applyPayVip(checkPayCount, info)));
        }
    }

    /**
     * 是否为优惠券支付类型
     *
     * @param payName 支付方式名称
     * @param payWay 支付方式编号
     */
    private boolean isCouponPay(String payName, String payWay) {
        // For non-YunFan versions, the trimmed payment name is compared with the coupon label. For
        // YunFan, the payment way is compared with a fixed set of codes, and the name is ignored.
        if (!ErpVersionType.isYunFan()) {
            return !TextUtils.isEmpty(payName) && "优惠券".equals(payName.trim());
        } else {
            return "15".equals(payWay) || "A45.1".equals(payWay) || "A45.2".equals(payWay) || "A45.4".equals(payWay) || "A45.6".equals(payWay);
        }
    }
}
