/*
 * An inventory keeper model whose item-property interceptor returns false for every bean, whatever
 * its itemType and the showToast flag.
 */
package com.garsavel.merchantassistant.base.product.type.zy

import android.content.Context
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor
import com.garsavel.merchantassistant.base.product.base.BaseInventoryKeeperModel
import com.garsavel.merchantassistant.net.response.DetailBean

class ZYInventoryKeeperModel(context: Context) : BaseInventoryKeeperModel(context) {
    override fun <T : DetailBean> getItemPropertyInterceptor(showToast: Boolean): ItemAddInterceptor<T> {
        return ItemAddInterceptor { bean ->
            if ("1" == bean?.itemType){

            }else if ("2" == bean?.itemType){

            }
            false
        }
    }

}
