/*
 * Shows the promotion types to choose from and opens the editor for the one tapped. initData
 * inflates the layout, wires the loading dialog, observes the view model's result and then
 * triggers the load. The result handler fills the list, shows a toast or sends the user to login,
 * and then hides the loading dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type

import android.view.View
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.PromotionTypeSection
import com.garsavel.merchantassistant.databinding.ActivityPromotionWaySelectBinding
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.adapter.SheetTypeAdapter
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MallPromotionTypeActivity : Hilt_MallPromotionTypeActivity() {
    private val vModel: MallPromotionListViewModel by viewModels()
    private lateinit var mBinding: ActivityPromotionWaySelectBinding
    private lateinit var adapter: SheetTypeAdapter

    private fun initRvAdapter(list: List<PromotionTypeSection>) {
        // An empty list shows the empty-state text and leaves the RecyclerView without an adapter.
        if (list.isEmpty()) {
            mBinding.tvEmpty.visibility = View.VISIBLE
            return
        }
        adapter = SheetTypeAdapter(R.layout.item_promotion_type_content, R.layout.item_promotion_type_title, list.toMutableList()).also {
            mBinding.rvList.adapter = it
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.cl_item) {
                    // position indexes the list originally passed in, not the adapter's mutable
                    // copy, so the two must stay in the same order.
                    val text = list[position].t
                    MallPromotionEditorActivity.launch(this, text.promotionName, text.promotionType)
                }
            }
        }
    }

    private fun onPromotionTypeResult(result: PromotionTypeResult) {
        when (result) {
            is PromotionTypeResult.Success -> initRvAdapter(result.entityList)
            is PromotionTypeResult.Failure -> showToast(result.message)
            is PromotionTypeResult.Logout -> ApiResultUtils.startLoginPage(result.message)
            else -> {}
        }
        // Runs for every result type, including UnknownRequest, so the loading started by the view
        // model is always closed.
        dismissLoading()
    }

    private fun loadPromotionTypeList() {
        vModel.requestFlow.value = IntentEvent.LoadPromotionTypeList(PromotionSheetTypeRequest())
    }

    override fun initData() {
        mBinding = ActivityPromotionWaySelectBinding.inflate(layoutInflater).also { setContentView(it.root) }

        subscribeShowLoading(vModel.showDialog)

        // result comes from asLiveData, so requestFlow is collected only while this observer is
        // active in the activity's lifecycle.
        vModel.result.observe(this) { onPromotionTypeResult(it) }
        loadPromotionTypeList()
    }
}
