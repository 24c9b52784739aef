/*
 * Displays the picture-area search results from the view model shared with the host activity as a
 * bar chart. initData observes the result list and then calls initChart to set up the chart. Each
 * emitted list goes through setData. On the first emission setData builds a new BarData and
 * DayAxisValueFormatter; afterwards it updates the first data set in place. invalidate then
 * redraws the chart. The legend stays hidden until the title LiveData emits, and
 * CartPrefs.screenOrientation chooses the legend spacing and text size.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.FragmentBarChartBinding
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity.Companion.textColor
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity.Companion.textSize
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity.DayAxisValueFormatter
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.CartPrefs.screenOrientation

class BarChartFragment : BaseFragment() {

    /**
     * activityViewModels returns the ChartDetailViewModel owned by the host activity, so the
     * results and title set there reach this fragment.
     */
    private val activityViewModel: ChartDetailViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentBarChartBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBarChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Turns off every drag, zoom and highlight gesture so the chart is view-only, and animates the
     * bars rising over 1500 ms.
     */
    private fun initChart() {
        binding.chart.description.isEnabled = false
        binding.chart.setDragEnabled(false)
        binding.chart.setHighlightPerDragEnabled(false)
        binding.chart.setHighlightPerTapEnabled(false)
        binding.chart.setDragXEnabled(false)
        binding.chart.setDragYEnabled(false)
        binding.chart.setDoubleTapToZoomEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.animateY(1500)
        binding.chart.legend.isEnabled = false
        binding.chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        binding.chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        binding.chart.legend.orientation = Legend.LegendOrientation.HORIZONTAL
        binding.chart.legend.form = Legend.LegendForm.SQUARE
        binding.chart.legend.formSize = 9f
        binding.chart.legend.textSize = 11f

        // When the flag is true the legend gets larger text and wider spacing and offsets;
        // otherwise it keeps 11f text with tighter horizontal spacing.
        if (screenOrientation) {
            binding.chart.legend.textSize = 12f
            binding.chart.legend.yEntrySpace = 10f
            binding.chart.legend.xEntrySpace = 10f
            binding.chart.legend.yOffset = 10f
            binding.chart.legend.xOffset = -2f
        } else {
            binding.chart.legend.xEntrySpace = 4f
            binding.chart.legend.textSize = 11f
        }

        // The title value is not read here; any emission only makes the legend visible, and
        // setData uses the title as the data set label.
        activityViewModel.titleName.observe(this) {
            binding.chart.legend.isEnabled = true
        }

        val xAxis: XAxis = binding.chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextSize(12f)
        xAxis.textColor = textColor

        val leftAxis: YAxis = binding.chart.axisLeft
        leftAxis.setDrawGridLines(false)
        // Bars grow from a zero baseline, and the value grid is drawn as dashes 10 long with
        // 10-long gaps.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setTextSize(textSize)
        leftAxis.textColor = textColor
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)

        val rightAxis: YAxis = binding.chart.axisRight
        // Only the left axis shows values.
        rightAxis.isEnabled = false
    }

    /**
     * Each item becomes a BarEntry with its list position as x (3 items give x 0, 1, 2), yPoint as
     * height, and the item itself attached as data. indexOf returns the first equal item, so equal
     * items share one x position.
     */
    private fun setData(pictureAreaDataList: List<PictureAreaData>) {
        val values: List<BarEntry> = pictureAreaDataList.map {
            //创建BarEntry的实体类
            return@map BarEntry(
                pictureAreaDataList.indexOf(it).toFloat(),
                it.yPoint,
                it
            )
        }


        // This branch reuses the existing set. It refreshes the formatter's labels, label count,
        // set label and values, then notifies the set, the BarData and the chart in that order so
        // ranges are recomputed before the redraw.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            val xAxisValueFormatter = binding.chart.xAxis.valueFormatter
            if (xAxisValueFormatter != null) {
                (xAxisValueFormatter as DayAxisValueFormatter).updateData(pictureAreaDataList)
            }
            // Requests one x label per bar, so 7 items give 7 labels.
            binding.chart.xAxis.labelCount = pictureAreaDataList.size

            val set1: BarDataSet =
                binding.chart.data.getDataSetByIndex(0) as BarDataSet
            set1.label = activityViewModel.titleName.value ?: ""
            set1.values = values
            set1.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            // This branch runs on the first emission. It creates one set in the theme's main color
            // and a formatter fed the same list, so each x index resolves to that item's label.
            val set1 = BarDataSet(values, activityViewModel.titleName.value?:"")
            set1.colors = ArrayList<Int>().apply { add(ThemeUtil.getCustomBackground(requireActivity(), R.attr.theme_main_color) as Int) }
            val xAxisValueFormatter:DayAxisValueFormatter = DayAxisValueFormatter()
            xAxisValueFormatter.updateData(pictureAreaDataList)
            binding.chart.xAxis.valueFormatter = xAxisValueFormatter
            val data = BarData(set1)
            data.setValueTextSize(textSize)
            data.setValueTextColor(textColor)
            // Bars sit 1 x unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
            data.barWidth =0.9f
            binding.chart.xAxis.labelCount = pictureAreaDataList.size
            binding.chart.setData(data)
        }
        // More than five bars turn the labels vertical: 6 items give 90°, 5 give 0°.
        binding.chart.xAxis.labelRotationAngle = if (pictureAreaDataList.size>5) 90f else 0f
    }

    override fun initData() {
        activityViewModel.pictureAreaSearchResult.observe(this){
            setData(it)
            // The notify calls in setData only recompute the data; invalidate makes the chart
            // redraw with it.
            binding.chart.invalidate()
        }
        initChart()
    }
}
