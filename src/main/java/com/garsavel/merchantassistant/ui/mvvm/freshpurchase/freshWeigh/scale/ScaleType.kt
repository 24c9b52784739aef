/*
 * Enumerates the known scale models; each constant carries a human-readable model name in
 * scaleTypeName.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale

enum class ScaleType(val scaleTypeName: String) {
    SCALE_TAIHANG_A13("太航 A13"),
    SCALE_TAIHANG_XK3109("太航 XK3109-Y10"),
    SCALE_HDIGI_T300("衡顶 T300"),
    SCALE_HDIGI_T300L("衡顶 HD-T300L"),
    SCALE_ONE_PLUS_ONE_CF1A("壹佳一 C-F1A"),
    SCALE_ACLAS_PS1X("顶尖 PS1X")

}
