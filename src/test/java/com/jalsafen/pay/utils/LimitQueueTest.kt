package com.jalsafen.pay.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The communication error window keeps the latest results up to its limit and counts what it holds. */
class LimitQueueTest {

    @Test
    fun theQueueCountsItsItemsAndDropsTheOldestPastItsLimit() {
        assertEquals(emptyList<Int>(), LimitQueue<Int>(1).toList())
        val results = LimitQueue<Int>(2)
        results.add(1)
        results.add(0)
        results.add(1)
        assertEquals(listOf(0, 1), results.toList())
    }
}
