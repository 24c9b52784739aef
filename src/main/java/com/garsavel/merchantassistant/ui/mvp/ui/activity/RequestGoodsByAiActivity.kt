/*
 * Screen where the user picks a warehouse and optional item classifications before starting smart
 * replenishment. The warehouse starts as the default one from settings, and the pickers update the
 * fields that confirm reads. On confirm the screen requires a warehouse, posts a usage-count
 * request to the server and, after it, opens the replenishment detail page with the chosen
 * warehouse and classifications. When that page returns, this screen closes, and the caller's
 * refresh callback from startActivity runs once any result comes back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.view.View
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.databinding.ActivityRequestGoodsByAiBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.service.AiApiService
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.util.ActivityResultUtil
import app.config.AppSettings
import app.defaults.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 智能补货 - 补货选货设置页面
 */
class RequestGoodsByAiActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in initData.
     */
    private val mBinding by lazy { createBinding() }
    
    // 门店
    private var mBranchInfo: BranchInfo? = null
    // 分类（传给服务端）
    private var mClassify: String = ""
    // 分类（单纯为了界面显示）
    private var mClassifyName: String? = null

    override fun initData() {
        setContentView(mBinding.root)
        initViewListener()
    }

    private fun initViewListener() {
        // 标题
        mBinding.top.ivBack.setOnClickListener(this::onBackClick)
        mBinding.top.tvTitle.text = "智能补货"
        mBinding.top.tvRightTx.visibility = View.GONE

        // 门店
        val defaultWarehouse = AppSettings.getDefaultWarehouse()
        // With no default warehouse, mBranchInfo stays null, so confirm is blocked until one is
        // picked.
        defaultWarehouse?.let {
            mBranchInfo = defaultWarehouse
            mBinding.tvBranchName.text = defaultWarehouse.branchName ?: ""
        }
        mBinding.conslBranch.setOnClickListener(this::onBranchClick)
        // 分类
        mBinding.conslClsNo.setOnClickListener(this::onClassifyClick)
        // 确定
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onBackClick(v: View) {
        this.finish()
    }

    private fun onBranchClick(v: View) {
        // Passes the current branch id, or an empty string when none is chosen yet.
        var curBranchCode = mBranchInfo?.branchId ?: ""
        BranchActivity.startActivityForBranch(
            this, 101,
            "选择仓库", "YH", "BranchIdDb",
            curBranchCode, "0", ProductFactory.instance(applicationContext).createDeliveryModel().getShopFilterOfRequestGoods(AppHelper.getShopCode()),
            this::onBranchResult
        )
    }

    private fun onBranchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null data means the picker returned nothing, so the previous warehouse is kept.
        if (data == null) {
            return
        }
        // If the "branch" extra is missing, the selection is cleared and confirm is blocked again.
        val branch = data.getSerializableExtra("branch") as BranchInfo?
        mBranchInfo = branch
        mBinding.tvBranchName.text = branch?.branchName ?: ""
    }

    private fun onClassifyClick(v: View) {
        // Passes the current ";"-joined codes, and ";" is the same separator onClassifySelected
        // uses to rebuild them.
        SelectClassifyActivity.startClassifyForMultiple(
            this, this.mClassify, true,
            ErpVersionType.isZhiYing(),
            ";", true
        ) { onClassifySelected(it) }
    }

    /**
     * Rebuilds both strings from scratch on each pick, so earlier picks are dropped. For example,
     * codes 01 and 02 named A and B give mClassify "01;02" and a label of "A;B"; an empty list
     * clears both.
     */
    private fun onClassifySelected(data: List<ItemCls>) {
        if (data.isEmpty()) {
            mClassify = ""
            mClassifyName = ""
            mBinding.tvClsName.text = ""
        } else {
            mClassify = ""
            mClassifyName = ""
            for (itemCls in data) {
                // Adds the separator only after the first code, so there is no leading ";".
                if (mClassify.isNotEmpty()) mClassify += ";"
                mClassify += itemCls.itemClsNo

                if (!mClassifyName.isNullOrEmpty()) mClassifyName += ";"
                mClassifyName += itemCls.itemClsName
            }
            mBinding.tvClsName.text = mClassifyName
        }
    }

    private fun onConfirmClick(v: View) {
        toAIRequestGoods()
    }

    // 用户开始智能补货，往用户使用的补货指南次数 +1
    private fun reduceRemainRequestNum(success: suspend () -> Unit = {}) {
        // The success callback runs after the request call returns; if that call throws, the
        // callback is skipped and the detail page never opens.
        launch(true) {
            val requestData = CommonRequest("ma_pr_reduce_remain_request_num", Any())
            AiApiService.create().reduceRemainRequestNum(requestData.realUrl(), requestData).handlerNoResult()
            // 成功之后的回调
            success.invoke()
        }
    }

    // 跳转到补货详情页
    private fun toAIRequestGoods() {
        // Stops here when no warehouse was picked, before any server call is made.
        if (mBranchInfo == null) {
            showToast("请选择要货门店")
            return
        }

        // 往用户使用的补货指南次数 +1
        reduceRemainRequestNum success@{
            // 跳转到补货详情页
            withContext(Dispatchers.Main) {
                // The server parameter uses commas, so "01;02" becomes "01,02"; an empty selection
                // stays empty.
                val classifyReqStr = mClassify.replace(";", ",")
                RequestGoodsDetailActivity.startAiActivity(
                    this@RequestGoodsByAiActivity, mBranchInfo, classifyReqStr,
                    CreateType.SMART, this@RequestGoodsByAiActivity::onStartResult
                )
            }
        }
    }

    /**
     * Request and result codes are ignored, so any return from the detail page closes this screen.
     */
    private fun onStartResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.finish()
        this.setResult(100)
    }

    private fun createBinding(): ActivityRequestGoodsByAiBinding {
        return ActivityRequestGoodsByAiBinding.inflate(this.layoutInflater)
    }

    companion object {

        /**
         * Uses request code 200; the lambda discards the codes and only forwards refresh.
         */
        fun startActivity(activity: BaseActivity, refresh: () -> Unit) {
            val intent = Intent(activity, RequestGoodsByAiActivity::class.java)
            ActivityResultUtil(activity).startForResult(
                200, intent
            ) { requestCode, resultCode, data -> onStartResult(refresh, requestCode, resultCode, data) }
        }

        private fun onStartResult(refresh: () -> Unit, requestCode: Int, resultCode: Int, data: Intent?) {
            // Runs for every result, whether the user confirmed or pressed back.
            refresh.invoke()
        }

    }

}
