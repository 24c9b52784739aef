package com.jalsafen.pay.network

object UrlConsts {
    const val HOST_DEV = "http://api.cs.vendor.example"

    const val HOST_CS = "https://pay-restful-api-cs.cloud.vendor.example"

    /**
     * These are the main and backup hosts. HOST starts on the main one.
     */
    const val HOST_XDD_MAIN_API = "https://api.shop-pay.example"
    const val HOST_XDD_BAK_API = "https://api-bak.shop-pay.example"

    /**
     * XddDomainCheckService switches HOST between the main and backup hosts; RetrofitManager reads it
     * for each request.
     */
    var HOST = HOST_XDD_MAIN_API

    /**
     * url
     */
    const val URL = "/api/"
    /**
     * Face-pay endpoints sit under /pay/ rather than /api/.
     */
    const val URL_FACE_PAY = "/pay/"

    /**
     * All paths are relative. For example, upfile becomes "/api/upfile" and faceInit becomes
     * "/pay/face/faceInitNew".
     */
    const val upfile = "${URL}upfile"
    const val upload = "${URL}upload"

    const val wm_heart = "${URL}wm/heart"
    const val wm_list_search = "${URL}wm/order_list_search" //搜索
    const val check_order = "${URL}order/query"//核对订单的接口
    const val check_third_order = "${URL}order/query_third"//核对第三方订单的接口
    const val order_view_ext = "${URL}wm/order_view_ext"//校验取件码 查询订单
    const val wm_category_list = "${URL}wm/food_category_list"

    const val wm_food_list = "${URL}wm/food_list"

    const val checkStoreAppUsable = "${URL}wm/checkStoreAppUsable" //判断开通了哪些服务
    const val food_load_local = "${URL}wm/food_load_local" //同步商品数据
    const val order_notify = "${URL}order_notify_all" //我们的商品数据变化之后请求版本控制

    const val wm_food_sold_out = "${URL}wm/food_sold_out"  //同步售罄 更改对应商品的售罄状态（我们的商品售罄和美团同步）,比如取消售罄也要更新
    const val wm_food_full = "${URL}wm/food_full"  //同步售罄 更改对应的商品的上下架状态 ==》全部上架 全部下架（需要我比对所有的商品对比是不是这个状态 不是就走下面方法）

    const val wm_order_view = "${URL}wm/order_view"
    const val wm_order_op = "${URL}wm/order_op"//拒单 接单  出单(配送)
    const val wm_order_delivery = "${URL}wm/order_delivery"
    const val wm_order_refund = "${URL}wm/order_refund"//同意退款 拒绝退款

    const val wm_list_abnormal = "${URL}wm/order/order_abnomal_message_new"//异常单列表
    const val wm_list_abnormal_update = "${URL}wm/order/update_order_abnomal_message"//异常单列表 处理
    const val food_code_bind = "${URL}wm/food_code_bind"// 修改
    const val food_delete = "${URL}wm/food_delete"// 删除 商品

    const val new_card_query = "${URL}pos/coupon/new/query" //新的优惠券查询
    const val card_query = "${URL}card/query" //会员卡查询
    const val card_consume = "${URL}card/consume" //会员消费
    const val card_list = "${URL}card/list" //查询下单后可用优惠券的接口
    const val card_today_total = "${URL}card/today_total" //查询员卡今天消费的总额
    const val order_refund = "${URL}order/refund"// 退款数据

    const val order_count = "${URL}wm/order_count"// 实时查询订单数量

    const val store_status_op = "${URL}wm/store_status_op" //同步营业状态

    const val order_group_total = "${URL}wm/order_group_total" //查询团购订单

    const val order_cancel = "${URL}order/cancel" //撤销
    const val order_refund_no = "${URL}order/refund_query_no"

    const val order_list_without = "${URL}wm/order_list_without" //查询未出单的订单
    const val view_payment = "${URL}order/view_payment" //第三方的支付 被扫
    const val wm_order_view2 = "${URL}wm/order_view2" //查询会员卡消费的流水

    const val add2 = "${URL}order/add2" //创建订单
    const val order_pay_config = "${URL}order/pay_config" //交易配置

    const val wangPosOrderQuery= "${URL}wangPos/wangPosOrderQuery" //旺pos 流水查询

    /**
     * Unlike every other path here, this one has no leading slash and no /api/ or /pay/ prefix.
     */
    const val CHECK = "monitor/health/check" //健康检查

    const val order_view_seg = "${URL}wm/order_view_seg"//校验取件码 查询订单 分段
    const val shop_init = "${URL}shop_init" // 初始化
    const val storeSync = "${URL}shop/simple/storeSync" // 门店信息同步
    const val serviceParam = "${URL_FACE_PAY}face/serviceParam" // 获取初始化相关参数
    const val faceInit = "${URL_FACE_PAY}face/faceInitNew" // 初始化微信人脸支付
    const val wxPayFaceAuthInfo = "${URL_FACE_PAY}face/wxPayFaceAuthInfo" // 获取微信人脸支付Face信息
    const val wxPayFaceAuthInfoNew = "${URL_FACE_PAY}face/wxAuthInfo" // 获取微信人脸支付Face信息
    const val facePay = "${URL_FACE_PAY}wxFace/facePay" // 微信人脸支付-刷脸支付请求
    const val addOrder = "${URL_FACE_PAY}wxFace/addOrder" // 微信人脸支付-创建订单请求
    const val midKeyCheck = "${URL}shop/simple/midKeyCheck" // midKey有效性检查
    const val getUdpAddress = "${URL}app/conf/getUdpAddress"
}
