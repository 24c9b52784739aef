/*
 * Builds a tablet search panel for a chart report from a list of RptQuery conditions and a cache
 * of earlier entries. setData moves the date condition to the front, turns each condition into a
 * view chosen by its conditionType, and places the views in a three-column GridLayout. Each
 * editable view reports its value through updateCacheAndNotify, which stores it in cachedValues
 * under its conditionNo and forwards it to the OnChartSearchListener. Some views also call the
 * listener while setData runs, so the listener and the cmenu text should be set before setData.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout
import com.garsavel.merchantassistant.databinding.LayoutChartSearchCheckBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchRadioGroupBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchSalesqtyBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchSingleEdittextBinding
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.util.ToastUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import io.reactivex.exceptions.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class TabletChartSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Callbacks the panel calls out to: onRequestSearch and onRequestClassifyLevels get views or a
     * callback to fill with results, onUpdateValue mirrors every cached value change, and onSearch
     * fires only after the search button check passes.
     */
    interface OnChartSearchListener {
        fun onRequestClassifyLevels(callback: (List<ClassifyLevelInfo>) -> Unit)
        fun onUpdateValue(conditionNo: String, conditionType: String?, value: String?, displayValue: String?)
        fun onRequestSearch(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView?)
        fun onDateChanged(startDate: String, endDate: String)
        fun onSearch()
    }

    private val layoutInflater = LayoutInflater.from(context)
    private val glConditions: GridLayout
    private val btnSearch: Button
    var listener: OnChartSearchListener? = null
    /**
     * Entries from an earlier search, keyed by conditionNo; used to pre-fill views, and the
     * SaleQty entry is also written back on every edit so the search button check sees the current
     * text.
     */
    private var searchCache: Map<String, SearchDataBean>? = null
    private var reportCmenuText: String = ""
    private var SaleQtyName: String = ""
    /**
     * A LinkedHashMap keeps the order in which conditions first reported a value; writing an
     * existing key again replaces the value but keeps its position.
     */
    private val cachedValues = LinkedHashMap<String, CachedValueBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tablet_chart_search, this, true)
        glConditions = findViewById(R.id.gl_conditions)
        btnSearch = findViewById(R.id.btn_search)

        btnSearch.click {
            //校验SaleQtyName参数
            if (searchCache?.containsKey("SaleQty") == true && searchCache!!["SaleQty"]?.searchValue.isNullOrEmpty()) {
                ToastUtils.showToast("请输入$SaleQtyName")
                return@click
            }
            listener?.onSearch()
        }
    }

    /**
     * Returns a copy, so callers cannot change the panel's own map.
     */
    fun getCachedValues(): Map<String, CachedValueBean> = cachedValues.toMap()

    fun setCmenuText(cmenuText: String) {
        reportCmenuText = cmenuText
    }

    /**
     * Rebuilds every condition view from scratch each time, so views from the previous call are
     * dropped, but cachedValues is not cleared and keeps keys from earlier calls.
     */
    fun setData(conditions: List<RptQuery>, cache: Map<String, SearchDataBean>?) {
        this.searchCache = cache
        glConditions.removeAllViews()
        glConditions.columnCount = 3

        val sortedConditions = conditions.toMutableList()
        // Only the first condition of type "4" is moved to index 0; the others keep their relative
        // order.
        val dateCondition = sortedConditions.find { it.conditionType == "4" }
        dateCondition?.let {
            sortedConditions.remove(it)
            sortedConditions.add(0, it)
        }

        val inputWidth = 312.dp
        val selectWidth = 242.dp
        val marginRightHalf = 12.dp
        val marginBottom = 10.dp

        val views = mutableListOf<View>()

        // A condition whose view throws while being built is skipped, and the rest are still
        // shown; a null view, such as type 0 or an unknown type, adds nothing.
        sortedConditions.forEach { condition ->
            try {
                val conditionView = convertConditionToView(condition)
                conditionView?.let { views.add(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // For three or fewer views, or for the report whose cmenu text matches this title, each
        // title TextView is set to wrap its content instead of keeping its layout width.
        val specialReport = reportCmenuText == "保质期查询"
        if (views.size <= 3 || specialReport) {
            views.forEach { view -> view.findViewById<TextView?>(R.id.tv_search_title)?.apply {
                layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                requestLayout()
            } }
        }

        (glConditions.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // With fewer than three views the grid only wraps its content; with three or more it
            // takes the remaining weight of the row. So exactly three views get wrapped titles
            // above but still a weighted grid.
            if(views.size < 3){
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
            }else{
                width = 0
                weight = 1f
            }
            glConditions.layoutParams = this
        }

        views.forEachIndexed { index, view ->
            try {
                // Views fill rows left to right; the first column is 312dp wide and the other two
                // 242dp, so five views sit in columns 0,1,2,0,1.
                val column = index % 3
                val columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL, 0f)
                val params = GridLayout.LayoutParams().apply {
                    width = if (column == 0) inputWidth else selectWidth
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.columnSpec = columnSpec
                }
                val isLast = index == views.lastIndex
                // The right margin is 5 raw pixels for the third column, or for the last view when
                // there are fewer than three views, and 12dp otherwise. With five views, index 2
                // gets 5 px and index 4 gets 12dp; with two views, index 0 gets 12dp and index 1
                // gets 5 px.
                params.setMargins(0, 0, if (column == 2 || (views.size < 3 && isLast)) 5 else marginRightHalf, marginBottom)
                view.layoutParams = params
                glConditions.addView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmName("setChartSearchListener")
    fun setListener(listener: OnChartSearchListener) {
        this.listener = listener
    }

    // ==================== View 构建 ====================

    private fun convertConditionToView(condition: RptQuery): View? {
        return when (condition.conditionType) {
            "0" -> initConditionType0View(condition)
            "1" -> initConditionType1View(condition)
            "2" -> initConditionType2View(condition)
            "4" -> initConditionType4View(condition)
            "5" -> initConditionType5View(condition)
            "6" -> initConditionType6View(condition)
            "7" -> initConditionType7View(condition)
            "8" -> initConditionType8View(condition)
            else -> null
        }
    }


    /**
     * Builds a radio button with the custom ring drawable; clearing buttonTintList stops the theme
     * tint from recoloring that drawable.
     */
    private fun createRadioButtonDark(text: String?): RadioButton {
        val radioButton = RadioButton(context)

        // 配置 RadioButton 的布局参数
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { this.marginEnd = 10.dp }
        radioButton.layoutParams = params

        // 设置文本内容和文本颜色
        radioButton.text = text ?: "" // 默认值为空字符串
        radioButton.setTextColor(R.color.main_text_color.getKMColor())
        radioButton.textSize = 14f
        radioButton.buttonTintList = null //清理原来的选中样式
        val segmentedDrawable = createTabletRadioButtonDrawable()
        // The inset adds 5dp of space between the circle and the button text.
        radioButton.buttonDrawable = InsetDrawable(segmentedDrawable, 0, 0, 5.dp, 0)

        return radioButton
    }

    /**
     * Draws a 20dp circle: unchecked is a thin grey ring on white, checked is a colored ring with
     * a white inner disc and a colored center dot.
     */
    private fun createTabletRadioButtonDrawable(): android.graphics.drawable.Drawable {
        val checkedRingColor = R.color.chart_penetrate_text_color.getKMColor()
        val uncheckedRingColor = R.color.line_color.getKMColor()
        val checkedDotColor = android.R.color.white.getKMColor()
        val ringStroke = 1.dp
        val size = 20.dp
        val innerInset = 4.dp
        val dotSize = 8.dp
        // With size 20dp and dotSize 8dp, the inset is (20 - 8) / 2 = 6dp on each side, which
        // leaves an 8dp dot centered in the circle.
        val dotInset = ((size - dotSize) / 2f).toInt() // 计算小圆点的内边距

        // 配置未选中状态的 Drawable
        val uncheckedDrawable = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setSize(size, size)
            setStroke(ringStroke, uncheckedRingColor)
            setColor(checkedDotColor)
        }

        // 配置选中状态的背景 Drawable
        val checkedBackgroundDrawable = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setSize(size, size)
            setStroke(ringStroke, checkedRingColor)
            setColor(Color.TRANSPARENT)
        }

        // 配置选中状态的内部背景 Drawable
        val checkedInnerDrawable = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setColor(checkedDotColor)
        }

        // 配置选中状态的小圆点 Drawable
        val checkedDotDrawable = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setSize(dotSize, dotSize)
            setColor(checkedRingColor)
        }

        // 创建选中状态的图层 Drawable
        val checkedDrawable = android.graphics.drawable.LayerDrawable(
            arrayOf(checkedBackgroundDrawable, checkedInnerDrawable, checkedDotDrawable)
        ).apply {
            // Layer 1, the white disc, is inset 4dp, so it covers 12dp inside the ring; layer 2,
            // the dot, is inset 6dp.
            setLayerInset(1, innerInset, innerInset, innerInset, innerInset)
            setLayerInset(2, dotInset, dotInset, dotInset, dotInset)
        }

        // 创建 StateListDrawable 并添加状态
        return android.graphics.drawable.StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            // The empty state set matches every state, so it must be added after the checked
            // state, because StateListDrawable uses the first state that matches.
            addState(intArrayOf(), uncheckedDrawable)
        }
    }


    private fun initConditionType0View(condition: RptQuery): View? {
        // Type 0 conditions build no view; they only put a hidden value into the cache.
        val conditionNo = condition.conditionNo ?: return null
        // OperId comes from UserSession.getOperId(), QueryType from the earlier cache, and any
        // other conditionNo gets no value and is not reported.
        val value = when (conditionNo) {
            "OperId" -> UserSession.getOperId()
            "QueryType" -> searchCache?.get(conditionNo)?.searchValue
            else -> null
        }
        value?.let { updateCacheAndNotify(conditionNo, condition.conditionType, it, null) }
        return null
    }

    private fun initConditionType1View(condition: RptQuery): View {
        val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
        // The clear icon shows only when the saved display text is non-empty; with no cache entry
        // the layout's default visibility is used.
        searchCache?.get(condition.conditionNo)?.let { searchData ->
            binding.tvResultValue.text = searchData.tipsValue ?: ""
            binding.ivClose.visibility = if (searchData.tipsValue?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        binding.tvSearchTitle.text = condition.conditionName ?: ""
        binding.consl.click { requestType1Search(condition, binding) }
        binding.ivClose.click { clearType1Value(binding, condition) }
        return binding.root
    }

    private fun initConditionType2View(condition: RptQuery): View {
        val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
        searchCache?.get(condition.conditionNo)?.let { searchData ->
            binding.tvResultValue.text = searchData.tipsValue ?: ""
            // For type 2 the clear icon depends on the saved searchValue, not the display text,
            // and only for the listed conditionNo values.
            when (condition.conditionNo) {
                "ItemNo", "CashierId", "ItemClsNo", "SupNo", "ClerNo" -> {
                    if (!TextUtils.isEmpty(searchData.searchValue)) {
                        binding.ivClose.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.tvSearchTitle.text = condition.conditionName ?: ""
        binding.consl.click { requestType2Search(condition, binding) }
        binding.ivClose.click { clearType2Value(binding, condition) }
        return binding.root
    }

    private fun initConditionType4View(condition: RptQuery): View? {
        // Only the StartDate condition builds the date range view, which shows both start and end,
        // so any other type 4 condition adds nothing.
        if (condition.conditionNo != "StartDate") return null
        val dateView = DateRangeConstraintLayout(context)
        dateView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dateView.setDateText(condition.conditionName ?: "日期")
        dateView.setDateTextSize(14f)
        dateView.setDateTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        dateView.setDateTextWidthHeight(60.dp, 36.dp)
        dateView.setDateTextPadding(0, 0, 0, 0)
        dateView.setDateContainerMargin(8.dp, 0)
        dateView.setDateContainerHeight(36.dp)
        dateView.setDateContainerBackground(R.drawable.shape_chart_search_input_bg)
        dateView.expandDateContainerToRight()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Keeps only the text before the first space, which drops a time part from the cached
        // value; without a cached value the date defaults to today in yyyy-MM-dd.
        var startDate = searchCache?.get("StartDate")?.searchValue?.split(" ")?.get(0) ?: today
        var endDate: String = today
        searchCache?.get("EndDate")?.searchValue?.split(" ")?.get(0)?.let { endDate = it }
        dateView.setTvDateStart(startDate)
        dateView.setTvDateEnd(endDate)
        // Date picks go only to onDateChanged and are not written to cachedValues; needToQuery is
        // not used.
        dateView.setOnDateDialogClickListener { start, end, needToQuery ->
            listener?.onDateChanged(start!!, end!!)
        }
        return dateView
    }

    private fun initConditionType5View(condition: RptQuery): View? {
        if (condition.conditionNo != "BillNo") return null
        val binding = LayoutChartSearchSingleEdittextBinding.inflate(layoutInflater)
        binding.tvName.text = condition.conditionName
        binding.edContent.setText(searchCache?.get("BillNo")?.searchValue ?: "")
        binding.edContent.hint = "请输入${condition.conditionName}"
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reports the text after every change, so typing a value of n characters gives n
                // updates.
                updateCacheAndNotify("BillNo", condition.conditionType, s.toString(), null)
            }
        })
        return binding.root
    }

    private fun initConditionType6View(condition: RptQuery): View? {
        if (condition.conditionNo != "SaleQty") return null
        val binding = LayoutChartSearchSalesqtyBinding.inflate(layoutInflater)
        binding.tvName.text = condition.conditionName
        SaleQtyName = condition.conditionName.toString()
        // Falls back to the condition's initValue when nothing is cached.
        binding.etDays.setText(searchCache?.get("SaleQty")?.searchValue ?: condition.initValue)
        binding.etDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Writes into the shared cache entry only if one exists; the search button check
                // reads this entry.
                searchCache?.get("SaleQty")?.searchValue = s.toString()
                updateCacheAndNotify("SaleQty", condition.conditionType, s.toString(), s.toString())
            }
        })
        binding.tvDayDesc.text = condition.otherDesc
        binding.tvDaysSymbol.text = condition.compareTypeStrChinese
        return binding.root
    }

    private fun initConditionType7View(condition: RptQuery): View? {
        if (condition.conditionNo != "ItemClsLevel") return null
        val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
        binding.ivClose.visibility = View.GONE
        binding.tvSearchTitle.text = condition.conditionName
        // The click handler is attached only inside the callback, so the row cannot open the
        // dialog until the levels have arrived; if the listener is null, the row stays inert.
        listener?.onRequestClassifyLevels { response ->
            //如果 type = '7', 则监听获取查询类别的listener响应，回调后并传入
            val value = searchCache?.get("ItemClsLevel")?.searchValue ?: condition.initValue
            // Shows the name of the level whose id equals the cached value or the initValue; with
            // no match the text is set to null and shows nothing.
            binding.tvResultValue.text = response.find { it.itemClsLevel == value }?.itemClsLevelName
            binding.consl.click { openItemClsDialog(response, binding) }
        }
        return binding.root
    }

    private fun initConditionType8View(condition: RptQuery): View {
        val binding = LayoutChartSearchRadioGroupBinding.inflate(layoutInflater)
        binding.clRadioGroup.visibility = View.VISIBLE
        binding.tvTitle.text = condition.conditionName
        val conditionNo = condition.conditionNo ?: ""
        val searchData = searchCache?.get(conditionNo)
        val descMap = condition.convertOtherDescWhenConditionType8()
        // Tells whether the saved display text matches one of the option labels; if it does not,
        // the initValue decides the initial choice.
        val savedMatches = searchData != null && descMap.keys.any { it == searchData.tipsValue }
        
        descMap.forEach { (key, value) ->
            val radioButton = createRadioButtonDark(key)
            binding.rgSingle.addView(radioButton)
            
            // Example: descMap {"A" to "1", "B" to "2"} with initValue "2". A saved tipsValue "A"
            // checks A; a saved "C" matches no key, so B is checked by its value. Each initial
            // check is reported here because the change listener is attached only after the loop.
            if (searchData != null && searchData.tipsValue == key) {
                radioButton.isChecked = true
                updateCacheAndNotify(conditionNo, condition.conditionType, value, key)
            } else if (!savedMatches && value == condition.initValue) {
                radioButton.isChecked = true
                updateCacheAndNotify(conditionNo, condition.conditionType, value, key)
            }
        }
        
        binding.rgSingle.setOnCheckedChangeListener { _, checkedId ->
            val selectedRadioButton = binding.root.findViewById<RadioButton>(checkedId)
            selectedRadioButton?.let { radioButton ->
                val selectedValue = descMap[radioButton.text]
                updateCacheAndNotify(conditionNo, condition.conditionType, selectedValue, radioButton.text.toString())
            }
        }
        
        return binding.root
    }

    // ==================== 业务逻辑 ====================

    private fun requestType1Search(condition: RptQuery, binding: LayoutChartSearchCheckBinding) {
        // Passes the row's result and clear views to the listener, which fills them; the cache
        // update for a chosen value must come from the listener's side.
        listener?.onRequestSearch(condition, binding.tvResultValue, binding.ivClose)
    }

    private fun clearType1Value(binding: LayoutChartSearchCheckBinding, condition: RptQuery) {
        binding.ivClose.visibility = View.GONE
        binding.tvResultValue.text = ""
        // Clearing stores empty strings instead of removing the key, so the condition stays in
        // cachedValues with a blank value.
        condition.conditionNo?.let { updateCacheAndNotify(it, condition.conditionType, "", "") }
    }

    private fun requestType2Search(condition: RptQuery, binding: LayoutChartSearchCheckBinding) {
        listener?.onRequestSearch(condition, binding.tvResultValue, binding.ivClose)
    }

    private fun clearType2Value(binding: LayoutChartSearchCheckBinding, condition: RptQuery) {
        binding.ivClose.visibility = View.GONE
        binding.tvResultValue.text = ""
        condition.conditionNo?.let { updateCacheAndNotify(it, condition.conditionType, "", "") }
    }

    private fun openItemClsDialog(categoryList: List<ClassifyLevelInfo>, binding: LayoutChartSearchCheckBinding) {
        showItemClsSelectDialog(categoryList, binding)
    }

    private fun showItemClsSelectDialog(categoryList: List<ClassifyLevelInfo>, binding: LayoutChartSearchCheckBinding) {
        // Keys the options by display name; if two levels share a name, the later one replaces the
        // earlier one.
        val map = categoryList.associateBy { it.itemClsLevelName }
        ItemSelectDialog(
            context, "选择类别级数", map,
            object : ItemSelectDialog.OnItemSelectCall<ClassifyLevelInfo> {
                override fun onItemSelected(item: ClassifyLevelInfo) {
                    binding.tvResultValue.text = item.itemClsLevelName
                    // The condition type is fixed to "7" here, matching the only condition that
                    // opens this dialog.
                    updateCacheAndNotify("ItemClsLevel", "7", item.itemClsLevel, item.itemClsLevelName)
                }
            }
        )
            .setCancelableOnTouchOutside(true)
            .setEnableCancel(true)
            .show()
    }

    // ==================== 回调更新缓存 ====================

    private fun updateCacheAndNotify(conditionNo: String, conditionType: String?, value: String?, displayValue: String?) {
        // Every value change passes through here, so cachedValues and the listener always receive
        // the same values in the same order.
        cachedValues[conditionNo] = CachedValueBean(conditionNo, conditionType, value, displayValue)
        listener?.onUpdateValue(conditionNo, conditionType, value, displayValue)
    }
}
