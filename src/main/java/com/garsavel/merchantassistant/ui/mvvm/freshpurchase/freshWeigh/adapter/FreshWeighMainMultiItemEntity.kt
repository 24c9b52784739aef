/*
 * One row of a multi-type list, holding its view type plus optional branch and goods data; either
 * may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import java.io.Serializable

class FreshWeighMainMultiItemEntity(
    @get:JvmName("itemType") val itemType: Int,
    val branch: GetFreashPrBillPurchaseBillResp.BranchBean? = null,
    val goods: GetFreashPrBillPurchaseBillResp.ItemListBean? = null,
) : MultiItemEntity, Serializable {
    /**
     * The JvmName on the property getter stops it from clashing with this getItemType override on
     * the JVM. The override just returns the constructor value.
     */
    override fun getItemType(): Int = itemType
}
