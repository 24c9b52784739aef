/*
 * Shows the item-class tree in a list and hands the tapped class back to the caller as an
 * ItemClsBean. initData builds the expandable tree adapter and asks the presenter for the tree.
 * When the tree arrives, getItemCls fills the shared list and expands the path down to the class
 * named by the "intent_id" extra. Typing in the search box swaps in a flat search adapter fed by
 * onSearchSucceed, and clearing the box restores the tree adapter. Both adapters end in
 * onSelectedFinish, which sets result code 8 and finishes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.ClsLevelItem
import com.garsavel.merchantassistant.databinding.ActivityItemClassTreeBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.adapter.ExpandableClsLevelAdapter
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsPresenter
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import toast.ToastUtils2
import java.util.Stack

class ItemClassTreeActivity : Hilt_ItemClassTreeActivity<ItemClsPresenter>(), ItemClsContract.View {

    /**
     * Backing list passed to the tree adapter in initData; getItemCls replaces its contents rather
     * than reassigning it.
     */
    private val list = ArrayList<ClsLevelItem>()

    private lateinit var levelAdapter: ExpandableClsLevelAdapter
    /**
     * Used only to post mUpdateResults once the tree has been refilled and expanded.
     */
    private val cwjHandler = Handler()
    /**
     * Assigned in initData before initListener runs, so the text watcher is attached to it; null
     * until then.
     */
    private var clearEditText: ClearEditText? = null

    private lateinit var mBinding: ActivityItemClassTreeBinding

    /**
     * Flat result adapter; it is created in initListener, so onSearchSucceed depends on initData
     * having run first.
     */
    private lateinit var searchAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>

    /** 展开从根到当前节点的路径 visi=id  返回只包含[根,当前]路径的栈 */
    private fun expendUpwards(list: ArrayList<ClsLevelItem>, itemClsNo: String, position: Int = 0): Stack<Int>? {
        // Depth-first search. A child's position is its parent's position plus one plus its index,
        // which holds only while earlier siblings are collapsed, as after a fresh load. Example: a
        // match at index 1 under a root at index 2 gives 3+1=4, and the stack becomes [4, 2] with
        // 2 on top. The caller therefore expands the root before row 4 exists. An empty number
        // returns null without searching.
        if (itemClsNo.isEmpty()) return null
        list.forEachIndexed { i, it ->
            val pos = position + i
            // The first match ends the search, so later entries with the same number are never
            // reached.
            if (it.cls.itemClsNo.equals(itemClsNo)) {
                val stack = Stack<Int>()
                stack.push(pos)
                return stack
            }
            if (it.subItems == null) return@forEachIndexed
            val s = expendUpwards(ArrayList(it.subItems), itemClsNo, pos + 1)
            // A non-empty stack means the match lies somewhere under this row, so this row is
            // pushed above it.
            if (s != null && !s.isEmpty()) {
                s.push(pos)
                return s
            }
        }
        return null
    }

    private fun initListener() {
        searchAdapter = object : BaseQuickAdapter<ItemCls, BaseViewHolder>(R.layout.adp_item_class, arrayListOf()) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                helper.setText(R.id.tv_class_name, item.itemClsName)
                helper.setText(R.id.tv_class_id, if (TextUtils.isEmpty(item.itemClsNo)) "-" else item.itemClsNo)
            }
        }
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ItemCls
            // Checks the pick against SysSettingHelper. With itemClsParam "1", only classes whose
            // level equals itemClsMaxLevel are accepted. With "2", only classes without
            // sub-classes are accepted. Any other value accepts everything.
            if (("1" == SysSettingHelper.itemClsParam() && SysSettingHelper.itemClsMaxLevel() != data.itemClsLevel)
                || "2" == SysSettingHelper.itemClsParam() && data.isHasSubCls
            ) {
                ToastUtils2.showResText(R.string.toast_eror_select_last_level)
                return@setOnItemClickListener
            }
            onSelectedFinish(data)
        }
        clearEditText?.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank text, including text made only of spaces, clears the presenter's search
                // and shows the tree adapter again. Non-blank text is searched untrimmed.
                if (!s.toString().isBlank()) {
                    mPresenter.searchClientByKeyword(s.toString())
                } else {
                    mPresenter.clearSearchClient()
                    mBinding.rvList.adapter = levelAdapter
                }
            }
        })
    }

    /**
     * Only the number and name go into the ItemClsBean under key "class", which is the key
     * startForSingle reads back.
     */
    private fun onSelectedFinish(cls: ItemCls) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("class", ItemClsBean(cls.itemClsNo, cls.itemClsName))
        intent.putExtras(bundle)
        setResult(8, intent)
        finish()
    }

    private val mUpdateResults = Runnable {
        kotlin.run {
            levelAdapter.notifyDataSetChanged()
        }
    }

    override fun getItemCls(list: ArrayList<ClsLevelItem>) {
        this.list.clear()
        this.list.addAll(list)
        val visi = levelAdapter.visi
        val stack = expendUpwards(list, visi)
        // Pops from the root downward, so each parent is expanded before its child's position is
        // used. The last popped row is the target; it is expanded too and scrolled to.
        while (stack != null && !stack.isEmpty()) {
            val top = stack.pop()
            levelAdapter.expandItem(top)
            if (stack.isEmpty()) mBinding.rvList.scrollToPosition(top)
        }
        // Posted rather than called directly, so the full refresh runs after this callback has
        // returned.
        cwjHandler.post(mUpdateResults)
    }

    override fun initData() {
        mBinding = ActivityItemClassTreeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        clearEditText = mBinding.top.edSearch
        if (isLandscape()) clearEditText?.visibility = View.VISIBLE
        clearEditText?.hint = getKMString(R.string.hint_category_search)
        levelAdapter = ExpandableClsLevelAdapter(
            list,
            false,
            false,
            intent.getBooleanExtra("intent_bool", false),
            SysSettingHelper.itemClsMaxLevel(),
            SysSettingHelper.itemClsParam(),
            null
        )
        // Class number to reveal once the tree arrives; without the extra, visi keeps the
        // adapter's own value.
        intent.getStringExtra("intent_id")?.let { levelAdapter.visi = it }
        levelAdapter.setOnItemClickListener { adapter, _, position ->
            val cls = (adapter.data[position] as ClsLevelItem).cls
            onSelectedFinish(cls)
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvList.adapter = levelAdapter
        // Comes after levelAdapter and visi are set, because getItemCls reads levelAdapter.visi.
        mPresenter!!.getItemClass2()
        initListener()
    }

    override fun onDeleteSucceed(itemClsNo: String) {}

    override fun onSearchSucceed(itemBeans: List<ItemCls>) {
        // The first result set swaps in the search adapter. Later results that arrive while it is
        // already shown only notify it.
        if (mBinding.rvList.adapter is ExpandableClsLevelAdapter) {
            searchAdapter.setNewData(itemBeans)
            mBinding.rvList.adapter = searchAdapter
        } else {
            searchAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * canSelectAllCate travels as "intent_bool" into the tree adapter's constructor. The
         * callback fires only when the returned intent carries a "class" extra. The result code is
         * ignored, and 12001 is passed as the request code.
         */
        fun startForSingle(activity: Activity, canSelectAllCate: Boolean, onSingleResult: (ItemClsBean) -> Unit) {
            val intent = Intent(activity, ItemClassTreeActivity::class.java)
            intent.putExtra("intent_bool", canSelectAllCate)
            ActivityResultUtil(activity).startForResult(12001, intent) { _, _, resultData ->
                if (resultData != null) {
                    val beanserializable = resultData.getSerializableExtra("class")
                    if (beanserializable != null)
                        onSingleResult.invoke(beanserializable as ItemClsBean)
                }
            }
        }
    }
}
