package com.garsavel.merchantassistant.bean

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 促销类型的 section 布局样式，用于区分页面上层的促销类型标题布局（相当于 section 中的 header ）和下方的促销类型内容的布局
 */
class PromotionTypeSection : SectionEntity<PromotionType> {

    /**
     * 添加 Header 时的调用的构造函数
     * @param isHeader 是否是 header
     * @param header 传入标题的入参 String 类型
     */
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    /**
     * 添加内容时的调用的构造函数
     * @param t 传入促销类型实例对象
     */
    constructor(t: PromotionType) : super(t)

}
