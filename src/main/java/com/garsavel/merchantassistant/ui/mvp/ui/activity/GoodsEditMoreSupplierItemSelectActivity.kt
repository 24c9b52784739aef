/*
 * Shows the sub-numbers the backend lists for one item and returns the tapped one to the caller.
 * initData builds the list adapter and hooks item clicks, and it starts loadData only when an
 * "itemId" extra is present. loadData fetches through the injected Api and hands the list to the
 * adapter, whose click handler reads it back by position. The choice is returned as an "itemSubNo"
 * extra with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditMoreSupplierItemSelectBinding
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetMoreSupplierItemSubNoListRequest
import com.garsavel.merchantassistant.net.response.GetMoreSupplierItemSubNoListResponseDATA1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.bindToLifecycle

@AndroidEntryPoint
class GoodsEditMoreSupplierItemSelectActivity :
    Hilt_GoodsEditMoreSupplierItemSelectActivity() {
    private lateinit var binding: ActivityGoodsEditMoreSupplierItemSelectBinding

    @Inject
    lateinit var api: Api

    /**
     * Created in initData before loadData runs, because the response callback fills it.
     */
    private lateinit var adapter: BaseQuickAdapter<GetMoreSupplierItemSubNoListResponseDATA1, BaseViewHolder>

    override fun initData() {
        binding = ActivityGoodsEditMoreSupplierItemSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.apply {
            tvTitle.setText("选择商品")
            ivBack.click {
                finish()
            }
        }


        adapter = object :
            BaseQuickAdapter<GetMoreSupplierItemSubNoListResponseDATA1, BaseViewHolder>(R.layout.item_goods_edit_more_supplier_item_select) {


            override fun convert(
                helper: BaseViewHolder,
                item: GetMoreSupplierItemSubNoListResponseDATA1
            ) {
                // Each row shows only the entry's ItemSubNo.
                helper.setText(R.id.tvItemSubNo, item.ItemSubNo)
            }

        }
        adapter.setOnItemClickListener { _, _, position ->
            Intent().apply {
                putExtra("itemSubNo", adapter.data[position].ItemSubNo)
                setResult(RESULT_OK, this)
                finish()
            }
        }

        binding.recyclerView.adapter = adapter

        val itemId = intent.getStringExtra("itemId")
        // Without the extra no request is made and the list stays empty.
        itemId?.let { loadData(it) }
    }

    private fun loadData(itemId: String) {
        api.getMoreSupplierItemSubNoList(GetMoreSupplierItemSubNoListRequest(itemId))
            .map{
                // A null DATA_1 becomes an empty list, so the adapter always receives a non-null
                // list.
                it.DATA_1?.toMutableList() ?: mutableListOf()
            }
            .bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber<MutableList<GetMoreSupplierItemSubNoListResponseDATA1>>(
                    this,
                    {
                        // Replaces the adapter's data, which the click listener then indexes by
                        // position.
                        adapter.setNewData(it)
                    }
                )
            )
    }


    companion object {
        /**
         * These match the literal keys used for the incoming item id and the returned sub-number.
         */
        const val ITEM_ID = "itemId"

        const val ITEM_SUB_NO = "itemSubNo"
    }
}
