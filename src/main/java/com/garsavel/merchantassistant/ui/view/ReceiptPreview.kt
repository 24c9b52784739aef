/*
 * Builds receipt and label layouts as child views inside a FrameLayout and renders them to bitmaps
 * for printing or preview. Callers first set the optional extras (a top text line, bottom custom
 * properties, a bottom QR code) and then call createPreview. It moves each template section's
 * originY down by the heights above it, sizes the view, and adds one LabelFactory view per
 * LabelProperty. getBitmap and getPreviewBitmap measure, lay out and draw the whole view onto a
 * white canvas. Only getBitmap scales the result to a printer pixel width taken from preferences.
 * onMeasure and onLayout place each child at padding plus margins plus any offset reported by
 * IProvideLabel children.
 */
package com.garsavel.merchantassistant.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garsavel.merchantassistant.module.function.label.IProvideLabel
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.Type
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import logging.AppLog

import prefs.SpHelper

class ReceiptPreview @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null) :
    FrameLayout(mContext, attrs) {
    //底部增加二维码
    private var qrCodeUrl: String? = null
    /**
     * Height in template units reserved for each bottom custom property after the first;
     * createPreview multiplies it by sizeRate along with every other height.
     */
    private val defaultLineHeight: Int = 6
    /**
     * Starts relative to the bottom section's baseline; createPreview adds that section's absolute
     * start to it in place, turning it into an absolute y.
     */
    private var additionalStartY: Float = 0f
    private var additionalStartX: Float = 0f
    private var additionalProperty: List<LabelProperty>? = null
    private var topProperty: LabelProperty? = null
    /**
     * Stays 0 unless addTopProperty sets it to 8; createPreview adds it to every section offset so
     * the top text line gets its own band.
     */
    private var topHeight = 0

    /**
     * Returns FrameLayout params in every case: a view with no params gets WRAP_CONTENT for both
     * sides, existing FrameLayout params are reused as the same object, and any other params are
     * copied by size, with margins copied too when present. The view's params are only replaced
     * when they are not already FrameLayout params.
     */
    private fun ensureFrameLayoutLayoutParams(view: View): FrameLayout.LayoutParams {
        var params: FrameLayout.LayoutParams?
        var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        if (layoutParams == null) {
            params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        } else if (layoutParams is FrameLayout.LayoutParams) {
            params = layoutParams
        } else {
            params = FrameLayout.LayoutParams(layoutParams)
            if (layoutParams is MarginLayoutParams) {
                params.leftMargin = layoutParams.leftMargin
                params.topMargin = layoutParams.topMargin
                params.rightMargin = layoutParams.rightMargin
                params.bottomMargin = layoutParams.bottomMargin
            }
        }
        if (view.layoutParams !is FrameLayout.LayoutParams) {
            view.layoutParams = params
        }
        return params!!
    }

    /**
     * 打印使用，添加一个View
     * @param view View
     */
    fun addViewInLayoutForPrint(view: View) {
        // Index -1 appends the view last, and the true flag adds it without requesting a layout,
        // so a caller adding many views lays out once afterwards.
        addViewInLayout(view, -1, ensureFrameLayoutLayoutParams(view), true)
    }

    fun ensureFrameLayoutLayoutParamsForPrint(view: View) {
        ensureFrameLayoutLayoutParams(view)
    }


    /**
     * With a positive explicit width, the view is measured exactly at its layout params' width and
     * height. Otherwise it is measured unconstrained and laid out at its measured size, and that
     * size is read back.
     */
    private fun loadBitmapFromView(v: View, isPreview: Boolean = false): Bitmap? {
        val layoutParams = v.layoutParams
        var width = layoutParams.width
        val height: Int
        if (width > 0) {
            height = layoutParams.height
            v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        } else {
            v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            width = v.width
            height = v.height
        }

        // An explicit width with a WRAP_CONTENT or MATCH_PARENT height leaves a negative height
        // here, so the method gives null instead of a bitmap.
        if (width <= 0 || height <= 0) {
            return null
        }
        //如果是预览则对图片进行缩放的比例为1
        val scaleWidth =
            if (isPreview) 1f else if ("58mm" == SpHelper.getInstance("").preferences.getString("PrintType", "58mm")) {
                384f / width
            } else if ("112mm" == SpHelper.getInstance("").preferences.getString("PrintType", "58mm")) {
                820f / width
            } else {
                576f / width
            }
        val realW = (width * scaleWidth).toInt()
        val realH = (height * scaleWidth).toInt()
        // RGB_565 has no alpha channel, so the white fill below is the background everywhere
        // children don't draw.
        val bitmap = Bitmap.createBitmap(realW, realH, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Children draw in unscaled view coordinates, and the canvas scale maps them onto the
        // output pixels.
        canvas.scale(scaleWidth, scaleWidth)
        val paintFlagsDrawFilter =
            PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG)
        canvas.drawFilter = paintFlagsDrawFilter
        v.layout(0, 0, realW, realH)
        v.draw(canvas)
        AppLog.log("bitmap大小：" + bitmap.byteCount / 1024F + "kb, width = $realW")
        return bitmap
    }


    private fun scaleBitmap(bm: Bitmap?): Bitmap? {
        if (null == bm) {
            return bm
        }
        val bitmap = Bitmap.createScaledBitmap(bm, bm.width, bm.height, true)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val isBm = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(isBm, null, null)
    }


    private fun scaleImage(bm: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (null == bm) {
            return null
        }
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        return resizedBitmap
    }


    /**
     * 添加底部打印内容，多了个集合属性，和基准x轴，y轴位置，用于获取打印内容总高度
     * @param startX Float
     * @param startY Float
     * @param list List<LabelProperty>
     */
    fun addBottomProperty(startX: Float, startY: Float, list: List<LabelProperty>) {
        // startY is relative to the bottom section's baseline; createPreview makes it absolute and
        // uses it to decide which bottom labels to push down.
        this.additionalStartX = startX
        this.additionalStartY = startY
        this.additionalProperty = list
    }

    /**
     * 底部增加二维码
     * @param code String
     */
    fun setBottomQRCode(code: String) {
        qrCodeUrl = code
    }

    /**
     * 添加顶部打印内容，预览图时透传，打印时自己匹配布局
     * @param text String
     */
    fun addTopProperty(text: String) {
        // Places the text at x 28, y 0 with size 5. The topHeight of 8 set below makes room for it
        // by moving every template section down.
        this.topProperty = LabelProperty.newBuilder()
            .data(text)
            .type(Type.text)
            .originX(28f)
            .originY(0f)
            .textSize(5f)
            .build()
        topHeight = 8
    }


    /**
     * 创建预览View界面
     * @param template LabelProfile
     * @param sizeRate Float
     */
    fun createLabelPreview(template: LabelProfile, sizeRate: Float) {
        // Pixel size is the template size in millimetres times sizeRate; for example, 50 mm at
        // rate 8 gives 400 px. Unlike createPreview, the template is passed to LabelFactory, and
        // section offsets are not applied.
        val width = (template.labelWidthMM * sizeRate).toInt()
        val height = (template.labelHeightMM * sizeRate).toInt()
        layoutParams = FrameLayout.LayoutParams(width, height)
        var time = System.currentTimeMillis()
        template.properties.forEach { p ->
            val labelView = LabelFactory.createLabel(mContext, sizeRate, p, template).view
            addViewInLayout(labelView, -1, labelView.layoutParams, true)
        }
        requestLayout()
        invalidate()
        AppLog.log("createLabelPreview 添加View时间：${System.currentTimeMillis() - time}")
    }


    /**
     * 创建预览View界面， 从上到下依次进入
     * @param template ReceiptTemplate
     * @param sizeRate Float 缩放比例
     * @param itemSize 重复部分数量
     */
    fun createPreview(template: ReceiptTemplate, sizeRate: Float, itemSize: Int) {
        val startTime = System.currentTimeMillis()
        //label的重要信息，宽高等
        val width = (template.labelWidthMM * sizeRate).toInt()
        //底部追加的自定义信息高度
        val additionalHeight =
            (additionalProperty?.size?.minus(1) ?: 0) * getDefaultLineHeight()
        //底部追加图片二维码
        val qrCodeH = if (null != qrCodeUrl) 60 else 0
        // For example, top 20, topHeight 8, field 10, middle 12 × 3 items, bottom 30, additional
        // 12 and QR 60 give 176; at rate 2 that is 352 px.
        val height =
            ((template.labelTopHeightMM + topHeight + template.labelFieldHeightMM + template.labelMiddleHeightMM * itemSize +
                    template.labelBottomHeightMM + additionalHeight + qrCodeH) * sizeRate).toInt()
        layoutParams = FrameLayout.LayoutParams(width, height)
        // originY is changed in place on the template's own properties, so passing the same
        // template again adds these offsets a second time.
        template.topLabelList.forEach {
            it.originY += topHeight
        }
        template.fieldLabelList.forEach {
            it.originY += topHeight + template.labelTopHeightMM
        }
        template.middleLabelList.forEach {
            it.originY += topHeight + template.labelTopHeightMM + template.labelFieldHeightMM
        }
        // Absolute y where the bottom section starts; with the numbers above, 8 + 20 + 10 + 36 =
        // 74.
        val realY = topHeight + template.labelTopHeightMM + template.labelFieldHeightMM + (template.labelMiddleHeightMM * itemSize)
        template.bottomLabelList.forEach {
            it.originY += realY
        }
        // List order is the order views are added, and so the order children draw, with the top
        // text first and the QR items last.
        val properties = ArrayList<LabelProperty>()
        if (null != topProperty) {
            properties.add(topProperty!!)
        }
        properties.addAll(template.topLabelList)
        properties.addAll(template.fieldLabelList)
        properties.addAll(template.middleLabelList)
        properties.addAll(template.bottomLabelList)
        //接下来的坐标都是以底部基准线为基准发展
        if (null != additionalProperty) {
            additionalProperty!!.forEach {
                it.originY += realY
            }
            additionalStartY += realY //增加基线的总高度偏移量
            // Both values are absolute by now. Bottom labels strictly below the custom baseline
            // move down by additionalHeight to leave room for the extra lines, while labels at or
            // above it stay put.
            template.bottomLabelList.forEach {
                if (it.originY > additionalStartY) {
                    it.originY += additionalHeight
                }
            }
            properties.addAll(additionalProperty!!)
        }
        if (null != qrCodeUrl) {
            // With the numbers above, 74 + 30 + 12 = 116. The caption then sits at 156, and 116 +
            // 60 ends exactly at the 176 total height.
            val realQrCodeLineY = (realY + template.labelBottomHeightMM + additionalHeight).toFloat()
            val qrcodePro = LabelProperty.newBuilder()
                .data(qrCodeUrl!!)
                .type(Type.QRCode)
                .originX(20f)
                .originY(realQrCodeLineY)
                .width(40f)
                .height(40f)
                .build()
            val textPro = LabelProperty.newBuilder()
                .data("扫一扫，快速开票")
                .type(Type.text)
                .originX(23f)
                .originY(realQrCodeLineY + 40f)
                .textSize(4f)
                .build()
            properties.add(qrcodePro)
            properties.add(textPro)
        }

        AppLog.log("生成自定义view数据转换时间：${System.currentTimeMillis() - startTime}")
        var time = System.currentTimeMillis()
        properties.forEach { p ->
            val labelView = LabelFactory.createLabel(mContext, sizeRate, p).view
            // Views are added without layout requests and laid out once by the requestLayout
            // below.
            addViewInLayout(labelView, -1, labelView.layoutParams, true)
        }
        requestLayout()
        invalidate()
        AppLog.log("createPreview 添加View时间：${System.currentTimeMillis() - time}")
    }


    /**
     * 获取当前界面的Bitmap
     * @return Bitmap?
     */
    fun getBitmap(): Bitmap? {
        // Scales to the printer width chosen in loadBitmapFromView; getPreviewBitmap keeps scale
        // 1.
        return loadBitmapFromView(this)
    }

    /**
     * 获取预览用的Bitmap，根据当前布局效果，没有额外缩放
     * @return Bitmap?
     */
    fun getPreviewBitmap(): Bitmap? {
        return loadBitmapFromView(this, true)
    }

    fun getDefaultLineHeight(): Int {
        return defaultLineHeight
    }


    /**
     * Params are converted to FrameLayout params first, because measureChildWithMargins reads
     * MarginLayoutParams. After FrameLayout's own pass, each child that is not GONE (8) is
     * measured again against the parent specs, with no space counted as used.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = this.childCount
        for (i in 0 until count) {
            val child = this.getChildAt(i)
            ensureFrameLayoutLayoutParams(child)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child.visibility != 8) {
                this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        }
    }


    /**
     * Gravity is ignored: each child is placed at padding plus its left and top margins at its
     * measured size. GONE (8) children are skipped and keep their old bounds.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = this.childCount
        for (i in 0 until count) {
            val child: View = this.getChildAt(i)
            var childLeft: Int = paddingLeft
            var childTop: Int = paddingTop
            val width = child.measuredWidth
            val height = child.measuredHeight
            if (child.visibility == 8) {
                continue
            }
            val layoutParams = child.layoutParams
            if (layoutParams is MarginLayoutParams) {
                childLeft += layoutParams.leftMargin
                childTop += layoutParams.topMargin
            }
            // 多层View嵌套时的位置问题，需要把父部的位置算上
            if (child is IProvideLabel) {
                // For wrapped labels, the inner label view's reported layout left and top are
                // added, so nested views end up at the label's own position.
                childLeft += child.getILabelView<View>().getLayoutLeft()
                childTop += (child.getILabelView<View>().getLayoutTop())
            }
            child.layout(childLeft, childTop, childLeft + width, childTop + height)
        }
    }
}
