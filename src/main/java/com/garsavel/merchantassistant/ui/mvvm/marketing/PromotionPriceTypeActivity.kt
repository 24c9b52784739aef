/*
 * Lets the user pick one promotion type and returns it to the calling screen. A caller builds the
 * intent with intentPromotionPriceTypeActivity, passing the current type and the mall flag.
 * initView reads both, sets up the title and list, then asks the view model for the types.
 * observeData copies the fetched list into data and marks the row whose PromotionType matches the
 * type passed in. Tapping any row returns that item under OUT_PROMOTION_PRICE_TYPE_REQUEST with
 * RESULT_CODE and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.databinding.ActivityPromotionPriceTypeBinding
import com.garsavel.merchantassistant.net.response.PromotionPriceTypeResponse
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.ktExpand.click

/**
  Describe: 活动类型 列表
 */
class PromotionPriceTypeActivity :
    BaseVMActivity<PromotionViewModel, ActivityPromotionPriceTypeBinding>() {

    /**
     * The adapter holds this same list instance, so updates must change it in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private val data = mutableListOf<PromotionPriceTypeResponse>()
    private lateinit var adapter: BaseQuickAdapter<PromotionPriceTypeResponse, BaseViewHolder>

    // 进入时携带过来的活动类型
    private var cachePromotionPriceTypeResponse: PromotionPriceTypeResponse? = null

    private var mallPromotion = false

    companion object {
        const val INTENT_BOOL = "INTENT_BOOL"
        const val IN_PROMOTION_PRICE_TYPE_REQUEST = "in_promotion_price_type_request" // 传入
        const val OUT_PROMOTION_PRICE_TYPE_REQUEST = "out_promotion_price_type_request" // 返回
        /**
         * Callers must check for this code, not RESULT_OK, when reading the result.
         */
        const val RESULT_CODE = 334

        fun intentPromotionPriceTypeActivity(
            context: Context,
            request: PromotionPriceTypeResponse?,
            isMallPromotion: Boolean
        ): Intent {
            val intent = Intent(context, PromotionPriceTypeActivity::class.java)
            intent.putExtra(INTENT_BOOL, isMallPromotion)
            intent.putExtra(IN_PROMOTION_PRICE_TYPE_REQUEST, request)
            return intent
        }
    }

    override fun initView() {
        val request = intent.getSerializableExtra(IN_PROMOTION_PRICE_TYPE_REQUEST)
        if (request != null)
            // A non-null extra is cast directly, so anything passed under this key must be a
            // PromotionPriceTypeResponse.
            cachePromotionPriceTypeResponse = request as PromotionPriceTypeResponse
        mallPromotion = intent.getBooleanExtra(INTENT_BOOL, false)

        initTitleBar()
        initRv()
        vModel.getPromotionPriceType(mallPromotion)
    }

    /**
     * -1 marks no row. If several fetched types share the incoming PromotionType, the loop keeps
     * the last index; for example, matches at 1 and 3 leave 3.
     */
    private var selectPos: Int = -1
    private fun initRv() {
        adapter = object : BaseQuickAdapter<PromotionPriceTypeResponse, BaseViewHolder>(
            R.layout.item_promotion_price_type,
            data
        ) {
            override fun convert(helper: BaseViewHolder, item: PromotionPriceTypeResponse) {
                helper.setText(R.id.tv_name, item.PromotionName)
                    .setGone(R.id.image, selectPos == helper.layoutPosition)
                    .addOnClickListener(R.id.root)
            }
        }
        vBinding.rvList.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra(OUT_PROMOTION_PRICE_TYPE_REQUEST, data[position])
            setResult(RESULT_CODE, intent)
            finish()
        }
    }

    /**
     * adapter is lateinit, so this observer must not deliver data before initRv has run.
     */
    override fun observeData() {
        vModel.promotionPriceTypeData.observe(this) { data ->
            val list = (data as BaseData1<PromotionPriceTypeResponse>).list
            // A null list leaves the current rows and selection unchanged.
            if (list != null) {
                list.forEachIndexed { index, promotionPriceTypeResponse ->
                    // 找到存在的位置和状态
                    if (promotionPriceTypeResponse.PromotionType == cachePromotionPriceTypeResponse?.PromotionType) {
                        selectPos = index
                    }
                }
                this.data.clear()
                this.data.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initTitleBar() {
        vBinding.top.tvTitle.text = "选择活动类型"
        vBinding.top.ivBack.click {
            finish()
        }
    }
}
