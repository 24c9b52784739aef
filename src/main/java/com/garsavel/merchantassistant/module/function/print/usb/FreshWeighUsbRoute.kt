/*
 * Pairs the printer command a route uses with its setting target.
 */
package com.garsavel.merchantassistant.module.function.print.usb

internal data class FreshWeighUsbRoute(
    val printerCommand: Int,
    val settingTarget: FreshWeighUsbSettingTarget
)
