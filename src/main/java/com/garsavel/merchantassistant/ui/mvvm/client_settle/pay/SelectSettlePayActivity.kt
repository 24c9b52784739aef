/*
 * Lets the user pick one client settlement type from a list and hands it back to the caller.
 * startActivityForSettle opens the screen for a result with request code 1106. onCreate builds the
 * list over mList, and initData fetches the types through ClientInfoViewModel and fills mList from
 * settleTypeList. A tap returns the chosen item as a Serializable extra and finishes, and the
 * launcher's callback unpacks it into OnSettleTypeResult. The observer uses adapter, so it must
 * not fire before onCreate assigns it.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivitySelectSettlePayBinding
import com.garsavel.merchantassistant.net.response.ClientSettleType
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel
import com.garsavel.merchantassistant.util.ActivityResultUtil
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * 客户结算:选择结算方式
 */
@AndroidEntryPoint
class SelectSettlePayActivity : Hilt_SelectSettlePayActivity() {
    private val mBinding by lazy { ActivitySelectSettlePayBinding.inflate(layoutInflater) }
    override fun initData() {
        vModel.getClientSettleType()
        // Each emission replaces mList whole, and list!! throws if the LiveData holds null.
        vModel.settleTypeList.observe(this) { list ->
            mList.clear()
            mList.addAll(list!!)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Back finishes without setting a result, so the launcher sees a non-OK code and its
        // callback does nothing.
        mBinding.top.ivBack.setOnClickListener { finish() }
        mBinding.top.tvTitle.text = "选择结算方式"
        if (!isLandscape()){
            mBinding.top.edSearch.visibility = View.GONE
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The adapter keeps mList itself, so the observer only has to change that list and notify.
        adapter = object : BaseQuickAdapter<ClientSettleType, BaseViewHolder>(
            R.layout.item_template, mList
        ) {
            override fun convert(helper: BaseViewHolder, item: ClientSettleType) {
                helper.setText(R.id.tv_name, item.SettleTypeName)
            }
        }
        mBinding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(mList[position])
        }

    }

    private val vModel: ClientInfoViewModel by viewModels()
    private val mList = arrayListOf<ClientSettleType>()
    private lateinit var adapter: BaseQuickAdapter<ClientSettleType, BaseViewHolder>

    /**
     * Stores the choice under "settleType", the key the launcher callback reads, then sets
     * RESULT_OK and closes the screen.
     */
    private fun setResult(clientSettleType: ClientSettleType) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("settleType", clientSettleType)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    interface OnSettleTypeResult {
        fun onSettleTypeResult(clientSettleType: ClientSettleType)
    }

    companion object {
        fun startActivityForSettle(
            context: Activity,
            onSettleTypeResult: OnSettleTypeResult
        ) {
            val intent = Intent(context, SelectSettlePayActivity::class.java)
            ActivityResultUtil(context).startForResult(1106, intent) { requestCode, resultCode, data ->
                if (requestCode == 1106 && resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra becomes null here and leads to the toast instead
                    // of the callback.
                    val clientSettleType = data?.getSerializableExtra("settleType") as ClientSettleType?
                    if (clientSettleType != null) {
                        onSettleTypeResult.onSettleTypeResult(clientSettleType)
                    } else {
                        ToastUtils2.showToast("没有结算方式数据")
                    }
                }
            }
        }
    }
}
