/*
 * Compares two byte lists element by element using List equality.
 */
package utils

object ListUtils {
    /**
     * 两组字节内容相同时为 true（按位置逐个比较，两者都为 null 也算相同）
     */
    @JvmStatic
    fun isSameBytes(first: List<Byte>?, second: List<Byte>?): Boolean = first == second
}
