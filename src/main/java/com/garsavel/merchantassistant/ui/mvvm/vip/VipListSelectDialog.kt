/*
 * Shows a centered, floating dialog that lists member records in a RecyclerView and hands the
 * tapped record to a caller-supplied callback before closing. generateParams fixes the window
 * width. init wires the title, the close button, a row adapter and click handling. Clicks are
 * resolved by position directly against the constructor's list, which is the same list the adapter
 * displays.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogViplistBinding
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.ui.dialog.AbsDialog
import com.garsavel.merchantassistant.util.Configure

import kotlin.jvm.functions.Function1

import androidx.appcompat.app.AppCompatActivity

class VipListSelectDialog(context: AppCompatActivity, private val list: List<VipInfoResp>, private val callback: (VipInfoResp) -> Unit) : AbsDialog<DialogViplistBinding>(context, R.style.myDialogFloating) {
    override fun generateParams(): ViewGroup.LayoutParams {
        // The width is the screen width minus the dp80 dimension in pixels. For example, a 1080 px
        // screen with a 240 px offset gives 840 px, and the height wraps its content.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL
        return params
    }

    override fun init() {
        this.mBinding.titleBar.tvTitle.setText("选择会员")
        this.mBinding.titleBar.imgClose.setOnClickListener(View.OnClickListener { v -> this@VipListSelectDialog.dismiss() })
        val adapter: BaseQuickAdapter<VipInfoResp, BaseViewHolder> = object : BaseQuickAdapter<VipInfoResp, BaseViewHolder>(R.layout.adp_viplist_item, list) {
            public override fun convert(helper: BaseViewHolder, bean: VipInfoResp) {
                // The name is trimmed of every character at or below a space, and its row
                // visibility is toggled by whether vipName is empty. A null card type name becomes
                // an empty string, while userId is shown unchanged.
                helper.setText(R.id.tv_title, if (TextUtils.isEmpty(bean.vipName)) "" else bean.vipName.trim { it <= ' ' })
                        .setGone(R.id.tv_title, !TextUtils.isEmpty(bean.vipName))
                        .setText(R.id.tv_mobil, bean.userId)
                        .setText(R.id.tv_category, if (bean.vipCardTypeName == null) "" else bean.vipCardTypeName.trim { it <= ' ' })
            }
        }
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            callback.invoke(list[position])
            this@VipListSelectDialog.dismiss()
        })
        this.mBinding.lvItem.setLayoutManager(LinearLayoutManager(getContext()))
        this.mBinding.lvItem.setAdapter(adapter)
    }
}
