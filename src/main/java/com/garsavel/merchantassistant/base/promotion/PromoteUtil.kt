/*
 * Shared promotion helpers: a server-status probe that stores an offline flag in the
 * "PromoteConfig" preferences, raw greenDAO WHERE conditions that filter promotions by date, time
 * and day mode, customer-range and special-item checks, and price and amount math for vip
 * discounts and full-reduction amounts. getReductionShareAmt yields a BigDecimal reduction total,
 * and shareReductionAmt spreads a BigDecimal total over items in proportion to their subAmt.
 * mparam is mutable shared state; dealSingleVipDiscount reads it and leaves the price unchanged
 * while it is null.
 */
package com.garsavel.merchantassistant.base.promotion

import android.annotation.SuppressLint
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.promotion.impl.VipDisCountPromote
import com.garsavel.merchantassistant.db.bean.VipTypeInfoDao
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteVipDao
import com.garsavel.merchantassistant.net.promote.PromoteService
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import logging.AppLog
import prefs.SpHelper
import org.greenrobot.greendao.query.WhereCondition
import dispatch.DispatcherFactory
import io.reactivex.internal.functions.Functions

object PromoteUtil {
    /**
     * Read only by dealSingleVipDiscount here; set it to the current sale's parameters before
     * pricing, or vip discounts are skipped.
     */
    var mparam: PromoteParam? = null

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkServerStatus() {
        // No request is made unless offline mode is enabled, so the ServerOffline flag is
        // refreshed only in that mode.
        if (!DispatcherFactory.isOfflineModeEnabled()) {
            return
        }
        val url = NetUrl.finalNetUrl() + "merchantassistant/GetSqlServerStatus"

        // The Boolean means the database is reachable and is stored inverted as ServerOffline; on
        // any error the flag is set to true, so a failed check counts as offline. The returned
        // subscription is not kept, hence the CheckResult suppression.
        PromoteService.create().getSQLServerStatus(url, RowBaseReq())
            .compose(RxNetUtils.ioToIoMap())
            .subscribe(
                { b: Boolean ->
                    SpHelper.getInstance("PromoteConfig").put("ServerOffline", !b)
                    AppLog.d("\u6570\u636e\u5e93\u8fde\u63a5\u68c0\u6d4b\u7ed3\u679c\uff1a" + b)
                    AppLog.d("\u662f\u5426\u662f\u79bb\u7ebf\u72b6\u6001\uff1a" + DispatcherFactory.isOffline())
                },
                { t: Throwable ->
                    SpHelper.getInstance("PromoteConfig").put("ServerOffline", true)
                    AppLog.d("\u6570\u636e\u5e93\u8fde\u63a5\u68c0\u6d4b\u51fa\u9519\uff1a" + t)
                },
                Functions.EMPTY_ACTION
            )
    }

