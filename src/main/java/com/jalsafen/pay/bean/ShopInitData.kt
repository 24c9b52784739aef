/*
 * Holds a shop initialization result: a message, code and timestamp at the top level, plus lists
 * of channels and apps and one data entry. All fields are mutable and start with defaults.
 */
package com.jalsafen.pay.bean

/**
 * The empty constructor and defaulted fields let an instance be created first and then filled in
 * field by field.
 */
class ShopInitData(){
    var msg: String? =""
    /**
     * code is a nullable String here, while DataEntity.code is an Int, so checks must match each
     * type.
     */
    var code: String ?=null
    var timestamp: String ?= null
    var channels: List<ChannelsEntity>?= null
    var appList: List<AppListEntity>? = null
    var data: DataEntity? = null

    /**
     * Because this class is inner, each AppListEntity holds a reference to an outer ShopInitData
     * and can only be constructed through one.
     */
    inner class AppListEntity() {
        var appType: Int = 0
        var appCode: String? = ""
        var appName: String? = ""
        var appStatus: Int = 0
        var appId: Int = 0
        var channels: ChannelsEntity? = null
    }

    inner class DataEntity(){

        var sign: String? = ""
        var cid: String? = ""
        var timestamp: String? = ""
        var workKey: String? = ""
        var message: String? = ""
        var code: Int = 0
        var id:Long = 0
    }

    inner class ChannelsEntity(){
        var chann_desc: String? = ""
        var switch_flag: String? = ""
        var pay_type: Int = 0
        var ALIPAYCHANNELS:String? = ""
        var JDCHANNELS: String? = ""
        var DPCHANNELS: String? = ""
        var WINGPAYCHANNELS: String? = ""
        var UNIONPAYCHANNELS: String? = ""
        var WXCHANNELS: String? = ""
        var QQPAYCHANNELS: String? = ""
        var BAIDURICECHANNELS: String? = ""
        var BOXPAYCHANNELS: String? = ""
        var channels: String? =""
        var E_PAY: String? = ""
        var E_AUTH_PAY: String? = ""
        var MEITUAN_PAY: String? = ""
        var BAIDU_PAY: String? = ""
        var BAIDU_AUTH: String? = ""
        var BAIDU: String? = ""
        var MEITUAN_ERP: String? = ""

    }

}
