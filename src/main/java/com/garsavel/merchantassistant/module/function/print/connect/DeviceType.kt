/*
 * Printer kinds, label or receipt, each with a display string that Java reads through value().
 */
package com.garsavel.merchantassistant.module.function.print.connect

enum class DeviceType(@get:JvmName("value") val value: String) {
    TEMPLATE_LABEL("标签"),
    TEMPLATE_RECEIPT("小票")
}
