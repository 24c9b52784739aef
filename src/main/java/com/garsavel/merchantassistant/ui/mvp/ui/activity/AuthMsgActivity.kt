/*
 * Shows why site authorization failed and how to resolve it, chosen by the authEroType int extra
 * that startAtyForResult fills from errorType. Type 0 explains that the authorized-site count is
 * exceeded and type 1 that the authorization has expired; other values leave the texts as the
 * layout defines them. The close button finishes without setting a result, so the caller gets a
 * cancelled result. The inventory button, offered for every type except 1, turns on inventory mode
 * and returns RESULT_OK with no data.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityAuthMsgBinding
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 站点授权信息
 */
class AuthMsgActivity : BaseActivity() {

    private lateinit var mBinding: ActivityAuthMsgBinding

    override fun initData() {
        mBinding = ActivityAuthMsgBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        // A missing extra defaults to 0, the site-limit case.
        val authEroType = intent.getIntExtra("authEroType", 0)

        when (authEroType) {
            0 -> {
                mBinding.tvAuthMsg.setText("感谢选择示例.商家助手，目前授权站点数已超限，可通过以下两种方式处理。")
                mBinding.tvSolutionsToAuth
                    .setText("1、通过云商后台把已授权的不用站点解绑，再到设备上重新登录授权即可。\n云商后台地址：\nhttps://portal.example\n\n\n2、购买站点")
            }
            1 -> {
                mBinding.tvAuthMsg.setText("感谢选择示例.商家助手，授权已过期，无法正常登录系统，可通过以下两种方式处理。")
                mBinding.tvSolutionsToAuth.setText("1、联系经销商延期试用。\n\n\n\n2、试用转正")
            }
        }

        mBinding.tvModify.setOnClickListener { finish() }

        // An expired authorization offers no inventory-mode fallback, so the only way out is
        // closing the screen.
        if (authEroType == 1) {
            mBinding.tvInventoryAuth.visibility = View.GONE
        } else {
            mBinding.tvInventoryAuth.click {
                InventoryEntryDetailActivity.setInventoryModel(true)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAtyForResult(activity: LoginActivity, errorType: Int, callback: ActivityResultCallback) {
            val intent = Intent(
                activity,
                AuthMsgActivity::class.java
            )
            intent.putExtra("authEroType", errorType)
            // Request code 1 is used, as in AuthActivity; the result, RESULT_OK only from the
            // inventory button, reaches callback.
            ActivityResultUtil(activity)
                .startForResult(
                    1,
                    intent,
                    callback
                )
        }
    }
}
