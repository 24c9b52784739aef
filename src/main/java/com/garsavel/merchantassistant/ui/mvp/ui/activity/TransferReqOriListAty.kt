/*
 * Lets the user pick an original transfer-request document and return it to the caller. On start
 * it fetches documents for a date range through TransferBusinessService, keeps the full list in
 * originalDataList and shows it. Typing in the search box filters that kept list locally, with no
 * new request. Tapping a row returns the chosen MasterBean as a Serializable extra with result
 * code 3. The back icon returns code 100 with an empty Intent. startAtyForResult opens the screen
 * and turns these results into one callback.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityTransferRequestOriListBinding
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.TransferBusinessService
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CommonUtils

class TransferReqOriListAty : BaseActivity() {


    /**
     * The binding is inflated on first access, which happens in initData's setContentView.
     */
    private val binding by lazy { ActivityTransferRequestOriListBinding.inflate(LayoutInflater.from(this)) }
    private lateinit var mAdapter: BaseQuickAdapter<MasterBean, BaseViewHolder>

    // 用来备份原始数据
    private var originalDataList: MutableList<MasterBean> = mutableListOf()

    override fun initData() {
        setContentView(binding.root)
        binding.top.ivBack.click {
            setResult(100, Intent())
            finish()
        }
        binding.top.tvTitle.text = "选择原始单据"
        // The search box is made visible only in landscape; the hint is set either way.
        if (isLandscape()) binding.top.edSearch.visibility = View.VISIBLE
        binding.top.edSearch.setHint(R.string.DbListHint)

        mAdapter =
            object : BaseQuickAdapter<MasterBean, BaseViewHolder>(R.layout.adp_transfer_order_list, emptyList()) {
                override fun convert(helper: BaseViewHolder, item: MasterBean) {
                    helper.setText(R.id.tv_out, item.branchName)
                        .setText(R.id.tv_in, item.branchNameDb)
                        .setText(R.id.tv_sheet_no, item.sheetNo)
                        .setText(R.id.tv_time, item.operDate)
                        .setGone(R.id.img, false)
                        .setGone(R.id.tv_creator_view, false)
                        .setGone(R.id.tv_creator, false)
                }

            }
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i) as MasterBean

            // Assigning intent replaces the activity's intent, so getIntent below returns this
            // fresh Intent, which carries only the bundle.
            intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("masterBean", item)
            getIntent().putExtras(bundle)
            // The caller ignores this code and looks only for the masterBean extra.
            setResult(3, getIntent())
            finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        initListener()
        getOriginalList()

    }

    private fun getOriginalList() {
        launch {
            val req = OrderMasterReq()
            // The range runs from Tools.getStartTime(30) to Tools.getEndTime().
            req.begin_date = Tools.getStartTime(30)
            req.end_date = Tools.getEndTime()
            req.operId = req.operId
            val request = CommonRequest("ma_pr_get_transferrequest_orilist", req)
            val service = TransferBusinessService.create()
            val result = service.getTransferRequestOriList(request.realUrl(), request).handlerResult()
            // The result is copied into a new mutable list, so it becomes the search baseline.
            originalDataList = result.toMutableList() // 备份原始数据
            mAdapter.setNewData(originalDataList)
        }
    }


    private fun initListener() {
        binding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty or whitespace-only input restores the full list.
                if (!CommonUtils.isNullOrBlank(s.toString())) {
                    // 根据子元素模糊搜索匹配
                    val filteredList = mutableListOf<MasterBean>()
                    originalDataList.forEach {
                        val data = it
                        // The match is a case-sensitive substring test on sheetNo first, then
                        // branchNameDb. The else-if adds an item only once even when both fields
                        // match. For example, "A1" against sheet "A100" in branch "A1 store"
                        // yields one entry.
                        if (data.sheetNo.contains(s.toString())) {
                            filteredList.add(it)
                        } else if (data.branchNameDb.contains(s.toString())) {
                            filteredList.add(it)
                        }
                    }
                    // A new list is built and shown on every text change.
                    mAdapter.setNewData(filteredList)
                } else {
                    // 如果输入为空，恢复原始数据
                    mAdapter.setNewData(originalDataList)
                }

            }
        })
    }

    companion object {
        private const val REQUSET_FROM_ADDSTOCK = 0x3

        /**
         * A result code of 100 calls callBack(null). Separately, any returned Intent holding
         * masterBean calls callBack with it. The back icon's empty Intent has no extra, so only
         * the null callback fires.
         */
        fun startAtyForResult(aty: Activity,  callBack: (MasterBean?) -> Unit) {
            ActivityResultUtil(aty).startForResult(
                REQUSET_FROM_ADDSTOCK,
                Intent(aty, TransferReqOriListAty::class.java)
            ) { _, resCode, data ->
                if (resCode == 100) {
                    callBack(null)
                }
                if (data != null) {
                    // The cast assumes any masterBean extra is a MasterBean, as set by the item
                    // click.
                    val cls = data.getSerializableExtra("masterBean")
                    if (cls != null) {
                        callBack(cls as MasterBean)
                    }
                }
            }
        }
    }
}
