/*
 * Accepts a label profile only with a positive width and height, a finite scale, a non-null
 * property list, and for each property an alignment in -1..2, a type and finite measures.
 */
package com.garsavel.merchantassistant.module.function.label

/** 标签模板领域校验规则，缺少绘制尺寸或模板配置时视为无效。 */
internal object LabelProfileValidator {
    fun isValid(profile: LabelProfile): Boolean {
        if (profile.labelWidthMM <= 0 || profile.labelHeightMM <= 0) return false
        val properties = profile.properties ?: return false
        if (!profile.sizeRate.isFinite()) return false
        // An empty property list counts as valid; only a null list is rejected.
        if (properties.isEmpty()) return true
        return properties.all { property ->
            property.alignment in -1..2 &&
                property.type != null &&
                property.textSize.isFinite() &&
                property.rotate.isFinite() &&
                property.originX.isFinite() &&
                property.originY.isFinite() &&
                property.widthMM.isFinite() &&
                property.heightMM.isFinite()
        }
    }

    private fun Float.isFinite(): Boolean = !isNaN() && !isInfinite()
}
