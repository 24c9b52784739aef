/*
 * Draws label data as a QR code into an ImageView that fills the label, sized from the label's
 * millimetre dimensions times sizeRate, then applies the label's rotation.
 */
package com.garsavel.merchantassistant.module.function.label

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class QRCodeLabelView(context: Context, labelProperty: LabelProperty, sizeRate: Float) :
    ScalableLabelView(context, labelProperty, sizeRate) {

    private lateinit var imageView: ImageView
    init {
        init()
    }

    private fun init() {
        imageView = ImageView(context)
        val p = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 0 表示约束到父布局
        p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        addView(imageView, p)
        setLabelProperty(labelProperty)
    }

    override fun setLabelProperty(labelProperty: LabelProperty) {
        super.setLabelProperty(labelProperty)
        val data = getLabelProperty().data
        // For example, a label 20 mm wide at sizeRate 8 yields a 160-pixel-wide QR bitmap; toInt
        // drops any fraction.
        val w = (sizeRate * labelProperty.widthMM).toInt()
        val h = (sizeRate * labelProperty.heightMM).toInt()
        val bitmap = LabelUtil.createQRCode(data,w,h)
        // When createQRCode returns null, the view keeps the bitmap from its previous property.
        if (bitmap!=null){
            imageView.setImageBitmap(bitmap)
        }
        // Rotation is in degrees and applies to the whole label view.
        setRotation(labelProperty.rotate)
    }
}
