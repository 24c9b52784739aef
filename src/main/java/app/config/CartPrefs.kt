/*
 * Exposes cart settings read from SpHelper preferences; the filter and sort getters reread storage
 * on each access, and cartSortLabel maps the stored sort code to a display label.
 */
package app.config

import prefs.SpHelper

/**
 * 购物车配置
 */
object CartPrefs {

    /**
     * Read once when the object initializes, so later preference changes show up only if this
     * field is reassigned.
     */
    @JvmField
    var screenOrientation = SpHelper.getInstance("").preferences.getBoolean("KEY_ScreenOrientation", false)

    /**
     * 筛选库存为0的商品
     */
    val cartFilterZero: String
        get() {
            return SpHelper.getInstance("").preferences.getString("KEY_CartFilterZero", "1") ?: "1"
        }

    /**
     * 排序方式
     */
    val cartSortWay: String
        get() {
            return SpHelper.getInstance("").preferences.getString("KEY_CartSortWay", "0") ?: "0"
        }

    /**
     * 排序方式名称
     */
    val cartSortLabel: String
        get() = when (cartSortWay) {
            "1" -> "库存↑"
            "2" -> "库存↓"
            "3" -> "日均销量↓"
            "4" -> "创建时间↓"
            else -> "排序"
        }

}
