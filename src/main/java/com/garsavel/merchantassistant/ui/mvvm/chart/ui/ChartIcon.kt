/*
 * Maps a chart label to a mipmap icon resource id and falls back to the A-1 icon when no entry
 * matches.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import com.garsavel.merchantassistant.R

object ChartIcon{
    /**
     * Z1 and Z2 reuse the A-1 icon.
     */
    private val iconList =  linkedMapOf<String,Int>().apply {
        put("A-1", R.mipmap.icon_chart_a_1)
        put("A-2", R.mipmap.icon_chart_a_2)
        put("A-3", R.mipmap.icon_chart_a_3)
        put("A-4", R.mipmap.icon_chart_a_4)
        put("A-5", R.mipmap.icon_chart_a_5)
        put("A-6", R.mipmap.icon_chart_a_6)
        put("B-1", R.mipmap.icon_chart_b_1)
        put("B-2", R.mipmap.icon_chart_b_2)
        put("B-3", R.mipmap.icon_chart_b_3)
        put("B-4", R.mipmap.icon_chart_b_4)
        put("C-1", R.mipmap.icon_chart_c_1)
        put("D-1", R.mipmap.icon_chart_d_1)
        put("Z1", R.mipmap.icon_chart_a_1)
        put("Z2", R.mipmap.icon_chart_a_1)
    }
    /**
     * Compares keys by exact, case-sensitive equality, so a null label or one like "a-1" or "E-1"
     * gets the A-1 default.
     */
    fun getIconResId(label: String?): Int {
        iconList.forEach {
            if (it.key == label) {
                return it.value
            }
        }
        return R.mipmap.icon_chart_a_1
    }
}
