/*
 * Gson response for downloadPromotionMaster, spreading eight positional payload keys, DATA_1 to
 * DATA_8, across lists of promotion database entities.
 */
package com.garsavel.merchantassistant.net.promote.entity

import com.garsavel.merchantassistant.db.promotion.PromoteBranch
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExclude
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItem
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmount
import com.garsavel.merchantassistant.db.promotion.PromoteVip
import com.google.gson.annotations.SerializedName

/**
 * The key-to-list mapping rests only on these annotations, so relabelling one routes that payload
 * into the wrong entity type. A missing key leaves its list null despite the non-null type,
 * because Gson skips Kotlin's constructor null checks.
 */
data class PromoteMasterResp(
        @SerializedName("DATA_1") val promoteMaster: List<PromoteMaster>,
        @SerializedName("DATA_2") val promoteDetail: List<PromoteDetail>,
        @SerializedName("DATA_3") val promoteBranch: List<PromoteBranch>,
        @SerializedName("DATA_4") val promoteItemClsNo: List<PromoteItemClsNo>,
        @SerializedName("DATA_5") val promoteVip: List<PromoteVip>,
        @SerializedName("DATA_6") val promoteReduceAmount: List<PromoteReduceAmount>,
        @SerializedName("DATA_7") val promoteDetailItem: List<PromoteDetailItem>,
        @SerializedName("DATA_8") val promoteDetailExclude: List<PromoteDetailExclude>
)
