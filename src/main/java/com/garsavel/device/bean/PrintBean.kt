/*
 * Holds one printed item: its text, alignment and font size, which default to empty, LEFT and
 * NORMAL. The fields can be set only through the nested Builder.
 */
package com.garsavel.device.bean

class PrintBean {
    var content: String = ""
        private set

    var align: AlignEnum = AlignEnum.LEFT
        private set

    var fontSize: FontSizeEnum = FontSizeEnum.NORMAL
        private set

    class Builder {
        private val printBean = PrintBean()

        fun setContent(content: String): Builder {
            printBean.content = content
            return this
        }

        fun setAlign(align: AlignEnum): Builder {
            printBean.align = align
            return this
        }

        fun setFontSize(fontSize: FontSizeEnum): Builder {
            printBean.fontSize = fontSize
            return this
        }

        /**
         * Returns the same instance on every call, so setters called after build also change beans
         * that were already returned.
         */
        fun build(): PrintBean {
            return printBean
        }
    }
}
