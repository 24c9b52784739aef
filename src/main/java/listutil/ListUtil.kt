package listutil

/** True when both lists hold the same elements, whatever their order. */
fun <T> List<T>.isSameList(other: List<T>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
