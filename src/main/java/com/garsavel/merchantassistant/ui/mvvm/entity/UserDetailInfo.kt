/*
 * Holds one employee's full record: identity, password, role, branch, department, position,
 * address, status, price-display permissions, branch and grant flags, purchase-price rules and
 * login name, plus a one-line text summary from toString.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * Several defaulted parameters come before required ones, ending with the non-null PriceDisplay,
 * so callers that omit any default must pass the later arguments by name.
 */
data class UserDetailInfo(
    val OperNo: String, val OperName: String, val OperTel: String?,
    //员工编码 员工名称 员工手机号
    val OperPw: String,
    //员工密码
    val RoleNo: String?,
    val RoleName: String? = null, //角色编号、名称
    val BranchNo: String?,
    val BranchName: String? = null, //所属门店编号、名称
    val DeptNo: String?,
    val DeptName: String? = null, //所属部门编号、名称
    val OperType: String?,
    val OperTypeName: String? = null,
    //岗位编号、名称
    val OperAddress: String?, //员工地址
    val OperStatus: String,
    //员工状态
    val InPriceDisplay: String, val PfPriceDisplay: String?, val PsPriceDisplay: String? = null,
    //进价、批发、配送价格显示权限
    val AllBranchGrantFlag: String? = null,
    val LoginBranchGrantFlag: String? = null, //全门店
    val GrantBranch: String?, val GrantSale: String? = null, val GrantSup: String?, val GrantCls: String?,
    val PoReceiveMofidyInPrice: String? = null,//采购单价收货单是否允许修改进价
    val PoInPriceHigherFlag: String? = null, val PoInPriceHigherRate: String? = null, //采购进价大于基准进价开关
    val LoginName: String? = null //登录账号


    , val PriceDisplay: String //价格显示
) {
    // 逗号分隔的摘要，部分空字段以 "" 或 "0" 代替
    override fun toString(): String {
        // OperPw and most name fields are left out; RoleNo, BranchNo, OperType, GrantBranch,
        // GrantSup, GrantCls and LoginName print as "null" when absent.
        return "{$OperNo,$OperName,${OperTel ?: ""},$RoleNo,$BranchNo,${DeptNo ?: ""},$OperType," +
                "${OperAddress ?: ""},$OperStatus,$InPriceDisplay,${PfPriceDisplay ?: "0"}," +
                "${PsPriceDisplay ?: "0"},$GrantBranch,$GrantSup,$GrantCls,$LoginName}"
    }
}
