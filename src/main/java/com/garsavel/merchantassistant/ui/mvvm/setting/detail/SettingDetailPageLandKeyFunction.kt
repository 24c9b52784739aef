package com.garsavel.merchantassistant.ui.mvvm.setting.detail

/** Key of the item at a position of the landscape setting list. */
class SettingDetailPageLandKeyFunction(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    /**
     * Positions arrive as Any?; anything but a Number throws ClassCastException, and a fractional
     * number is truncated by toInt.
     */
    override fun invoke(p1: Any?): Any? = this(((p1 as Number)).toInt())

    /**
     * Both the position and its item go to key; a position outside items throws
     * IndexOutOfBoundsException.
     */
    operator fun invoke(index: Int): Any? = this.key.invoke(index, this.items.get(index))
}
