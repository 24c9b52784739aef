/*
 * Converts values through a density object of type y1.c, merges two w1.n_2 values and reads one
 * character from a CharLookup. toPxOffset and toPxPacked work on a Long that packs two 32-bit
 * float bit patterns, the first in the high half and the second in the low half. Both return
 * 9205357640488583168L unchanged instead of converting it. spToPx and unpackSpToPx first test
 * y1.n_2.b(packed) against 4294967296L and call y1.i_2.b with a message when the test fails.
 * spToPx and pxToSpPacked branch on density.a0() at 1.03f, choosing between a z1.b_2.a converter
 * and plain scaling by a0(). Nothing is stored between calls.
 */
package app.net

import android.util.Log
import com.melbebex.www.jcprintersdk.printer.JCPrinter
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.DispatchingLambda
import java.util.concurrent.atomic.AtomicInteger
import lookup.CharLookup
import prefs.SpHelper

/**
 * Compose text-unit and text-style helpers and a character lookup that R8 merged into CommonUtils. Nothing in the app
 * calls them, and they call minified Compose internals that the served Compose libraries do not
 * hold under these names, so this object stays out of the build.
 */
object CommonUtilsInternals {

    /**
     * When both are w1.b_2, the result keeps outer's a_4 and outer's b, falling back to inner's b
     * only when outer's b is NaN. A w1.b_2 on one side wins over a plain value on the other. Two
     * plain values are combined through outer.c.
     */
    fun mergeSize(inner: w1.n_2, outer: w1.n_2): w1.n_2 {
        val outerIsBrush = outer is w1.b_2
        return when {
            outerIsBrush && inner is w1.b_2 -> {
                val brush = outer as w1.b_2
                val alpha = brush.b
                // Example: outer b NaN and inner b 0.5f give a w1.b_2 of outer's a_4 and 0.5f,
                // while outer b 0.2f keeps 0.2f whatever inner holds.
                w1.b_2(brush.a_4, if (alpha.isNaN()) inner.b else alpha)
            }
            outerIsBrush && inner !is w1.b_2 -> outer
            !outerIsBrush && inner is w1.b_2 -> inner
            else -> outer.c(DispatchingLambda(inner, 18))
        }
    }

    /**
     * Example: packed 0x3F80000040000000L holds 1f (raw 0x3F800000) high and 2f (raw 0x40000000)
     * low. density.Z gets 1f and then 2f, and zc.j_2.a gets the two results in that order.
     */
    fun toPxOffset(packed: Long, density: y1.c): Long {
        // The sentinel is returned unchanged. Otherwise the high 32 bits hold the first float and
        // the low 32 bits the second, and each is converted separately.
        if (packed != 9205357640488583168L) {
            return zc.j_2.a(
                density.Z(Float.fromBits((packed shr 32).toInt())),
                density.Z(Float.fromBits((packed and 0xffffffffL).toInt()))
            )
        }
        return 9205357640488583168L
    }

    fun toPxInt(density: y1.c, number: Float): Int {
        // NaN is not infinite, and Math.round gives 0 for it. Halves round toward positive
        // infinity, so -2.5f becomes -2.
        val pxNumber = density.b0(number)
        // Any infinite result maps to Int.MAX_VALUE. Finite values round half up, so 2.5 becomes
        // 3.
        return if (pxNumber.isInfinite()) Int.MAX_VALUE else Math.round(pxNumber)
    }

    fun spToPx(packed: Long, density: y1.c): Float {
        if (!y1.o.a(y1.n_2.b(packed), 4294967296L)) {
            // If y1.i_2.b returns, the conversion below still runs on the same packed value.
            y1.i_2.b("Only Sp can convert to Px")
        }
        val value: Float
        val scale: Float
        // At or above 1.03f, a converter from z1.b_2.a is preferred. When it returns null, the
        // value is scaled linearly by a0().
        if (density.a0() >= 1.03f) {
            val converter = z1.b_2.a(density.a0())
            value = y1.n_2.c(packed)
            if (converter != null) {
                return converter.b(value)
            }
            scale = density.a0()
        } else {
            value = y1.n_2.c(packed)
            scale = density.a0()
        }
        // Example: a0() of 1f is below the threshold, so value 14f gives 14f. With a0() of 2f and
        // a null converter, 14f gives 28f.
        return scale * value
    }

    fun toPxPacked(packed: Long, density: y1.c): Long {
        if (packed != 9205357640488583168L) {
            val x = density.b0(y1.h_2.b(packed))
            val y = density.b0(y1.h_2.a(packed))
            // x goes in the high 32 bits and y in the low 32 bits. The mask stops a negative y,
            // such as -1f with raw bits 0xBF800000, from sign-extending over x.
            return ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
        } else return 9205357640488583168L
    }

    /**
     * Dividing by a0() is float division, so an a0() of 0f gives Infinity or NaN instead of
     * throwing. Example: a0() of 2f, no converter and value 28f pass 14f to com.bumptech.glide.c.v
     * along with 4294967296L.
     */
    fun pxToSpPacked(density: y1.c, value: Float): Long {
        if (density.a0() >= 1.03f) {
            val converter = z1.b_2.a(density.a0())
            return com.bumptech.glide.c.v(
                if (converter != null) converter.a(value) else value / density.a0(),
                4294967296L
            )
        }
        return com.bumptech.glide.c.v(value / density.a0(), 4294967296L)
    }

    /**
     * Unlike spToPx there is no 1.03f branch: the packed value goes through density.o, and that
     * result goes through density.b0.
     */
    fun unpackSpToPx(packed: Long, density: y1.c): Float {
        if (!y1.o.a(y1.n_2.b(packed), 4294967296L)) {
            y1.i_2.b("Only Sp can convert to Px")
        }
        return density.b0(density.o(packed))
    }

    /**
     * Example: 1, 2 and 3 read str[6]. The sum is Int addition, so it wraps on overflow before it
     * becomes the index.
     */
    fun lookupChar(a: Int, b: Int, c: Int, str: CharLookup): Char {
        // The index is the sum of the three arguments.
        return str[(a + b + c)]
    }
}
