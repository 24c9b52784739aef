/*
 * Runs a searchable pick-list screen that hands one item or several items back to the screen that
 * opened it. Callers start it through the companion helpers, which set intent extras and register
 * a result callback with ActivityResultUtil. initData reads those extras and then calls the
 * subclass's loadData, which must pass the list to updateAdapter. A single pick travels back as a
 * Serializable extra under RESULT_NAME, while multiple picks are placed in the static selectItems
 * field, which the callback reads and then clears. itemList keeps the full loaded list and the
 * adapter shows either it or a search-filtered subset of the same beans, so selection flags stay
 * on shared bean objects.
 */
package com.garsavel.merchantassistant.ui.mvvm.base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityOperatorSelectBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.blankj.utilcode.util.KeyboardUtils
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses implement loadData and may override the adapter, search hint, filtering, click
 * handling and preselection mapping; the Serializable bound on T matches the casts to Serializable
 * made when picked items are returned.
 */
abstract class BaseSelectActivity<T : Serializable> : BaseActivity() {

    companion object {
        /**
         * Request code given to ActivityResultUtil; both launch paths ignore results whose request
         * code differs.
         */
        const val REQUEST_ITEM: Int = 12001
        /**
         * Result code set by every finishing path here, including back and empty data; the
         * callbacks test for it rather than RESULT_OK.
         */
        const val RESULT_ITEM: Int = 12002
        const val RESULT_NAME: String = "RESULT_NAME"
        const val RESULT_TEXT: String = "RESULT_TEXT"
        /**
         * Carries the multi-select result from finishAndCallbackByMul to the launcher's callback;
         * as a companion field it is shared by all instances, and the callback sets it back to
         * null after delivering it.
         */
        var selectItems: List<Any>? = null

        /**
         * Same launch as startActivityForMultipleWithNames, but the returned name text is dropped.
         */
        fun <T> startActivityForMultiple(
            activity: Activity, paramIntent: Intent, selectedBranch: String?,
            splitSymbol: String, isShowSelectAll: Boolean = true,
            onMultipleResult: (List<T>) -> Unit
        ) {
            startActivityForMultipleWithNames<T>(
                activity,
                paramIntent,
                selectedBranch,
                splitSymbol,
                isShowSelectAll
            ) { list: List<T>, title: String? ->
                onMultipleResult.invoke(list)
            }
        }

        fun <T> startActivityForMultiple(
            activity: Activity, clazz: Class<*>, selectedBranch: String?,
            splitSymbol: String, isShowSelectAll: Boolean = true, itemDeptNos: String? = null,
            onMultipleResult: (List<T>) -> Unit
        ) {
            // Passes itemDeptNos under the "DeptNo" extra. The value goes in as-is,
            // null included.
            val intent = Intent(activity, clazz).putExtra("DeptNo", itemDeptNos)
            startActivityForMultiple<T>(
                activity,
                intent,
                selectedBranch,
                splitSymbol,
                isShowSelectAll,
                onMultipleResult
            )
        }

        fun <T> startActivityForMultipleWithNames(
            activity: Activity, paramIntent: Intent, selectedBranch: String?,
            splitSymbol: String, isShowSelectAll: Boolean = true,
            onMultipleResult: (List<T>, String?) -> Unit
        ) {
            // selectedBranch holds preselected ids joined by splitSymbol, e.g. "01;02" with ";";
            // initData splits it back, and "-1" or an empty string means no preselection.
            selectedBranch?.let { paramIntent.putExtra("intent_selected", it) }
            paramIntent.putExtra("intent_show_select_all", isShowSelectAll)
            paramIntent.putExtra("intent_split", splitSymbol)
            // Forces multi-select mode; without this extra initData leaves isMulti false.
            paramIntent.putExtra("intent_multi", true)
            ActivityResultUtil(activity).startForResult(
                REQUEST_ITEM,
                paramIntent
            ) { requestCode, resultCode, intent ->
                if (requestCode == REQUEST_ITEM && resultCode == RESULT_ITEM) {
                    // The list comes from the shared field, not from the intent; if nothing set
                    // it, as after a back press, the callback is not called. RESULT_TEXT is
                    // present only when everything was selected.
                    selectItems?.let { list ->
                        @Suppress("UNCHECKED_CAST")
                        onMultipleResult.invoke(
                            list as List<T>,
                            intent?.getStringExtra(RESULT_TEXT)
                        )
                    }
                    selectItems = null
                }
            }
        }

        /**
         * Single-select launch adds no extras, so the screen runs in single mode unless
         * paramIntent already sets intent_multi.
         */
        fun <T> startActivityForSingle(
            activity: Activity,
            paramIntent: Intent,
            onSingleResult: (T) -> Unit
        ) {
            ActivityResultUtil(activity).startForResult(
                REQUEST_ITEM,
                paramIntent
            ) { requestCode, resultCode, result ->
                if (requestCode == REQUEST_ITEM && resultCode == RESULT_ITEM) {
                    // An intent without RESULT_NAME, as returned on back or when no data was
                    // loaded, gives null here and the callback is skipped.
                    val item = result?.getSerializableExtra(RESULT_NAME)
                    @Suppress("UNCHECKED_CAST")
                    item?.let { onSingleResult.invoke(it as T) }
                }
            }
        }

        fun <T> startActivityForSingle(
            activity: Activity, clazz: Class<*>,
            onSingleResult: (T) -> Unit
        ) {
            val intent = Intent(activity, clazz)
            startActivityForSingle<T>(activity, intent, onSingleResult)
        }
    }

