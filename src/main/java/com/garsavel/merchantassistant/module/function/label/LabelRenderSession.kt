/*
 * Renders many label pages from one template by reusing a single set of views. The constructor
 * sizes a ReceiptPreview canvas from the template's millimetre size times sizeRate. It creates one
 * label view per template property and adds them all once. render() pushes each page's properties
 * into those views by index and captures the canvas as a Bitmap. release() clears the views and
 * the canvas; after that, render() returns null. The expected order is: construct, render any
 * number of pages, then release.
 */
package com.garsavel.merchantassistant.module.function.label

import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import logging.AppLog

/**
 * 标签打印渲染会话 (高内聚：负责托管核心的 UI 资源并执行视图渲染)
 * 用于在批量打印中对底层的 View 进行复用和优化。
 * @param context 上下文
 * @param templateProfile 模板配置
 * @param sizeRate 预览和打印的缩放系数
 * @param traceId 日志标识
 */
class LabelRenderSession(
    context: Context,
    private val templateProfile: LabelProfile,
    private val sizeRate: Float,
    private val traceId: String
) {

    // 使用 ReceiptPreview 作为底层画板的 View
    private var preview: ReceiptPreview? = null

    // 缓存底层控件
    private val labelViews: MutableList<ILabelView<*>> = ArrayList()

    // 释放状态标记：防止释放后继续操作
    private var isReleased: Boolean = false

    init {
        preview = ReceiptPreview(context)

        // elapsedRealtime is a monotonic millisecond clock, so the cost differences below are
        // unaffected by wall-clock changes.
        val totalInitStartTime = SystemClock.elapsedRealtime()

        // 按模板中的物理尺寸设置画板大小
        val totalWidth = (templateProfile.labelWidthMM * sizeRate).toInt()
        val totalHeight = (templateProfile.labelHeightMM * sizeRate).toInt()
        preview?.layoutParams = FrameLayout.LayoutParams(totalWidth, totalHeight)

        // 2. 动态生成控件，带有独立计时
        val createViewStartTime = SystemClock.elapsedRealtime()
        templateProfile.properties.forEach {
            // preview was assigned at the start of this block, so it is non-null here.
            val labelView = LabelFactory.createLabel(preview!!.context, sizeRate, it, templateProfile)
            labelViews.add(labelView)
        }
        val createViewEndTime = SystemClock.elapsedRealtime()

        // 3. 将生成好的控件全部塞给会话内部的画板，带有独立计时
        val addViewStartTime = SystemClock.elapsedRealtime()
        // Views are added in template property order, so index p in labelViews matches index p of
        // the properties that render() receives.
        labelViews.forEach { label ->
            preview?.addViewInLayoutForPrint(label.getView())
        }
        val addViewEndTime = SystemClock.elapsedRealtime()

        val totalInitEndTime = SystemClock.elapsedRealtime()

        // 总体及各阶段耗时拆分监测日志
        val createViewCost = createViewEndTime - createViewStartTime
        val addViewCost = addViewEndTime - addViewStartTime
        val totalInitCost = totalInitEndTime - totalInitStartTime

        val report = buildString {
            append("LabelRenderSession --> init   标签图片优化[").append(traceId).append("] ")
            append("初始化 字段数=").append(templateProfile.properties.size)
            append(" 宽=").append(totalWidth).append(" 高=").append(totalHeight)
            append(" 创建控件耗时=").append(createViewCost).append("ms ")
            append("添加控件耗时=").append(addViewCost).append("ms ")
            append("总耗时=").append(totalInitCost).append("ms")
        }
        AppLog.log(report)
    }

    /**
     * 彻底释放底层画板控件资源
     */
    fun release() {
        // A second call returns immediately, so release is idempotent.
        if (isReleased) return
        isReleased = true

        // 清理 View 引用，使 GC 能够回收底层资源
        labelViews.clear()
        preview?.removeAllViews()
        preview = null

        val report = "LabelRenderSession --> release   标签图片优化[$traceId] 已释放资源"
        AppLog.log(report)
    }

    /**
     * 接收单页数据画板快速变换刷图
     */
    fun render(dataProfile: LabelProfile, pageIndex: Int, pageCount: Int): android.graphics.Bitmap? {
        // 防御：如果已经被释放，拒绝刷图生成
        if (isReleased) {
            // pageIndex is zero-based; for example, index 0 of 3 is logged as "1/3".
            AppLog.log("LabelRenderSession --> render   标签图片优化[$traceId] 已释放，跳过渲染 page=${pageIndex + 1}/$pageCount")
            return null
        }

        val viewToRender = preview ?: run {
            AppLog.log("LabelRenderSession --> render   标签图片优化[$traceId] 预览对象为空，跳过渲染 page=${pageIndex + 1}/$pageCount")
            return null
        }
        // Properties are matched to views only by position, so a count mismatch returns null
        // without touching any view; for example, a 5-field template with 4 data fields fails
        // here.
        if (dataProfile.properties.size != labelViews.size) {
            // 数据字段数与模板控件数不匹配，跳过本页渲染
            AppLog.log("LabelRenderSession --> render   标签图片优化[$traceId] 字段数不匹配，跳过 模板字段数=${labelViews.size} 数据字段数=${dataProfile.properties.size} page=${pageIndex + 1}/$pageCount")
            return null
        }

        // 1. 仅修改底层复用控件的内置数据流（文字、二维码等）耗时监测
        val updateViewStartTime = SystemClock.elapsedRealtime()
        // Each property of the page's data is applied to the view at the same index, replacing
        // what the previous page left there.
        dataProfile.properties.forEachIndexed { p, templateProperty ->
            // 未旋转或旋转 90/180/270 以外角度的条码需重新计算宽度
            if (templateProperty.type == Type.barCode &&
                templateProperty.rotate != 90f &&
                templateProperty.rotate != 270f &&
                templateProperty.rotate != 180f
            ) {
                LabelUtil.calculationBarCodeWidth(templateProperty, 2, templateProfile)
            }

            labelViews[p].setLabelProperty(templateProperty)
            // 确保控件使用打印所需的 FrameLayout 布局参数
            viewToRender.ensureFrameLayoutLayoutParamsForPrint(labelViews[p].getView())
        }
        val updateViewEndTime = SystemClock.elapsedRealtime()

        // 2. 对装配好的预览画板执行截图耗时监测
        val bitmapStartTime = SystemClock.elapsedRealtime()
        // The canvas is marked for re-layout and redraw so that the updated properties are in
        // place before getBitmap captures it.
        viewToRender.requestLayout()
        viewToRender.invalidate()
        val bitmap = viewToRender.getBitmap()
        val bitmapEndTime = SystemClock.elapsedRealtime()

        val updateViewCost = updateViewEndTime - updateViewStartTime
        val bitmapCost = bitmapEndTime - bitmapStartTime

        val report = buildString {
            append("LabelRenderSession --> render   标签图片优化[").append(traceId).append("] ")
            append("渲染 页=").append(pageIndex + 1).append("/").append(pageCount).append(" ")
            append("更新耗时=").append(updateViewCost).append("ms ")
            append("截图耗时=").append(bitmapCost).append("ms")
        }
        AppLog.log(report)

        return bitmap
    }
}
