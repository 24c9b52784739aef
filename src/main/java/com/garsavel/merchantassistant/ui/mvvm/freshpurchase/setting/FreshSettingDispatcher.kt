/*
 * Adapts one of two setting-screen callbacks to a one-argument function. The constructor fixes the
 * activity, a captured target and a case index, and invoke passes its argument with those two
 * objects to the matching static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.widget.LinearLayout

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity

import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlin.jvm.functions.Function1

class FreshSettingDispatcher(
  @JvmField val activity: BaseActivity,
  @JvmField val target: Serializable,
  @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? =
    when (caseIndex) {
      // Only index 0 reaches the branch-sort handler. Every other value, negative included, goes
      // to the wave handler. Each cast throws ClassCastException if activity, target or arg has
      // another type.
      0 ->
        FreshPurchaseBranchSortSettingActivity.onAddClick(
          activity as FreshPurchaseBranchSortSettingActivity,
          target as Ref.ObjectRef<*>,
          arg as LinearLayout,
        )
      else ->
        FreshPurchaseWaveSettingAty.onItemsSelected(
          activity as FreshPurchaseWaveSettingAty,
          target as BaseSelectActivity.ItemSelectBean,
          arg as List<*>,
        )
    }
}
