/*
 * Validates and builds promotion detail rows for the marketing screens. Goods picked for a
 * promotion pass through itemExclude, itemRepeat and itemFlagCheck. Each of these shows a toast
 * and returns true when the goods must be rejected. Accepted goods become a map keyed by
 * PromotionColumnInfo.ColumnNo via addGoodsItem. Category, brand and supplier selections are
 * merged into the caller's mRequestGoodsData list by changeList, which reuses addItem to fill the
 * id and name columns. Several paths branch on ErpVersionType.isYunFan(), which changes where
 * prices, branch numbers, freshness and filled id columns come from.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.bean.DetailItem
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.bean.PromotionItemBean
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import toast.ToastUtils2

/**
 * Holds no state of its own; the functions read their arguments and ErpVersionType, and only
 * changeList mutates the list it is given.
 */
object PromotionDataFormat {

    /**
     *
     * @param detailBean DetailBean
     * @param itemClsFlag String
     * @param itemCls String
     * @return Boolean
     */
    fun itemExclude(
        detailBean: DetailBean,
        itemClsFlag: String,
        itemCls: String
    ): Boolean {
        // An empty flag or an empty code string means no restriction, so the goods pass with
        // false; a flag other than 0, 1 or 2 also falls through to false.
        if (itemClsFlag.isNotEmpty() && itemCls.isNotEmpty()) {
            // Codes are trimmed, so "01, 02" yields [01, 02]; under flag 0, goods whose itemClsId
            // is 03 are then rejected with a toast and true, by exact string match.
            val codes = itemCls.split(",").map { it.trim() }
            when (itemClsFlag) {
                "0" -> {
                    // Membership is tested against the separate codes of the comma-separated
                    // itemCls string.
                    if (codes.contains(detailBean.itemClsId).not()) {
                        ToastUtils2.show("商品不属于对应类别")
                        return true
                    }
                }
                "1" -> {
                    // Flag 1 checks the goods' brand id against the same code list.
                    if (codes.contains(detailBean.itemBrandId).not()) {
                        ToastUtils2.show("商品不属于对应品牌")
                        return true
                    }
                }
                "2" -> {
                    // Flag 2 checks the goods' master supplier number against the code list.
                    if (codes.contains(detailBean.masterSupNo).not()) {
                        ToastUtils2.show("商品不属于对应供应商")
                        return true
                    }

                }
            }
        }
        return false
    }

