/*
 * Builds and checks the rows of a promotion detail grid, where each row is a DetailItem whose map
 * is keyed by column numbers. changeList keeps the existing rows in step with a chosen list of
 * categories, brands or suppliers, and it builds new rows through addItem; addGoodsItem builds one
 * goods row from the column definitions. itemFlagCheck, itemRepeat and itemExclude vet a goods
 * item before it is added: each shows a toast and returns true when the item must be rejected.
 * getDecimalDigits and getMaxValue derive input limits from a numeric format pattern. The object
 * holds no state, so its calls can come in any order.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall

import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.bean.DetailItem
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.bean.PromotionItemBean
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import util.StringUtil
import toast.ToastUtils2
import kotlin.math.pow

object MallPromotionDataFormat {

    /**
     * Makes mRequestGoodsData match beans in place. Rows whose "ItemClsNo" matches no bean are
     * removed, beans without a row are appended, and rows that match keep their position and
     * values. The itemType value "ItemCls" or "ItemBrand" picks the cast, and any other value is
     * treated as SupInfo; in every case the row key is "ItemClsNo". An empty beans list leaves the
     * rows untouched. For example, rows A,B with beans B,C end up as rows B,C.
     */
    fun changeList(
        mRequestGoodsData: MutableList<DetailItem>,
        beans: List<Any>,
        itemType: String,
        columnInfo: List<PromotionColumnInfo>?, isCorrect: Boolean
    ) {
        if (beans.isNotEmpty()) {
            val sourceList: MutableList<Any>? = ArrayList()
            for (bean in beans) {
                var flag: Boolean = true
                // First pass collects the beans that have no row yet; a bean of the wrong class
                // for itemType throws ClassCastException on the cast.
                if (itemType == "ItemCls") {
                    for (item in mRequestGoodsData) {
                        if ((bean as ItemCls).itemClsNo == item.map["ItemClsNo"]) {
                            flag = false
                            break;
                        }
                    }
                } else if (itemType == "ItemBrand") {
                    for (item in mRequestGoodsData) {
                        if ((bean as ItemBrandBean).itemBrand == item.map["ItemClsNo"]) {
                            flag = false
                            break;
                        }
                    }
                } else {
                    for (item in mRequestGoodsData) {
                        if ((bean as SupInfo).supId == item.map["ItemClsNo"]) {
                            flag = false
                            break;
                        }
                    }
                }
                if (flag) {
                    sourceList!!.add(bean)
                }
            }

            // Second pass collects the rows whose key matches none of the beans.
            val deleteList: MutableList<DetailItem>? = ArrayList()
            for (item in mRequestGoodsData) {
                var flag: Boolean = true
                if (itemType == "ItemCls") {
                    for (bean in beans) {
                        if (item.map["ItemClsNo"] == (bean as ItemCls).itemClsNo) {
                            flag = false
                            break;
                        }
                    }
                } else if (itemType == "ItemBrand") {
                    for (bean in beans) {
                        if (item.map["ItemClsNo"] == (bean as ItemBrandBean).itemBrand) {
                            flag = false
                            break;
                        }
                    }
                } else {
                    for (bean in beans) {
                        if (item.map["ItemClsNo"] == (bean as SupInfo).supId) {
                            flag = false
                            break;
                        }
                    }
                }
                if (flag) {
                    deleteList?.add(item)
                }
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside a for loop would raise; matching is by key, so every
            // row sharing a stale key is dropped.
            val iterator = mRequestGoodsData.iterator() //获得集合Iterator
            while (iterator.hasNext()) {
                val next = iterator.next()
                for (item in deleteList!!) {
                    if (item.map["ItemClsNo"] == next.map["ItemClsNo"]) {
                        iterator.remove()//使用迭代器中的方法remove()删除元素  凡是迭代器都有remove()
                        break;
                    }
                }
            }
            // New rows are appended after the removals, so they land at the end. addItem fills
            // only the keys that columnInfo defines, so without an "ItemClsNo" column a new row
            // has no key and counts as unmatched on the next call.
            for (bean in sourceList!!) {
                var itemClsNo: String
                var itemClsName: String
                if (itemType == "ItemCls") {
                    itemClsNo = (bean as ItemCls).itemClsNo
                    itemClsName = (bean as ItemCls).itemClsName
                } else if (itemType == "ItemBrand") {
                    itemClsNo = (bean as ItemBrandBean).itemBrand
                    itemClsName = (bean as ItemBrandBean).itemBrandName
                } else {
                    itemClsNo = (bean as SupInfo).supId
                    itemClsName = (bean as SupInfo).supName
                }
                val addItem = this.addItem(PromotionItemBean(id = itemClsNo, name = itemClsName), columnInfo)
                mRequestGoodsData.add(DetailItem(isCorrect, addItem as MutableMap<String, String>))
            }
        }
    }

    /**
     * 添加单个商品信息
     */
    fun addGoodsItem(
        item: DetailBean,
        columnInfo: List<PromotionColumnInfo>?,
        editorMap: Map<String, String>
    ): MutableMap<String, String> {
        // Fills one value per column in columnInfo, chosen by ColumnNo, and the "Z"-prefixed names
        // take the same fields as the plain ones. Columns with other numbers are left out, and a
        // null columnInfo gives an empty map.
        val map = mutableMapOf<String, String>()
        columnInfo?.onEach {
            when (it.ColumnNo) {
                "ItemNo", "ZItemNo" -> {
                    map[it.ColumnNo] = item.itemId.trim()
                }
                "ItemSubNo", "ZItemSubNo" -> {
                    map[it.ColumnNo] = item.itemSubno.trim()
                }
                "ItemName", "ZItemName" -> {
                    map[it.ColumnNo] = item.itemName.trim()
                }
                "UnitNo", "ZUnitNo" -> {
                    map[it.ColumnNo] = item.unitNo.trim()
                }
                "ItemSize", "ZItemSize" -> {
                    map[it.ColumnNo] = item.itemSize
                }
                "SalePrice", "ZSalePrice" -> {
                    // Prices are looked up for the comma-separated branch list in editorMap. A
                    // missing entry passes a null list, and a null lookup leaves the price column
                    // absent. SalePrice takes retailPrice, while PfPrice takes salesPrice.
                    val p = BasePriceGet().getPurchasePriceByBranch(
                        item.itemId,
                        item.itemSubno,
                        item.unitNo,
                        editorMap[PromotionConstants.branchNos]?.split(",")
                    )
                    p?.let { price -> map[it.ColumnNo] = price.retailPrice }
                }
                "PfPrice", "ZPfPrice" -> {
                    val p = BasePriceGet().getPurchasePriceByBranch(
                        item.itemId,
                        item.itemSubno,
                        item.unitNo,
                        editorMap[PromotionConstants.branchNos]?.split(",")
                    )
                    p?.let { price -> map[it.ColumnNo] = price.salesPrice }
                }
                "PromotionDateDet", "PromotionDateDet1", "PromotionTimeDet", "BuyQty",
                "TotalBuyQty", "ZBuyQty", "PromotionDateDets" -> {
                    // Date, time and quantity columns take the column's InitValue only when it is
                    // non-empty; otherwise they stay absent.
                    if (StringUtil.isNotEmpty(it.InitValue)) {
                        map[it.ColumnNo] = it.InitValue
                    }
                }
                "UnitFactor", "ZUnitFactor" -> {
                    map[it.ColumnNo] = item.unitFactor.toString()
                }
            }
        }
        // Runs after the first pass, so an "AddAmt" value in editorMap overwrites whatever the
        // first pass wrote to that column.
        columnInfo?.onEach {
            if ("AddAmt" == it.ValueExpression && editorMap.containsKey(it.ValueExpression)) {
                editorMap[it.ValueExpression]?.let { props ->
                    map[it.ColumnNo] = props
                }
            }
        }
        return map
    }

    /**
     * 添加单个非商品信息
     */
    fun addItem(item: PromotionItemBean, columnInfo: List<PromotionColumnInfo>?): MutableMap<String, String> {
        // Copies id and name only when columnInfo has "ItemClsNo" and "ItemClsName" columns; a
        // null columnInfo yields an empty map.
        val map = mutableMapOf<String, String>()
        columnInfo?.onEach {
            when (it.ColumnNo) {
                "ItemClsNo" -> {
                    map["ItemClsNo"] = item.id
                }
                "ItemClsName" -> {
                    map["ItemClsName"] = item.name
                }
            }
        }
        return map
    }

    /***
     * 是否生鲜检测
     * @param detailBean 对应的明细商品字段数据
     */
    fun itemFlagCheck(item: DetailBean, detailBean: PromotionDetailBean): Boolean {
        // ItemFlag "1" admits only fresh items and "2" only non-fresh ones; any other ItemFlag
        // admits everything.
        if (detailBean.ItemFlag == "1" && !DetailBean.isFresh(item.freshFlag)) {
            ToastUtils2.show("不允许添加非生鲜商品")
            return true
        }
        if (detailBean.ItemFlag == "2" && DetailBean.isFresh(item.freshFlag)) {
            ToastUtils2.show("不允许添加生鲜商品")
            return true
        }
        return false
    }


    /***
     * 检测商品明细是否存在当前商品添加商品是否重复
     * @param item 要添加的商品数据
     * @param detailBean 对应的明细商品字段数据
     * @param mRequestGoodsData 已有的商品集合
     */
    fun itemRepeat(
        item: DetailBean,
        detailBean: PromotionDetailBean,
        mRequestGoodsData: List<DetailItem>
    ): Boolean {
        // Returns true when the item already has a row; a null or empty CheckItem never reports a
        // repeat.
        var isRepeat = false
        var checkKey = detailBean.CheckItem
        // 检查是否重复
        if (checkKey != null && checkKey.isNotEmpty()) {
            for (itemDetail in mRequestGoodsData) {
                // The branches are tried in order: ZItemNo with ZItemSubNo, then ItemNo with
                // ItemSubNo, then ZItemNo alone, then ItemNo alone. contains tests substrings and
                // "ZItemNo" contains "ItemNo", so the Z checks must come first. For example,
                // "ZItemNo,ItemNo" compares only ZItemNo. The loop does not break, so the toast
                // appears once for each matching row.
                if (checkKey.contains("ZItemNo") && checkKey.contains("ZItemSubNo")) {
                    if (itemDetail.map["ZItemNo"] == item.itemId &&
                            itemDetail.map["ZItemSubNo"] == item.itemSubno
                    ) {
                        ToastUtils2.show("商品不能重复")
                        isRepeat = true
                    }
                } else if (checkKey.contains("ItemNo") && checkKey.contains("ItemSubNo")) {
                    if (itemDetail.map["ItemNo"] == item.itemId &&
                            itemDetail.map["ItemSubNo"] == item.itemSubno
                    ) {
                        ToastUtils2.show("商品不能重复")
                        isRepeat = true
                    }
                } else if (checkKey.contains("ZItemNo")) {
                    if (itemDetail.map["ZItemNo"] == item.itemId) {
                        ToastUtils2.show("商品不能重复")
                        isRepeat = true
                    }
                } else if (checkKey.contains("ItemNo")) {
                    if (itemDetail.map["ItemNo"] == item.itemId) {
                        ToastUtils2.show("商品不能重复")
                        isRepeat = true
                    }
                }
            }
        }
        return isRepeat
    }

    /***
     * 检测商品明细排除
     */
    fun itemExclude(detailBean: DetailBean, itemClsFlag: String, itemCls: String): Boolean {
        // Returns true when the item is rejected. An empty flag or list, or a flag other than "0",
        // "1" or "2", never rejects. Matching tests the separate codes of the comma-separated itemCls.
        if (itemClsFlag.isNotEmpty() && itemCls.isNotEmpty()) {
            // Trimming lets spaced lists match, so with flag "1" and "B01, B02" an item whose
            // brand is "B02" is accepted.
            val codes = itemCls.split(",").map { it.trim() }
            when (itemClsFlag) {
                "0" -> {
                    if (codes.contains(detailBean.itemClsId).not()) {
                        ToastUtils2.show("商品不属于对应类别")
                        return true
                    }
                    return false
                }
                "1" -> {
                    if (codes.contains(detailBean.itemBrandId).not()) {
                        ToastUtils2.show("商品不属于对应品牌")
                        return true
                    }
                    return false
                }
                "2" -> {
                    if (codes.contains(detailBean.masterSupNo).not()) {
                        ToastUtils2.show("商品不属于对应供应商")
                        return true
                    }
                    return false
                }
            }
        }
        return false
    }


    /**
     * 数字类型的小数点位数
     */
    fun getDecimalDigits(format: String): Int {
        // Counts the characters between the first dot and the next one, so "0.00" gives 2, "1.2.3"
        // gives 1 and "999" gives 0.
        if (format.contains(".")) {
            val list: List<String> = format.split(".")
            return list[1].length
        }
        return 0
    }

    /**
     * 数字类型的最大值
     */
    fun getMaxValue(format: String): Double {
        // Each character of the pattern counts as one digit position, whatever the character is.
        // For example, "99.99" gives 10^2-1 and 10^2-1, which is 99.99. An integer part of exactly
        // "0" stays 0, so "0.00" gives 0.99. Without a dot, "999" gives 999.0.
        if (format.contains(".")) {
            var result = 0
            val list: List<String> = format.split(".")
            if (list[0] != "0") {
                result = 10.0.pow(list[0].length.toDouble()).toInt() - 1
            }
            val resultStr = result.toString() + "." + (10.0.pow(list[1].length.toDouble()).toInt() - 1).toString()
            return resultStr.toDouble()
        } else {
            return 10.0.pow(format.length.toDouble()) - 1
        }
    }
}
