/*
 * Serves as a four-argument callback whose role is picked by kind. Kind 0 casts the arguments and
 * forwards them to SalePromoteActivity.onShoppeItemSelected. Any other kind treats target as a
 * FontLoader and loads a Typeface through its provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import android.graphics.Typeface
import font.FontFileHolder
import font.FontProvider
import font.FontRequest
import font.LoadSuccess
import font.StyleHolder
import font.WeightHolder
import text.FontLoader
import util2.MultiRoleHandler

/**
 * kind 为 0 时转发专柜商品查询结果，否则解析字体
 * */
class SalePromoteCallback(val target: Any, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        if (kind == 0) {
            return SalePromoteActivity.onShoppeItemSelected(target as SalePromoteActivity, arg1 as Boolean, arg2 as String?, arg3 as String?, arg4 as String?)
        }

        target as FontLoader
        val provider = target.provider as FontProvider
        val result = provider.load(arg1 as FontFileHolder?, arg2 as FontRequest, (arg3 as WeightHolder).weight, (arg4 as StyleHolder).style)
        return when (result) {
            is LoadSuccess -> result.value as Typeface
            else -> {
                val handler = MultiRoleHandler(result, target.cache)
                target.cache = handler
                handler.value as Typeface
            }
        }
    }
}
