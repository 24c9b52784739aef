/*
 * Screens a goods detail through an interceptor factory built for "PD" before handing it to a
 * caller. The constructor registers an inventory-entry property interceptor and a template
 * interceptor keyed by the shop code. interceptGoods runs the plain check first and then the
 * dialog-based one, calling back only when both pass. The companion supplies lifecycle filter
 * values for the PICIPANDIAN order kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms

import android.content.Context
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.interceptor.InventoryEntryPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor

class WMSGoodsInterceptorHelper(context: Context) {

    private val interceptorFactory: OrderEditInterceptorFactory<DetailBean>

    init {
        interceptorFactory = OrderEditInterceptorFactory<DetailBean>(context, "PD").apply {
            registerArrayInterceptor(InventoryEntryPropertyInterceptor(context, true))
            registerArrayInterceptor(
                TemplateInterceptor(
                    true, AppHelper.getShopCode()
                )
            )
        }
    }


    fun interceptGoods(
        detailBean: DetailBean,
        callback: (DetailBean) -> Unit
    ) {
        // A false result stops here and the callback is never invoked.
        if (!interceptorFactory.interceptor(detailBean)) {
            return
        }

        // The callback runs only when the dialog step reports true; a false result drops the
        // detail without notice.
        interceptorFactory.interceptorWithDialog(detailBean) { confirmed: Boolean ->
            if (!confirmed) {
                return@interceptorWithDialog
            }
            callback.invoke(detailBean)
        }
    }

    companion object {
        fun getLifeCycleFilterArray(): Array<String> {
            return OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.PICIPANDIAN)
        }
    }
}
