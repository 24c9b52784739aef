/*
 * Binds each InfoCollectionEntity to one row of a quick-list item layout. The title is shown as it
 * is, while content, scene and purpose are each shown after a fixed Chinese label; purpose goes
 * through StringBuilderHelper instead of direct concatenation.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InfoCollectionEntity

class InfoCollectionAdapter(data: List<InfoCollectionEntity>) :
    BaseQuickAdapter<InfoCollectionEntity, BaseViewHolder>(
        R.layout.adp_info_collection_item, data
    ) {
    override fun convert(helper: BaseViewHolder, item: InfoCollectionEntity) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, "获取内容："+item.content)
        helper.setText(R.id.tv_scene, "使用场景："+item.scene)

        StringBuilderHelper.setPrefixedText(helper,R.id.tv_purpose,"使用目的：",item.purpose)

    }

}