    private var isSelectedAll = false//标题栏全选按钮
    /**
     * When false (the default) and every item is selected with the select-all button shown, the
     * returned list is empty; when true the selected items are always listed.
     */
    private var isReturnAllId = false //选中全部时 返回空
    private lateinit var mSplitSymbol: String //分割符 多选返回的数组
    /**
     * Preselected ids split from intent_selected; mapSelected applies them to the beans once data
     * arrives.
     */
    private var mSelectedId: List<String>? = null //选择的ID
    var isMulti = false
    private lateinit var mBinding: ActivityOperatorSelectBinding
    /**
     * Full list from the last updateAdapter call; search results are subsets of these same beans.
     */
    private val itemList = ArrayList<ItemSelectBean<T>>() //源码项
    private var dialogTitle: String? = null
    /**
     * Text inside dialogTitle that is replaced by the tapped item's name.
     */
    private var dialogTitleKey: String? = null
    /**
     * When false, taps in multi mode change nothing.
     */
    private var multiSelectEnable = true
    private lateinit var baseQuickAdapter: BaseQuickAdapter<ItemSelectBean<T>, BaseViewHolder>
    private var isShowSelectAll = true
    /**
     * Set by updateAdapter and read each time a row is bound.
     */
    private var isShowId = true

    /**
     * Optional search predicate; when set it replaces filterRules for every item.
     */
    var filter: ((ItemSelectBean<T>, String) -> Boolean)? = null

    /**
     * The adapter exists before the extras are read, and loadData runs last so isMulti and
     * mSelectedId are set before updateAdapter calls mapSelected.
     */
    override fun initData() {
        mBinding = ActivityOperatorSelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        baseQuickAdapter = getAdapter()
        mBinding.rvList.adapter = baseQuickAdapter
        val langTitle = intent.getStringExtra("TITLE")
        if (langTitle != null) setTitle(langTitle)
        isShowSelectAll = intent.getBooleanExtra("intent_show_select_all", true)
        isReturnAllId = intent.getBooleanExtra("intent_return_all_id", false)
        isMulti = intent.getBooleanExtra("intent_multi", false)
        multiSelectEnable = intent.getBooleanExtra("intent_multi_select_enable", true)
        // Defaults to ";" when the launcher gave no separator.
        mSplitSymbol = intent.getStringExtra("intent_split") ?: ";"
        dialogTitle = intent.getStringExtra("DialogTitle")
        dialogTitleKey = intent.getStringExtra("DialogTitleKey")
        if (isLandscape()) {
            mBinding.top.edSearch.visibility = View.VISIBLE
        }
        mBinding.top.edSearch.hint = getSearchHintText()
        mBinding.top.edSearch.addTextChangedListener(setTextChangedListener())
        if (isMulti) {
            mBinding.tvConfirm.visibility = View.VISIBLE
            mBinding.top.tvRightTx.visibility = if (isShowSelectAll) View.VISIBLE else View.GONE
            val selected = intent.getStringExtra("intent_selected")
            if (!selected.isNullOrEmpty() && selected != "-1") {
                mSelectedId = selected.split(mSplitSymbol)
            }
            // With no preselected ids this passes true, so the button starts as 取消全选 and the flag
            // is set; mapSelected recomputes both once data is loaded.
            resetSelectAll(mSelectedId?.isEmpty() ?: true)
        } else {
            mBinding.tvConfirm.visibility = View.GONE
            mBinding.top.tvRightTx.visibility = View.GONE
            // Single mode has no confirm or select-all button; the list gets a rounded background
            // instead.
            mBinding.rvList.background = getKMDrawable(R.drawable.shape_bg_white_top_10dp)
            val rvList = findViewById<View>(R.id.rv_list)!!
            val params = rvList.getLayoutParams() as? ViewGroup.MarginLayoutParams
            params?.let {
                val margin = resources.getDimensionPixelSize(R.dimen.dp10)
                // Margins go on the left, top and right only; the bottom stays 0.
                it.setMargins(margin, margin, margin, 0)
                rvList.layoutParams = params
            }
        }
        mBinding.tvConfirm.click {
            finishAndCallbackByMul()
        }
        loadData()
    }

