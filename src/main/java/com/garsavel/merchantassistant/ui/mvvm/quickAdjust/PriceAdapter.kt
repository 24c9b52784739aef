/*
 * Binds each price-adjustment detail into a row that shows old and new purchase, sale and VIP
 * prices, suggested prices and profit rates, and lets the user edit the new sale and VIP prices.
 * An edit flows from the focused EditText through a TextWatcher into the item, then through the
 * activity's updateGrossProfit into the item's profit rate and the rate view, whose look comes
 * from activity.isDiff. The watchers are stored in the activity's mTextChangedListenerMap, which
 * is shared state keyed by adapter position, so a watcher attached on focus can be found and
 * detached on blur.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import app.util.CommonUtils

class PriceAdapter(
    private val activity: QuickAdjustPriceDetailActivity,
    layoutResId: Int
) : BaseQuickAdapter<FreshAdjustPriceData.GetDetail, BaseViewHolder>(layoutResId) {
    /**
     * Runs on every bind, including rebinds of recycled holders, so every view is reset from the
     * item; edited prices and rates survive scrolling only because the watchers write them back
     * into the item.
     */
    override fun convert(helper: BaseViewHolder, item: FreshAdjustPriceData.GetDetail) {
        helper
            .setText(R.ViewIds.tv_in_price, CommonUtils.formatStringTwoDecimals(item.lastInPrice))
            .setText(R.ViewIds.tv_new_in_price, CommonUtils.formatStringTwoDecimals(item.inPrice))
            .setText(R.ViewIds.tv_sale_price, CommonUtils.formatStringTwoDecimals(item.lastSalePrice))
            .setText(R.ViewIds.et_new_sale_price, CommonUtils.formatStringTwoDecimals(item.salePrice))
            .setText(R.ViewIds.tvSugSalePrice, item.getFormatValue(item.saleAddPrice))
            .setText(R.ViewIds.tvSugSaleAddRate, item.getFormatRateValue(item.saleAddRate))
            .setText(R.ViewIds.tvSugVipPrice, item.getFormatValue(item.vipAddPrice))
            .setText(R.ViewIds.tvSugVipAddRate, item.getFormatRateValue(item.vipAddRate))
            .setText(R.ViewIds.tv_vip_rate, CommonUtils.formatToTwoDecimals(item.oldVipProfitRate) + "%")
            .setText(R.ViewIds.tv_new_vip_rate, CommonUtils.formatToTwoDecimals(item.vipProfitRate) + "%")
            .setText(R.ViewIds.tv_sale_rate, CommonUtils.formatToTwoDecimals(item.oldSaleProfitRate) + "%")
            .setText(R.ViewIds.tv_new_sale_rate, CommonUtils.formatToTwoDecimals(item.saleProfitRate) + "%")
            .setText(R.ViewIds.tv_vip_price, CommonUtils.formatStringTwoDecimals(item.lastVipPrice))
            .setText(R.ViewIds.et_new_vip_price, CommonUtils.formatStringTwoDecimals(item.vipPrice))
        // The same warning flag goes to isDiff twice, false for the background resource and true
        // for the text color, so both follow one flag.
        val warnSaleTip = item.warnSaleTip
        helper.setBackgroundRes(
            R.ViewIds.tv_new_sale_rate,
            activity.isDiff(warnSaleTip, false)
        )
            .setTextColor(
                R.ViewIds.tv_new_sale_rate,
                activity.isDiff(warnSaleTip, true)
            )
        val warnVipTip = item.warnVipTip
        helper.setBackgroundRes(
            R.ViewIds.tv_new_vip_rate,
            activity.isDiff(warnVipTip, false)
        )
            .setTextColor(
                R.ViewIds.tv_new_vip_rate,
                activity.isDiff(warnVipTip, true)
            )

        //新销售价
        val etNewSalePrice = helper.getView<EditText>(R.ViewIds.et_new_sale_price)
        // setFilters replaces the whole filter array, so rebinding never stacks filters.
        etNewSalePrice.setFilters(arrayOf<InputFilter>(DecimalInputFilter(4, 2)))
        // The tag marks an EditText that already has its DecimalTextWatcher; views in recycled
        // holders keep their tag, so a rebind does not add a second watcher to the same field.
        if (etNewSalePrice.tag !is DecimalTextWatcher) {
            etNewSalePrice.tag = DecimalTextWatcher(etNewSalePrice, 2).also { etNewSalePrice.addTextChangedListener(it) }
        }
        // setOnFocusChangeListener keeps a single listener, so each bind replaces the old one and
        // the new one captures this bind's helper and item.
        etNewSalePrice.setOnFocusChangeListener { v, hasFocus ->
            onSalePriceFocusChanged(
                activity,
                helper,
                etNewSalePrice,
                item,
                v,
                hasFocus
            )
        }

        //新会员价
        val etNewVipPrice = helper.getView<EditText>(R.ViewIds.et_new_vip_price)
        // Same filter, tag guard and focus wiring as the sale price field, applied to the VIP
        // price.
        etNewVipPrice.setFilters(arrayOf<InputFilter>(DecimalInputFilter(4, 2)))
        if (etNewVipPrice.tag !is DecimalTextWatcher) {
            etNewVipPrice.tag = DecimalTextWatcher(etNewVipPrice, 2).also { etNewVipPrice.addTextChangedListener(it) }
        }
        etNewVipPrice.setOnFocusChangeListener { v, hasFocus ->
            onVipPriceFocusChanged(
                activity,
                helper,
                etNewVipPrice,
                item,
                v,
                hasFocus
            )
        }
    }

    //销售价
    private fun onSalePriceFocusChanged(
        activity: QuickAdjustPriceDetailActivity,
        helper: BaseViewHolder,
        etNewSalePrice: EditText,
        item: FreshAdjustPriceData.GetDetail,
        v: View,
        hasFocus: Boolean
    ) {
        // Watchers are stored under adapter position plus "SalePrice"; each focus builds one for the
        // current holder and item, and the stored one is detached on blur.
        if (hasFocus) {
            activity.mTextChangedListenerMap.remove(helper.absoluteAdapterPosition.toString() + "SalePrice")
            if (activity.mTextChangedListenerMap.containsKey(helper.absoluteAdapterPosition
                    .toString() + "SalePrice")
            ) {
                etNewSalePrice.addTextChangedListener(
                    activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                        .toString() + "SalePrice"]
                )
            } else {
                // Captures the helper and item as they are when focus is gained, so typing updates
                // the item currently bound to this holder.
                val textWatcher =
                    SalePriceTextWatcher(helper, item, activity)
                etNewSalePrice.addTextChangedListener(textWatcher)
                // Stored under the position key so the blur branch can find this exact instance to
                // detach it.
                activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                    .toString() + "SalePrice"] = textWatcher
            }
        } else {
            // The key is built from the holder's position at blur time, so it detaches whatever
            // watcher is stored for that position.
            etNewSalePrice.removeTextChangedListener(
                activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                    .toString() + "SalePrice"]
            )
        }
    }

    //会员价
    private fun onVipPriceFocusChanged(
        activity: QuickAdjustPriceDetailActivity,
        helper: BaseViewHolder,
        etNewVipPrice: EditText,
        item: FreshAdjustPriceData.GetDetail,
        v: View,
        hasFocus: Boolean
    ) {
        // Same keyed storage as the sale price, with the "VipPrice" suffix.
        if (hasFocus) {
            activity.mTextChangedListenerMap.remove(helper.absoluteAdapterPosition.toString() + "VipPrice")
            if (activity.mTextChangedListenerMap.containsKey(helper.absoluteAdapterPosition
                    .toString() + "VipPrice")
            ) {
                etNewVipPrice.addTextChangedListener(
                    activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                        .toString() + "VipPrice"]
                )
            } else {
                // Built inline with the same logic as SalePriceTextWatcher, capturing helper, item
                // and activity.
                val textWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A lone "." becomes "0" with the cursor after it, so typing "." into an
                        // empty field leaves "0". setText calls the attached watchers again with
                        // "0", and that call takes the normal path, so this one returns without
                        // storing ".".
                        if ("." == s.toString()) {
                            helper.setText(R.ViewIds.et_new_vip_price, "0")
                            helper.getView<EditText>(R.ViewIds.et_new_vip_price)
                                .setSelection(1)
                            return
                        }
                        // The raw text is stored as typed, empty string included, so convert shows
                        // it again on rebind; updateGrossProfit then derives the rate from it and
                        // the item's purchase price.
                        item.vipPrice = s.toString()
                        val profitRate = activity.updateGrossProfit(
                            item.vipPrice,
                            item.inPrice
                        )
                        // Kept on the item as well as shown, so a rebind of this row displays the
                        // edited rate rather than the one from load.
                        item.vipProfitRate = profitRate
                        // The flag is read only after the new price and rate are stored on the
                        // item.
                        val isTip = item.warnVipTip
                        helper.setText(
                                R.ViewIds.tv_new_vip_rate,
                                profitRate + "%"
                            )
                            .setBackgroundRes(
                                R.ViewIds.tv_new_vip_rate,
                                activity.isDiff(isTip, false)
                            )
                            .setTextColor(
                                R.ViewIds.tv_new_vip_rate,
                                activity.isDiff(isTip, true)
                            )
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
                etNewVipPrice.addTextChangedListener(textWatcher)
                activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                    .toString() + "VipPrice"] = textWatcher
            }
        } else {
            etNewVipPrice.removeTextChangedListener(
                activity.mTextChangedListenerMap[helper.absoluteAdapterPosition
                    .toString() + "VipPrice"]
            )
        }
    }
}

