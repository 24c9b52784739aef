/*
 * Draws a rounded card with a top-to-bottom blue gradient and a soft coloured drop shadow behind
 * the layout's children. The init block pads the layout by the largest blur radius, adjusted by
 * the shadow offset. That leaves room around the card for the shadow and keeps the children inside
 * the card. On each frame, dispatchDraw calls drawBackground, which stacks three shadow passes and
 * then the gradient fill into the padded rect. The children are drawn on top afterwards. Paint
 * shadow layers are drawn here with a software layer, which the layout sets on itself.
 */
package com.garsavel.merchantassistant.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.garsavel.merchantassistant.util.ktExpand.dp
import kotlin.math.max

/**
 * 彩色阴影容器：
 * - 多层阴影叠加绘制
 * - 自动扩展内边距，防止阴影被裁剪
 * - 直接在 dispatchDraw 中统一绘制背景
 */
class ColoredShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val rectF = RectF()
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cornerRadiusPx = dp(20)
    private val startColor = "#4CB4FF".toColorInt()
    private val endColor = "#0194FF".toColorInt()
    private val shadowColor = "#8DC5EE".toColorInt()

    private val shadowBlurPx = dp(12)        // 核心阴影模糊半径
    private val shadowDxPx = dp(0)           // 横向偏移
    private val shadowDyPx = dp(6)           // 垂直偏移
    /**
     * Every layer repaints the same rect with its own blur and its own fraction of shadowColor's
     * alpha. The passes add up, so a strong core fades into wider, fainter rings.
     */
    private val shadowLayers = arrayOf(
        ShadowLayer(shadowBlurPx, 1.00f), // 核心阴影
        ShadowLayer(dp(15), 0.30f),        // 第一圈扩散
        ShadowLayer(dp(18), 0.16f)         // 最外圈
    )
    /**
     * This is 18dp with the current layers, and it alone drives the padding.
     */
    private val maxBlurPx = shadowLayers.maxOf { it.blurPx }

    init {
        // ✅ 使用软件绘制层绘制阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)

        // ✅ 增加内边距，为阴影留出空间
        val leftPadding = max(0f, maxBlurPx - shadowDxPx)
        val rightPadding = max(0f, maxBlurPx + shadowDxPx)
        // With dx 0, dy 6dp and max blur 18dp, the padding is 18dp left and right, 12dp top and
        // 24dp bottom, giving the downward-shifted shadow more room below.
        val topPadding = max(0f, maxBlurPx - shadowDyPx)
        val bottomPadding = max(0f, maxBlurPx + shadowDyPx)
        // Runs after FrameLayout has read its attributes, so it replaces any padding set in XML.
        // drawBackground reads padding on every draw, so later changes move the card.
        setPadding(
            leftPadding.toInt(),
            topPadding.toInt(),
            rightPadding.toInt(),
            bottomPadding.toInt()
        )
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = Color.WHITE
        fillPaint.style = Paint.Style.FILL
    }

    private fun applyAlpha(color: Int, alphaScale: Float): Int {
        val baseAlpha = Color.alpha(color)
        // shadowColor has no alpha digits, so its alpha is 255. A scale of 0.30 gives 76 and 0.16
        // gives 40, and the result is clamped to 0..255.
        val scaledAlpha = (baseAlpha * alphaScale).toInt().coerceIn(0, 255)
        return Color.argb(
            scaledAlpha,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    private fun dp(value: Int): Float {
        return value.dp.toFloat()
    }

    private fun drawBackground(canvas: Canvas) {
        // The card rect is the area inside the padding, rebuilt on every draw so size changes are
        // picked up.
        rectF.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )

        shadowLayers.forEach { layer ->
            shadowPaint.setShadowLayer(
                layer.blurPx,
                shadowDxPx,
                shadowDyPx,
                applyAlpha(shadowColor, layer.alphaScale)
            )
            canvas.drawRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, shadowPaint)
        }

        // A new gradient is made on every draw so it spans the current rect's height. CLAMP holds
        // the end colours beyond the rect.
        fillPaint.shader = LinearGradient(
            rectF.left, rectF.top,
            rectF.left, rectF.bottom,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, fillPaint)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Painted before super so the children draw over the card and its shadow.
        drawBackground(canvas)
        super.dispatchDraw(canvas)
    }

    data class ShadowLayer(
        val blurPx: Float,
        val alphaScale: Float
    )
}
