/*
 * Holds one record as a data class of mostly string fields. Several flag and rate fields default
 * to "0", and OperAddress and GrantSale default to empty, so callers may leave them out.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * LoginName and PriceDisplay come last and have no defaults, so a call that skips any defaulted
 * field must pass the later fields by name. OperId's default calls UserSession.getOperId() again
 * on each construction that omits it.
 */
data class PostUserDetail(    val OperNo: String,
                              val OperName: String,
                              val OperTel: String,
                              val OperPwY: String,
                              val OperPw: String,
                              val POperPw: String,
                              val RoleNo: String?,

                              val BranchNo: String?,
                              val DeptNo: String?,
                              val OperType: String?,
                              val OperStatus: String,
                              val InPriceDisplay: String,
                              val PfPriceDisplay: String?,

                              val GrantBranch: String?,
                              val GrantSup: String?,
                              val GrantCls: String?,

                              val OperAddress: String = "",
                              val AddType: String,
                              val OperId: String = io.reactivex.exceptions.UserSession.getOperId(),
                              val GrantSale: String = "",
                              var PsPriceDisplay: String = "0",
                              val AllBranchGrantFlag: String = "0", //默认 0
                              val LoginBranchGrantFlag: String = "0",   //默认0
                              val PoReceiveMofidyInPrice: String = "0",

                              val PoInPriceHigherFlag: String = "0", //默认0
                              val PoInPriceHigherRate: String = "0", //默认0

                              var LoginName:String?,
                              val PriceDisplay:String?) {

    // Overrides the generated toString, so only part of the record is printed: the three password
    // fields, AddType, OperId, GrantSale, PriceDisplay and the later flag and rate fields are left
    // out.
    override fun toString(): String {
        // A null nullable field prints as the text null between the commas.
        return "{$OperNo,$OperName,$OperTel,$RoleNo,$BranchNo,$DeptNo,$OperType,$OperAddress,$OperStatus,$InPriceDisplay,$PfPriceDisplay,$PsPriceDisplay,$GrantBranch,$GrantSup,$GrantCls,$LoginName}"
    }
}
