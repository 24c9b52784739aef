/*
 * Builds a ScaleData from a weight and a stability flag as a suspend function object, passing both
 * values through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData

internal class ScaleEmptyStateLambda : suspend (Double, Boolean) -> ScaleData {

    override suspend fun invoke(weight: Double, stable: Boolean): ScaleData {
        return ScaleData(weight, stable)
    }
}
