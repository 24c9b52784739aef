/*
 * Draws the chart view model's search result as a single line series. initData subscribes to
 * pictureAreaSearchResult and then runs initChart, which sets interaction, axes, legend, marker
 * and the Y label formatter. Each emitted list goes to setData, which builds the data set on the
 * first call and refills that same set afterwards; then the chart is redrawn. A second observer on
 * titleName turns the legend on. Text style, the marker and the X formatter come from
 * ChartDetailActivity, and CartPrefs.screenOrientation picks offsets and legend spacing.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.FragmentLineChartBinding
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.CartPrefs
import app.util.CommonUtils

/**
 * 图表-曲线图页面
 */
class LineChartFragment : BaseFragment() {
    /**
     * Scoped to the host activity through activityViewModels, so the search result and title set
     * by the activity reach this fragment.
     */
    private val activityViewModel: ChartDetailViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentLineChartBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLineChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // Every new list passes through setData, and invalidate then redraws the chart with those
        // values.
        activityViewModel.pictureAreaSearchResult.observe(this) { result ->
            setData(result!!)
            binding.chart.invalidate()
        }
        initChart()
    }

    private fun initChart() {
        //图表描述信息
        binding.chart.description.isEnabled = false
        binding.chart.isDragEnabled = true
        binding.chart.isHighlightPerDragEnabled = true
        //是否可以点击highlight并且突出显示该值
        binding.chart.isHighlightPerTapEnabled = true
        //设置拖拽
        binding.chart.isDragEnabled = true
        //设置缩放
        binding.chart.setScaleEnabled(true)
        // Double-tap zoom is off, and pinch zoom scales both axes together.
        binding.chart.isDoubleTapToZoomEnabled = false
        binding.chart.setPinchZoom(true)

        //设置动画效果，Y轴渐现
        binding.chart.animateY(1500)
        // Only the left axis carries labels.
        binding.chart.axisRight.isEnabled = false
        //设置偏移量
        if (CartPrefs.screenOrientation) {
            // When CartPrefs.screenOrientation is set, 70 px on the left is reserved for Y labels
            // and the other sides get no margin. Otherwise the chart computes its own offsets.
            binding.chart.setViewPortOffsets(70f, 0f, 0f, 0f)
        }

        // 设置图例（legend）
        val legend: Legend = binding.chart.legend
        // Hidden at first. The titleName observer below turns it on, because the data set label is
        // taken from that title.
        legend.isEnabled = false
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        if (CartPrefs.screenOrientation) {
            legend.textSize = 12f
            legend.xEntrySpace = 10f
            legend.yEntrySpace = 10f
            legend.yOffset = 10f
            legend.xOffset = -2f
        } else {
            legend.xEntrySpace = 4f
            legend.textSize = 11f
        }
        // 标题更新后显示图例
        activityViewModel.titleName.observe(this) {
            binding.chart.legend.isEnabled = true
        }
        // The marker is attached to this chart, so highlighting an entry by tap or drag shows it.
        val mMarker = ChartDetailActivity.ChartMarkerView(mActivity)
        mMarker.chartView = binding.chart
        binding.chart.setMarker(mMarker)

        // 设置x坐标轴
        val xAxis = binding.chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.textSize = 12f
        xAxis.textColor = ChartDetailActivity.textColor

        // 设置左侧坐标轴
        val yAxisLeft = binding.chart.axisLeft

        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.textSize = ChartDetailActivity.textSize
        yAxisLeft.textColor = ChartDetailActivity.textColor
        // Dashed grid with 10 px dashes and 10 px gaps.
        yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))

        //设置左侧Y轴标签
        yAxisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Exact multiples are shortened. 20000 gives "2万", and 15000 is not a multiple of
                // 10000 but is one of 1000, so it gives "15千". 1500 is neither and falls to the
                // else branch as "1500".
                return if (value >= 10000 && value % 10000 == 0f) {
                    val string = CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((value / 10000).toDouble(), 2))
                    string + "万"
                } else if (value >= 1000 && value % 1000 == 0f) {
                    val string = CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((value / 1000).toDouble(), 2))
                    string + "千"
                } else {
                    // Values below 1000, negatives and non-multiples are rounded to two decimals
                    // by CommonUtils.roundDouble.
                    CommonUtils.toStrippedPlainString(CommonUtils.roundDouble(value.toDouble(), 2))
                }
            }
        }
    }

    /**
     * 设置数据
     */
    private fun setData(data: List<PictureAreaData>) {
        // X is the position found by indexOf, so items that compare equal share the first one's
        // index. Each entry keeps its source item as its data.
        val values = data.map {
            Entry(data.indexOf(it).toFloat(), it.yPoint, it)
        }
        val dataCurve: LineDataSet
        // When a data set already exists, the one at index 0 is refilled rather than replaced, so
        // the color, width and formatter from the first call stay.
        if (binding.chart.data != null && (binding.chart.data as LineData).dataSetCount > 0) {
            (binding.chart.xAxis.valueFormatter as ChartDetailActivity.DayAxisValueFormatter?)?.updateData(data)
            // One X label per item.
            binding.chart.xAxis.setLabelCount(data.count())
            dataCurve = (binding.chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            dataCurve.label = activityViewModel.titleName.value ?: ""
            dataCurve.apply {
                val set1 = (binding.chart.data as LineData).getDataSetByIndex(0) as LineDataSet
                // A single point cannot form a line, so circles in mainColor make it visible. With
                // more points, circles are off.
                if (values.count() == 1) {
                    set1.setDrawCircles(true)
                    set1.setColor(getKMColor(R.color.mainColor))
                    set1.setCircleColor(getKMColor(R.color.mainColor))
                } else {
                    set1.setDrawCircles(false)
                }
                set1.values = values
                // Bounds are recalculated from the new values first. Then the set, the LineData
                // and the chart are notified so the axis ranges follow.
                calcMinMax()
                notifyDataSetChanged()
            }
            (binding.chart.data as LineData).notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            //创建一个数据集,并给它一个类型
            dataCurve = LineDataSet(values, activityViewModel.titleName.value ?: "")
            dataCurve.lineWidth = 1.5f
            // The line color comes from the theme attribute. The single-point case below overrides
            // it with mainColor.
            val colorStart = ThemeUtil.getCustomBackground(requireActivity(), R.attr.theme_main_color) as Int
            dataCurve.setColor(colorStart)
            dataCurve.setDrawValues(false)
            if (values.count() == 1) {
                dataCurve.setDrawCircles(true)
                dataCurve.setColor(getKMColor(R.color.mainColor))
                dataCurve.setCircleColor(getKMColor(R.color.mainColor))
            } else {
                dataCurve.setDrawCircles(false)
            }
            // The X formatter gets the same list, so it can turn entry positions back into labels.
            val formatter = ChartDetailActivity.DayAxisValueFormatter()
            formatter.updateData(data)
            binding.chart.xAxis.valueFormatter = formatter
            // 创建LineData
            val lineData = LineData(dataCurve)
            lineData.setValueTextSize(ChartDetailActivity.textSize)
            lineData.setValueTextColor(ChartDetailActivity.textColor)
            binding.chart.xAxis.setLabelCount(data.count())
            binding.chart.data = lineData
        }
    }

}
