/*
 * Top-level helpers that each do one short step. They add a FunctionGroup to a list, forward
 * several values to a writer or helper in parameter order, append a type name, combine a hash,
 * build an SDK object and publish a loading state through LiveData. None of them keeps state
 * between calls.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.m1_2
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.d_2
import com.torderel.cashbox.minisdk.f_2
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.bean.FunctionGroup
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.landicorp.android.scan.util.Util
import com.tencent.mm.opensdk.utils.Log
import java.util.ArrayList
import kotlin.jvm.internal.c
import kotlin.jvm.internal.j_2
import model.ModelMapper
import theme.ComposeColorHelper
import app.util.CommonUtils
import viewmodel.ProviderExtras

/**
 * Top-level functions that R8 had merged into BasicSettingClickListener.kt and that nothing in the app calls; left
 * out of the build (build-leave-out.txt).
 */

fun addFunctionGroup(name: String, items: ArrayList<*>, groups: List<FunctionGroup>) {
    val functionGroup = FunctionGroup(name, items)
    // The list must be mutable at runtime, because a read-only implementation throws
    // UnsupportedOperationException on add.
    val list = groups as MutableList
    list.add(functionGroup)
}

fun writeThreeBooleans(
    writer: Composer,
    first: Boolean,
    second: Boolean,
    third: Boolean
) {
    writer.q(first)
    val value2 = second
    writer.q(value2)
    val value = third
    writer.q(value)
}

fun applyFiveInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    // The five values go to the same call in parameter order, one call each.
    d_2.a(first)
    d_2.a(second)
    d_2.a(third)
    d_2.a(fourth)
    d_2.a(fifth)
}

fun appendReflectedName(helper: j_2, type: Class<*>, builder: StringBuilder): String {
    builder.append(helper.b(type))
    // The result is everything in the builder, including text appended before this call.
    return builder.toString()
}

fun newMiniSdk(context: ProviderExtras, text: String, observer: m1_2, callback: ViewModelProvider.Factory, other: ProviderExtras): f_2 {
    return f_2(observer, callback, other)
}

fun writeAndComputeLong(writer: Composer, first: Int, second: Int, other: Composer, flag: Boolean): Long {
    writer.W(first)
    // The color is computed between the two writer calls and returned as is; other is used only
    // for it.
    var result = ComposeColorHelper.colorFor(second, other)
    writer.q(flag)
    return result
}

fun hashWithObject(seed: Int, multiplier: Int, value: ModelMapper): Int {
    // Int arithmetic wraps on overflow. For example, seed 1, hash 2 and multiplier 31 give (1 + 2)
    // * 31 = 93.
    val hash = seed + value.hashCode()
    // A seed of Int.MAX_VALUE with hash 1 wraps to Int.MIN_VALUE before the multiply.
    return hash * multiplier
}

fun postLoadingState(flag: Boolean, message: String, code: Int, type: c, holder: MutableLiveData<LoadingState>) {
    val state = LoadingState(flag, message, code, type)
    // postValue may be called from any thread and delivers on the main thread; if several values
    // are posted before that runs, only the last reaches observers.
    holder.postValue(state)
}