/**
 * Sale-price counterpart of the VIP watcher in PriceAdapter: stores the typed price, recomputes
 * the sale profit rate and refreshes its warning look.
 */
class SalePriceTextWatcher(
    private val helper: BaseViewHolder,
    private val item: FreshAdjustPriceData.GetDetail,
    private val activity: QuickAdjustPriceDetailActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Mirrors the VIP watcher: a lone "." is rewritten to "0" with the cursor at 1, and setText
     * calls back in with "0", which is then stored.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if ("." == s.toString()) {
            helper.setText(R.ViewIds.et_new_sale_price, "0")
            helper.getView<EditText>(R.ViewIds.et_new_sale_price).setSelection(1)
            return
        }
        // Stored as typed; the rate is then recomputed from it and item.inPrice and written back
        // to the item, so convert shows both on rebind.
        item.salePrice = s.toString()
        val profitRate = activity.updateGrossProfit(item.salePrice, item.inPrice)
        item.saleProfitRate = profitRate
        // The warning flag selects the rate view's background and text color through isDiff,
        // exactly as convert does on bind.
        val isTip = item.warnSaleTip
        helper.setText(R.ViewIds.tv_new_sale_rate, profitRate + "%")
            .setBackgroundRes(R.ViewIds.tv_new_sale_rate, activity.isDiff(isTip, false))
            .setTextColor(R.ViewIds.tv_new_sale_rate, activity.isDiff(isTip, true))
    }

    override fun afterTextChanged(s: Editable?) {}
}
