/*
 * Binds payment options to pay_collection rows: each entry's value becomes the label, and its
 * integer key picks the icon.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R

class PayCollectionAdapter() : BaseQuickAdapter<Map.Entry<Int, String>, BaseViewHolder>(R.layout.pay_collection) {

    override fun convert(helper: BaseViewHolder, item: Map.Entry<Int, String>) {
        helper.setText(R.id.tv_pay_name,item.value)
        // Keys 2 and 4 share one icon; any other key sets no image, leaving whatever the layout or
        // an earlier binding put there.
        when (item.key) {
            0->helper.setImageResource(R.id.iv_v1,R.mipmap.ic_payment_xdd)
            1->helper.setImageResource(R.id.iv_v1,R.mipmap.ic_payment_rmb)
            2->helper.setImageResource(R.id.iv_v1,R.mipmap.other_pay)
            3->helper.setImageResource(R.id.iv_v1,R.mipmap.bankcard)
            4->helper.setImageResource(R.id.iv_v1,R.mipmap.other_pay)
        }
    }
}