    open fun setTextChangedListener(): KmTextWatcher {
        return object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the query restores the full list and hides the keyboard.
                if (s.toString().isEmpty()) {
                    baseQuickAdapter.setNewData(itemList)
                    KeyboardUtils.hideSoftInput(activity)
                } else {
                    // Matching is a case-sensitive substring test on id or name, unless filter
                    // gives another test. The filtered list holds the same bean objects as
                    // itemList, so selections made while filtering persist.
                    val list = itemList.filter { s == null || this@BaseSelectActivity.filter?.invoke(it, s.toString()) ?: filterRules(it, s) }
                    baseQuickAdapter.setNewData(list)
                }
            }
        }
    }

    open fun itemClick(item: ItemSelectBean<T>, pos: Int) { // 列表点击项
        if (isMulti) {
            if (multiSelectEnable) {
                item.selected = !item.selected
                if (item.selected) {
                    // Only the adapter's current data is checked, so during a search the button
                    // turns to 取消全选 once all visible matches are selected.
                    resetSelectAll(baseQuickAdapter.data.all { it.selected })
                } else {
                    // Any deselection clears the select-all state.
                    resetSelectAll(false)
                }
                baseQuickAdapter.notifyItemChanged(pos)
            }
        } else {
            baseQuickAdapter.getItem(pos)?.let { bean ->
                if (!dialogTitle.isNullOrEmpty()) {
                    // Example: title "确认{k}?" with key "{k}" and item name "Shop A" becomes
                    // "确认Shop A?".
                    var title = dialogTitle!!
                    if (!dialogTitleKey.isNullOrEmpty()) {
                        val key = dialogTitleKey!!
                        title = title.replace(key, bean.name)
                    }
                    // Cancel leaves the screen open; only the confirm button finishes with the
                    // item.
                    PromptDialog(this, title)
                        .setBtn("取消", "确定")
                        .setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                finishAndCallbackBySingle(bean)
                            }
                        })
                        .show()
                } else {
                    finishAndCallbackBySingle(bean)
                }
            }
        }
    }

    /**
     * Each call also installs the click handler, which toggles isSelectedAll, applies it to every
     * bean in the adapter's current data (only the matches during a search), then calls this
     * method again to update the label.
     */
    private fun resetSelectAll(isAll: Boolean) { // 重置全选按钮的状态
        if (isShowSelectAll) {
            if (isAll) {
                mBinding.top.tvRightTx.text = "取消全选"
            } else {
                mBinding.top.tvRightTx.text = "全选"
            }
            isSelectedAll = isAll
            mBinding.top.tvRightTx.click {
                isSelectedAll = isSelectedAll.not()
                baseQuickAdapter.data.forEach { data ->
                    data.selected = isSelectedAll
                }
                resetSelectAll(isSelectedAll)
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
    }

    open fun getAdapter(): BaseQuickAdapter<ItemSelectBean<T>, BaseViewHolder> {
        return object : BaseQuickAdapter<ItemSelectBean<T>, BaseViewHolder>(R.layout.item_base_select) {
            override fun convert(helper: BaseViewHolder, bean: ItemSelectBean<T>) {
                // isShowId and each bean's selected flag are passed to setGone for the id text and
                // the check image.
                helper.setGone(R.id.tv_id, isShowId)
                    .setText(R.id.tv_id, bean.id)
                    .setText(R.id.tv_content, bean.name)
                helper.setGone(R.id.image, bean.selected)
                // layoutPosition is read at click time, so it matches the row's current place in
                // the list.
                helper.itemView.click {
                    itemClick(bean, helper.layoutPosition)
                }
            }
        }
    }

    open fun getSearchHintText(): String = "名称/编码"

    fun setHintText(hint: String) {
        mBinding.top.edSearch.hint = hint
    }

    /**
     * Default search test: case-sensitive substring match on id or name; e.g. "01" matches id
     * "A010".
     */
    open fun <T> filterRules(item: ItemSelectBean<T>, s: CharSequence): Boolean {
        return item.id.contains(s.toString()) || item.name.contains(s.toString())
    }

    /**
     * Entry point for subclasses once loadData has the items.
     */
    fun updateAdapter(list: List<ItemSelectBean<T>>?, showId: Boolean = true) {
        isShowId = showId
        if (list.isNullOrEmpty()) {
            showToast("暂无数据")
            // Null or empty data ends the screen after one second with a result lacking
            // RESULT_NAME, so a single-select caller receives nothing.
            finishAndCallbackBySingle(null, false)
        } else {
            // Preselection is applied before the lists are replaced, so the first bind already
            // shows it.
            mapSelected(list, mSelectedId)
            itemList.clear()
            itemList.addAll(list)
            //列表数据
            baseQuickAdapter.setNewData(list)
        }
    }

    open fun mapSelected(
        list: List<ItemSelectBean<T>>,
        selectedIds: List<String>? = null
    ) { // 回填数据
        // Only the bean id is trimmed before the lookup; the split entries are compared as given,
        // so " 02" does not match "02". With null selectedIds the beans keep their own flags.
        selectedIds?.let { ids ->
            list.forEach { bean ->
                bean.selected = ids.contains(bean.id.trim())
            }
        }
        // Recomputes the button label from the loaded beans, replacing the provisional state set
        // in initData.
        if (isMulti) {
            if (list.all { it.selected }) {
                mBinding.top.tvRightTx.text = "取消全选"
                isSelectedAll = true
            } else {
                mBinding.top.tvRightTx.text = "全选"
                isSelectedAll = false
            }
        } else {
            mBinding.top.tvRightTx.text = "全选"
            isSelectedAll = false
        }
    }

    private fun finishAndCallbackByMul() { // 多选结束回调
        try {
            val selectList: MutableList<Any> = ArrayList() //按顺序
            // True only when isReturnAllId is false, the button is shown, isSelectedAll is set and
            // every bean in itemList is selected; then selectList stays empty and the caller gets
            // an empty list.
            val selectAll = if (isReturnAllId.not() && isShowSelectAll && isSelectedAll) {
                itemList.size == itemList.filter { it.selected }.size
            } else false
            if (!selectAll) {
                // Selected items keep itemList order, not the order they were tapped.
                itemList.filter { it.selected }
                    .mapTo(selectList) { it.item as Serializable }
            }
            selectItems = selectList
            // Names come from itemList in order, up to four, and "..." is added when the fourth is
            // reached: A,B,C,D,E gives "A,B,C,D...", while A,B,C gives "A,B,C".
            if (isSelectedAll && itemList.isNotEmpty()) {
                val names = StringBuilder()
                for ((index, bean) in itemList.withIndex()) {
                    if (names.isNotEmpty()) {
                        names.append(",")
                    }
                    names.append(bean.name)
                    if (index > 2) {
                        names.append("...")
                        break
                    }
                }
                // Written into the activity's own launch intent, which is then returned as the
                // result.
                intent.putExtra(RESULT_TEXT, names.toString())
            }
            setResult(RESULT_ITEM, intent)
            finish()
        } catch (e: Exception) {
            // On an exception the screen stays open and no result is set.
            e.printStackTrace()
        }
    }

    /**
     * A non-null item puts its payload, id and name in the extras; a null item gives an empty
     * intent. isFastFinish matters only for a null item, where false delays the finish by one
     * second.
     */
    fun finishAndCallbackBySingle(item: ItemSelectBean<T>?, isFastFinish: Boolean = true) {
        val i = Intent()
        item?.let {
            i.putExtra(RESULT_NAME, it.item as Serializable)
            i.putExtra("ID", it.id)
            i.putExtra("NAME", it.name)
        }
        if (item == null && !isFastFinish) {
            // Runs in lifecycleScope, so the delayed finish is dropped if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(1000)
                setResult(RESULT_ITEM, i)
                finish()
            }
        } else {
            setResult(RESULT_ITEM, i)
            finish()
        }
    }

    /**
     * Reports RESULT_ITEM without RESULT_NAME and without setting selectItems, so the single
     * callback is skipped and the multi callback finds no list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAndCallbackBySingle(null)
    }

    /**
     * Must load the items and pass them to updateAdapter; called at the end of initData.
     */
    abstract fun loadData()

    fun hideSearch() {
        mBinding.top.edSearch.visibility = View.GONE
    }

    fun showSearch(show: Boolean) {
        mBinding.top.edSearch.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * id is matched against the preselected ids and shown in tv_id; item is the payload handed
     * back to the caller.
     */
    data class ItemSelectBean<T>(
        var item: T,
        val id: String,
        var name: String = "",
        var selected: Boolean = false
    ) : Serializable
}
