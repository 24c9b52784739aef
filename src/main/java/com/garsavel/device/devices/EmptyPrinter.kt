/*
 * Gives each printer operation it overrides an empty body, so text, label, QR code, line-wrap and
 * cut calls are accepted and produce no output.
 */
package com.garsavel.device.devices

import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum

class EmptyPrinter :IPrinter(){
    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
    }

    override fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum, align: AlignEnum) {
    }

    /**
     * The two-column overload takes left and right text but ignores them like the rest.
     */
    override fun appendText(
        left: String?,
        right: String?,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
    }

    override fun appendQRCode(content: String) {
    }

    override fun lineWrap(line: Int) {
    }

    override fun cutPage() {
    }
}
