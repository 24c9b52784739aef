/*
 * Models a purchase-bill response that Gson fills from DATA_1 to DATA_3: items, per-branch
 * extension rows and branches. Each item holds its own ItemExtInfo rows, and filterBranch narrows
 * them to rows that pass canModify, are not branch "sykc" and lie in the saved area. The two
 * delivery-state checks have two paths. On YunFan with local delivery state disabled, they read
 * the server's deliveryState. Otherwise they derive the state from the filtered rows'
 * DeliveryOutQty, DeliverQty and waitDeliveryQty, which in turn depends on two AppSettings flags
 * read lazily per row.
 */
package com.garsavel.merchantassistant.net.response

import android.text.TextUtils
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import app.config.AppSettings
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetFreashPrBillPurchaseBillResp : Serializable {

    /**
     * 商品列表
     */
    @SerializedName("DATA_1")
    val ItemList: List<ItemListBean>? = null

    /**
     * 供应商列表
     */
    @SerializedName("DATA_2")
    var ItemExtInfoList: List<ItemExtInfoBean>? = null

    /**
     * 门店列表
     */
    @SerializedName("DATA_3")
    var BranchList: List<BranchBean>? = null


    class ItemListBean : BaseFreshPurchaseBean(), Serializable {

        /**
         * 拼音缩写
         */
        var PyStr: String? = null

        /**
         * 上次供应商编号
         */
        var SupId: String? = null

        /**
         * 上次采购价格
         */
        var LastPurchasePrice: String? = null

        /**
         * 上次供应商名称
         */
        var SupName: String? = null

        /**
         * 皮重
         */
        var UnitTareQty: String? = null

        /**
         * 备注
         */
        val Memo: String? = null

        /**
         * 销量
         */
        var SaleQty: String? = null

        /**
         * 是否打印标签
         */
        var labelPrintMark = false

        /**
         * 是否打印二维码
         */
        var sharedMark = false

        /**
         * 申请b详情Id列表
         */
        var ItemExtInfo: List<ItemExtInfoBean>? = null

        /**
         * Filled by the server and only read on the YunFan path of the state checks below, where
         * "1" means warning and "0" means waiting.
         */
        val deliveryState: String? = null

        /**
         * 判断入库是否在区域内
         */
        private fun inArea(branchAreas: String?): Boolean {
            val curArea = AppSettings.getSavedAreaNo()
            // An empty saved area means no area restriction, so every branch counts as in the
            // area. Otherwise a null branchAreas is out of the area.
            if (!TextUtils.isEmpty(curArea)) {
                branchAreas?.let {
                    // Exact match against each comma-separated token, so saved "A2" against
                    // "A1,A2" gives true and against "A12" gives false.
                    for (area: String in branchAreas.split(",")) {
                        if (curArea == area) return true
                    }
                    return false
                }
                return false
            } else {
                return true
            }
        }

        /**
         * 判断是可以开单
         */
        private fun waitDeliveryGreaterThanZero(itemExtInfoBean: ItemExtInfoBean) =
            itemExtInfoBean.waitDeliveryQty > 0

        /**
         * 过滤门店
         */
        fun filterBranch(): List<ItemExtInfoBean> {
            val itemExtInfoList: MutableList<ItemExtInfoBean> = ArrayList<ItemExtInfoBean>()
            if (!ItemExtInfo.isNullOrEmpty()) {
                for (itemExtInfoBeanTmp in ItemExtInfo!!) {
                    // Rows are kept only if all three tests pass: the row must be modifiable, its
                    // branch must not be "sykc", and it must lie inside the saved area.
                    if (itemExtInfoBeanTmp.canModify() && "sykc" != itemExtInfoBeanTmp.BranchNo && inArea(itemExtInfoBeanTmp.BranchArea)) {
                        itemExtInfoList.add(itemExtInfoBeanTmp)
                    }
                }
            }

            // Always a new list, which is empty when ItemExtInfo is null or empty, so callers can
            // call any/all on it without a null check.
            return itemExtInfoList
        }


        //region 物流状态

        val finalSaleQty: String
            get() = if ("1" == doubleUnit) {
                // When doubleUnit is "1", the inherited piece count salePcs is shown. Otherwise
                // SaleQty is shown, and null becomes an empty string.
                salePcs ?: ""
            } else {
                SaleQty ?: ""
            }


        fun isDeliveryWarningState(): Boolean {
            return if (ErpVersionType.isYunFan() && !AppSettings.isLocalDeliveryStateEnabled()) deliveryState == "1"
            else {
                // The filter is computed once here so that both any() checks scan the same list.
                val filterBranch = filterBranch()
                filterBranch.any {
                    // A warning needs one row already opened or delivered and another row still
                    // waiting with nothing opened. For example, rows (out "2", deliver 0) and (out
                    // "0", deliver 0, wait 3) give true.
                    CommonUtils.parseDoubleSafe(it.DeliveryOutQty) + it.DeliverQty > 0
                } && filterBranch.any {
                    waitDeliveryGreaterThanZero(it) && CommonUtils.parseDoubleSafe(
                        it.DeliveryOutQty
                    ) + it.DeliverQty == 0.0
                }
            }

        }

        fun isWaitDeliveryState(): Boolean {
            // Waiting means at least one row still needs an order and no filtered row has any
            // quantity opened or delivered. An empty filtered list gives false, because any()
            // fails.
            return if (ErpVersionType.isYunFan() && !AppSettings.isLocalDeliveryStateEnabled()) deliveryState == "0"
            else {
                val filterBranch = filterBranch()
                filterBranch.any {
                    waitDeliveryGreaterThanZero(it)
                } && filterBranch.all {
                    CommonUtils.parseDoubleSafe(it.DeliveryOutQty) + it.DeliverQty == 0.0
                }
            }
        }


        //endregion

    }

    class ItemExtInfoBean : Serializable {
        /**
         * 是否可多次生单(实配)
         */
        private val allowMoreTimesGenerateOrder by lazy {
            AppSettings.isAllowMoreTimesGenerateOrder()
        }

        /**
         * 是否允许满足量修改开单
         */
        private val allowFreshCollectNoPsQty by lazy {
            AppSettings.isAllowFreshCollectNoPsQty()
        }

        /**
         * 门店编号
         */
        var BranchNo: String? = null

        /**
         * 门店名称
         */
        var BranchName: String? = null

        /**
         * 备注
         */
        var Memo: String? = null

        /**
         * 门店编码
         */
        var CustFlag: String? = null

        /**
         * 销售地区编号
         */
        var BranchArea: String? = null

        /**
         * 申请量
         */
        var RequestQty: Double = 0.0

        /**
         * 派送单生成数量
         */
        val DistributeQty: String? = null

        /**
         * 配货状态
         */
        private val PsFlag: String? = null

        /**
         * 配货数量
         */
        var DeliverQty: Double = 0.0

        /**
         * 申请单详细ID
         */
        var ItemId: String? = null

        /**
         * 开单数量
         */
        var DeliveryOutQty: String? = null

        /**
         * 开单数量（和要货单位一致，即小单位）
         */
        var DeliveryOutPcs: String? = null

        /**
         * 判断当前明细是否该开单
         */
        fun canModify(): Boolean {
            // The decision is delegated to the PsDetail rule applied to this row's private PsFlag.
            return UpdateFreashPrBillBranchDetailReq.PsDetail.canModify(PsFlag)
        }

        /**
         * 判断是否开过单
         */
        private fun generateOrderBefore(): Boolean {
            val deliveryOutQty = DeliveryOutQty
            // A null DeliveryOutQty or a value of zero or less counts as never ordered.
            return deliveryOutQty != null && deliveryOutQty.toDouble() > 0.0
        }

        /**
         * 开单实际数量
         */
        val finalRequestQty: Double
            get() {
                // A non-empty DistributeQty overrides RequestQty. For example, DistributeQty "5"
                // with RequestQty 8 gives 5.
                return if (!TextUtils.isEmpty(DistributeQty)) {
                    CommonUtils.parseDoubleSafe(DistributeQty)
                } else {
                    RequestQty
                }
            }

        /**
         * 应开单缺货数量
         */
        val waitDeliveryQty: Double
            get() {
                // If repeat ordering is off, the whole requested amount is still owed, whatever
                // has already been opened.
                if (!allowMoreTimesGenerateOrder) {
                    return finalRequestQty
                }
                // A row that has not been ordered yet owes its full amount even when repeat
                // ordering is on.
                if (!generateOrderBefore()) return finalRequestQty

                return if (allowFreshCollectNoPsQty) {
                    // The remainder is floored at zero. With a request of 10, DeliveryOutQty "4"
                    // gives 6, while "12" gives 0 instead of -2.
                    Math.max(finalRequestQty - (DeliveryOutQty ?: "0.0").toDouble(), 0.0)
                } else {
                    // When repeat orders are allowed but collecting unfilled quantity is not, a
                    // row that has been ordered once owes nothing more.
                    0.0
                }
            }

    }


    class BranchBean : Serializable {
        /**
         * 门店编号
         */
        val BranchNo: String? = null

        /**
         * 门店名称
         */
        val BranchName: String? = null

        /**
         * 门店序列号
         */
        val CustFlag: String? = null

        /**
         * 销售地区编号
         */
        val BranchArea: String? = null

        /**
         *物流状态
         */
        val deliveryState: String? = null

        /**
         * 配送数量
         */
        val DeliveryGoodsNum: Double? = 0.0

        /**
         * 待配送数量
         */
        val WaitDeliveryGoodsNum: Double? = 0.0

        /**
         * This field has no SerializedName, so Gson only fills it from a key that matches the
         * field name. Otherwise it stays null until code assigns it.
         */
        var itemExtInfoList: List<ItemExtInfoBean>? = null
    }


}
