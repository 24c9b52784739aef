/*
 * Lets the user pick one special store group from a server list and returns that group's branch
 * list to the caller. The companion launcher packs an optional earlier selection and the currently
 * selected code into the intent. initData reads them and then calls loadBranchList, which fills
 * data for CustomAdapter to render with the selected code marked. Tapping a row sends the row's
 * BranchList and Code back with result code 333 and finishes. Back just finishes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityMultipleBranchBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.SpecialStoreResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import com.garsavel.merchantassistant.util.ActivityResultUtil
import app.util.bindToLifecycle
import javax.inject.Inject

@AndroidEntryPoint
class SpecialBranchActivity : Hilt_SpecialBranchActivity() {

    @Inject
    lateinit var model: BranchModel

    private val data = ArrayList<SpecialStoreResp>()

    private val adapter: CustomAdapter = CustomAdapter(data)

    companion object {
        // These intent keys are shared by the launcher, initData and onItemClick. Callers must
        // check for RESULT_CODE (333), not RESULT_OK.
        const val IN_MULTIPLE_BRANCH_DATA = "inMultipleBranchData"
        const val OUT_MULTIPLE_BRANCH_DATA = "outMultipleBranchData"
        const val CURRENT_SELECTED_CODE = "currentSelectedCode"
        const val RESULT_CODE = 333

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            oldData: MultipleBranchActivity.MultipleBranchDataBean? = null,
            code: String?,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, SpecialBranchActivity::class.java)
            intent.putExtra(IN_MULTIPLE_BRANCH_DATA, oldData)
            if (code != null) {
                intent.putExtra(CURRENT_SELECTED_CODE, code)
            }
            ActivityResultUtil(activity).startForResult(1, intent, callback)
        }
    }

    /**
     * initData fills this from the earlier selection's branchList and replaces any earlier
     * contents.
     */
    private val cache = ArrayList<BranchInfo>()

    inner class CustomAdapter(data: List<SpecialStoreResp>) :
        BaseQuickAdapter<SpecialStoreResp, BaseViewHolder>(R.layout.item_multiple_branch, data) {
        // A row shows Code and Name with a space between, e.g. "S01 North". The image's visibility
        // is set from whether the row's Code equals currentSelected. It is left untouched when
        // currentSelected is null.
        override fun convert(helper: BaseViewHolder, item: SpecialStoreResp) {
            helper.setText(R.id.tv_name, "${item.Code} ${item.Name}")
            if (currentSelected != null) {
                helper.setGone(R.id.image, currentSelected == item.Code)
            }
        }
    }

    /**
     * initData overwrites the empty default with the intent extra, which is null when the launcher
     * got no code.
     */
    private var currentSelected: String? = ""

    private lateinit var binding: ActivityMultipleBranchBinding

    override fun initData() {
        binding = ActivityMultipleBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        binding.top.ivBack.click { onBackClick(it) }
        binding.top.tvTitle.text = "选择店组"
        binding.tvOk.visibility = View.GONE
        val oldData = intent.getSerializableExtra(IN_MULTIPLE_BRANCH_DATA)
        if (oldData != null) {
            cache.clear()
            val outData = (oldData as MultipleBranchActivity.MultipleBranchDataBean).branchList
            cache.addAll(outData)
        }

        currentSelected = intent.getStringExtra(CURRENT_SELECTED_CODE)
        loadBranchList()
    }

    private fun loadBranchList() {
        // The request is bound to this activity's lifecycle and wrapped in ProgressSubscriber. On
        // success the data list is refilled in place. The adapter holds that same list, so
        // notifyDataSetChanged shows the new rows.
        model.getSpecialBranchList(Any())
            .bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber<List<SpecialStoreResp>>(this, object :
                    AbstractOnNextListener<List<SpecialStoreResp>>() {
                    override fun onNext(branchList: List<SpecialStoreResp>) {
                        data.clear()
                        data.addAll(branchList)
                        adapter.notifyDataSetChanged()
                    }
                }))
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // this.data is needed because the local val shadows the field. The bean wraps the tapped
        // row's BranchList with the flag false.
        val data = MultipleBranchActivity.MultipleBranchDataBean(
            this.data[position].BranchList,
            false
        )
        val intent = Intent()
        intent.putExtra(OUT_MULTIPLE_BRANCH_DATA, data)
        intent.putExtra(CURRENT_SELECTED_CODE, this.data[position].Code)
        setResult(RESULT_CODE, intent)
        finish()
    }

    private fun onBackClick(it: ImageButton): kotlin.Unit {
        finish()
    }
}
