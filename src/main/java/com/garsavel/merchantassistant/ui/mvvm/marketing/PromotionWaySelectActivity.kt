/*
 * Shows a list of promotion types from which the user picks one to edit. The screen sets up its
 * top bar and asks PromotionViewModel to load the sheet types. When sheetTypeData emits, it builds
 * a sectioned list from title and content layouts. Tapping an item opens PromotionEditorActivity
 * with that item's name, type and sheet type.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Intent
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.PromotionTypeSection
import com.garsavel.merchantassistant.databinding.ActivityPromotionWaySelectBinding
import com.garsavel.merchantassistant.ui.adapter.SheetTypeAdapter
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.ktExpand.click

class PromotionWaySelectActivity :
    BaseVMActivity<PromotionViewModel, ActivityPromotionWaySelectBinding>() {
  private lateinit var adapter: SheetTypeAdapter

  override fun initView() {
    vBinding.top.apply {
      ivBack.click {
        finish()
      }

      tvTitle.text = "促销方式选择"
    }
    vModel.getPromotionSheetType()

  }

  override fun observeData() {
    vModel.tempLiveData.observe(this) {

    }
    vModel.sheetTypeData.observe(this) { data ->
      val it = data as MutableList<PromotionTypeSection>
      // Each emission builds a new adapter and replaces the previous one on the RecyclerView.
      adapter = SheetTypeAdapter(R.layout.item_promotion_type_content,R.layout.item_promotion_type_title,it)
      vBinding.rvList.adapter = adapter
      // The position indexes straight into the list captured for this emission, so it matches the
      // adapter's data.
      adapter.setOnItemChildClickListener { adapter, view, position ->
        when(view.id){
          // Only taps on the cl_item child view open the editor, and other child views are
          // ignored.
          R.id.cl_item->{
            startActivity(Intent(this,PromotionEditorActivity::class.java).apply {
              putExtra("TITLE",it[position].t.promotionName)
              putExtra("intent_type",it[position].t.promotionType)
              putExtra("sheetType",it[position].t.sheetType)
            })
          }
        }
      }
    }

  }

}
