/*
 * Defines a base visibility that carries a kind code, an optional string value and an enabled
 * flag, along with a shared holder of three optional loggers. Instances made by the string
 * constructor are kind 3 and print their value. Visibilities are ordered through a shared lookup
 * table. Each log helper forwards at level 1 and does nothing while its logger is unset.
 */
package app.core

import report.ReportLogger

abstract class Visibility(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null

    @JvmField
    var enabled: Boolean = false

    constructor(value: String, enabled: Boolean) : this(3) {
        this.value = value
        this.enabled = enabled
    }

    override fun toString(): String {
        return if (kind != 3) super.toString() else getValue() ?: "null"
    }

    open fun normalize(): Visibility {
        return this
    }

    open fun getValue(): String? {
        return value as String?
    }

    /**
     * The same object compares as 0. Otherwise the result is the difference of the two table
     * positions, so 3 against 1 gives 2. It is null when either position is missing or both are
     * equal.
     */
    open fun compareVisibility(visibility: Visibility): Int? {
        if (this === visibility) return 0
        val defaultOrderInValue = kotlin.reflect.jvm.internal.impl.descriptors.j1.a[this] as Int?
        val defaultOrderInValue2 = kotlin.reflect.jvm.internal.impl.descriptors.j1.a[visibility] as Int?
        return if (defaultOrderInValue == null || defaultOrderInValue2 == null || defaultOrderInValue == defaultOrderInValue2) {
            null
        } else defaultOrderInValue - defaultOrderInValue2
    }

    companion object TaggedData {
        @JvmField
        var primaryLogger: ErrorLogger? = null

        @JvmField
        var amapLogger: com.amap.api.mapcore2d.t1_2? = null

        @JvmField
        var reportLogger: ReportLogger? = null

        @JvmStatic
        fun logToPrimary(tag: String?, message: String?, throwable: Throwable?) {
            primaryLogger?.log(1, tag, message, throwable)
        }

        @JvmStatic
        fun logToAmap(tag: String?, message: String?, throwable: Throwable?) {
            amapLogger?.g(1, tag, message, throwable)
        }

        @JvmStatic
        fun logToReport(tag: String?, message: String?, throwable: Throwable?) {
            reportLogger?.log(1, tag, message, throwable)
        }
    }
}
