/*
 * Turns a raw scale weight into displayed quantity text, dividing it by 1000 and then adjusting it
 * by settings and unitRatio.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.config.AppSettings
import kotlin.math.abs

internal class WeightDisplayLambda : suspend (Double, String) -> String {

    override suspend fun invoke(weight: Double, unitRatio: String): String {
        var kg = weight / 1000
        // In delete mode a weight of -500 yields 0.5, not -0.5.
        if (ScaleUtils.isScaleDelMode()) {
            kg = abs(kg)
        }
        // setting "1" shows the value doubled
        val displayValue = if ("1" == AppSettings.getWeightUnitMode()) {
            CommonUtils.multiply2(kg, 2.0).toDouble()
        } else {
            kg.toDouble()
        }
        // unitRatio is subtracted last: in any other mode, 1500 with unitRatio "0.2" gives 1.5 -
        // 0.2, about 1.3, before displayQty formats it.
        return PriceNumberHelper.displayQty(displayValue - CommonUtils.parseDoubleSafe(unitRatio))
    }
}
