/*
 * Names which fresh-weigh USB setting, ticket or label, a route targets.
 */
package com.garsavel.merchantassistant.module.function.print.usb

enum class FreshWeighUsbSettingTarget {
    TICKET,
    LABEL,
}
