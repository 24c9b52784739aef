/*
 * Turns a stock quantity into pack-based breakdowns and styled text for display, and lists the
 * codes that identify an item. getItemSubQty and getItemSubQtyByCgSpec look up the item and bring
 * the input quantity to base units. They then split it with BigDecimal arithmetic into whole
 * larger-pack counts, whole smaller-pack counts and a loose remainder. getAuxiliaryQty renders
 * that breakdown as a spannable through appendWithStyle and the span factories.
 * queryGoodsTotalSubNo reads three DAO tables through a session that the object opens lazily on
 * first use.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.db.helper.ItemUnitHelper
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

import java.math.BigDecimal

import app.util.CommonUtils

object WMSGoodsQtyHelper {

    private val daoSession: DaoSession by lazy {
        GlobeUtil.dbManager.getSession()
    }

    private val DECIMAL_ZERO_THRESHOLD = BigDecimal("0.000001")

    /**
     * Truncates the quotient toward zero. BigDecimal.valueOf works from the double's decimal text,
     * so 0.3 / 0.1 gives 3 rather than the 2 that plain double division yields. A non-positive
     * divisor gives 0, so no caller ever divides by zero.
     */
    private fun divideToInt(dividend: Double, divisor: Double): Int {
        if (divisor <= 0.0) return 0
        return BigDecimal.valueOf(dividend)
            .divideToIntegralValue(BigDecimal.valueOf(divisor))
            .toInt()
    }

    /**
     * Computes the remainder from the same decimal values. Anything under one millionth counts as
     * zero, so leftover rounding from the earlier multiplication does not show up as a tiny loose
     * quantity.
     */
    private fun preciseRemainder(dividend: Double, divisor: Double): Double {
        if (divisor <= 0.0) return 0.0
        val result = BigDecimal.valueOf(dividend).remainder(BigDecimal.valueOf(divisor))
        return if (result.abs() < DECIMAL_ZERO_THRESHOLD) 0.0 else result.toDouble()
    }

    /**
     * 返回辅助数量的span
     */
    fun getAuxiliaryQty(
        itemId: String,
        itemSubNo: String,
        defaultQty: Double,
        defaultString: String = "",
        unitNo: String? = null,
    ): CharSequence {
        // Entries come in the order larger pack, smaller pack, loose units. Each is written as its
        // count in bold red followed by its unit name in the secondary colour, with no separator
        // between entries.
        val data = getItemSubQty(itemId, itemSubNo, defaultQty, unitNo)
        val spanArray = SpannableStringBuilder()
        // The prefix is added only when it has visible text, followed by two spaces to set it
        // apart from the breakdown.
        if (defaultString.isNotBlank()) {
            spanArray.append(defaultString, getColorSpan(R.color.main_text_color), 0)
            spanArray.append("  ")
        }
        data.forEach {
            spanArray.appendWithStyle(it.qty, R.color.red, textStyle = Typeface.BOLD)
            spanArray.appendWithStyle(it.unitNo, R.color.secondary_text, textStyle = Typeface.NORMAL)
        }
        return spanArray
    }

    /**
     *  规格 > 0 时显示辅助数量
     *  @return 返回 List<AuxiliaryQuantityDataClass> 计量单位_规格数量 , 如果有小数部分则再返回一条散数
     */
    fun getItemSubQty(
        itemId: String,
        itemSubno: String,
        defaultQty: Double,
        unitNo: String? = null,
    ): List<AuxiliaryQuantityDataClass> {
        // A zero or negative quantity, or an item that is not found, gives no breakdown.
        if (defaultQty <= 0) return emptyList()
        val item = ItemHelper.getItem(itemId) ?: return emptyList()
        val defaultUnitNo = item.unitNo ?: ""
        val psSpec = item.psSpec
        val psUnitNo = item.psUnitNo ?: "件"
        val cgSpec = CommonUtils.parseDoubleSafe(item.cgSpec)
        val cgUnitNo = item.cgUnitNo ?: "件"
        // Both specs must be positive, or the split below would have no usable divisor.
        if (psSpec <= 0 || cgSpec <= 0) return emptyList()

        var qty = defaultQty
        // Brings qty to base units. If unitNo matches the unit found for itemSubno, qty is
        // multiplied by its factor; otherwise, if unitNo is cgUnitNo, it is multiplied by cgSpec.
        // A quantity in any other unit is taken as already in base units.
        val barcodeLike = ItemUnitHelper.queryLikeItemUnit(itemSubno)
        if (barcodeLike != null && unitNo == barcodeLike.unitNo) {
            qty = CommonUtils.parseDoubleSafe(PriceNumberHelper.mulQty(qty, barcodeLike.unitFactor))
        } else {
            if (cgUnitNo == unitNo && cgSpec > 0) {
                qty = CommonUtils.parseDoubleSafe(PriceNumberHelper.mulQty(qty, cgSpec))
            }
        }

        //有 辅助数量 和 进货单位
        return mutableListOf<AuxiliaryQuantityDataClass>().apply {
            // 规格大的单位在前，规格小的单位在后
            val (b, bUnit) = if (psSpec >= cgSpec) Pair(
                psSpec, psUnitNo
            ) else Pair(cgSpec, cgUnitNo)
            // When the two specs are equal, b takes psSpec and s takes cgSpec. Because s then
            // equals b, sQty is always 0 and any remainder falls to loose units.
            val (s, sUnit) = if (psSpec < cgSpec) Pair(
                psSpec, psUnitNo
            ) else Pair(cgSpec, cgUnitNo)

            // Example: psSpec 6, cgSpec 24 and qty 55 give b 24, bQty 2 and bRemainder 7. Then s 6
            // gives sQty 1 and sRemainder 1, so the list is 2 of bUnit, 1 of sUnit and 1 base
            // unit.
            val bQty = divideToInt(qty, b)
            val bRemainder = preciseRemainder(qty, b)
            val sQty = divideToInt(bRemainder, s)
            val sRemainder = preciseRemainder(bRemainder, s)

            if (bQty > 0) add(AuxiliaryQuantityDataClass(bQty.toString(), bUnit, b))
            if (sQty > 0) add(AuxiliaryQuantityDataClass(sQty.toString(), sUnit, s))
            // The loose remainder uses the item's own unit with spec 1.0. Entries with a zero
            // count are left out, so the list holds zero to three entries.
            if (sRemainder > 0) add(AuxiliaryQuantityDataClass(sRemainder.round2Zero(), defaultUnitNo, 1.0))
        }
    }

    /**
     *  @return 返回 List<AuxiliaryQuantityDataClass> 计量单位_规格数量, 如果有小数部分则再返回一条散数
     */
    fun getItemSubQtyByCgSpec(
        itemId: String,
        itemSubno: String,
        defaultQty: Double,
        unitNo: String? = null,
    ): List<AuxiliaryQuantityDataClass> {
        if (defaultQty <= 0) return emptyList()
        val item = ItemHelper.getItem(itemId) ?: return emptyList()
        val defaultUnitNo = item.unitNo ?: ""
        val cgSpec = CommonUtils.parseDoubleSafe(item.cgSpec)
        val cgUnitNo = item.cgUnitNo ?: "件"

        //不显示辅助的条件
        if (cgSpec == 1.0 || DetailBeanHelper.isFresh(item.freshFlag)) return emptyList()

        var qty = defaultQty
        val barcodeLike = ItemUnitHelper.queryLikeItemUnit(itemSubno)
        // Only the unit matched by itemSubno converts qty here. Unlike getItemSubQty, a quantity
        // given in cgUnitNo is not multiplied by cgSpec.
        if (barcodeLike != null && unitNo == barcodeLike.unitNo) {
            qty = CommonUtils.parseDoubleSafe(PriceNumberHelper.mulQty(qty, barcodeLike.unitFactor))
        }
        // A quantity smaller than one pack gives no breakdown, so for a positive cgSpec the pack
        // count below is at least 1. Example: cgSpec 12 and qty 30 give 2 packs plus 6 base units.
        if (cgSpec > qty) return emptyList()

        //有 辅助数量 和 进货单位
        return mutableListOf<AuxiliaryQuantityDataClass>().apply {
            val bQty = divideToInt(qty, cgSpec)
            val bRemainder = preciseRemainder(qty, cgSpec)
            add(AuxiliaryQuantityDataClass(bQty.toString(), cgUnitNo, cgSpec))

            if (bRemainder > 0) add(AuxiliaryQuantityDataClass(bRemainder.round2Zero(), defaultUnitNo, 1.0))
        }
    }

    fun getStyleSpan(style: Int): StyleSpan = StyleSpan(style)

    fun getColorSpan(colorRes: Int): ForegroundColorSpan = ForegroundColorSpan(colorRes.getKMColor())

    fun getSizeSpan(size: Int): AbsoluteSizeSpan = AbsoluteSizeSpan(size, true)

    /**
     * The spans cover only the text just appended, from the length before the append to the length
     * after it. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting them. Sizes are
     * in dip, because getSizeSpan passes true, and the builder is returned so calls can be
     * chained.
     */
    fun SpannableStringBuilder.appendWithStyle(
        text: String,
        colorRes: Int? = null,
        size: Int? = null,
        textStyle: Int? = null,
    ): SpannableStringBuilder {
        val start = this.length
        this.append(text)
        val end = this.length
        if (colorRes != null) this.setSpan(getColorSpan(colorRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (size != null) this.setSpan(getSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (textStyle != null) this.setSpan(getStyleSpan(textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Gathers barcodes from the item table, then sub numbers from the unit table and the barcode
     * table, all for the trimmed id. Duplicates are dropped, keeping the first occurrence, and the
     * rest are joined with a full-width comma.
     */
    fun queryGoodsTotalSubNo(itemId: String): String {
        val result = mutableListOf<String>()
        try {
            //<editor-fold desc="从商品档案barcode中获取">
            val itemBarcode = daoSession.itemDao.queryBuilder()
                .where(ItemDao.Properties.ItemId.eq(itemId.trim()))
                .build().list().map { it.barcode }
            result.addAll(itemBarcode)
            //</editor-fold>

            //<editor-fold desc="从商品计量单位itemSubNo中获取">
            val itemUnit = daoSession.itemUnitDao.queryBuilder()
                .where(ItemUnitDao.Properties.ItemId.eq(itemId.trim()))
                .build().list().map { it.itemSubno }
            result.addAll(itemUnit)
            //</editor-fold>

            //<editor-fold desc="从商品条码itemSubNo中获取">
            val itemBarcodeExtra = daoSession.itemBarcodeDao.queryBuilder()
                .where(ItemBarcodeDao.Properties.ItemNo.eq(itemId.trim()))
                .build().list().map { it.itemSubno }
            result.addAll(itemBarcodeExtra)
            //</editor-fold>
        } catch (e: Exception) {
            // A failing query is logged, and whatever was collected before it is still returned.
            // When nothing is found, the result is an empty string.
            logFile(e)
        }
        return result.distinct().joinToString("，")
    }
}

/**
 * The auxiliary quantities of a quantity held as text; an item id that is null finds no item and
 * gives an empty list.
 */
suspend fun loadAssistantQty(
    itemId: String?,
    itemSubno: String,
    inventoryQty: String,
    unitNo: String?,
): List<AuxiliaryQuantityDataClass> =
    WMSGoodsQtyHelper.getItemSubQty(itemId.orEmpty(), itemSubno, CommonUtils.parseDoubleSafe(inventoryQty), unitNo)
