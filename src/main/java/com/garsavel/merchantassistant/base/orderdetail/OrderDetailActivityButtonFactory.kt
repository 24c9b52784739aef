/*
 * Builds the order-detail page's buttons, all with a white background and the theme's main color
 * as text color. Each named button is created lazily on first access and then reused by this
 * factory. The pay button is cached separately: getToPayButton creates it with the text from its
 * first call, and later calls return that same button whatever text they pass.
 */
package com.garsavel.merchantassistant.base.orderdetail

import android.content.Context
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.button.Button
import com.garsavel.merchantassistant.base.button.IButton
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 订单详情页面按钮工厂类
 * @see IButton
 */
class OrderDetailActivityButtonFactory(private val context: Context) {

    /**
     * 打印按钮
     */
    val printButton: IButton by lazy {
        createSameButton("打印")
    }

    /**
     * 分享按钮
     */
    val shareButton: IButton by lazy {
        createSameButton("分享")
    }

    /**
     * 审核按钮
     */
    val auditButton: IButton by lazy {
        createSameButton("审核")
    }

    /**
     * 保存按钮
     */
    val saveButton: IButton by lazy {
        createSameButton("保存")
    }

    /**
     * 发货按钮
     */
    val deliveryButton: IButton by lazy {
        createSameButton("发货")
    }

    /**
     * 调价按钮
     */
    val adjustPriceButton: IButton by lazy {
        createSameButton("调价")
    }

    /**
     * Null until the first getToPayButton call.
     */
    private var payButton: IButton? = null


    /**
     * The theme attribute's value is cast to Int and used as the text color; a non-Int value
     * throws.
     */
    private fun createSameButton(text: String?): Button {
        return Button.newBuilder(context)
            .text(text)
            .backgroundColor(context.resources.getColor(R.color.white))
            .textColor(ThemeUtil.getCustomBackground(context, R.attr.theme_main_color) as Int)
            .build()
    }

    fun getToPayButton(text: String?): IButton {
        if (payButton == null) {
            payButton = createSameButton(text)
        }
        return payButton!!
    }
}
