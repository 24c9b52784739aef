/*
 * Shows a list of price-adjustment types from the presenter, marks the caller's current type, and
 * sends the tapped type back to the caller. initData inflates the view, reads the current type
 * from the intent and sets up the adapter, then starts the presenter request, whose result fills
 * the list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.databinding.ActivityGoodsPriceTypeBinding
import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.TypeAdapter
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingTypePresenter
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle
import java.io.Serializable

@AndroidEntryPoint
class GoodsPricingTypeActivity : Hilt_GoodsPricingTypeActivity() {

    private lateinit var mBinding: ActivityGoodsPriceTypeBinding

    private val mPresenter: GoodsPricingTypePresenter by viewModels()

    private lateinit var adapter: TypeAdapter

    /**
     * Stays null when the caller sends no current type, so nothing is marked.
     */
    private var nowSelectTypeBean: GoodsPriceType? = null

    companion object {
        //是否刷新数据
        const val FRESH = "fresh"

        //当前选择的调价类型
        const val NOW_SELECT_TYPE_BEAN = "nowSelectTypeBean"

        //选中的类型
        const val SELECT_TYPE = "select_type"
    }

    override fun initData() {
        mBinding = ActivityGoodsPriceTypeBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        nowSelectTypeBean = intent.getSerializableExtra(NOW_SELECT_TYPE_BEAN) as GoodsPriceType?

        adapter = TypeAdapter()
        mBinding.rvList.adapter = adapter

        // Marks a type only when the caller supplied one.
        nowSelectTypeBean?.let { adapter.setSelectType(nowSelectTypeBean!!) }

        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent().apply {
                //返回选中的type
                putExtra(SELECT_TYPE, adapter.data[position] as Serializable)
            }
            // Callers must check for result code 401, not RESULT_OK, and read the chosen item
            // under SELECT_TYPE.
            setResult(401, intent)
            finish()
        }

        // FRESH defaults to false when absent; the subscriber shows a progress message and
        // replaces the list with the returned types.
        mPresenter.getAgencyAuthority(intent.getBooleanExtra(FRESH, false))
                .bindLifecycle(this)
                .subscribe(ProgressSubscriber<List<GoodsPriceType>>(this, "获取调价类型...", true, false) { data ->
                    adapter.setNewData(data)
                })
    }
}
