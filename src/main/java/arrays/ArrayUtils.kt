package arrays

import java.util.NoSuchElementException

/**
 * Shared empty arrays.
 */
val EMPTY_INTS = intArrayOf()
val EMPTY_LONGS = longArrayOf()
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)


/**
 * Returns the index of [value] in the first [size] elements, or the inverted insertion point if absent.
 */
fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    // Requires the first size elements sorted ascending. With size 0 the loop never runs and -1 is
    // returned; with duplicates any matching index may come back.
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // Unsigned shift halves lo + hi correctly even when the sum passes Int.MAX_VALUE.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < value)
            lo = mid + 1
        else if (midVal > value)
            hi = mid - 1
        else
            return mid  // key found
    }
    // inv() gives -(lo + 1), which is always negative, even for insertion at 0. Searching 5 in [1,
    // 3, 7] ends with lo = 2 and returns -3.
    return lo.inv()  // key not found.
}

/**
 * Returns the index of [value] in the first [size] elements, or the inverted insertion point if absent.
 */
fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < value)
            lo = mid + 1
        else if (midVal > value)
            hi = mid - 1
        else
            return mid  // key found
    }
    return lo.inv()  // key not found.
}

/**
 * The Nothing return type lets callers use these helpers as expressions, for example after ?:.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}
