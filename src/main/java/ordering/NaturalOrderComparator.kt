package ordering

class NaturalOrderComparator(order: Int) :
    Comparator<Comparable<Any?>> {
    @JvmField
    val order: Int

    init {
        this.order = order
    }

    /**
     * Order 0 compares a with b. Any other value swaps the arguments, which gives reversed natural
     * order.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo( a)
        }
    }

    /**
     * Returns the shared opposite singleton rather than wrapping this comparator, so reversing
     * twice gives back NATURAL_ORDER.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return when (order) {
            0 -> REVERSE_ORDER
            else -> NATURAL_ORDER
        }
    }

    companion object {
        /**
         * Returns a singleton object that compares [comparable][Comparable] objects in natural order.
         */
        @JvmField
        val NATURAL_ORDER: NaturalOrderComparator = NaturalOrderComparator(0)

        /**
         * Returns a singleton object that compares [comparable][Comparable] objects in reversed natural order.
         */
        @JvmField
        val REVERSE_ORDER: NaturalOrderComparator = NaturalOrderComparator(1)
    }
}
