/*
 * Applies the unit a user picked once its price reply arrives, where the reply's first element is
 * the price. It copies the unit's identity onto the bean, resolves the packaging spec and
 * refreshes the dialog's labels and price. Then it triggers the retail price, packaging option and
 * credit lookups on the owner.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogItemDetailBinding
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils
import com.blankj.utilcode.util.CollectionUtils

class RequestGoodDialogShowMorePackageOnNext(private val bean: DetailBean,
                                             private val unit: ItemUnit,
                                             private val owner: RequestGoodDialog) : AbstractOnNextListener<Pair<Double, String>>() {
    override fun onNext(response: Pair<Double, String>) {
        // The bean's item, unit and subno fields are overwritten from the chosen unit, and
        // businessUnit takes the same value as unitNo.
        bean.itemId = unit.itemId
        bean.unitFactor = unit.unitFactor
        bean.unitNo = unit.unitNo
        bean.itemSubno = unit.itemSubno
        bean.businessUnit = unit.unitNo

        // Multiple-package units use a spec of 1. Otherwise the stored item's psSpec is the
        // starting value, and the first default entry in owner.itemPsSpecs, if any, overrides it
        // with its spec, number and grade.
        if (DetailBeanHelper.isMultiplePackage(bean.unitFactor)) {
            bean.psSpec = 1.toDouble()
        } else {
            //取单个商品信息 获取当前商品的包装规格
            ItemHelper.getItem(bean.itemId)?.let {
                bean.psSpec = it.psSpec
            }
            if(CollectionUtils.isNotEmpty(owner.itemPsSpecs)){
                for (i in owner.itemPsSpecs!!){
                    if(i.IsDefault){
                        bean.psSpec = CommonUtils.parseDoubleSafe(i.PsSpec)
                        bean.psSpecNo = i.PsSpecNo
                        bean.goodsGrade = i.GoodsGrade
                        break
                    }
                }
            }
        }


        // calcSpec sees the resolved psSpec before the labels, inventory and sales are refreshed;
        // those figures are divided by unitFactor at scale 4.
        owner.calcSpec(bean.psSpec)
        (owner.binding as DialogItemDetailBinding).tvPsSpec.setText(PriceNumberHelper.displayQty(bean.psSpec))
        (owner.binding as DialogItemDetailBinding).tvSize.text = ItemSizeHelper.getDisplayItemSize(bean, unit)
        (owner.binding as DialogItemDetailBinding).tvId.text = bean.itemSubno
        (owner.binding as DialogItemDetailBinding).tvUnit.text = bean.businessUnit
        (owner.binding as DialogItemDetailBinding).tvInventory.text = CommonUtils.formatFourDecimals(
                CommonUtils.divideWithScale(owner.stockQty, bean.unitFactor, 4)
        )
        (owner.binding as DialogItemDetailBinding).tvSales.text = CommonUtils.formatFourDecimals(
                CommonUtils.divideWithScale(owner.fewDaysSellQty, bean.unitFactor, 4)
        )
        //切换单位后商品名称可能变化。
        if (CommonUtils.isNotBlank(unit.itemName)) {
            (owner.binding as DialogItemDetailBinding).tvName.text = unit.itemName
            // The new name goes to clonedDetailBean only when it is non-null; bean itself does not
            // get the name here.
            owner.clonedDetailBean?.apply {
                itemName = unit.itemName
            }
        }

        //价格
        if ((ErpVersionType.isYuYun() || response.first > 0)) {
            // Same rule as the initial load: the price is set when the ErpVersionType check passes
            // or it is positive, otherwise the previous price stays.
            bean.acturalPrice = PriceNumberHelper.getPrice(response.first)
            (owner.binding as DialogItemDetailBinding).edPrice.setText(owner.showPrice(PriceNumberHelper.displayPrice(response.first)))
        }

        //零售价
        owner.calcRetailPrice(bean, unit.itemSubno, unit.unitNo)
        // Packaging options are reloaded for the new unitFactor after the prices are set, and the
        // credit lookup runs last.
        owner.showMorePsSpec(bean.unitFactor)

        //会员授信
        owner.getLeagueBranchCredit()

    }
}
