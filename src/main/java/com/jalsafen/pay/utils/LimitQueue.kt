package com.jalsafen.pay.utils

import java.util.LinkedList
import java.util.Queue

/**
 * Queue with max length, add items beyond the max size won't fail:
 *      when more items are put in the queue, following the
 *      First-In-First-Out rule, the oldest items will be dropped to maintain the queue length.
 */
class LimitQueue<E>(private val limit: Int) : Queue<E> {

    var queue: Queue<E> = LinkedList<E>()

    override val size: Int
        get() = queue.size

    /**
     * When the queue is full, the oldest item is dropped before the new one is added. For example,
     * with limit 10, the 11th add evicts the first.
     */
    override fun offer(e: E): Boolean = when {
        queue.size >= limit -> {
            queue.poll()
            queue.offer(e)
        }
        else -> {
            queue.offer(e)
        }
    }

    override fun poll(): E? = queue.poll()

    override fun element(): E = queue.element()

    override fun peek(): E? = queue.peek()

    override fun addAll(elements: Collection<E>): Boolean = queue.addAll(elements)

    override fun clear() = queue.clear()

    override fun iterator(): MutableIterator<E> = queue.iterator()

    override fun remove(): E = queue.remove()

    override fun containsAll(elements: Collection<E>): Boolean = queue.containsAll(elements)

    /**
     * add goes through offer, so it also evicts when the queue is full.
     */
    override fun add(element: E): Boolean = offer(element)

    override fun remove(element: E): Boolean = queue.remove(element)

    override fun contains(element: E): Boolean = queue.contains(element)

    override fun isEmpty(): Boolean = queue.size == 0

    override fun removeAll(elements: Collection<E>): Boolean = queue.removeAll(elements)

    override fun retainAll(elements: Collection<E>): Boolean = queue.retainAll(elements)
}
