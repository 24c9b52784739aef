/*
 * Links two RecyclerViews by giving each one a FollowScroll listener that replays its dx and dy on
 * the other.
 */
package com.garsavel.merchantassistant.util

import androidx.recyclerview.widget.RecyclerView

/**
 * 两个列表联动：滚动其中一个时另一个同步滚动相同距离（两个列表行数和行高一致）。
 */
object RecycleViewUtil {

    @JvmStatic
    fun recycleViewLinkage(first: RecyclerView, second: RecyclerView) {
        val firstListener = FollowScroll(second)
        val secondListener = FollowScroll(first)
        // Both otherListener fields are set before either listener is added, because onScrolled
        // reads them.
        firstListener.otherListener = secondListener
        secondListener.otherListener = firstListener
        first.addOnScrollListener(firstListener)
        second.addOnScrollListener(secondListener)
    }

    /** Scrolls other by the same amount, with other's own listener off so it does not echo back. */
    private class FollowScroll(private val other: RecyclerView) : RecyclerView.OnScrollListener() {
        lateinit var otherListener: RecyclerView.OnScrollListener

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Without removing the other's listener, its scrollBy would fire onScrolled there and
            // scroll this list again, bouncing back and forth.
            other.removeOnScrollListener(otherListener)
            other.scrollBy(dx, dy)
            other.addOnScrollListener(otherListener)
        }
    }
}