    /**
     *  商品不允许重复
     * @param item DetailBean
     * @param detailBean PromotionDetailBean
     * @param mRequestGoodsData MutableList<DetailItem>
     */
    fun itemRepeat(
        item: DetailBean,
        detailBean: PromotionDetailBean,
        mRequestGoodsData: MutableList<DetailItem>
    ): Boolean {
        val checkItem = detailBean.CheckItem
        var result = false
        // Duplicate checking runs only when CheckItem names the columns to compare; a null or
        // empty CheckItem lets every item through.
        if (null != checkItem && checkItem.isNotEmpty()) {
            // Every existing row is scanned and result only ever turns true, so one matching row
            // is enough to reject the goods.
            mRequestGoodsData.forEach {
                //商品编号+细码都检查
                if (checkItem.contains(PromotionConstants.itemNo, false)
                    && checkItem.contains(PromotionConstants.itemSubNo, false)
                ) {
                    // CheckItem is tested by substring, case-sensitively. When it names both
                    // itemNo and itemSubNo, a row is a duplicate only if both values match, so the
                    // same item id with a different sub number is accepted.
                    if (it.map[PromotionConstants.itemNo] == item.itemId
                        && it.map[PromotionConstants.itemSubNo] == item.itemSubno
                    ) {
                        ToastUtils2.show("商品不能重复")
                        result = true
                    }
                } else if (checkItem.contains(PromotionConstants.itemNo, false)) {
                    // With only itemNo named, any row with the same item id is a duplicate
                    // whatever its sub number; if CheckItem names neither column, nothing is
                    // rejected.
                    if (it.map[PromotionConstants.itemNo] == item.itemId) {
                        ToastUtils2.show("商品不能重复")
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * 检查商品是否为生鲜
     * @param item DetailBean
     * @param detailBean PromotionDetailBean
     * @return Boolean true 错误
     */
    fun itemFlagCheck(
        item: DetailBean,
        detailBean: PromotionDetailBean
    ): Boolean {
        // ItemFlag 1 admits only fresh goods and 2 only non-fresh goods; any other value accepts
        // everything.
        if (detailBean.ItemFlag == "1") {
            if (!item.isFresh()) {
                ToastUtils2.show("不允许添加非生鲜商品")
                return true
            }
        }
        if (detailBean.ItemFlag == "2") {
            if (item.isFresh()) {
                ToastUtils2.show("不允许添加生鲜商品")
                return true
            }
        }

        return false
    }


    //是否为生鲜商品
    private fun DetailBean.isFresh() =
        if (ErpVersionType.isYunFan()) DetailBeanHelper.isFresh(this) else
            DetailBean.isFresh(this.freshFlag)

    //返回一个item中的map
    fun addGoodsItem(
        item: DetailBean,
        columnInfo: List<PromotionColumnInfo>?,
        editorMap: Map<String, String>
    ): MutableMap<String, String> {
        // Only columns recognised below get a key; unrecognised columns are left out of the map
        // rather than set to an empty string.
        val goodsMap = mutableMapOf<String, String>()
        columnInfo?.forEach {
            when (it.ColumnNo) {
                PromotionConstants.itemNo, PromotionConstants.zItemNo -> // 商品编号
                    goodsMap[it.ColumnNo] = item.itemId.trim()

                PromotionConstants.itemSubNo, PromotionConstants.zItemSubNo-> // 商品细码
                    goodsMap[it.ColumnNo] = item.itemSubno.trim()

                PromotionConstants.itemName, PromotionConstants.zItemName -> // 商品名称
                    goodsMap[it.ColumnNo] = item.itemName.trim()

                PromotionConstants.unitNo, PromotionConstants.zUnitNo-> // 商品单位
                    goodsMap[it.ColumnNo] = item.unitNo.trim()

                PromotionConstants.unitFactor, PromotionConstants.zUnitFactor-> // 单位关系
                    goodsMap[it.ColumnNo] = item.unitFactor.toString()

                // A null or empty size becomes an empty string, so this column's key is always
                // present.
                PromotionConstants.itemSize -> // 商品规格
                    goodsMap[it.ColumnNo] = item.itemSize?.trim().let { size -> if (size.isNullOrEmpty()) "" else size }

                // For YunFan the retail price is taken straight from the goods; otherwise it is
                // looked up per branch, and if that lookup returns null the sale-price key is left
                // absent.
                PromotionConstants.salePrice, PromotionConstants.zSalePrice -> // 商品售价
                    if (ErpVersionType.isYunFan()) {
                        goodsMap[it.ColumnNo] = item.retailPrice
                    } else {
                        // Branch numbers come from the header editor as one comma-separated
                        // string; when getBranchNos returns null, the lookup receives a null
                        // branch list.
                        BasePriceGet().getPurchasePriceByBranch(
                            item.itemId,
                            item.itemSubno,
                            item.unitNo,
                            getBranchNos(editorMap)?.split(",")
                        )?.let { price ->
                            goodsMap[it.ColumnNo] = price.retailPrice
                        }
                    }
                // The purchase price is filled only for YunFan, defaulting to "0" when the goods
                // carry none; other versions leave this column out of the map.
                PromotionConstants.inPrice ->// 商品进价

                    if (ErpVersionType.isYunFan()) {
                        goodsMap[it.ColumnNo] = item.purchasePrice ?: "0"
                    }
                // Quantity and date or time columns take the column's configured InitValue, and
                // only when it is non-blank.
                PromotionConstants.buyQty,
                PromotionConstants.zBuyQty,
                PromotionConstants.promotionDateDet,
                PromotionConstants.promotionDateDet1,
                PromotionConstants.promotionTimeDet,
                PromotionConstants.promotionDateDets,
                PromotionConstants.totalBuyQty-> // 赠送数量 // 购买数量 限购 // promotion_date_det promotion_date_det1 promotion_time_det  promotion_date_dets
                    if (!it.InitValue.isNullOrBlank()) {
                        goodsMap[it.ColumnNo] = it.InitValue
                    }
            }
        }
        // 表头参数
        if (columnInfo != null) {
            // Runs after the per-column pass, so a header value written here replaces anything the
            // first pass put under the same ColumnNo.
            for (it in columnInfo) {
                if (it.ValueExpression == PromotionConstants.addAmt) {
                    // editorMap is looked up by the expression name rather than the column number,
                    // so the header's addAmt value lands in every column that references it.
                    if (editorMap.containsKey(it.ValueExpression)) {
                        editorMap[it.ValueExpression]?.let { v ->
                            goodsMap[it.ColumnNo] = v
                        }
                    }
                }
            }
        }
        return goodsMap
    }

    /**
     * Returns the comma-separated branch list used for the price lookup. For YunFan it is returned
     * only when branchRangeFlag is "1" and is null otherwise; other versions return branchNos
     * whenever it is present. A null editorMap gives null.
     */
    fun getBranchNos(editorMap: Map<String, String>?): String? {
        if (editorMap == null) return null
        return if (ErpVersionType.isYunFan()) {
            if (editorMap[PromotionConstants.branchRangeFlag] == "1")
                editorMap[PromotionConstants.branchNos]
            else
                null
        } else {
            editorMap[PromotionConstants.branchNos]
        }
    }

    /**
     * Builds one row for a category, brand or supplier, filling at most one id column and one name
     * column.
     */
    fun addItem(item: PromotionItemBean, columnInfo: List<PromotionColumnInfo>?): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        if (ErpVersionType.isYunFan()) {
            // firstOrNull means only the first column matching any of the three id kinds receives
            // item.id; if the list held both a supNo and a brandNo column, only the earlier one
            // would be filled. Names follow the same rule.
            columnInfo?.firstOrNull { it.ColumnNo == PromotionConstants.supNo || it.ColumnNo == PromotionConstants.itemClsNo || it.ColumnNo == PromotionConstants.brandNo }
                ?.let {
                    map[it.ColumnNo] = item.id
                }
            columnInfo?.firstOrNull { it.ColumnNo == PromotionConstants.supName || it.ColumnNo == PromotionConstants.itemClsName || it.ColumnNo == PromotionConstants.brandName }
                ?.let {
                    map[it.ColumnNo] = item.name
                }
        } else {
            // Non-YunFan versions fill only the category id and name columns, so brand or supplier
            // beans produce an empty map here.
            columnInfo?.firstOrNull { it.ColumnNo == PromotionConstants.itemClsNo }
                ?.let {
                    map[it.ColumnNo] = item.id
                }
            columnInfo?.firstOrNull { it.ColumnNo == PromotionConstants.itemClsName }
                ?.let {
                    map[it.ColumnNo] = item.name
                }
        }
        return map
    }

    /**
     * 移除已有的，替换成新选择的
     * @param mRequestGoodsData MutableList<DetailItem>
     * @param beans MutableList<*>
     * @param itemType String
     */
    fun changeList(
        mRequestGoodsData: MutableList<DetailItem>,
        beans: MutableList<*>,
        itemType: String,
        columnInfo: List<PromotionColumnInfo>?,
        isCorrect: Boolean
    ) {
        // An empty selection returns without touching mRequestGoodsData, so the existing rows are
        // kept.
        if (beans.isNotEmpty()) {
            val beansTemp = mutableListOf<Any?>()
            val beansOld = mutableListOf<DetailItem>()
            // beansTemp collects selected beans that have no row yet, matched by category number,
            // brand number or supplier id. Beans are cast to the type implied by itemType, and any
            // itemType other than ItemCls or ItemBrand treats them as SupInfo, so a mismatched
            // list throws ClassCastException.
            beans.forEach {
                if (itemType.equals("ItemCls")) {
                    if (mRequestGoodsData.isNotEmpty()) {
                        if (!mRequestGoodsData.any { item ->
                                (it as ItemCls).itemClsNo == item.map[PromotionConstants.itemClsNo]
                            }
                        ) {
                            beansTemp.add(it)
                        }
                    } else {
                        beansTemp.add(it)
                    }
                } else if (itemType.equals("ItemBrand")) {
                    if (mRequestGoodsData.isNotEmpty()) {
                        if (!mRequestGoodsData.any { item ->
                                (it as ItemBrandBean).itemBrand == item.map[PromotionConstants.brandNo]
                            }
                        ) {
                            beansTemp.add(it)
                        }
                    } else {
                        beansTemp.add(it)
                    }
                } else {
                    if (mRequestGoodsData.isNotEmpty()) {
                        if (!mRequestGoodsData.any { item ->
                                (it as SupInfo).supId == item.map[PromotionConstants.supNo]
                            }) {
                            beansTemp.add(it)
                        }
                    } else {
                        beansTemp.add(it)
                    }
                }
            }
            // beansOld collects existing rows whose key matches none of the selected beans, that
            // is, the rows whose entry was deselected.
            mRequestGoodsData.forEach {
                if (itemType.equals("ItemCls")) {
                    if (beans.isNotEmpty()) {
                        if (!beans.any { item ->
                                it.map[PromotionConstants.itemClsNo] == (item as ItemCls).itemClsNo
                            }) {
                            beansOld.add(it)
                        }
                    } else {
                        beansOld.add(it)
                    }
                } else if (itemType.equals("ItemBrand")) {
                    if (beans.isNotEmpty()) {
                        if (!beans.any { item ->
                                it.map[PromotionConstants.brandNo] == (item as ItemBrandBean).itemBrand
                            }) {
                            beansOld.add(it)
                        }
                    } else {
                        beansOld.add(it)
                    }
                } else {
                    if (beans.isNotEmpty()) {
                        if (!beans.any { item ->
                                it.map[PromotionConstants.supNo] == (item as SupInfo).supId
                            }) {
                            beansOld.add(it)
                        }
                    } else {
                        beansOld.add(it)
                    }
                }
            }
            // Removes through the iterator so the list can be edited while it is being walked. A
            // row is dropped if its key equals that of some row in beansOld, which removes every
            // row sharing a deselected key.
            val iterator = mRequestGoodsData.iterator()

            while (iterator.hasNext()) {
                val item = iterator.next()
                val checkFlag = if (beansOld.isNotEmpty()) {
                    beansOld.any {
                        if (itemType.equals("ItemSupplier")) {
                            return@any it.map[PromotionConstants.supNo] == item.map[PromotionConstants.supNo]
                        } else if (itemType.equals("ItemBrand")) {
                            return@any it.map[PromotionConstants.brandNo] == item.map[PromotionConstants.brandNo]
                        } else {
                            return@any it.map[PromotionConstants.itemClsNo] == item.map[PromotionConstants.itemClsNo]
                        }
                    }
                } else {
                    false
                }
                if (checkFlag) {
                    iterator.remove()
                }
            }

            // Each newly selected bean becomes a row via addItem. Example: rows for categories A
            // and B with a selection of B and C give beansTemp [C] and beansOld [row A]; row A is
            // removed, row B stays with its edited values, and a row for C is appended.
            beansTemp.forEach {
                val stringPair = if (itemType.equals("ItemCls")) {
                    (it as ItemCls).run {
                        Pair(itemClsNo, itemClsName)
                    }
                } else if (itemType.equals("ItemBrand")) {
                    (it as ItemBrandBean).run {
                        Pair(itemBrand, itemBrandName)
                    }
                } else {
                    (it as SupInfo).run {
                        Pair(supId, supName)

                    }
                }
                val goodsMap =
                    addItem(
                        PromotionItemBean(id = stringPair.first, name = stringPair.second),
                        columnInfo
                    )
                // New rows carry the caller's isCorrect flag, while rows that were kept are not
                // modified.
                mRequestGoodsData.add(DetailItem(isCorrect,goodsMap))
            }
        }
    }

}
