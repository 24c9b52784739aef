/*
 * Top-level helpers with no shared state. Most append strings, numbers or flags to a
 * caller-supplied StringBuilder, or build a new one, in a fixed order that can differ from the
 * parameter order. Others read trimmed EditText input, set TextView text, log, post an EventBus
 * event or write to a Parcel.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.landicorp.android.scan.util.Util
import com.tencent.mm.opensdk.utils.Log
import java.util.ArrayList
import app.util.CommonUtils

/**
 * Appends in the order first, number, second, so ("id=", 5, ";") adds "id=5;".
 */
fun appendStringLongString(builder: StringBuilder, first: String, number: Long, second: String) {
    builder.append(first)
    builder.append(number)
    builder.append(second)
}

/**
 * The number goes first here, so (7, "a", "b") adds "7ab".
 */
fun appendLongAndStrings(builder: StringBuilder, number: Long, first: String, second: String) {
    builder.append(number)
    builder.append(first)
    builder.append(second)
}

fun setConcatenatedText(first: String, second: String, view: TextView) {
    view.text = StringBuilder(first).append(second).toString()
}

fun logWithMethodLine(message: String, tag: String) {
    // The method-line string is joined straight onto the message with no separator.
    android.util.Log.i(tag, Util.getMethodLine().toString() + message)
}

/**
 * The message is appended to the caller's builder, so the builder still holds it after logging,
 * and a null message is appended as "null".
 */
fun logException(exception: Exception, builder: StringBuilder, tag: String) {
    builder.append(exception.message)
    Log.e(tag, builder.toString())
}

fun addTabForStatus(
    status: MasterBean.OrderStatus,
    first: String,
    second: String,
    list: ArrayList<Tab>
) {
    val tab = Tab.create(status, first)
    list.add(tab)
}

fun showRetailPrice(bean: DetailBean, view: TextView) {
    val retailPrice = bean.retailPrice
    view.text = PriceNumberHelper.displayPrice(retailPrice)
}

fun writeParcelArray(parcel: Parcel, value: Int, bytes: ByteArray) {
    // Writes the no-exception header, then the int, then the array, and a reader must read them
    // back in that order.
    parcel.writeNoException()
    parcel.writeInt(value)
    parcel.writeByteArray(bytes)
}

fun appendWithInt(
    number: Int,
    first: String,
    second: String,
    third: String,
    builder: StringBuilder
) {
    // The number goes between second and third, so (3, "a", "b", "c") adds "ab3c".
    builder.append(first)
    builder.append(second)
    builder.append(number)
    builder.append(third)
}

fun concatToBuilder5(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

fun concatToBuilder3(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun buildWithInt(number: Int, first: String, second: String, third: String, fourth: String): StringBuilder {
    // For (2, "a", "b", "c", "d") this gives "abc2d".
    return StringBuilder(first).append(second).append(third).append(number).append(fourth)
}

fun appendBoolAndString(builder: StringBuilder, flag: Boolean, text: String): String {
    builder.append(flag)
    builder.append(text)
    // Returns the whole builder, not only the new part, so a builder holding "x" with true and "!"
    // returns "xtrue!".
    return builder.toString()
}

fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}

fun getTrimmedText(text: EditText): String {
    // Drops every leading and trailing character at or below a space, including control
    // characters.
    return text.text.toString().trim { it <= ' ' }
}

fun getFromEnd(index: Int, list: List<*>): Any? {
    // Index 1 means the last element: with size 4 and index 1 this reads list[3], and index 0
    // throws IndexOutOfBoundsException.
    return list[list.size - index]
}

fun castFailure(index: Int, list: ArrayList<Any>): ClassCastException {
    // Throws a NullPointerException when the element is null
    list[index].javaClass
    return ClassCastException()
}

fun toIntText(text: EditText): Int {
    return CommonUtils.parseIntSafe(text.text.toString().trim { it <= ' ' })
}

fun hashWithString(seed: Int, multiplier: Int, value: String): Int {
    // Int arithmetic wraps on overflow: seed 1 and "a" (hash 97) give 98, and multiplier 31 gives
    // 3038.
    val hash = seed + value.hashCode()
    return hash * multiplier
}

fun getQtyText(text: EditText): String {
    return PriceNumberHelper.getQty(text.text.toString().trim { it <= ' ' })
}

fun postBaseEvent(eventBusHelper: EventBus) {
    val event = BaseEvent()
    eventBusHelper.post(event)
}

fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}
