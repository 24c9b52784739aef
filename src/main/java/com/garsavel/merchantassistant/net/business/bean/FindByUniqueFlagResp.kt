package com.garsavel.merchantassistant.net.business.bean

/**
 * Only agentId and createUser have no defaults, so every construction must pass them; the rest
 * fall back to defaults such as accountType 2 and type 1.
 */
data class FindByUniqueFlagResp(
    val accountType: Int = 2,// 账户类型
    val addMoney: Double = 0.0,// 入账金额
    val afterChangeAmount: Long = 0,// 变更后账户金额
    val agentId: Long,// 代理商id
    val beforeChangeAmount: Long = 0,// 变更前账户金额
    val billNo: String = "",// 流水单号
    val changeAmount: Long = 0,// 变更金额
    val createTime: String = "",// 创建时间
    val createUser: Long,// 创建人id
    val createUserName: String = "",// 创建人名称
    val merchantId: String = "",
    val merchantType: Int = 0,// 商户类型
    val organNo: String = "",// 机构编号
    val priceId: Long = 0,// 规则id
    val priceName: String = "",// 规则名称
    val productCode: String = "",// 产品编码
    val productName: String = "",// 产品名称
    val remark: String = "",
    val status: Int = 0,// 流水状态
    val thirdBillNo: String = "",// 第三方流水号
    val thirdOrderTime: String = "",
    val type: Int = 1,// 流水类型
    val generateProfit: Int = 0,// 是否生成分润流水
)
