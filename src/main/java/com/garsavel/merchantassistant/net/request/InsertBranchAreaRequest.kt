package com.garsavel.merchantassistant.net.request

/**
 *库存账号添加/修改请求实体
 */
data class InsertBranchAreaRequest(
    /** 库存账号*/
    val     BranchAreaNo:      String?=null,
    /** 库存账号名称*/
    val     BranchAreaName:    String,
    /** 可查看库存的店铺   1,2,3 以逗号分开*/
    val     Branchnos :     String,
    /** 可查看库存的店铺标签   1,2,3 以逗号分开*/
    val     CustFlags :     String,
    /** 更新用户id*/
    val     Operid :        String,
    /** 备注*/
    val     Memo:           String?=null,
    /** 显示顺序*/
    val     BranchOrder:    String?=null

):RowBaseReq()
