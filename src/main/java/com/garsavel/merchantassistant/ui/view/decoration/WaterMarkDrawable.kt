/*
 * Paints a solid background color over the bounds, then a rotated, staggered grid of repeated
 * waterContent text on top of it. The setters only store colors, and draw reads them on each pass,
 * so a new color shows on the next draw.
 */
package com.garsavel.merchantassistant.ui.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class WaterMarkDrawable(
    private val context: Context,
    private val waterContent: String,
    private val degrees: Float,
    private val fontSize: Int
) :
    Drawable() {

    /**
     * Reused on every draw; color, anti-aliasing and text size are set again at the start of each
     * pass.
     */
    private val paint: Paint = Paint()
    private var textColor: Int = Color.parseColor("#50E5D7D7")
    private var drawColor: Int = Color.parseColor("#40F3F5F9")

    override fun draw(canvas: Canvas) {
        // 绘制文字
        //获取当前控件的宽高
        val width = bounds.right
        val height = bounds.bottom
        canvas.drawColor(drawColor)
        paint.color = textColor
        paint.isAntiAlias = true
        // sp2px converts fontSize from sp to pixels with the current font scale, so the system
        // font size setting changes the text size.
        paint.textSize = sp2px(context, fontSize.toFloat()).toFloat() // 在这里使用 context

        //旋转开始，后面的绘制都将旋转
        canvas.save()
        // Rotates about the canvas origin, not the center, which is why the loops below start at
        // -width and run to height + width, so rotated rows still cover the visible area.
        canvas.rotate(degrees) // 在这里使用 degrees
        var count = 0
        //计算文字宽高
        val textWidth = paint.measureText(waterContent)
        val lenY = height / 10 // 在这里使用 height
        // 将整个画布填充满
        var positionY = lenY
        // Example: with bounds of 1000 by 2000, lenY is 200 and rows step by 250, giving rows at y
        // = 200, 450 and so on up to 2950, twelve rows in all.
        while (positionY <= (height + width)) { // 在这里使用 height 和 bounds.right
            // Odd rows start one textWidth further right, and copies are spaced two text widths
            // apart, so the gaps of alternate rows line up in a checkerboard.
            var positionX = -width + count % 2 * textWidth
            // x 从 -width 开始，奇数行错开一个文字宽度，直到超过 width
            while (positionX < width) {
                // 用于画文字， x轴坐标位置，开始往右走依次递增，y轴按比例走
                canvas.drawText(waterContent, positionX, positionY.toFloat(), paint)
                // 指定文字的间隔是文字宽度的2倍
                positionX += 2 * textWidth
            }
            count++
            // 行间距为 lenY 加 50
            positionY += lenY + 50
        }
        //旋转结束
        canvas.restore()
    }


    override fun setAlpha(alpha: Int) { // 空实现
    }

    override fun setColorFilter(colorFilter: ColorFilter?) { // 空实现
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    fun setTextColor(contentColor: Int) {
        this.textColor = contentColor
    }
    fun setContentColor(contentColor: Int) {
        this.textColor = contentColor
    }

    fun setDrawColor(bgColor: Int) {
        this.drawColor = bgColor
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 14 sp at a scale of 2.75 is 38.5,
     * plus 0.5 gives 39.
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
