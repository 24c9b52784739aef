/*
 * Shows a single footer at the end of a BaseQuickAdapter list that displays a date range.
 * addLoadMoreEndView inflates the footer with its inner views hidden and installs it after
 * clearing any existing footers. updateDate later finds that footer through getLoadMoreEndView and
 * makes the range and hint visible. addLoadMoreEndView must run first, or updateDate finds no
 * footer and does nothing.
 */
package com.garsavel.merchantassistant.ui.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.databinding.LayoutListNoMoreBinding
import logging.AppLog

/**
 * 列表加载更多视图工厂
 * 以 BaseQuickAdapter 实例为参数操作其 FooterView
 */
object LoadMoreViewFactory {

    /**
     * 为 Adapter 添加末尾加载更多视图
     */
    @JvmStatic
    fun addLoadMoreEndView(adapter: BaseQuickAdapter<*, *>): View {
        val binding = LayoutListNoMoreBinding.inflate(
            LayoutInflater.from(MyApplication.getContext())
        )
        // Both inner views start hidden, so the footer shows nothing until updateDate reveals
        // them.
        binding.tvHintText.visibility = View.GONE
        binding.content.visibility = View.GONE
        val loadMoreEndView = binding.root

        // 添加前先移除已有的 FooterView
        if (adapter.footerLayout != null) {
            if (adapter.footerLayout!!.childCount > 0) {
                // This drops every footer on the adapter, not only an earlier end view, so the new
                // view becomes the only child.
                adapter.footerLayout!!.removeAllViews()
                AppLog.log("LoadMoreViewFactory-->addLoadMoreEndView()-->警告：当前FooterView的数量超过1，请仔细检查是否会删除其他FooterView")
            }
        }

        adapter.addFooterView(loadMoreEndView)
        return loadMoreEndView
    }

    /**
     * 获取 LoadMoreEndView，有多个 FooterView 时取最后一个
     */
    @JvmStatic
    fun getLoadMoreEndView(adapter: BaseQuickAdapter<*, *>): View? {
        val footerCount = adapter.footerLayout?.childCount ?: 0
        return when {
            footerCount == 0 -> null
            footerCount == 1 -> adapter.footerLayout!!.get(0)
            else -> {
                AppLog.log("LoadMoreViewFactory-->getLoadMoreEndView()-->警告：当前FooterView的数量超过1，请仔细检查是否会删除其他FooterView")
                // Taking the last child picks the most recently added footer.
                adapter.footerLayout!!.get(footerCount - 1)
            }
        }
    }

    /**
     * 更新日期
     */
    @JvmStatic
    fun updateDate(adapter: BaseQuickAdapter<*, *>, startDate: String, endDate: String) {
        // Returns silently when the adapter has no footer yet.
        val endView = getLoadMoreEndView(adapter) ?: return

        val content = endView.findViewById<View>(R.id.content)
        content?.visibility = View.VISIBLE

        val dateTv = endView.findViewById<TextView>(R.id.tv_date_range)
        dateTv?.apply {
            visibility = View.VISIBLE

            // 日期只保留前 10 位 (yyyy-MM-dd)
            val start = if (startDate.length >= 10) startDate.substring(0, 10) else startDate
            // A string shorter than 10 characters is used whole rather than cut.
            val end = if (endDate.length >= 10) endDate.substring(0, 10) else endDate
            text = "$start 至 $end"
        }

        val hintTv = endView.findViewById<TextView>(R.id.tv_hint_text)
        hintTv?.visibility = View.VISIBLE
    }

}
