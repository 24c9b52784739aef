/*
 * Shows a searchable, single-choice list of branches and returns the chosen one to the caller.
 * startActivityForResult puts the list into the intent and launches this screen through
 * ActivityResultUtil with a callback. initData then builds an adapter over that list and wires
 * three inputs: row taps, the confirm button and the search box. A tap stores the row in branch,
 * redraws every row so the check image matches it, and enables confirm. Confirm writes the
 * selection into the screen's own intent and finishes with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.SystemConfigHelper
import com.garsavel.merchantassistant.base.BaseTitleBarActivity
import com.garsavel.merchantassistant.databinding.ActivityBranchSettingBinding
import com.garsavel.merchantassistant.net.yunfan.bean.Branch
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseAdapter
import com.garsavel.merchantassistant.util.ActivityResultUtil

@UIPath("none")
class YunFanBranchSettingActivity : BaseTitleBarActivity() {

    private var binding: ActivityBranchSettingBinding? = null
    /**
     * Inflates on first access and caches the result, so setContentView and every later view
     * lookup use the same binding.
     */
    private val mBinding: ActivityBranchSettingBinding
        get() {
            if (binding == null) {
                binding = ActivityBranchSettingBinding.inflate(layoutInflater)
            }
            return binding!!
        }

    /**
     * Null until the user taps a row; while it is null, confirm does nothing and rows show no
     * check image.
     */
    private var branch: Branch? = null
    /**
     * Read from the intent on first use; the cast is unchecked, so callers must supply the list
     * under BRANCH_LIST, as startActivityForResult does.
     */
    private val branchList: List<Branch> by lazy {
        intent.getSerializableExtra(BRANCH_LIST) as List<Branch>
    }

    private lateinit var adapter: BaseAdapter<Branch, BaseViewHolder>
    private var clearEditText: ClearEditText? = null

    companion object {
        private const val BRANCH_LIST = "KEY_BRANCH_LIST"
        const val SELECTED_BRANCH = "KEY_SELECTED_BRANCH"
        private const val REQUEST_CODE = 111

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            branchList: ArrayList<Branch>,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, YunFanBranchSettingActivity::class.java)
            intent.putExtra(BRANCH_LIST, branchList)
            ActivityResultUtil(activity).startForResult(REQUEST_CODE, intent, callback)
        }
    }

    /**
     * With empty text the full list is restored; otherwise a branch is kept if its id or name
     * contains the trimmed query, case-sensitively. For example, " 01 " becomes "01" and keeps id
     * "A01" and name "Store 01". Branches with an empty branchId are left out of filtered results
     * but still appear in the full list.
     */
    private fun filterBranch(text: String) {
        if (!TextUtils.isEmpty(text)) {
            val filterList = ArrayList<Branch>()
            for (branch in branchList) {
                if (!TextUtils.isEmpty(branch.branchId)) {
                    if (branch.branchId.contains(text.trim()) || branch.branchName.contains(
                            text.trim()
                        )
                    ) {
                        filterList.add(branch)
                    }
                }
            }
            adapter.setNewData(filterList)
        } else adapter.setNewData(branchList)
    }

    /**
     * In landscape only the background drawable changes and the button stays enabled; the tap
     * handler's null check on branch then blocks confirming without a selection.
     */
    private fun setOkBtEnable(isEnable: Boolean) {
        if (isLandscape()) {
            mBinding.tvOk.setBackgroundResource(if (isEnable) R.drawable.selector_btn_8 else R.drawable.solid_gray_radius_8)
        } else mBinding.tvOk.isEnabled = isEnable
    }

    override fun initData() {
        setContentView(mBinding.root)
        setOkBtEnable(false)
        adapter = object :
            BaseAdapter<Branch, BaseViewHolder>(R.layout.adp_branch_setting, branchList) {
            override fun convert(helper: BaseViewHolder, item: Branch) {
                helper.setText(R.id.tv_code, item.branchId)
                helper.setText(R.id.tv_name, item.branchName)
                // Every row starts with the default background, and only the selected row in
                // landscape is switched to the highlight colour.
                var checkRid = R.drawable.selector_order_list_item_check
                val tvCode = helper.getView<TextView>(R.id.tv_code)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                branch?.let {
                    // Rows are matched by branchId rather than by object, so a row keeps its
                    // selected state after the list is filtered or rebuilt.
                    val isSame = item.branchId == branch!!.branchId
                    helper.setVisible(R.id.image, isSame)
                    if (isSame && isLandscape()) {
                        checkRid = R.color.item_select_bg
                        tvCode?.paint?.isFakeBoldText = true
                        tvCode?.setTextColor(getKMColor(R.color.main_text_color))
                        tvName?.paint?.isFakeBoldText = true
                        tvName?.setTextColor(getKMColor(R.color.main_text_color))
                    } else {
                        // Bold is reset explicitly because view holders are recycled and would
                        // otherwise keep the bold paint of an earlier selected row.
                        tvCode?.paint?.isFakeBoldText = false
                        tvName?.paint?.isFakeBoldText = false
                    }
                } ?: run {
                    tvCode?.paint?.isFakeBoldText = false
                    tvName?.paint?.isFakeBoldText = false
                    helper.setVisible(R.id.image, false)
                }
                helper.setBackgroundRes(R.id.clContent, checkRid)
            }
        }
        adapter.setOnItemClickListener { _, _, index ->
            branch = adapter.data[index]
            // A full redraw is needed so the previously selected row loses its check.
            adapter.notifyDataSetChanged()
            setOkBtEnable(true)
        }
        mBinding.rv.adapter = adapter
        mBinding.tvOk.click {
            branch?.let {
                SystemConfigHelper.firstInit()
                // The same intent that brought the list in is returned as the result data, with
                // the chosen branch added under SELECTED_BRANCH.
                intent.putExtra(SELECTED_BRANCH, branch)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        clearEditText = mBinding.title.edSearch
        // The search box is made visible only in landscape or when FreshWeighConfig.isFreshWeight
        // is set; otherwise its visibility is left as the layout sets it.
        if (isLandscape() || FreshWeighConfig.isFreshWeight) {
            clearEditText?.visibility = View.VISIBLE
        }
        clearEditText?.apply {
            hint = getKMString(R.string.branchHint)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Filtering runs after every edit, so clearing the box brings back the full
                    // list.
                    filterBranch(s.toString())
                }
            })
        }

    }
}
