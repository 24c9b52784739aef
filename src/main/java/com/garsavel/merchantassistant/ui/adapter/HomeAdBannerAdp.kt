/*
 * Shows each home ad as a banner page by loading the bean's drawable resource into the page's
 * image view. getItem returns the bean for a page position.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.ImageView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeAdBannerAdp : BaseBannerAdapter<HomeAdBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_ad_banner

    override fun bindData(
        holder: BaseViewHolder<HomeAdBean>,
        data: HomeAdBean,
        position: Int,
        pageSize: Int
    ) {
        val resID = data.resID
        val view = holder.findViewById<View>(R.id.img_ad_banner)
        if(view is ImageView){
            view.setImageResource(resID)
        }
    }

    fun getItem(position: Int): HomeAdBean? {
        // Returns null when the list is null or empty; otherwise position must be a valid index
        // into mList.
        return if (mList.isNullOrEmpty()) null else mList[position]
    }
}
