/*
 * GradientDrawable that draws stroke colors per state and can round its corners to half its
 * shorter side whenever its bounds change.
 */
package cn.calmebex.yoyobase.view.roundview

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

class RoundGradientDrawable:GradientDrawable(){

    var strokeWidth:Int = 0
     var radiusAdjustBounds:Boolean=false

    var strokeColors:ColorStateList?=null

    companion object{
        const val DEFAULT_VALUE=0

    }

    /**
     * Reports stateful when the stroke colors vary by state, so the view keeps passing state
     * changes to onStateChange.
     */
    override fun isStateful(): Boolean {
        if (strokeColors != null) {
            if (strokeColors!!.isStateful) {
                return true
            }
        }
        return if (!super.isStateful()) {
            false
        } else true


    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (radiusAdjustBounds) {
            val width = bounds.width()
            val height = bounds.height()
            // Half the shorter side gives a pill shape: bounds of 200 by 60 give a radius of 30.
            setCornerRadius((if (width > height) height else width) / 2f)
        }
    }

    override fun onStateChange(state: IntArray): Boolean {

        val superRet=super.onStateChange(state)
        // set border color with strokeColors init
        if (strokeColors != null && strokeColors!=null) {
            // 设置边框颜色
            val color = strokeColors!!.getColorForState(state, 0)
            // The stroke takes the color for the current state, or 0 when no entry matches;
            // returning true asks for a redraw.
            setStroke(strokeWidth, color)
            return true
        }
        return superRet

    }

}
