/*
 * Lists the users already authorised on this phone and asks whether to continue adding one.
 * Confirm runs the confirm lambda. Tapping a row passes that user to onItemClick. Both then
 * dismiss the dialog, while cancel only dismisses it.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogMoreMiniUsersBinding
import com.garsavel.merchantassistant.net.response.MiniUser
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * Description:多用户信息弹窗
 */
class MoreMiniUserInfoDialog(context: Context, private val miniUsers: List<MiniUser>, private val isYouPi: Boolean, private val isBrPurchase: Boolean = false, private val confirm: () -> Unit, private val onItemClick: (MiniUser) -> Unit) : BaseDialog(context, R.style.myDialogFloating) {
    /**
     * Inflated on first access in onCreate, when layoutInflater is available.
     */
    private val mBinding by lazy { DialogMoreMiniUsersBinding.inflate(layoutInflater) }
    private lateinit var mAdapter: BaseQuickAdapter<MiniUser, BaseViewHolder>

    private fun setAdapter() {
        // The adapter is built over miniUsers itself, and each row shows only userName.
        mAdapter = object : BaseQuickAdapter<MiniUser, BaseViewHolder>(R.layout.item_mini_user_info, miniUsers) {
            override fun convert(helper: BaseViewHolder, item: MiniUser) {
                helper.setText(R.id.tv_name, item.userName)
            }
        }
        // The click position indexes miniUsers directly, which matches the rows because both use
        // the same list.
        mAdapter.setOnItemClickListener { _, _, i ->
            onItemClick.invoke(miniUsers[i])
            dismiss()
        }
        mBinding.rvList.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Integer division runs before the multiply: a 1080-pixel screen gives 108 * 9 = 972, and
        // 1085 also gives 972.
        setContentView(mBinding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9, ViewGroup.LayoutParams.WRAP_CONTENT))
        // isYouPi false always gives "供应商". When isYouPi is true, isBrPurchase picks "门店" over
        // "客户".
        mBinding.tvPrompt.text = "该手机已授权以下${if (isYouPi) if (isBrPurchase) "门店" else "客户" else "供应商"}登录，\n是否继续添加？"
        mBinding.tvOk.click {
            confirm.invoke()
            dismiss()
        }
        mBinding.tvCancel.click {
            dismiss()
        }
        setAdapter()
    }
}
