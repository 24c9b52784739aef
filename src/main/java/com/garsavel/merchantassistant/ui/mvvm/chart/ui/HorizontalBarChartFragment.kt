/*
 * Shows a bar chart of the PictureAreaData list held by the activity-scoped ChartDetailViewModel.
 * initData subscribes to the search result, trims it, and hands it to setData, which builds the
 * dataset on the first call and swaps its values on later calls before redrawing. initChart sets
 * up axes, legend and marker once; the legend switches on when a title arrives. One
 * MyValueFormatter instance keeps its own copy of the list, so that x-axis labels can map a bar
 * index back to its item's strx; setData refreshes that copy on every update.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.FragmentHorizontalBarChartBinding
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.CartPrefs
import app.util.CommonUtils

class HorizontalBarChartFragment : BaseFragment() {
    private lateinit var binding: FragmentHorizontalBarChartBinding

    /**
     * Scoped to the host activity, so this fragment reads the same LiveData that the activity and
     * any sibling fragments publish to.
     */
    private val activityViewModel by activityViewModels<ChartDetailViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHorizontalBarChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The left axis is hidden, so bar values are read off the right axis; its labels come from the
     * formatter at the end of this method.
     */
    private fun initChart() {
        binding.chart.description.isEnabled = false
        binding.chart.setDragEnabled(false)
        binding.chart.isHighlightPerDragEnabled = false
        binding.chart.isHighlightPerTapEnabled = true
        binding.chart.setDragXEnabled(true)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDragYEnabled(false)
        binding.chart.setDragEnabled(false)
        binding.chart.setDoubleTapToZoomEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setFitBars(true)
        binding.chart.animateY(1500)
        binding.chart.axisLeft.isEnabled = false
        // In landscape a fixed left offset of 170 px is set for the viewport instead of letting
        // the chart compute its offsets, leaving room for the category labels.
        if (CartPrefs.screenOrientation) {
            // 横屏
            binding.chart.setViewPortOffsets(170f, 0f, 0f, 0f)
        }

        // The legend starts hidden and is only enabled by the titleName observer below.
        binding.chart.legend.let {
            it.isEnabled = false
            it.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            it.orientation = Legend.LegendOrientation.HORIZONTAL
            it.form = Legend.LegendForm.SQUARE
            it.formSize = 9f
            it.textSize = 11f
            it.xEntrySpace = 4f
            if (CartPrefs.screenOrientation) {
                it.textSize = 12f
                it.xEntrySpace = 10f
                it.yEntrySpace = 10f
                it.yOffset = 10f
                it.xOffset = -2f
            } else {
                it.xEntrySpace = 4f
                it.textSize = 11f
            }
        }
        // Set Marker
        val mv = MyBarChartMarkerView(mActivity)
        // Set the marker to the chart
        mv.chartView = binding.chart
        binding.chart.marker = mv

        // Any emission of titleName turns the legend on; the label text itself is read from
        // titleName.value inside setData.
        activityViewModel.titleName.observe(this) {
            binding.chart.legend.isEnabled = true
        }
        // A granularity of 1 keeps ticks on whole numbers, which match the entry x positions (list
        // indices) that getAxisLabel resolves.
        binding.chart.xAxis.let {
            it.setDrawGridLines(false)
            it.granularity = 1f
            it.isGranularityEnabled = true
            it.position = XAxis.XAxisPosition.BOTTOM
            it.textSize = ChartDetailActivity.textSize
            it.textColor = ChartDetailActivity.textColor
        }
        // These settings have no visible effect while the left axis stays disabled.
        binding.chart.axisLeft.let {
            it.axisMinimum = 0f
            it.textSize = ChartDetailActivity.textSize
            it.textColor = ChartDetailActivity.textColor
        }

        binding.chart.axisRight.let {
            it.textSize = ChartDetailActivity.textSize
            it.textColor = ChartDetailActivity.textColor
            it.setDrawGridLines(true)
            it.enableGridDashedLine(10f, 10f, 0f)
        }
        if (CartPrefs.screenOrientation) {
            // 横屏
            val color = getKMColor(R.color.secondary_line_text)
            binding.chart.xAxis.let {
                it.axisLineColor = color
                it.axisLineWidth = 0.5f
            }

            binding.chart.axisRight.let {
                it.gridColor = color
                it.gridLineWidth = 0.5f
                it.axisLineColor = color
                it.axisLineWidth = 0.5f
            }


        } else {
            binding.chart.axisRight.setDrawGridLines(false)
        }
        // Round ticks get a unit suffix: 20000 takes the first branch as 2.0 plus 万, and 15000
        // fails the 10000 test but passes the 1000 test as 15.0 plus 千. 2500 matches neither and
        // is printed rounded to two decimals. 10000 is tested first so that 30000 is not written
        // in 千.
        binding.chart.axisRight.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (value >= 10000 && value % 10000 == 0f) {
                    val v = CommonUtils.roundDouble((value / 10000).toDouble(), 2)
                    return "${CommonUtils.toStrippedPlainString(v)}万"
                }
                if (value >= 1000 && value % 1000 == 0f) {
                    val v = CommonUtils.roundDouble((value / 1000).toDouble(), 2)
                    return "${CommonUtils.toStrippedPlainString(v)}千"
                }
                return CommonUtils.toStrippedPlainString(
                    CommonUtils.roundDouble(
                        value.toDouble(),
                        2
                    )
                )
            }
        })
    }


    private fun setData(dataList: List<PictureAreaData>) {
        val values = ArrayList<BarEntry>(dataList.size)
        // Each x value is the position found by indexOf, which scans the list for every item.
        // Items that compare equal all get the index of the first one.
        dataList.forEach { item ->
            values.add(BarEntry(dataList.indexOf(item).toFloat(), item.yPoint, item))
        }

        // The floor comes from the smallest stry parsed as a number, not from yPoint. A negative
        // minimum, say -3.5, becomes the right-axis minimum; otherwise the axis starts at 0. An
        // empty list leaves the previous minimum unchanged.
        if (dataList.isNotEmpty()) {
            val d = dataList.minOf { CommonUtils.parseDoubleSafe(it.stry) }
            if (d < 0) {
                binding.chart.axisRight.axisMinimum = d.toFloat()
            } else {
                binding.chart.axisRight.axisMinimum = 0f
            }
        }
        // Update path: the existing dataset is reused, so its colour and formatter stay. Notifying
        // the dataset, then the data, then the chart recomputes the value ranges before the caller
        // invalidates.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            val set1 = binding.chart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = values
            set1.label = (activityViewModel.titleName.value) ?: ""
            (binding.chart.xAxis.valueFormatter as MyValueFormatter?)?.updateData(dataList)
            set1.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()

        } else {


            // create a dataset and give it a type
            val set1 = BarDataSet(values, activityViewModel.titleName.value ?: "")
            // The bar colour comes from the theme's main colour attribute and is set only when the
            // dataset is first created.
            set1.setColors(ThemeUtil.getCustomBackground(requireActivity(), R.attr.theme_main_color) as Int)
            // The same instance formats the bar value text through getFormattedValue and the
            // x-axis labels through getAxisLabel.
            val monthFormat = MyValueFormatter()
            monthFormat.updateData(dataList)
            set1.valueFormatter = monthFormat
            set1.isHighlightEnabled = false
            binding.chart.xAxis.valueFormatter = monthFormat


            val data = BarData(set1)
            data.setValueTextSize(10f)
            data.setValueTextColor(ChartDetailActivity.textColor)
            binding.chart.data = data
        }

    }


    /**
     * A list longer than 6 is cut to its first 5 items, so 8 items show 5 bars while exactly 6
     * show all 6. toList passes setData a separate list, and invalidate redraws after the notify
     * calls.
     */
    override fun initData() {
        activityViewModel.pictureAreaSearchResult.observe(this) {
            // 只能是5个,不能大于6超出图表界面
            val data = if (it.size > 6) {
                it.subList(0, 5)
            } else {
                it
            }
            setData(data.toList())
            binding.chart.invalidate()
        }
        initChart()
    }

    /**
     * The popup text is the showStr of the PictureAreaData attached to the highlighted entry, or
     * blank when the entry carries other data. Background and text colour are reapplied on each
     * refresh before the base class lays the view out.
     */
    inner class MyBarChartMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view_layout) {
        @SuppressLint("WrongViewCast")
        private var tvContent: AppCompatTextView = findViewById(R.id.tvContent)
        private var llContent: LinearLayout = findViewById(R.id.ll_content)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            llContent.background = getKMDrawable(R.drawable.shape_white_bg_marker_view)
            tvContent.setTextColor(getKMColor(R.color.mainColor))
            val data = (e.data as? PictureAreaData)
            tvContent.text = data?.showStr ?: ""
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Shifts the popup left by half its width and up by its full height, so it sits
            // centred above the touched point.
            return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
        }
    }

    inner class MyValueFormatter : ValueFormatter() {
        private val data = mutableListOf<PictureAreaData>()
        fun updateData(newData: List<PictureAreaData>) {
            this.data.clear()
            this.data.addAll(newData)
        }

        override fun getFormattedValue(value: Float): String {
            return PriceNumberHelper.displayAmtScale2(CommonUtils.roundDouble(value.toDouble(), 2))
        }

        /**
         * Only whole values get a label. An index outside the list, or a null strx, yields an
         * empty string, which is then shortened.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return if (value % 1 == 0f) {
                val inStr = try {
                    data[value.toInt()].strx ?: ""
                } catch (e: Exception) {
                    ""
                }
                convert(inStr)

            } else {
                ""
            }

        }

        /**
         * Labels over 4 characters keep the first 4 and append "..", so "ABCDEFG" becomes
         * "ABCD.."; an input of 4 characters or fewer is returned as is.
         */
        private fun convert(inStr: String): String {
            return if (inStr.length > 4) {
                inStr.substring(0, 4) + ".."
            } else
                inStr
        }

    }
}
