/*
 * Adapts four unrelated calls to one three-argument function type. The constructor fixes kind,
 * target and arg, and each invoke casts target, arg and the three call arguments to the types its
 * branch needs. Kinds 0, 1 and 2 forward to an order-detail weight confirmation, a scale-type item
 * renderer and a number-input decorator. Any other kind applies a typeface span to a Spannable. A
 * kind paired with arguments of the wrong types fails with a ClassCastException at the first cast
 * that does not match.
 */
package com.garsavel.merchantassistant.base.orderdetail

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.a0_2
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.renderScaleTypeItem
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteCallback
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.numberInputDecorator
import m1.b0_2
import util2.g0_2
import p1.b_2
import q1.e_2
import q1.k_2
import q1.q_2
import t1.c

/**
 * 按[kind]分发的三参数函数
 * 实现原理：
 *  1：根据[kind]类型选出正确的参数类型
 *  2：调用对应的函数
 */
class DispatchingFunction3(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kinds 0–2 return whatever the forwarded call returns, while the span branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> BaseOrderDetailAty.onWeightItemConfirmed(
                target as BaseOrderDetailAty,
                arg as DetailBean?,
                p1 as String?,
                p2 as String?,
                p3 as String?
            )
            1 -> renderScaleTypeItem(
                target as ScaleType,
                arg as Function1<*, *>,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int
            )
            2 -> numberInputDecorator(
                target as a0_2,
                arg as String?,
                p1 as Function2<*, *, *>,
                p2 as Composer,
                p3 as Int
            )
            else -> {
                // Every kind other than 0, 1 or 2 lands here, so a negative or unknown kind is
                // treated as the span case.
                val spannable = target as Spannable
                val callback = arg as SalePromoteCallback
                val textStyle = p1 as b0_2
                val start = p2 as Int
                val end = p3 as Int

                val fontFamily = textStyle.f

                // Null style, weight and stretch fields on the text style fall back to k_2.e, 0
                // and 65535 before the font lookup.
                val style = textStyle.c ?: k_2.e
                val weight = textStyle.d?.a ?: 0
                val stretch = textStyle.e?.a ?: 65535


                val typefaceHolder = callback.target as c
                val fontResult =
                    (typefaceHolder.e as e_2).b(fontFamily, style, weight, stretch)

                // 非直接结果时挂到链表头部，再从中取出字体
                val typeface =
                    if (fontResult !is q_2) {
                        // j is reassigned to the new g0_2, which was built from the previous j, so
                        // each non-q_2 result is kept on the holder.
                        g0_2(fontResult, typefaceHolder.j)
                            .also { typefaceHolder.j = it }
                            .d as Typeface
                    } else {
                        fontResult.a as Typeface
                    }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary outside the
                // span; start and end must lie within the spannable's length, or setSpan throws.
                spannable.setSpan(
                    b_2(typeface, 1),
                    start,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                Unit
            }
        }
    }
}
