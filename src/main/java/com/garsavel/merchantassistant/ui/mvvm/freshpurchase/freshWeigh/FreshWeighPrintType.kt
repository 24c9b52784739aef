/*
 * Maps stored integer codes to print methods and their display string resources, falls back to USB
 * for unknown codes, and lists the selectable methods with cloud optionally first.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import androidx.annotation.StringRes
import com.garsavel.merchantassistant.R

/**
 * 称重打印方式。
 */
enum class FreshWeighPrintType(
    val value: Int,
    @param:StringRes val displayNameRes: Int
) {
    USB(value = 0, displayNameRes = R.string.print_type_usb),
    BLUETOOTH(value = 1, displayNameRes = R.string.print_type_bluetooth),
    /**
     * No entry uses code 2, so fromValue(2) yields USB.
     */
    NETWORK(value = 3, displayNameRes = R.string.print_type_network),
    CLOUD(value = 4, displayNameRes = R.string.print_type_cloud);

    companion object {
        /**
         * 按 value 查找打印方式，未匹配时返回 USB。
         */
        fun fromValue(value: Int): FreshWeighPrintType = entries.firstOrNull { it.value == value } ?: USB

        /**
         * 返回可选的打印方式。
         *
         * @param includeCloud 是否包含云打印。
         */
        fun supportedValues(includeCloud: Boolean = false): List<FreshWeighPrintType> {
            val printers = listOf(USB, BLUETOOTH, NETWORK)
            // With includeCloud true the order is CLOUD, USB, BLUETOOTH, NETWORK.
            return if (includeCloud) listOf(CLOUD) + printers else printers
        }
    }
}
