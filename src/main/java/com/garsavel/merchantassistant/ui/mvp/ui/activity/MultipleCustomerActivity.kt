/*
 * Shows the presenter's customer list so the user can tick several customers, then returns the
 * ticked customers to the caller. Preselected customers arrive in the start intent and seed
 * checkMap, keyed by custId. The presenter's LiveData fills adapterDatas, either with every
 * customer or with search results. Row taps and the top button flip entries in checkMap, and the
 * adapter reads the same map to draw each row. On confirm, the presenter's full list is filtered
 * through checkMap and sent back in a result bean.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityMultipleCustomerBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.library.base.base.BaseVHAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class MultipleCustomerActivity : Hilt_MultipleCustomerActivity() {

    companion object {
        const val IN_MULTIPLE_CUSTOMER_DATA = "inMultipleCustomerData"
        const val OUT_MULTIPLE_CUSTOMER_DATA = "outMultipleCustomerData"
        private const val RESULT_CODE = 110
    }

    private lateinit var mPresenter: CustomerPresenter
    private lateinit var binding: ActivityMultipleCustomerBinding
    /**
     * Unchecked customers are either absent or false. The map is keyed by custId, not row
     * position, so ticks survive when a search changes which rows are shown. The adapter holds the
     * same map, so updates show after a notify call.
     */
    private val checkMap: HashMap<String, Boolean> = HashMap()
    private val adapterDatas: ArrayList<ClientInfo> = ArrayList()
    /**
     * Used only to seed checkMap from the intent extra.
     */
    private val data: ArrayList<ClientInfo> = ArrayList() // 预选中的客户列表
    /**
     * Built with the same list and map instances. adapterDatas is therefore always cleared and
     * refilled in place, never reassigned.
     */
    private val adapter = MyAdapter(adapterDatas, checkMap)

    /**
     * Preselected ids are loaded before the observer is registered, so checkMap is filled before
     * the first list is drawn.
     */
    override fun initData() {
        binding = ActivityMultipleCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化 Presenter
        initPresenter()
        
        // 初始化视图
        initViews()
        
        // 初始化选中状态数据
        loadPreselectedCustomers()
        
        // 设置观察者
        setupObservers()
    }

    private fun initPresenter() {
        mPresenter = ViewModelProvider(this)[CustomerPresenter::class.java]
    }

    private fun initViews() {
        binding.top.tvTitle.text = "客户查询"

        // Outside landscape, the search field and the select-all button keep whatever visibility
        // the layout gives them.
        if (isLandscape()) {
            binding.top.edSearch.visibility = View.VISIBLE
            binding.top.tvRightTx.visibility = View.VISIBLE
        }
        binding.top.edSearch.setHint(R.string.customerListHint)

        // 设置点击监听
        binding.top.ivBack.setOnClickListener { onBackClick(it) }
        binding.top.tvRightTx.setOnClickListener { onSelectAllClick(it) }
        
        // 设置列表适配器
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        
        // 设置搜索监听
        initSearchListener()

        // 设置确定按钮点击事件
        binding.tvOk.setOnClickListener { onConfirmClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSelectAllClick(view: View) {
        handleSelectAllClick()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handleItemClick(position)
    }

    private fun onConfirmClick(view: View) {
        handleConfirmClick()
    }

    /**
     * A missing extra leaves nothing checked. An extra of any other Serializable type fails the
     * cast with a ClassCastException.
     */
    private fun loadPreselectedCustomers() {
        intent.getSerializableExtra(IN_MULTIPLE_CUSTOMER_DATA)?.let {
            data.clear()
            val checkedData = it as MultipleCustomerDataBean
            data.addAll(checkedData.clientInfoList)
            // 初始化选中状态
            data.forEach { model -> 
                checkMap[model.custId] = true 
            }
        }
    }

    private fun setupObservers() {
        // 获取所有客户数据
        mPresenter.getClient(null)
        
        // 观察客户数据变化
        mPresenter.data.observe(this) { clientInfoList ->
            onClientListChanged(clientInfoList)
        }
    }

    private fun initSearchListener() {
        binding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trims every character up to and including space. A non-blank query goes to the
                // presenter, and its results reach onClientListChanged through the observer. A
                // blank query restores the full list right away.
                val searchTxt = s.toString().trim { it <= ' ' }
                if (!CommonUtils.isNullOrBlank(searchTxt)) {
                    mPresenter.searchClientByKeyword(searchTxt)
                } else {
                    // 搜索框为空时，显示全部数据
                    adapterDatas.clear()
                    adapterDatas.addAll(mPresenter.getAllClients())
                    adapter.notifyDataSetChanged()
                    updateTitleRightTv()
                }
            }
        })
    }

    /**
     * 客户列表数据变化处理
     */
    private fun onClientListChanged(clientInfoList: List<ClientInfo>) {
        adapterDatas.clear()
        adapterDatas.addAll(clientInfoList)
        adapter.notifyDataSetChanged()
        updateTitleRightTv()
    }

    /**
     * 收集所有选中的客户
     */
    private fun collectSelectedCustomers(): ArrayList<ClientInfo> {
        val selectedCustomers = ArrayList<ClientInfo>()
        mPresenter.getAllClients().forEach {
            val isChecked = checkMap.get(it.custId)
            if (isChecked == true) {
                selectedCustomers.add(it)
            }
        }
        return selectedCustomers
    }

    /**
     * 项目条目点击
     */
    private fun handleItemClick(position: Int) {
        // Ignores positions outside the current rows, such as a click that arrives after the list
        // was replaced.
        if (position < 0 || position >= adapterDatas.size) {
            return
        }

        val clientInfo = adapterDatas[position]
        val isChecked = checkMap[clientInfo.custId]
        // Despite its name, this holds the current state; a missing entry counts as false. A first
        // tap on an unseen customer therefore sets it to true.
        val newCheckState = isChecked == true
        checkMap[clientInfo.custId] = !newCheckState
        adapter.notifyItemChanged(position)
        updateTitleRightTv()
    }

    /**
     * 选择全部按钮点击处理
     */
    private fun handleSelectAllClick() {
        // Only the visible rows are toggled. With 3 rows shown and 2 ticked, all three become
        // ticked; with all 3 ticked, all three are cleared. An empty list changes nothing.
        val isCurrentlyAllSelected = adapterDatas.all { clientInfo ->
            checkMap[clientInfo.custId] == true
        }
        adapterDatas.forEach { clientInfo ->
            checkMap[clientInfo.custId] = !isCurrentlyAllSelected
        }
        adapter.notifyDataSetChanged()
        updateTitleRightTv()
    }

    /**
     * 确定按钮点击处理
     */
    private fun handleConfirmClick() {
        val selectedCustomers = collectSelectedCustomers()
        // Counts as all selected only when the selection is non-empty and matches the full list
        // size. For example, 5 of 5 gives true, while 0 of 0 gives false.
        val isAllSelectedCustomers = (selectedCustomers.size != 0 && selectedCustomers.size == mPresenter.getAllClients().size)
        
        val resultData = MultipleCustomerDataBean(selectedCustomers, isAllSelectedCustomers)
        val resultIntent = Intent().apply {
            putExtra(OUT_MULTIPLE_CUSTOMER_DATA, resultData)
        }
        
        // Uses code 110 rather than RESULT_OK, so the caller must compare against this value to
        // read the extra.
        setResult(RESULT_CODE, resultIntent)
        finish()
    }

    /**
     * Reads checkMap only; the activity owns all changes to it.
     */
    class MyAdapter(datas: List<ClientInfo>, checkMap: Map<String, Boolean>) :
        BaseVHAdapter<ClientInfo>(R.layout.item_multiple_customer, datas) {
        private val checkMap: Map<String, Boolean>

        init {
            this.checkMap = checkMap
        }

        override fun convert(holder: BaseViewHolder, item: ClientInfo) {
            val nameTv = holder.getView<TextView>(R.id.tv_clien_name)
            val linkManTv = holder.getView<TextView>(R.id.tv_link_man)
            // Resets to the normal typeface on every bind, because a recycled view may still be
            // bold from a ticked row.
            val defaultTypeface = Typeface.DEFAULT
            nameTv.typeface = defaultTypeface
            linkManTv.typeface = defaultTypeface

            holder.setText(R.id.tv_clien_name, item.custName)
            holder.setText(R.id.tv_link_man, formatContactInfo(item))

            // 根据选中状态设置样式
            val isChecked = checkMap[item.custId]
            if (isChecked == true) {
                holder.setBackgroundColor(R.id.clContent, mContext.resources.getColor(R.color.item_select_bg))
                val boldTypeface = Typeface.DEFAULT_BOLD
                nameTv.typeface = boldTypeface
                linkManTv.typeface = boldTypeface
            } else {
                holder.setBackgroundColor(R.id.clContent, mContext.resources.getColor(R.color.white))
            }

            // Shows or hides the image view according to the ticked state.
            holder.setGone(R.id.image, isChecked == true)
        }

        /**
         * Joins the contact name and phone with two spaces, for example "Li" and "123" give "Li
         * 123". Either one alone is shown without a separator, and if both are blank the result is
         * empty.
         */
        private fun formatContactInfo(item: ClientInfo): String {
            val contactInfo = StringBuilder()
            if (CommonUtils.isNotBlank(item.linkMan)) {
                contactInfo.append(item.linkMan)
            }
            if (CommonUtils.isNotBlank(item.telephone)) {
                if (contactInfo.isNotEmpty()) {
                    contactInfo.append("  ")
                }
                contactInfo.append(item.telephone)
            }
            return contactInfo.toString()
        }
    }

    /**
     * 判断是否全部选中
     */
    private fun isAllSelected(): Boolean {
        // Returns false for an empty list, unlike all(), which returns true when there are no
        // items. This keeps the button reading "select all" when no rows are shown.
        if (adapterDatas.isEmpty()) return false
        
        return adapterDatas.all { clientInfo ->
            checkMap[clientInfo.custId] == true
        }
    }

    /**
     * 更新顶部按钮文字
     */
    private fun updateTitleRightTv() {
        val isAllSelected = isAllSelected()
        // The first text means "cancel all" and the second means "select all".
        binding.top.tvRightTx.text = if (isAllSelected) "取消全部" else "选择全部"
    }

    /**
     * Must be Serializable to travel as an intent extra both ways. The JVM getter is named
     * isAllCheck, and the constructor can be called with the list alone, in which case allCheck
     * defaults to false.
     */
    class MultipleCustomerDataBean @JvmOverloads constructor(val clientInfoList: List<ClientInfo>, @get:JvmName("isAllCheck") val allCheck: Boolean = false) : Serializable
}
