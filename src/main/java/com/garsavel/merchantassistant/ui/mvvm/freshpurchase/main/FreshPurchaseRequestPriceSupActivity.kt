/*
 * Shows the suppliers for a sheet and wave, lets the user filter them by typing, and returns the
 * tapped supplier to the caller. initData builds the list and search box, then calls loadSupInfo,
 * whose response fills both lists. dataCopy keeps the full server result, and list holds only the
 * rows on screen. Each search edit rebuilds list from dataCopy. A tap hands the row to setResult,
 * which closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseRequestPriceSupBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.RequestPriceGetSupListReq
import com.garsavel.merchantassistant.net.response.RequestPriceGetSupListResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CommonUtils

class FreshPurchaseRequestPriceSupActivity : BaseActivity() {

  private lateinit var binding: ActivityFreshPurchaseRequestPriceSupBinding
  private lateinit var supAdp: BaseQuickAdapter<SupInfo, BaseViewHolder>
  /**
   * The adapter's backing list. It is changed in place and followed by notifyDataSetChanged, so it
   * always holds the rows on screen.
   */
  private val list = ArrayList<SupInfo>()
  /**
   * The full, unfiltered server result. The search always filters from here, so deleting
   * characters brings rows back.
   */
  private var dataCopy = ArrayList<SupInfo>()

  override fun initData() {
    binding = ActivityFreshPurchaseRequestPriceSupBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.top.tvTitle.text = "供应商"
    binding.top.ivBack.click {
      finish()
    }

    binding.edSearch.hint = "请输入供应商名称"

    supAdp = object :
      BaseQuickAdapter<SupInfo, BaseViewHolder>(R.layout.adp_sup_list, list) {
      override fun convert(helper: BaseViewHolder, item: SupInfo) {
        helper.setText(R.id.tv_clien_name, item.supName)
        helper.setText(R.id.tv_link_man, item.supId)
      }
    }

    // position indexes the filtered list, so a tap during a search picks the row that is shown.
    supAdp.setOnItemClickListener { _, _, position ->
      val supInfo = list[position]
      setResult(supInfo)
    }
    val manager = LinearLayoutManager(this)
    binding.rvList.layoutManager = manager
    (binding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    binding.rvList.adapter = supAdp

    binding.edSearch.addTextChangedListener(object : KmTextWatcher() {
      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        list.clear()
        // Text that is empty or only whitespace restores every supplier.
        if (charSequence.trim().isEmpty()) {
          list.addAll(dataCopy)
        } else {
          // Match the search text against supplier id or name
          val filterList = dataCopy.filter {
            // This is a case-sensitive substring match on the trimmed text. For example, "12"
            // matches an id of "A123".
            it.supId.contains(charSequence.trim()) || it.supName.contains(charSequence.trim())
          }
          list.addAll(filterList)
        }
        supAdp.notifyDataSetChanged()
      }
    })

    // This runs after the adapter and watcher are set up, so the response can refresh the list
    // straight away.
    loadSupInfo()
  }

  private fun loadSupInfo() {
    // Missing extras are sent as empty strings rather than null.
    val sheetNo = intent.getStringExtra("SheetNo") ?: ""
    val waveNo = intent.getStringExtra("waveNo") ?: ""
    val req = RequestPriceGetSupListReq(sheetNo, waveNo)
    CommonUtils.bindToLifecycle(GlobeUtil.api.requestPriceGetSupList(req), this)
      .subscribe(ProgressSubscriber(object : AbstractOnNextListener<RequestPriceGetSupListResponse>() {
        override fun onNext(response: RequestPriceGetSupListResponse) {
          // A null DATA_1 returns early and leaves both lists untouched.
          val supList = (response.DATA_1 ?: return)
          dataCopy.clear()
          dataCopy.addAll(supList)
          // The on-screen list is reset to the full result even if search text is already entered.
          list.clear()
          list.addAll(supList)
          supAdp.notifyDataSetChanged()
        }
      }))
  }

  /**
   * The supplier goes back both as the whole serialized object and as separate id and name
   * strings.
   */
  private fun setResult(supInfo: SupInfo) {
    val intent = Intent()
    val bundle = Bundle()
    bundle.putSerializable("sup", supInfo)
    bundle.putString("ID", supInfo.supId)
    bundle.putString("NAME", supInfo.supName)
    intent.putExtras(bundle)
    setResult(RESULT_OK, intent)
    finish()
  }

}
