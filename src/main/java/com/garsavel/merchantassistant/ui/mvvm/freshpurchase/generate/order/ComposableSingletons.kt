/*
 * Keeps one shared composable lambda that renders GenerateFreshPurchaseExceptionList, built once
 * through composableLambdaInstance with a fixed key and tracking turned off.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A file facade for holding [Composable] lambdas.
 */
internal object `ComposableSingletons$GenerateFreshPurchaseActivityKt` {
    internal val `lambda$1785649769`: (Composer, Int) -> Any? = composableLambdaInstance(
        1785649769,
        false,
        @Composable { GenerateFreshPurchaseExceptionList() })
}
