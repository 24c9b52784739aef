/*
 * Defines a closed set of ad entries as singleton objects of one sealed class, each fixing a
 * drawable resource id, a title and a URL when it is built. Because the class is sealed, a when
 * over HomeAdBean can cover every entry without an else branch.
 */
package com.garsavel.merchantassistant.bean

import androidx.annotation.DrawableRes

import com.garsavel.merchantassistant.R

import java.io.Serializable

/**
 * resID defaults to 0, which Android treats as no resource, so code that shows an entry's image
 * must check for 0 before loading it.
 */
sealed class HomeAdBean(
    @DrawableRes val resID: Int = 0,
    val title: String? = null,
    val adUrl: String? = null
)  : Serializable {

    // 小蛙轻越 收银无界
    object XIAO_WA_LIFE : HomeAdBean(R.mipmap.ad_xiao_wa_banner, "小蛙轻越 收银无界", "")

    /**
     * This entry and the next pair a mipmap banner with a video URL, and only these two are
     * gathered into AD_LIST.
     */
    object FRESH_PURCHASE_LIFE : HomeAdBean(R.mipmap.ad_fresh_purchase_life, "生鲜人的百味人生", "https://correction.cloud-service.example/file/MyApp/Video/示例客户案例成片.m4v")

    object FRESH_PURCHASE_BEST_PRACTICE : HomeAdBean(R.mipmap.ad_fresh_purchase_best_practice, "生鲜采配最佳实践", "https://correction.cloud-service.example/file/MyApp/Video/video.mp4")

    // 生鲜采配
    object SXCP : HomeAdBean(0, "生鲜采配", "https://correction.cloud-service.example/file/MyApp/Documentation/20230324/%E5%BA%97%E5%8A%A1%E9%80%9A%E7%94%9F%E9%B2%9C%E9%87%87%E9%85%8D.png")

    // 小蜜优采
    object XMYC1 : HomeAdBean(0, "小蜜优采", "https://bossmobile.cloud-service.example/dwtres/MPYouCaiHelp.png")

    // 小蜜优批1
    object XMYP1 : HomeAdBean(0, "小蜜优批1", "https://correction.cloud-service.example/file/MyApp/Documentation/20230324/%E5%BA%97%E5%8A%A1%E9%80%9A%E5%B0%8F%E8%9C%9C%E4%BC%98%E6%89%B9.png")

    // 小蜜优批2
    object XMYP2 : HomeAdBean(0, "小蜜优批2", "https://mp.weixin.qq.com/s/xZmYVc2jdyGhKdJFhj83DA")

    // 智能客服
    object ZNKF : HomeAdBean(0, "智能客服", "https://support-mobile.example")

    // 异业联盟
    object YYLM : HomeAdBean(0, "异业联盟", "https://correction.cloud-service.example/file/MyApp/Documentation/20230324/%E5%BA%97%E5%8A%A1%E9%80%9A%E5%BC%82%E4%B8%9A%E8%81%94%E7%9B%9F%E7%AE%80%E4%BB%8B.png")
}