    /**
     * True only when a PromoteVip row matches both sheetNo and vipClsNo; a null vipClsNo returns
     * false without querying.
     */
    private fun checkVipClsNo(vipClsNo: String?, sheetNo: String): Boolean {
        vipClsNo?.let {
            val builder = GlobeUtil.dbManager.session.promoteVipDao.queryBuilder()
            builder.where(PromoteVipDao.Properties.SheetNo.eq(sheetNo), PromoteVipDao.Properties.VipType.eq(vipClsNo))
            if (builder.count() > 0) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getItemSubNo(item: DetailBean): String {
        // Uses the main barcode when it is non-empty, otherwise the sub number.
        return if (CommonUtils.isNotEmpty(item.getItemMainBarcode())) item.getItemMainBarcode() else item.getItemSubno()
    }

    private fun toBoolean(value: String?): Boolean {
        // Only the exact string "1" is true; null, "0" and any other value are false.
        return "1" == value
    }

    /**
     * RangeCust "0" admits anyone, "1" needs a non-empty vipCardType, "2" needs the card type
     * listed for this sheet in PromoteVip, "3" admits only customers without a card type; any
     * other code is false. Example: "1" with an empty vipCardType gives false.
     */
    fun checkRangeCust(master: PromoteMaster, param: PromoteParam): Boolean {
        if ("0" == master.getRangeCust() || ("1" == master.getRangeCust() && CommonUtils.isNotEmpty(param.vipCardType))) {
            return true
        } else if ("2" == master.getRangeCust()) {
            if (checkVipClsNo(param.vipCardType, master.getSheetNo())) {
                return true
            }
        } else if ("3" == master.getRangeCust() && CommonUtils.isEmpty(param.vipCardType)) {
            return true
        }
        return false
    }

    /**
     * 合并相同规格的商品
     */
    fun combineSameItem(goodItems: List<DetailBean>): List<DetailBean> {
        // Lines merge when itemId, itemSubno and retail price (compared via getPrice2) all match;
        // the first line is kept and its actual qty summed in place, so the input bean is
        // modified. Example: A at 5.00 qty 1 and qty 2 become one line of qty 3; A at 5.00 and
        // 4.50 stay separate.
        val newArray = mutableListOf<DetailBean>()
        for (allDetail in goodItems) {
            val findItem = newArray.firstOrNull { it.getItemId() == allDetail.getItemId() && it.getItemSubno() == allDetail.getItemSubno() && PriceNumberHelper.getPrice2(it.getRetailPrice()) == PriceNumberHelper.getPrice2(allDetail.getRetailPrice()) }
            if (findItem == null) {
                newArray.add(allDetail)
            } else {
                findItem.setActuralQty(PriceNumberHelper.getQty(PriceNumberHelper.sumQty2(findItem.getActuralQty(), allDetail.getActuralQty())))
            }
        }
        return newArray
    }

    /**
     * Both BETWEENs are inclusive, and date and time are checked separately, so a promotion
     * applies inside the time window on each day of its date range.
     */
    fun dateCondition(tableName: String, date: String, time: String): WhereCondition {
        return WhereCondition.StringCondition(
            "(datetime(?) BETWEEN datetime($tableName.\"OutBeginDate\") AND datetime($tableName.\"OutEndDate\")) AND (time(?) BETWEEN time($tableName.\"OutBeginTime\") AND time($tableName.\"OutEndTime\"))",
            date, time
        )
    }

    /**
     * The ? positions index 1-based SQLite SUBSTR with Calendar values: DAY_OF_WEEK runs Sunday=1
     * to Saturday=7, so on a Tuesday the 3rd character of WeekType must be '1'; MonthType uses
     * DAY_OF_MONTH (1 to 31) the same way.
     */
    fun dayModeCondition(param: PromoteParam? = null): WhereCondition {
        val birthday = param?.vipMsg?.vipBirthDate
        return if (ErpVersionType.isXiaoWaOrSaas() && param != null && CommonUtils.isNotEmpty(birthday)) {
            // The DaysMode '2' birthday clause is added only for isXiaoWaOrSaas with a non-empty
            // vip birth date: VipBirthdayFlag '2' matches on the birth month, '1' on the exact
            // month and day.
            WhereCondition.StringCondition(
                "((DaysMode = '0' AND SUBSTR(WeekType, ?, 1) = '1') OR (DaysMode = '1' AND SUBSTR(MonthType, ?, 1) = '1') OR (DaysMode = '2' AND (   (VipBirthdayFlag = '2' AND STRFTIME('%m', ?) = STRFTIME('%m', DATE('now')))    OR (VipBirthdayFlag = '1' AND STRFTIME('%m-%d', ?) = STRFTIME('%m-%d', DATE('now'))))))",
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                birthday, birthday
            )
        } else {
            WhereCondition.StringCondition(
                "((DaysMode = '0' AND SUBSTR(WeekType, ?, 1) = '1') OR (DaysMode = '1' AND SUBSTR(MonthType, ?, 1) = '1'))",
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     *  特定商品会员优惠和分类折扣,取两者最低折扣处理
     *  price 折后单价
     */
    fun dealSingleVipDiscount(prc: String, goodItem: DetailBean, promote: PromoteDetail): String {
        // Returns prc unchanged unless isXiaoWaOrSaas, mparam is set, the vip card type is
        // non-empty and the promotion's master has VipSpecItemFlag "1".
        var price = prc
        if (ErpVersionType.isXiaoWaOrSaas()) {
            val param = mparam
            if (param != null) {
                val vipCardType = param.vipCardType
                if (!CommonUtils.isEmpty(vipCardType)) {
                    val builder = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()
                    builder.where(PromoteMasterDao.Properties.SheetNo.eq(promote.getSheetNo()))
                    val master = builder.unique()
                    if (master != null && "1" == master.getVipSpecItemFlag()) {
                        val categoryDiscount = VipDisCountPromote.getPriceByCategoryDiscount(goodItem, param)
                        val vipDiscount = getVipTypeDiscount(vipCardType)
                        // Discounts are multipliers (1.0 means none, as getVipTypeDiscount
                        // defaults), so the smaller one is the bigger cut. Example: category 0.9
                        // and vip 0.85 apply 0.85 to the price.
                        val minDiscount = minOf(categoryDiscount, vipDiscount)
                        price = PriceNumberHelper.getPrice(PriceNumberHelper.discountPrice2(minDiscount, PriceNumberHelper.getPrice2(price)))
                    }
                }
            }
        }
        return price
    }

    fun getReductionShareAmt(master: PromoteMaster, allSum: Double): BigDecimal {
        // Returns zero when allSum is not positive or JxMode is neither ladder nor each.
        var shareAmt = BigDecimal(0.0)
        if (allSum <= 0.0) {
            return shareAmt
        }
        if (master.getJxMode() == PromoteReductionType.REDUCTION_LADDER.code) {
            // Sorting thresholds in descending order, and saving that order back into master,
            // makes the first reached tier the highest one. Example: tiers 100→10 and 200→30 with
            // allSum 250 give 30; allSum 80 matches none and gives 0.
            master.setReduceAmountList(master.getReduceAmountList().sortedByDescending {
                PriceNumberHelper.getQty2(it.getFullAmt())
            })
            val reduceAmountInfo = master.getReduceAmountList().firstOrNull { allSum >= PriceNumberHelper.getQty2(it.getFullAmt()) }
            shareAmt = BigDecimal(PriceNumberHelper.getAmt2(reduceAmountInfo?.getDeductAmt() ?: "0"))
        } else if (master.getJxMode() == PromoteReductionType.REDUCTION_EACH.code) {
            if (master.getReduceAmountList().isNotEmpty()) {
                val reduceAmountInfo = master.getReduceAmountList().first()
                // Only the first tier is used: allSum / FullAmt is truncated to an integer and
                // multiplied by DeductAmt. Example: FullAmt 100, DeductAmt 10, allSum 250 gives 2
                // × 10 = 20.
                val flagShare = CommonUtils.parseDoubleSafe(PriceNumberHelper.divQty(allSum, reduceAmountInfo.getFullAmt()))
                val shareAmount = flagShare.toInt()
                shareAmt =
                    BigDecimal(PriceNumberHelper.getAmt2(PriceNumberHelper.amt(reduceAmountInfo.getDeductAmt(), shareAmount.toString())))
            }
        }
        return shareAmt
    }

    fun getVipTypeDiscount(vipType: String?): Double {
        // 1.0 means no discount; it changes only when the vip type exists and its YhFlag is "1".
        var vipDiscount = 1.0
        if (!CommonUtils.isEmpty(vipType)) {
            val builder = GlobeUtil.dbManager.session.vipTypeInfoDao.queryBuilder()
            builder.where(VipTypeInfoDao.Properties.VipType.eq(vipType))
            val vipTypeInfo = builder.unique()
            if (vipTypeInfo != null && "1" == vipTypeInfo.getYhFlag()) {
                vipDiscount = PriceNumberHelper.getPrice2(vipTypeInfo.getDiscount())
            }
        }
        return vipDiscount
    }

    /**
     * 特殊商品参与同类优惠
     */
    fun isParticipatingSameTypePromotion(promote: PromoteMaster, item: DetailBean): Boolean {
        // True only when the item has a non-empty spec flag equal to this promotion's type.
        return CommonUtils.isNotEmpty(item.getSpecFlag()) && item.getSpecFlag() == promote.getPromoteType()
    }

    /**
     * 特殊商品计入整单折扣
     */
    fun isSpecialPriceIncludedInDiscount(promote: PromoteMaster, item: DetailBean): Boolean {
        // An item counts when the master flag is "1", the item has no spec flag, its retail price
        // equals its original price, or its spec flag is "VD".
        return toBoolean(promote.getSpecItemCountFlag()) || CommonUtils.isEmpty(item.getSpecFlag()) || PriceNumberHelper.getPrice2(item.getRetailPrice()) == PriceNumberHelper.getPrice2(item.getOriginalPrice())
            || item.getSpecFlag() == "VD"
    }

    /**
     * 特殊商品计入满足总额
     */
    fun isSpecialPriceIncludedInFullTotal(promote: PromoteMaster, item: DetailBean): Boolean {
        // Same rule as isSpecialPriceIncludedInDiscount but driven by SpecItemFlag.
        return toBoolean(promote.getSpecItemFlag()) || CommonUtils.isEmpty(item.getSpecFlag()) || PriceNumberHelper.getPrice2(item.getRetailPrice()) == PriceNumberHelper.getPrice2(item.getOriginalPrice())
            || item.getSpecFlag() == "VD"
    }

    fun judgeOpenVipDiscount(vipDis: String): Boolean {
        // isXiaoWaOrSaas depends on vipDis being "1", isYuShang is always on, and every other
        // version is off.
        if (ErpVersionType.isXiaoWaOrSaas()) {
            return "1" == vipDis
        } else if (ErpVersionType.isYuShang()) {
            return true
        }
        return false
    }

    /**
     * 查找销售单中最优惠的商品
     */
    fun toDealPromote(promoteList: List<PromoteMaster>, goodItems: MutableList<DetailBean>, toComputePromote: (List<PromoteMaster>, List<DetailBean>) -> List<DetailBean>) {
        // Each promotion runs alone on cloned items, so promotions cannot affect one another and
        // goodItems is untouched until the final pass. Results are keyed by SheetNo, so promotions
        // sharing a SheetNo keep only the last result.
        val fullPromoteResult =  mutableMapOf<String, List<DetailBean>>()
        promoteList.forEach {
            val cloneItems = mutableListOf<DetailBean>()
            for (item in goodItems) {
                cloneItems.add(item.clone())
                item.getRetailPrice()
            }
            fullPromoteResult[it.getSheetNo()] = toComputePromote(mutableListOf(it), cloneItems)
        }
        goodItems.forEachIndexed { index, _ ->
            val need = fullPromoteResult.values.mapNotNull { it.getOrNull(index) }
            val bestPromote = need.minByOrNull { PriceNumberHelper.getPrice2(it.getRetailPrice()) } ?: return@forEachIndexed
            goodItems[index] = bestPromote
        }
    }
    fun roundAmt(amt: String, discountType: String): String {
        // HALF_UP to one decimal for jiao and none for yuan, returned via Double.toString: "12.35"
        // gives "12.4", "12.5" gives "13.0". Other types return amt as is; a non-numeric amt
        // throws NumberFormatException.
        return if (discountType == PromoteRoundType.ROUND_JIAO.code) {
            amt.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toDouble().toString()
        } else if (discountType == PromoteRoundType.ROUND_YUAN.code) {
            amt.toBigDecimal().setScale(0, RoundingMode.HALF_UP).toDouble().toString()
        } else {
            amt
        }
    }
    /**
     * 满减分摊金额
     */
    fun shareReductionAmt(goodItems: List<DetailBean>, dAllAmt: Double, shareAmt: BigDecimal) {
        // Only a positive share is spread. Each item gets shareAmt × subAmt/dAllAmt (ratio at 10
        // decimals, result rounded to 2) added to its existing sharing amount. A dAllAmt of zero
        // makes divide throw ArithmeticException.
        if (shareAmt.toDouble() > 0.0) {
            val allAmtBd = BigDecimal(dAllAmt)
            var rest = shareAmt
            for (allDetail in goodItems) {
                val amt = (shareAmt * (BigDecimal(allDetail.getSubAmt()).divide(allAmtBd, 10, RoundingMode.HALF_UP))).setScale(2, RoundingMode.HALF_UP)
                allDetail.setSharingAmt(PriceNumberHelper.sumAmt(allDetail.getSharingAmt(), PriceNumberHelper.getAmt(amt.toDouble())))
                rest -= amt
            }
            // The rounding remainder goes to the first item. Example: 10.00 over three items of 10
            // each gives 3.33 each, leaving 0.01, so the first item gets 3.34.
            if (rest.compareTo(BigDecimal.ZERO) != 0) { //除不尽所有剩余的补差金额
                val trip = BigDecimal(goodItems.firstOrNull()?.getSharingAmt())
                goodItems.firstOrNull()?.setSharingAmt(PriceNumberHelper.getAmt((trip + rest).toDouble()))
            }
        }
    }
}
