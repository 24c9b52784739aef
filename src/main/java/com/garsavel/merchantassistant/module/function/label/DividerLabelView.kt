/*
 * Shows a divider image stretched to the full width of a scalable label view, and applies the
 * label's rotation each time a property is set.
 */
package com.garsavel.merchantassistant.module.function.label

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavel.merchantassistant.R

class DividerLabelView(context: Context, labelProperty: LabelProperty, sizeRate: Float) : ScalableLabelView(context, labelProperty, sizeRate) {
    private lateinit var imageView: ImageView
    init {
        init()
    }

    private fun init() {
        imageView = ImageView(context)
        val p = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 0 表示约束到父布局
        p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        imageView.setImageResource(R.mipmap.img_divider)
        imageView.layoutParams = p
        // FIT_XY stretches the image to fill the view's bounds without keeping its aspect ratio;
        // with WRAP_CONTENT the height follows the image itself.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView)
        setLabelProperty(labelProperty)
    }

    override fun setLabelProperty(labelProperty: LabelProperty) {
        super.setLabelProperty(labelProperty)
        // Rotation is applied to the whole label view, in degrees, after the superclass has
        // handled the property.
        setRotation(labelProperty.rotate)
    }
}
