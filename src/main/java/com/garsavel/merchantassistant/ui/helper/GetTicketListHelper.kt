/*
 * Fetches the coupons a member can apply to a cart and turns each backend reply into TicketBean
 * objects. getTicketList and selectCoupon each call the YouShuService coupon endpoints when
 * YouShuConfig.isErpSupported() is true. When it is false, getTicketList calls the older api, and
 * selectCoupon returns an error. Results are ranked with couponUseLevel: 1 and 2 mark usable
 * coupons, and 3 marks unusable ones. cancelPreConsumeCoupon starts a rollback of coupons that
 * were pre-consumed for an order, and only when the same flag is true.
 */
package com.garsavel.merchantassistant.ui.helper

import config.YouShuConfig
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.GetUsableTicketByItemReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.CouponGoodItem
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq
import com.garsavel.merchantassistant.net.youshu.bean.SelectCouponInfo
import com.garsavel.merchantassistant.net.youshu.bean.SelectCouponReq
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.defaults.AppHelper
import app.config.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashSet
import app.util.CommonUtils

class GetTicketListHelper {
    /**
     * Only the non-ERP branch of getTicketList uses this client; the other methods call
     * YouShuService.create() instead.
     */
    private val api = GlobeUtil.api

    /**
     * 获取优惠券列表
     */
    fun getTicketList(goods: List<DetailBean>?, vipInfo: VipInfoResp?, totalPayAmt: Double): Observable<List<TicketBean>> {
        // A null input becomes an error Observable rather than a thrown exception, so the caller
        // gets it in onError; both checks report the same message.
        goods ?: return Observable.error(Exception("goods or vipInfo is null"))
        vipInfo ?: return Observable.error(Exception("goods or vipInfo is null"))
        if (YouShuConfig.isErpSupported()) {
            // This list stays empty, so the coupon query is sent with no current selection;
            // selectCoupon is the call that passes one in.
            val couponUserList = mutableListOf<SelectCouponInfo>()
            return YouShuService.create()
                .queryCouponListSync(BaseYSRequest.create(SelectCouponReq(vipInfo.userId,
                    goods.mapIndexed { i, good ->
                        CouponGoodItem(
                            lineNumber = i + 1,
                            quantity = if (good.isFresh()) 1.0 else CommonUtils.parseDoubleSafe(good.acturalQty),
                            upc = if (ErpVersionType.isYunFan()) good.virtualBarcode else good.itemSubno,
                            salePrice = PriceNumberHelper.amtYToF(good.retailPrice),
                            productBrandCode = good.branchId,
                            productCategoryCode = good.itemClsId,
                            totalPayMoney = PriceNumberHelper.amtYToF(good.subAmt),
                            isSpecProduct = if (TextUtils.equals("0", good.isDiscout).not() && good.isDiscout != null) 1 else 0,
                            isPrefProduct = 0
                        )}, couponUserList)))
                .compose(RxNetUtils.youShuIoMainMap())
                .map { (primaryCoupons, secondaryCoupons, unusableCoupons) ->
                    val ticketList = ArrayList<TicketBean>()
                    // 按 couponCode 去重，先出现的列表优先
                    val codeSet = HashSet<String?>()
                    // The reply is destructured into three lists in order. A primary coupon gets
                    // level 1 if canUse is true, otherwise 3.
                    for (resp in primaryCoupons) {
                        if (!codeSet.contains(resp.couponCode)) {
                            val ticket = resp.toTicketBean()
                            ticket.couponUseLevel = if (resp.canUse) 1 else 3
                            ticketList.add(ticket)
                            codeSet.add(resp.couponCode)
                        }
                    }
                    // Codes already taken from the primary list are skipped. For example, a code
                    // "A" present in both lists keeps its primary entry and level 1. New usable
                    // codes get level 2, and unusable ones get 3.
                    for (resp in secondaryCoupons) {
                        if (!codeSet.contains(resp.couponCode)) {
                            val ticket = resp.toTicketBean()
                            ticket.couponUseLevel = if (resp.canUse) 2 else 3
                            ticketList.add(ticket)
                            codeSet.add(resp.couponCode)
                        }
                    }
                    // Codes not seen in the first two lists always get level 3, whatever their
                    // canUse value.
                    for (resp in unusableCoupons) {
                        if (!codeSet.contains(resp.couponCode)) {
                            val ticket = resp.toTicketBean()
                            ticket.couponUseLevel = 3
                            ticketList.add(ticket)
                            codeSet.add(resp.couponCode)
                        }
                    }
                    // The order is kept as primary, then secondary, then unusable, each in reply
                    // order, with one entry per couponCode.
                    ticketList
                }
        }
        // This request is built only when YouShuConfig.isErpSupported() is false.
        val req = GetUsableTicketByItemReq.newBuilder()
            .custid(AppSettings.getWxCodeCustId())
            .OpenId(vipInfo.openId)
            .useBranchNo(AppHelper.getShopCode())
            .useCost(PriceNumberHelper.getAmt(100 * totalPayAmt))//总值 单位为 分 （需要转换）
            .fromOnlineOrOffline("1")
            .items(
                goods.map { detail ->
                    GetUsableTicketByItemReq.ItemsGetTicketBean().apply {
                        itemClsNo = detail.itemClsId
                        offlineItemNo = detail.itemId
                        // The line amount is price times quantity times 100, then passed to
                        // getAmt. For example, retailPrice 2.50 and acturalQty 3 give 7.5 * 100 =
                        // 750.
                        itemTotalAmount = PriceNumberHelper.getAmt(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detail.retailPrice),
                            PriceNumberHelper.getQty2(detail.acturalQty)) * 100)
                        isDiscount = detail.isDiscout
                    }
                })
            .build()
        // flatMap turns the raw reply into a single emission of the converted list, or into an
        // error.
        return api.getUsableTicketByItem(req).flatMap { ticketResp ->
            Observable.create<List<TicketBean>> { emitter ->
                val troops = ArrayList<TicketBean>()
                // A reply with null data becomes an error carrying the server msg, or "resp is
                // null" if there is none.
                if (ticketResp?.data != null) {
                    ticketResp.data.forEach {
                        // Entries with a null Message, or a Code other than "0000", are dropped
                        // without any error. If every entry is dropped, an empty list is emitted.
                        it.Message?.let { data ->
                            if ("0000" == it.Code) {
                                val troop = TicketBean()
                                troop.startDate = data.StartDate
                                troop.endDate = data.EndDate
                                troop.ticketName = data.TicketClsName
                                troop.ticketClsName = data.TicketClsName
                                troop.ticketClsNo = data.TicketClsNo
                                troop.ticketNo = data.TicketNo
                                troop.ticketClsType = data.TicketClsType
                                // This path has no primary or unusable grouping, so every coupon
                                // returned here gets level 2.
                                troop.couponUseLevel = 2
                                // A missing CostAmount is treated as "0", so goodsReduceAmount
                                // becomes the amtFtoY conversion of zero.
                                val price = it.CostAmount?.toString() ?: "0"
                                troop.goodsReduceAmount = PriceNumberHelper.amtFtoY(price).toDouble()
                                troops.add(troop)
                            }
                        }
                    }
                    // The whole list is emitted once, after every entry has been checked.
                    emitter.onNext(troops)
                } else {
                    emitter.onError(Exception(ticketResp?.msg ?: "resp is null"))
                }
                // After onError the emitter is already terminated, so this onComplete only has an
                // effect on the success path.
                emitter.onComplete()
            }.observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * This returns an error unless YouShuConfig.isErpSupported() is true. It sends the caller's couponUserList as the
     * current selection.
     */
    fun selectCoupon(goods: List<DetailBean>, userId: String, couponUserList: List<SelectCouponInfo>): Observable<List<TicketBean>> =
        if (YouShuConfig.isErpSupported().not()) Observable.error(Exception("非有数"))
        else YouShuService.create()
             .selectCouponListSync(BaseYSRequest.create(SelectCouponReq(userId,
                 goods.mapIndexed { i, good ->
                     CouponGoodItem(
                            lineNumber = i + 1,
                            quantity = if (good.isFresh()) 1.0 else CommonUtils.parseDoubleSafe(good.acturalQty),
                            upc = if (ErpVersionType.isYunFan()) good.virtualBarcode else good.itemSubno,
                            salePrice = PriceNumberHelper.amtYToF(good.retailPrice),
                            productBrandCode = good.branchId,
                            productCategoryCode = good.itemClsId,
                            totalPayMoney = PriceNumberHelper.amtYToF(good.subAmt),
                            isSpecProduct = if (TextUtils.equals("0", good.isDiscout).not() && good.isDiscout != null) 1 else 0,
                            isPrefProduct = 0
                     )}, couponUserList)))
                 .compose(RxNetUtils.youShuIoMainMap())
                 .map { couponList ->
                     val ticketResList = ArrayList<TicketBean>()
                     // The first reply entry for each couponCode wins; later duplicates are
                     // skipped. Unlike getTicketList, no couponUseLevel is set here, so each
                     // TicketBean keeps whatever toTicketBean gives it.
                     val resSet: HashSet<String?> = HashSet() // 按 couponCode 去重
                     for (youShuSelectCouponResp in couponList) {
                         // A null couponCode is also a key in the set, so only the first entry
                         // with a null code is kept.
                         if (resSet.contains(youShuSelectCouponResp.couponCode)) continue
                         resSet.add(youShuSelectCouponResp.couponCode)
                         ticketResList.add(youShuSelectCouponResp.toTicketBean())
                     }
                     return@map ticketResList
                 }

    /**
     * 回滚 返还 已预核销优惠券
     */
    fun cancelPreConsumeCoupon(activity: FragmentActivity, rePayOrderReqVoList: List<DeleteRePayOrderReqVo>?, multiConsumeCouponAfter: MultiConsumeCouponAfterReq?): Observable<Any> =
        if (YouShuConfig.isErpSupported().not()) Observable.error(Exception("isZhongTai is false"))
        else if (rePayOrderReqVoList.isNullOrEmpty().not() || multiConsumeCouponAfter != null) {
            // rollBack runs as soon as this method is called, not when the Observable is
            // subscribed. The returned Observable only signals that it was started. Either a
            // non-empty rePayOrderReqVoList or a non-null multiConsumeCouponAfter is enough to
            // proceed; a null list is sent as an empty one.
            YouShuUtils.rollBack(activity, rePayOrderReqVoList.orEmpty().toMutableList(), multiConsumeCouponAfter);Observable.just(Any())
        } else Observable.error(Exception("会员订单相关数据 or 预核销优惠券 为空"))


}
