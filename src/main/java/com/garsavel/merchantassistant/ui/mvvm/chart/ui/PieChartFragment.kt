/*
 * Shows a list of area results as a pie chart inside a fragment that shares ChartDetailViewModel
 * with its activity. initData registers an observer on the search result, and each emission
 * rebuilds the chart data through setData and redraws it. initChart, called right after, sets up
 * the chart, legend and tap marker once. Each slice carries its PictureAreaData object, which both
 * the nested marker view and the value formatter read back to get the text they show.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.FragmentPieChartBinding
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import app.config.CartPrefs

class PieChartFragment : BaseFragment() {

    private val activityViewModel: ChartDetailViewModel by activityViewModels()
    private lateinit var binding: FragmentPieChartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPieChartBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Observers are registered with the fragment as owner, so they stop when the fragment is
     * destroyed; chart setup runs after the result observer is attached.
     */
    override fun initData() {
        //设置数据
        activityViewModel.pictureAreaSearchResult.observe(this) {
            setData(it!!)
            binding.chart.invalidate()
        }
        initChart()
    }

    private fun initChart() {
        // When setHighlightPerTapEnabled is called twice in this block, the later value is the one
        // kept.
        with(binding.chart) {
            description.isEnabled = false

            //设置是否选择后显示值
            setHighlightPerTapEnabled(false)

            setDrawHoleEnabled(false)
            setHoleColor(Color.WHITE)
            setHoleRadius(60f) //半径
            setRotationEnabled(true)//可旋转
            setHighlightPerTapEnabled(true)
        }
        //设置图例
        val legend = binding.chart.getLegend()
        //隐藏
        legend.isEnabled = false
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f //坐标的形状大小
        legend.textSize = 11f //字号
        legend.xEntrySpace = 4f //水平间的距离
        //横屏时设置图例字号和间距
        if (CartPrefs.screenOrientation) {
            legend.textSize = 12f //字号
            legend.xEntrySpace = 10f
            legend.yEntrySpace = 10f
            legend.yOffset = 10f
            legend.xOffset = -0.2f
        } else {
            legend.xEntrySpace = 4f //水平间的距离
            legend.textSize = 11f //字号
        }
        //标题变化时显示图例
        activityViewModel.titleName.observe(this) {
            binding.chart.legend.isEnabled = true
        }
        //设置点击图表值的MarkView
        val screenMarkerView = PieChartMarkerView(mActivity)
        screenMarkerView.setChartView(binding.chart)
        binding.chart.setMarker(screenMarkerView)

        //设置动画
        // Animating phaseY from 0 to 1 grows the slices in over 1500 ms.
        binding.chart.animateY(1500)
    }

    /**
     * Shows the text of the tapped slice in a bubble drawn from a layout resource.
     */
    class PieChartMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view_layout) {
        @SuppressLint("WrongViewCast")
        private val tvContent = findViewById<AppCompatTextView>(R.id.tvContent)
        /**
         * Centres the marker horizontally and puts its bottom edge on the touch point; a 200 by 80
         * view gives an offset of (-100, -80).
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // 显示对应内容
            val data = e.data as? PictureAreaData
            // Entries that carry no PictureAreaData show an empty string.
            tvContent.text = data?.showStr ?: ""
            super.refreshContent(e, highlight)
        }
    }

    /**
     * Builds slice labels from the object attached to each entry rather than from the numeric
     * value.
     */
    class DateValueFormatter : ValueFormatter() {

        private val data = ArrayList<PictureAreaData>()

        /**
         * Returns an empty label when the entry is null, has no data, or its data is not a
         * PictureAreaData.
         */
        override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {

            pieEntry?.data?.let {
                val data = it as? PictureAreaData
                return data?.showStr ?: ""
            }
            return ""
        }

        fun updateData(newData: List<PictureAreaData>) {
            data.clear()
            data.addAll(newData)
        }
    }

    private fun setData(data: List<PictureAreaData>) {
        // The second PieEntry argument becomes the slice label and the third is the attached data
        // that the marker and formatter read.
        val entries = data.map {
            PieEntry(0f, it.yPoint, it)
        }
        // The data set label uses the current title, or an empty string if no title has been set
        // yet.
        val title = activityViewModel.titleName.value ?: ""
        val dataSet = PieDataSet(entries, title).apply {
            selectionShift = 18f
            xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            valueLineColor = Color.BLACK
            valueLineWidth = 1f
            valueLinePart1OffsetPercentage = 75f
            valueLinePart1Length = 0.3f
            valueLinePart2Length = 0.4f
            isValueLineVariableLength = true
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        }
        val colors = ArrayList<Int>()

        val isHorizontal = CartPrefs.screenOrientation // 横屏
        // Slices cycle through this list by index, so in landscape with five colours the sixth
        // slice reuses the first colour.
        if (isHorizontal) {
            colors.add(MyApplication.getContext().resources.getColor(R.color.pie_color_40A3FF))
            colors.add(MyApplication.getContext().resources.getColor(R.color.pie_color_53DB7C))
            colors.add(MyApplication.getContext().resources.getColor(R.color.pie_color_FFD321))
            colors.add(MyApplication.getContext().resources.getColor(R.color.pie_color_FFA945))
            colors.add(MyApplication.getContext().resources.getColor(R.color.pie_color_A268F2))
        } else {
            // In portrait the five library palettes are joined in this order, then one extra blue
            // is added at the end.
            for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
            for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
            for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
            for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
            for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
            colors.add(Color.rgb(51, 181, 229))
        }
        dataSet.colors = colors

        val pieData = PieData(dataSet).apply {
            setValueTextSize(12f)
            setValueTextColor(MyApplication.getContext().resources.getColor(R.color.color_3))
        }
        val valueFormatter = DateValueFormatter()
        valueFormatter.updateData(data)

        // PieData built from one set holds only that set, so this loop assigns the formatter to it
        // alone.
        pieData.dataSets.forEach {
            it.valueFormatter = valueFormatter
        }
        // Replacing the data does not redraw the chart, so the observer calls invalidate after
        // this.
        binding.chart.setData(pieData)
    }

}
