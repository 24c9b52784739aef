package com.garsavel.merchantassistant.ui.mvvm.setting.detail

/** Content type of the item at a position; every item uses the default (null) type. */
class SettingDetailPageLandItemFunction(
    private val items: List<*>,
) : (Any?) -> Any? {
    /**
     * Anything but a Number throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? = this(((p1 as Number)).toInt())

    operator fun invoke(index: Int): Any? {
        // The item is read and dropped, so an out-of-range position still throws instead of
        // returning null.
        this.items.get(index)
        return null
    }
}
