/*
 * Builds one ArrayInterceptorWithDialog chain of DetailBean checks when constructed, and exposes a
 * single entry point that runs an item through it. Four interceptors are registered in order: a
 * TT-lifecycle predicate, a template check bound to the sale-out branch id, an item-class check,
 * and the sale model's lifecycle interceptor. The chain's result, which may be null, goes
 * unchanged to the caller's callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import android.content.Context
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptorWithDialog
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import app.config.AppSettings

/**
 * 开单收银商品拦截器链
 */
class SalePromoteInterceptorHelper(context: Context) {
    private var arrayInterceptorWithDialog = ArrayInterceptorWithDialog<DetailBean>(context)

    /**
     * The branch id is read once, during construction, so a later change to it has no effect on an
     * existing instance.
     */
    init {
        // 判断商品是否为 TT 生命周期
        arrayInterceptorWithDialog.registerInterceptor { bean: DetailBean ->
            LifeCycle.create(bean.lifecycleFlag) == LifeCycle.TT
        }

        // 模板拦截
        arrayInterceptorWithDialog.registerInterceptor(
            TemplateInterceptor(
                false,
                AppSettings.getSaleOutBranchId()
            )
        )

        // 商品分类
        arrayInterceptorWithDialog.registerInterceptor(ItemClsInterceptor(false))

        // 生命周期处理
        arrayInterceptorWithDialog.registerInterceptor(
            ProductFactory.instance(context).createSaleModel().getItemLifeCycleInterceptor(false)
        )
    }

    /**
     * 商品拦截器链入口, 链执行完毕后将结果回调给调用方.
     */
    fun interceptGoods(detailBean: DetailBean, callback: ((Boolean?) -> Unit)) {
        arrayInterceptorWithDialog.interceptor(detailBean) { allow ->
            callback(allow)
        }
    }
}
