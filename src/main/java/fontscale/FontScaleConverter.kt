/*
 * Converts between sp and dp by interpolating over two parallel tables, one of sp points and one
 * of matching dp points. toDp and toSp only swap which table is the input, so both directions use
 * the same pairs.
 */
package fontscale

import java.util.Arrays
import util.FloatInterpolator

class FontScaleConverter(
        private val fromSpValues: FloatArray,
        private val toDpValues: FloatArray
) : FontScale {
    init {
        // Rejects mismatched or empty tables in the constructor, so the interpolator gets paired,
        // non-empty arrays.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun toSp(dp: Float): Float {
        return FloatInterpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        return FloatInterpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FontScaleConverter) return false
        val that = o
        // Compares array contents rather than references, matching the content-based hashCode
        // below.
        return this.fromSpValues.contentEquals(that.fromSpValues) && this.toDpValues.contentEquals(
                that.toDpValues
        )
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}'
    }
}
