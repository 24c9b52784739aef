/*
 * Shows the item class levels from api.reportItemclsList in a ClsLevelAdapter list and returns the
 * tapped entry to the caller. The request starts in initData and is bound to this activity's
 * lifecycle. On success, a ProgressSubscriber fills the adapter. The tap handler sends the chosen
 * ReportItemclsListResponse back as a Serializable under ITEM_CLS_LEVEL with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivitySingleItemClsLevelBinding
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import app.util.bindToLifecycle

@AndroidEntryPoint
class SingleItemClsLevelActivity : Hilt_SingleItemClsLevelActivity() {
    @Inject
    lateinit var api: Api
    private val binding:ActivitySingleItemClsLevelBinding  by lazy {
        ActivitySingleItemClsLevelBinding.inflate(layoutInflater)
    }
    override fun initData() {
        setContentView(binding.root)
        val titleBar = binding.titleBar
        titleBar.ivBack.click { finish() }
        titleBar.tvTitle.setText("类别等级")
        val adapter = ClsLevelAdapter(R.layout.item_single_item_cls_level)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // position indexes the adapter's current data, which is the server response once
            // onNext has run.
            intent.putExtra(ITEM_CLS_LEVEL, adapter.data[position] as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.rvList.setAdapter(adapter)
        api.reportItemclsList()
        .bindToLifecycle(this)
        .subscribe(ProgressSubscriber<List<ReportItemclsListResponse>>(this, object :
                OnSuccessListener<List<ReportItemclsListResponse>> {
                override fun onNext(response: List<ReportItemclsListResponse>) {
                    adapter.setNewData(response)
                }
            }))
    }
    companion object {
        /**
         * Intent extra key under which the caller reads the selected class level.
         */
        const val ITEM_CLS_LEVEL = "itemClsLevel"
    }


}
