/*
 * A plain holder of eighteen nullable String properties, each starting as an empty string.
 * MyHttpClientImpl.loginShop serializes it with Gson, so each property name, pos_imei included,
 * becomes a form key. A property set to null is left out of the request.
 */
package com.jalsafen.pay.bean

/**
 * The shop, operator and device data sent with the pay module's shop login (shopInit). Unset
 * values are empty strings; a setter also takes null.
 */
class XddConfigBean {
    var xddBranchNo: String? = "" // 享钱主店编码
    var storeId: String? = "" // 门店编码
    var storeName: String? = "" // 门店名称
    var storeAddress: String? = "" // 门店地址
    var storeUser: String? = "" // 负责人
    var storeTelephone: String? = "" // 负责人电话
    var userId: String? = "" // 操作员编码
    var userName: String? = "" // 操作员名称
    var userMobile: String? = "" // 操作员电话
    var posId: String? = "" // POS编号
    var dogId: String? = "" // 加密狗SN
    var pos_imei: String? = "" // 设备号(IMEI等)
    var pos_version: String? = "" // 客户端版本
    var deviceId: String? = "" // 设备ID
    var macAddress: String? = "" // MAC地址
    var latitude: String? = "" // 纬度
    var longitude: String? = "" // 经度
    var sign: String? = "" // 签名
}
