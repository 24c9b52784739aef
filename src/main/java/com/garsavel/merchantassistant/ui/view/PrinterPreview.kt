/*
 * Renders a receipt template and its goods rows into a preview made of pages stacked vertically,
 * then turns it into bitmaps for display or printing. createPreview drives the work: it parses the
 * template size, rescales label X positions, and asks getGoodsTable to split the goods into
 * per-page tables built by createTableViewList. It then places each page by shifting label Y
 * offsets and table margins. onMeasure and onLayout place every child at its margins plus any
 * label offset, so FrameLayout gravity plays no part. getBitmap and getPreviewBitmap snapshot the
 * laid-out view through loadBitmapFromView and scaleImage, and splitBitmap cuts the result back
 * into the page count that createPreview returns.
 */
package com.garsavel.merchantassistant.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.module.function.label.IProvideLabel
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.util.Configure

import logging.AppLog

import app.util.CommonUtils

import kotlin.math.abs

class PrinterPreview @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null) :
    FrameLayout(mContext, attrs) {

    /**
     * Fixed height of every table line, including header and filler rows.
     */
    private val tableRowHeight = 8f//表格行高 mm
    /**
     * Cells are inset by this many pixels, so the dark table background shows between them as grid
     * lines.
     */
    internal val tableBorderWidth = 3//表格边框宽度 px

    /**
     * 创建商品表格视图
     */
    private fun createTableViewList(
        template: ReceiptTemplate,
        sizeRate: Float,
        tableList: MutableList<MutableList<LabelProperty>>,
        lineHeight: Int,
        middleHeightPX: Int
    ): View {
        // Builds one page's table: a fixed-height list whose first row is the header, vertically
        // centred inside the middle band of the page.
        val rcv = RecyclerView(mContext)
        /*只需要展示出表格的位置即可*/
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight * tableList.size)

        // This is the space left in the middle band after the rows. Half goes above and half
        // below, which centres the table. Example: a 700 px band holding 8 rows of 80 px leaves
        // 60, giving 30 px above (plus the top band) and 30 px below.
        val margin = middleHeightPX - params.height

        params.topMargin = (template.labelTopHeightMM * sizeRate + margin / 2).toInt()
        params.bottomMargin = margin / 2

        rcv.layoutParams = params
        rcv.layoutManager = LinearLayoutManager(mContext)
        // The left and bottom padding, together with each cell's top and right margin, leave a
        // border-wide strip of background on every side of every cell.
        rcv.setPadding(tableBorderWidth, 0, 0, tableBorderWidth)
        rcv.setBackgroundColor(Color.parseColor("#333333"))

        val cacheColumn = ArrayList<String>()

        rcv.adapter = object : BaseQuickAdapter<List<LabelProperty>, BaseViewHolder>(tableList) {

            override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {

                val linearLayout = LinearLayout(context).apply {
                    val linearLayoutParam =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight)
                    layoutParams = linearLayoutParam
                    orientation = LinearLayout.HORIZONTAL
                }

                val rowSize = template.middleLabelList.size // 标签的个数

                // Cells are laid out left to right, so the template's middle labels are sorted by
                // X in place. The widths below depend on this order.
                if (template.middleLabelList.size > 1) {
                    template.middleLabelList.sortBy { it.originX }
                }

                // 创建单元格
                template.middleLabelList.forEachIndexed { index, prop ->
                    val peekLabel = LabelFactory.createTextLabel(mContext, sizeRate, prop)
                    val peekView = peekLabel.view.apply {
                        text = ""
                    }
                    val column = prop.column
                    cacheColumn.add(column)
                    // 以列名哈希作为id，convert中据此查找单元格
                    peekView.id = abs(column.hashCode())
                    var labelWidth = -1
                    // Each cell spans from its label's X to the next label's X, minus one border,
                    // in pixels. The last cell keeps -1 (MATCH_PARENT) and fills the rest of the
                    // row. Example: X values of 10 and 40 mm at sizeRate 8 with a border of 3 give
                    // 237 px.
                    if (index < rowSize - 1) {
                        val nextLabelX = template.middleLabelList[index + 1].originX
                        labelWidth = (nextLabelX * sizeRate - prop.originX * sizeRate - tableBorderWidth).toInt()
                    }
                    val labelParams = FrameLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    labelParams.setMargins(
                        0,
                        tableBorderWidth,
                        tableBorderWidth,
                        0
                    )
                    peekView.layoutParams = labelParams
                    peekView.setBackgroundColor(Color.WHITE)
                    //吊牌价,实付金额,实付价格
                    if (prop.column in arrayOf(
                            "SubAmt",
                            "TotalAmt",
                            "ActuralPrice",
                            "ActualPrice",
                            "SubAmtSum",
                            "TotalAmtSum",
                            "OriginPrice",
                            "ActuralQty"
                        )
                    ) {
                        // Amount and quantity columns are right-aligned with a right padding of
                        // sizeRate pixels, which is one millimetre at this scale. All other
                        // columns get the same padding on the left.
                        peekView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        peekView.setPadding(0, 0, sizeRate.toInt(), 0)
                    } else {
                        peekView.gravity = Gravity.CENTER_VERTICAL
                        peekView.setPadding(sizeRate.toInt(), 0, 0, 0)
                    }

                    linearLayout.addView(peekView)
                }

                // Each holder gets its own row of blank cells, which convert then fills.
                return createBaseViewHolder(linearLayout)
            }

            override fun convert(helper: BaseViewHolder, item: List<LabelProperty>) {
                for (property in item) {
                    // 遇到空列（填充行）即停止
                    if (property.column.isNullOrEmpty()) {
                        break
                    }
                    // Finds the cell by the same hash id assigned when the row was created. A
                    // column with no matching cell is skipped by the null-safe call.
                    val id = abs(property.column.hashCode())
                    helper.getView<TextView?>(id)?.text = property.data
                }
            }
        }

        return rcv
    }

    private fun getGoodsTable(
        template: ReceiptTemplate,
        sizeRate: Float,
        goodsData: List<Map<String, String>>,
        templateHeight: Int
    ): MutableList<View?> {
        val tableViewList = ArrayList<View?>()//表格label 根据表格行距和小票高度切割出来

        // Builds the header row: each middle label is copied with its extra value as the shown
        // text. This also writes data onto the template's own labels.
        val tableList = ArrayList<LabelProperty>()
        template.middleLabelList.forEach {
            it.data = it.extra
            tableList.add(it.copy())
        }

        //将数据解析成表格数据格式
        val mData = ArrayList<MutableList<LabelProperty>>()
        // Builds one row per goods map, copying the template's middle labels with the map's value
        // for each column that is present.
        goodsData.forEach { goodsMap ->
            val onceTableList = ArrayList<LabelProperty>()
            template.middleLabelList.forEach {
                if (goodsMap.containsKey(it.column)) {
                    it.data = goodsMap[it.column]
                }
                onceTableList.add(it.copy())
            }
            mData.add(onceTableList)
        }

        //表格单行高度
        val singleLineHeight = (tableRowHeight * sizeRate).toInt()

        //每份小票的总高度
        val labelTotalHeight = templateHeight - template.labelTopHeightMM
        val labelTotalHeightPX = (labelTotalHeight * sizeRate).toInt() //标签高度*放大倍数
        val labelTotalHeightPX2 =
            ((templateHeight - template.labelBottomHeightMM - template.labelTopHeightMM) * sizeRate).toInt()

        val maxLineNum = CommonUtils.divideSafe(labelTotalHeight.toDouble(), tableRowHeight.toDouble()).toInt()//一张小票最大行数
        val maxLineNum2 = CommonUtils.divideSafe(
            (templateHeight - template.labelBottomHeightMM - template.labelTopHeightMM).toDouble(),
            tableRowHeight.toDouble()
        ).toInt()//一张小票最大行数

        //拆分数据块
        var size = 1
        // Works out the page count. Every page except the last holds maxLineNum - 1 goods rows,
        // while the last page, shortened by the bottom band, holds maxLineNum2 - 1. If the
        // leftover rows exceed that, one extra page is added. Example: a 140 mm template with a 30
        // mm top and 40 mm bottom gives 13 and 8. Then 30 rows leave 6 ≤ 7, giving 3 pages (12,
        // 12, and 6 plus 1 filler); 32 rows leave 8 > 7, giving 4 pages, the last with no table.
        if (mData.size > 0) {
            if (mData.size % (maxLineNum - 1) > (maxLineNum2 - 1)) {
                size = 2 + (mData.size / (maxLineNum - 1))
            } else {
                size = 1 + (mData.size / (maxLineNum - 1))
            }
        }

        (0 until size).forEach {
            // Only the last page uses the shortened row count and band height.
            val lines = if (it == size - 1) maxLineNum2 else maxLineNum
            val lineHeight = if (it == size - 1) labelTotalHeightPX2 else labelTotalHeightPX
            //如果商品大于总行数-1(表头)，则截取够数
            //如果商品小于总行数，则填充完整行数的空行
            val onceList = if (mData.size >= (lines - 1)) {
                // This is a subList view of the leading rows, not a copy.
                val subList = mData.subList(0, lines - 1)
                subList
            } else if (mData.size == 0) {
                // No goods are left, so this page gets no table.
                null
            } else {
                val subList = mData.subList(0, mData.size)
                // Builds one filler row of empty properties. The same list instance is appended
                // for every missing line, and convert stops at its first empty column, so these
                // rows show blank cells.
                val elements = ArrayList<LabelProperty>()
                for (index in 0 until tableList.size) {
                    elements.add(LabelProperty.newBuilder().build())
                }
                for (i in subList.size until lines - 1) {
                    // Adding through the subList view also inserts into mData, so the fillers are
                    // removed together with the real rows below.
                    subList.add(elements)
                }
                subList
            }
            val rows = if (onceList != null) {
                //在开头需要补上表头数据
                val headRows = arrayListOf<MutableList<LabelProperty>>(tableList).apply {
                    addAll(
                        onceList
                    )
                }
                // Drops the rows just placed, so the next page starts from the following goods.
                mData.removeAll(onceList)
                headRows
            } else {
                null
            }

            if (rows != null) {

                tableViewList.add(
                    createTableViewList(
                        template,
                        sizeRate,
                        rows,
                        singleLineHeight,
                        lineHeight
                    )
                )
            } else {
                // A null entry marks a page with no table; createPreview then skips that page's
                // top labels and table.
                tableViewList.add(null)
            }
        }

        return tableViewList
    }

    /**
     * Parses a size such as "80mm*50mm" into (80, 50) millimetres. Any other text falls back to
     * (210, 140).
     */
    private fun getTemplateSize(size: String): Pair<Int, Int> {
        val regex = Regex("(\\d+)mm\\*(\\d+)mm")
        val matcher = regex.find(size)
        return if (matcher != null) {
            if (matcher.groupValues.size >= 3) {
                Pair(matcher.groupValues[1].toInt(), matcher.groupValues[2].toInt())
            } else {
                Pair(210, 140)
            }
        } else {
            Pair(210, 140)
        }

    }

    private fun loadBitmapFromView(v: View): Bitmap? {
        val params = v.layoutParams
        var width: Int = params.width
        var height: Int = params.height

        // With a fixed width from the layout params, the view is measured at exactly that size.
        // Otherwise it is measured unconstrained and the resulting size is used.
        if (width > 0) {
            // spec精确模式
            val mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

            v.measure(mWidthMeasureSpec, mHeightMeasureSpec)
        } else {
            // spec未指定模式
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            width = v.width
            height = v.height
        }

        // Draws onto an opaque RGB_565 bitmap with a white base. Returns null when either side is
        // not positive.
        if (width > 0 && height > 0) {
            val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val mCanvas = Canvas(mBitmap)
            mCanvas.drawColor(Color.WHITE)
            // 去除毛边
            mCanvas.drawFilter = PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG)
            v.layout(0, 0, width, height)
            v.draw(mCanvas)
            return mBitmap
        }
        return null
    }

    /**
     * Scales every label's X by widthRate in place, rounded to 4 decimals. Example: an 80 mm
     * template gives a rate of 80/210 ≈ 0.381, so an X of 105 becomes 40.0.
     */
    private fun reCalculateTemplateX(template: ReceiptTemplate, widthRate: Double) {
        template.topLabelList.forEach {
            val reX = CommonUtils.formatDecimal(CommonUtils.multiply2(it.originX.toDouble(), widthRate), 4)
            it.originX = reX.toFloat()
        }

        template.middleLabelList.forEach {
            val reX = CommonUtils.formatDecimal(
                CommonUtils.multiply2(
                    it.originX.toDouble(),
                    widthRate
                ), 4
            )
            it.originX = reX.toFloat()
        }

        template.bottomLabelList.forEach {
            val reX = CommonUtils.formatDecimal(
                CommonUtils.multiply2(
                    it.originX.toDouble(),
                    widthRate
                ), 4
            )
            it.originX = reX.toFloat()
        }
    }

    /**
     * 对图片进行缩放
     */
    private fun scaleImage(bm: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        // Stretches width and height independently to the target size, with filtering. The aspect
        // ratio is kept only if the caller's sizes keep it.
        if (bm == null) {
            return null
        }
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * 生成并显示预览图
     */
    fun createPreview(
        template: ReceiptTemplate,
        sizeRate: Float,
        dataList: List<Map<String, String>>
    ): Int {
        // This mutates the template in place (X positions, Y offsets and label data), so calling
        // it again on the same template shifts the labels again.
        val start = System.currentTimeMillis()
        val pairSize = getTemplateSize(template.size)
        // Label X positions are stored for a 210 mm wide template, so other widths rescale them.
        val widthRate =
            CommonUtils.divideSafe(pairSize.first.toDouble(), 210.0)
        //重新计算原始Xmm
        if (widthRate != 1.0) {
            reCalculateTemplateX(template, widthRate)
        }

        // Pixel width of one page. lineHeight is one page's height in pixels and lineHeight2 the
        // same height in millimetres.
        val rootWidth = Math.ceil(CommonUtils.multiply2(pairSize.first.toDouble(), sizeRate.toDouble())).toInt()
        val lineHeight2 = pairSize.second.toFloat()
        val lineHeight = lineHeight2 * sizeRate
        // Y position, in millimetres, where the bottom band starts within a page.
        val singleLabelBottomHeight = pairSize.second - template.labelBottomHeightMM

        val labelLeftMarginTable = getGoodsTable(
            template,
            sizeRate,
            dataList,
            pairSize.second
        )

        // Pages are stacked vertically, so the root is one page tall per table entry.
        val params = FrameLayout.LayoutParams(rootWidth, (labelLeftMarginTable.size * lineHeight).toInt())
        layoutParams = params

        for (index in 0 until labelLeftMarginTable.size) {
            val list = ArrayList<LabelProperty>()
            // Top labels are shared objects, moved down one page height before every page after
            // the first, except a trailing page with no table. Their Y therefore accumulates to
            // the page index times the page height.
            if ((index > 0 && index < labelLeftMarginTable.size - 1)
                || (index > 0 && index == labelLeftMarginTable.size - 1 && labelLeftMarginTable[index] != null)
            ) {
                template.topLabelList.forEach { labelProperty ->
                    labelProperty.originY += lineHeight2// 每份小票下移一个模板高度
                }
            }

            if (labelLeftMarginTable[index] != null) {
                // New views are created from the labels' current positions, so the shift above
                // already applies to them.
                list.addAll(template.topLabelList)
            }

            // Bottom labels appear once, on the last page: in its bottom band when it has a table,
            // otherwise at the top of that page. Example: 3 pages of 140 mm with a 40 mm bottom
            // band shift them by 280 + 100 = 380 mm.
            if (index == labelLeftMarginTable.size - 1) {
                template.bottomLabelList.forEach { lp ->
                    lp.originY += if (labelLeftMarginTable[index] != null) {
                        lineHeight2 * (labelLeftMarginTable.size - 1) + singleLabelBottomHeight
                    } else {
                        lineHeight2 * (labelLeftMarginTable.size - 1)
                    }
                }
                list.addAll(template.bottomLabelList)
            }

            list.forEach {
                val label = LabelFactory.createLabel(mContext, sizeRate, it)
                val view = label.view
                // Adds the child without triggering a layout for each one; a single requestLayout
                // follows the loop.
                addViewInLayout(view, -1, view.layoutParams, true)
            }

            if (labelLeftMarginTable[index] != null) {
                val tableParams = labelLeftMarginTable[index]!!.layoutParams as MarginLayoutParams
                // Moves this page's table down past the pages above it. The margin already holds
                // the in-page offset set by createTableViewList.
                tableParams.topMargin += (index * lineHeight).toInt()
                addViewInLayout(labelLeftMarginTable[index], -1, labelLeftMarginTable[index]!!.layoutParams, true)
            }
        }
        requestLayout()
        invalidate()
        val end = System.currentTimeMillis()
        AppLog.log("createPreview 生成并添加View的总时间：${end - start}")
        // Returns the page count, which callers can pass to splitBitmap.
        return labelLeftMarginTable.size
    }

    fun getBitmap(labelSize: String): Bitmap? {
        // loadBitmapFromView has already drawn the view; here the bitmap is cleared and drawn
        // again.
        val bitmap = loadBitmapFromView(this)
        if (bitmap != null) {
            val startTime = System.currentTimeMillis()
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            draw(canvas)

            // The output width becomes 960 × template width / 210 pixels, and the height 1.5 times
            // that same scale minus 60. Example: an 840 × 1120 view for a 210 mm template gives a
            // rate of about 1.143 and a 960 × 1860 bitmap.
            val rate = 960f / width

            var templateRate = getTemplateSize(labelSize).first / 210.0 * rate

            val scaledBitmap = scaleImage(bitmap, (width * templateRate).toInt(), (height * templateRate / 2 * 3).toInt() - 60)
            val endTime = System.currentTimeMillis()
            AppLog.log("bitmap缩放时间：${endTime - startTime}")
            return scaledBitmap
        }
        return null
    }

    fun getPreviewBitmap(): Bitmap? {
        val bitmap = loadBitmapFromView(this)
        if (bitmap != null) {
            val startTime = System.currentTimeMillis()
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            draw(canvas)

            // Keeps the aspect ratio and fits the height to the screen height minus 44 pixels.
            val rate = (Configure.getScreenHeight().toFloat() - 44) / height

            val scaledBitmap = scaleImage(bitmap, (width * rate).toInt(), (height * rate).toInt())
            val endTime = System.currentTimeMillis()
            AppLog.log("bitmap缩放时间：${endTime - startTime}")
            return scaledBitmap
        }
        return null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Places each visible child at the padding plus its margins. When the child provides a
        // label, that label view's own left and top offsets are added too.
        val cCount: Int = this.childCount
        for (i in 0 until cCount) {
            val v = getChildAt(i)
            var left = paddingLeft
            var top = paddingTop
            // 设置child需要的宽高
            val cWidth = v.measuredWidth
            val cHeight = v.measuredHeight

            if (v.visibility != GONE) {
                val childParams = v.layoutParams
                if (childParams is MarginLayoutParams) {
                    left += childParams.leftMargin
                    top += childParams.topMargin
                }

                if (v is IProvideLabel) {
                    left += v.getILabelView<View>().layoutLeft
                    top += v.getILabelView<View>().layoutTop
                }
                v.layout(left, top, cWidth + left, cHeight + top)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout's own measurement sets this view's size. Each visible child is then measured
        // again, so margins are taken against the parent spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val cCount = childCount
        for (i in 0 until cCount) {
            val v = getChildAt(i)
            if (v.visibility != GONE) {
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        }
    }

    companion object {

        /**
         * 将一张原始bitmap值进行等分后的bitmap列表
         */
        @JvmStatic
        fun splitBitmap(bitmap: Bitmap, times: Int): List<Bitmap>? {
            // Zero parts gives null. A count of one, or a negative count, returns the original
            // bitmap in a list.
            if (0 == times) return null
            val width = bitmap.width
            val height = bitmap.height
            val spliteList = ArrayList<Bitmap>()
            if (times > 1) {
                // Cuts strips of height / times pixels; rows left over from the integer division
                // are dropped. Example: 1001 px split into 2 parts gives two 500 px strips.
                val h = height / times
                (0 until times).forEach {
                    val oneBmp = Bitmap.createBitmap(bitmap, 0, it * h, width, h)
                    spliteList.add(oneBmp)
                }
            } else {
                spliteList.add(bitmap)
            }
            return spliteList
        }
    }
}
