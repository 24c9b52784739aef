/*
 * Button whose background is a RoundGradientDrawable built from YoyoRoundButton styled attributes.
 * The fill is either a two-color left-to-right gradient or a state-aware solid color, drawn with a
 * stroke and corner radii. Both constructors run initAttributes after the base button is built,
 * and it stores the drawable in background. The public setters then edit that same drawable
 * instead of replacing it; while background is null they do nothing.
 */
package cn.calmebex.yoyobase.view.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import cn.calmebex.yoyocore.R

open class YoyoRoundButton : YoyoAlphaButton {
    // 背景Drawable
    private var background: RoundGradientDrawable? = null
    /**
     * The width comes from the drawable, or is 0 while there is no background drawable.
     */
    val strokeWidth: Int
        get() = background?.strokeWidth?:0

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    override fun setBackgroundColor(color: Int) {
        // Only the drawable's fill is replaced, so the rounded corners and the stroke stay in
        // place.
        background?.setColor(ColorStateList.valueOf(color))
    }

    fun setBgData(colors: ColorStateList?) {
        background?.setColor(colors)
    }

    fun setStrokeColors(colors: ColorStateList?) {
        // Stores the colors so the drawable's onStateChange can pick a border color per state; the
        // stroke width is left as it was.
        background?.apply {
            strokeWidth=strokeWidth
            strokeColors=colors
            setStroke(strokeWidth,colors)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        var startColor = RoundGradientDrawable.DEFAULT_VALUE
        var endColor = RoundGradientDrawable.DEFAULT_VALUE
        var stateBgColorData = RoundGradientDrawable.DEFAULT_VALUE

        var stateBorderColorData: ColorStateList? = null
        var stateBgData: ColorStateList? = null

        var strokeWidth = 0

        var isGradient: Boolean

        var isRadiusAdjustBounds = false

        var radius = 0
        var radiusTopLeft = 0
        var radiusTopRight = 0
        var radiusBottomLeft = 0
        var radiusBottomRight = 0

        // Both ends of the gradient fall back to the background color and then to 0. With only a
        // background color set and the default gradient mode, the button draws a single flat
        // color.
        context.obtainStyledAttributes(attrs,R.styleable.YoyoRoundButton,0,0).apply {

            // 背景渐变开始颜色
            startColor = getColor(R.styleable.YoyoRoundButton_sdk_yoyo_start_color,
                    getColor(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor, startColor))

            // 背景渐变结束颜色
            endColor = getColor(R.styleable.YoyoRoundButton_sdk_yoyo_end_color,
                    getColor(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor, endColor))

            stateBgData = getColorStateList(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor)

            stateBorderColorData = getColorStateList(R.styleable.YoyoRoundButton_sdk_yoyo_borderColor)

            strokeWidth = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_borderWidth,0)

            isRadiusAdjustBounds = getBoolean(R.styleable.YoyoRoundButton_sdk_yoyo_isRadiusAdjustBounds,false)

            // Gradient mode is the default; the state-aware background color list is used only
            // when this is turned off.
            isGradient =  getBoolean(R.styleable.YoyoRoundButton_sdk_yoyo_isGradient,true)

            radius = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radius,0)

            radiusTopLeft = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusTopLeft,0)
            radiusTopRight = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusTopRight,0)
            radiusBottomLeft = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusBottomLeft,0)
            radiusBottomRight = getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusBottomRight,0)
            recycle()
        }

        val gradient=RoundGradientDrawable()
        gradient.radiusAdjustBounds=true

        if(isGradient){
            val colors = intArrayOf(startColor, endColor)

            val orientation = GradientDrawable.Orientation.LEFT_RIGHT

            gradient.apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT

                setOrientation(orientation)

                setColors(colors)

            }
        }else{
            gradient.setColor(stateBgData)
        }
        // 边框大小
        gradient.strokeWidth=strokeWidth
        // set border colors with strokeColors init
        gradient.strokeColors=stateBorderColorData

        gradient.setStroke(strokeWidth,stateBorderColorData)


        // Any positive per-corner radius overrides the uniform radius. GradientDrawable expects x
        // and y pairs in top-left, top-right, bottom-right, bottom-left order.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            val radii: FloatArray = floatArrayOf(radiusTopLeft.toFloat(), radiusTopLeft.toFloat(), radiusTopRight.toFloat(), radiusTopRight.toFloat(), radiusBottomRight.toFloat(), radiusBottomRight.toFloat(), radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat())
            isRadiusAdjustBounds = false
            gradient.setCornerRadii(radii)
        } else {
            // Bounds-driven rounding survives only when no fixed radius is given: with
            // isRadiusAdjustBounds set and a radius of 8px, the corners stay at 8px.
            gradient.setCornerRadius(radius.toFloat())
            if (radius > 0) {
                isRadiusAdjustBounds = false
            }
        }
        gradient.radiusAdjustBounds=isRadiusAdjustBounds
        background=gradient
        // Padding is read before setBackground and applied again afterwards, because setting a
        // background can replace the view's padding with the drawable's.
        val padding= intArrayOf(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
        setBackground(gradient)
        setPadding(padding[0], padding[1], padding[2], padding[3])
        // Once the background is in place, the alpha helper is given the view's current enabled
        // state.
        val helper = alphaViewHelper
        val view = helper.viewRef.get()
        if (view != null) {
            helper.applyEnabled(view, view.isEnabled)
        }

    }
}
