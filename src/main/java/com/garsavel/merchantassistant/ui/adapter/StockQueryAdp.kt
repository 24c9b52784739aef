/*
 * Binds stock rows into a list item. Name, barcode, price and unit are set at once, and the item
 * view's tag records which StockBean the row now shows. Items whose poolFlag is "3" get a fixed
 * label, and their sub-quantity views are hidden. Other items start a coroutine on the activity's
 * lifecycle scope that looks up auxiliary quantities. Back on the main thread it fills a Compose
 * view with them and writes the stock count, but only if the tag still points at the same item.
 */
package com.garsavel.merchantassistant.ui.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.ktExt.launch
import com.garsavel.merchantassistant.net.response.StockBean
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantity
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.util.FilterBean
import com.library.base.base.BaseAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import calc.parseDoubleSafe
import logging.AppLog

class StockQueryAdp(
    val mActivity: BaseActivity,
    data: List<StockBean>
) : BaseAdapter<StockBean, BaseViewHolder>(R.layout.adp_stock_query, data) {


    override fun convert(helper: BaseViewHolder, item: StockBean) {
        try {
            helper.setText(R.id.tv_title, item.itemName)
            helper.setText(R.id.tv_itemNo, item.barcode)
            helper.setText(R.id.tv_subAmt, "¥" + item.salePrice)
            helper.setText(R.id.tv_unitNo, item.unitNo)
            // The tag is read again when the async lookup finishes, so a recycled row can tell
            // whether it still belongs to this item.
            helper.itemView.setTag(R.id.tv_num, item)

            // BaseViewHolder.setGone with false hides the view, so unmanaged items show only the
            // label.
            if ("3" == item.poolFlag) {
                helper.setText(R.id.tv_num, "不管库存商品")
                helper.setGone(R.id.tv_subNum, false)
                helper.setGone(R.id.tv_num_split, false)
            } else {
                updateStockQty(helper, item)
            }

        } catch (e: Exception) {
            // Any binding exception is only logged, so the row may stay partly filled.
            AppLog.log(e.toString())
        }
    }

    private fun updateStockQty(helper: BaseViewHolder, item: StockBean) {
        // The lookup receives stockQty parsed with parseDoubleSafe and runs through the project's
        // launch helper, whose second block is empty here.
        mActivity.lifecycleScope.launch({
            //查询商品规格属性信息
            val itemSubQtyByCgSpec = WMSGoodsQtyHelper.getItemSubQtyByCgSpec(
                item.itemId,
                item.barcode,
                item.stockQty.parseDoubleSafe(),
                item.unitNo
            )
            withContext(Dispatchers.Main) {
                // This is an identity check. If the row was rebound to another item during the
                // lookup, the stale result is dropped.
                if (helper.itemView.getTag(R.id.tv_num) !== item) return@withContext
                val item1 = helper.getView<ComposeView>(R.id.tv_subNum)
                item1.post {
                    item1.setContent {
                        AuxiliaryQuantity(itemSubQtyByCgSpec)
                    }
                }

                // The sub-quantity and split views are shown only when the lookup returned
                // entries.
                helper.setGone(R.id.tv_subNum, itemSubQtyByCgSpec.isNotEmpty())

                helper.setGone(R.id.tv_num_split, itemSubQtyByCgSpec.isNotEmpty())

                helper.setText(R.id.tv_num, FilterBean.stringToDouble(item.stockQty).round4Zero())
            }
        }, {

        })
    }
}
