package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.animation.ObjectAnimator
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
import com.github.mikephil.charting.data.PieDataSet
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

    override fun initData() {
        //设置数据
        activityViewModel.pictureAreaSearchResult.observe(this) {
            // Throws if the LiveData ever posts null.
            setData(it!!)
            binding.chart.invalidate()
        }
        initChart()
    }

    private fun initChart() {
        with(binding.chart) {
            description.a = false

            //设置是否选择后显示值
            setHighlightPerTapEnabled(false)

            setDrawHoleEnabled(false)
            setHoleColor(Color.WHITE)
            setHoleRadius(60f) //半径
            setRotationEnabled(true)//可旋转
            // This later call wins, so tapping a slice highlights it and shows the marker set
            // below.
            setHighlightPerTapEnabled(true)
        }
        //设置图例
        val legend = binding.chart.getLegend()
        //隐藏
        legend.a = false
        legend.h = Legend.LegendVerticalAlignment.TOP
        legend.g = Legend.LegendHorizontalAlignment.RIGHT
        legend.i = Legend.LegendOrientation.HORIZONTAL
        legend.k = Legend.LegendForm.SQUARE
        legend.l = 9f //坐标的形状大小
        legend.a(11f) //字号
        legend.n = 4f //水平间的距离
        //横屏时设置图例字号和间距
        if (CartPrefs.screenOrientation) {
            legend.a(12f) //字号
            legend.n = 10f
            legend.o = 10f
            legend.c = d9.i_2.c(10f)
            legend.b = d9.i_2.c(-0.2f)
        } else {
            legend.n = 4f //水平间的距离
            legend.a(11f) //字号
        }
        //标题变化时显示图例
        activityViewModel.titleName.observe(this) {
            // Any title emission, including an empty one, shows the legend, and nothing here hides
            // it again.
            binding.chart.getLegend().a = true
        }
        //设置点击图表值的MarkView
        val screenMarkerView = PieChartMarkerView(mActivity)
        screenMarkerView.setChartView(binding.chart)
        binding.chart.setMarker(screenMarkerView)

        //设置动画
        val chartAnimator = binding.chart.s
        // ObjectAnimator finds the property by name, so the target must have a setter for
        // "phaseY". Animating it from 0 to 1 grows the slices in over 1500 ms.
        val animatorValue = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f)
        animatorValue.interpolator = s8.c.b
        animatorValue.duration = 1500
        // Each animation frame goes through this listener, which is what redraws the chart while
        // phaseY changes.
        animatorValue.addUpdateListener(chartAnimator.a)
        animatorValue.start()
    }

    class PieChartMarkerView(context: Context) : v8.h_2(context) {
        @SuppressLint("WrongViewCast")
        private val tvContent = findViewById<AppCompatTextView>(R.id.tvContent)
        override fun getOffset(): d9.e_2 {
            // Centers the marker over the touched point and lifts it by its full height, e.g.
            // width 200, height 80 gives (-100, -80). width / 2 is integer division before the
            // float conversion.
            return d9.e_2(-(width / 2).toFloat(), -height.toFloat())
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: w8.m_2, highlight: y8.c) {
            // 显示对应内容
            val data = e.b as? PictureAreaData
            tvContent.text = data?.showStr ?: ""
            super.refreshContent(e, highlight)
        }
    }

    class DateValueFormatter : x8.d_2() {

        private val data = ArrayList<PictureAreaData>()

        override fun getPieLabel(value: Float, pieEntry: w8.r_2?): String {

            // A null payload, or one that is not PictureAreaData, gives an empty label.
            pieEntry?.b?.let {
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
        val entries = data.map {
            // Each entry carries its source item, which the marker and label formatter cast back
            // to PictureAreaData.
            w8.r_2(0f, it.yPoint, it)
        }
        // Falls back to an empty data set label when no title has been posted.
        val title = activityViewModel.titleName.value ?: ""
        val dataSet = w8.q_2(entries, title).apply {
            p = 18f
            q = PieDataSet.ValuePosition.INSIDE_SLICE
            s = Color.BLACK
            t = 1f
            u = 75f
            v = 0.3f
            w = 0.4f
            x = true
            r = PieDataSet.ValuePosition.OUTSIDE_SLICE
        }
        val colors = ArrayList<Int>()

        val isHorizontal = CartPrefs.screenOrientation // 横屏
        // Landscape uses only these five colors.
        if (isHorizontal) {
            colors.add(MyApplication.context.resources.getColor(R.color.pie_color_40A3FF))
            colors.add(MyApplication.context.resources.getColor(R.color.pie_color_53DB7C))
            colors.add(MyApplication.context.resources.getColor(R.color.pie_color_FFD321))
            colors.add(MyApplication.context.resources.getColor(R.color.pie_color_FFA945))
            colors.add(MyApplication.context.resources.getColor(R.color.pie_color_A268F2))
        } else {
            for (c in d9.a_2.e) colors.add(c)
            for (c in d9.a_2.b) colors.add(c)
            for (c in d9.a_2.d) colors.add(c)
            for (c in d9.a_2.a) colors.add(c)
            for (c in d9.a_2.c) colors.add(c)
            colors.add(Color.rgb(51, 181, 229))
        }
        dataSet.a = colors

        val pieData = w8.p_2(dataSet).apply {
            i(12f)
            h(MyApplication.context.resources.getColor(R.color.color_3))
        }
        val valueFormatter = DateValueFormatter()
        valueFormatter.updateData(data)

        // Every data set in pieData must be a w8.l_2, or this cast throws ClassCastException.
        pieData.i.forEach {
            (it as w8.l_2).e = valueFormatter
        }
        binding.chart.setData(pieData)
    }

}
