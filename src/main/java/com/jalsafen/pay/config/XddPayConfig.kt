/*
 * Keeps payment settings in a single process-wide object. Environment and the channel list live
 * only in memory, while cid, sign, client version, device id and the raw shop-init JSON go to
 * shared preferences on every access. getShopInitData parses that JSON into a ShopInitDto, and
 * getChannels reduces channel entries to MainItemDTO items.
 */
package com.jalsafen.pay.config

import android.text.TextUtils

import com.google.gson.Gson
import com.jalsafen.pay.bean.ShopInitData
import com.jalsafen.pay.dtos.MainItemDTO
import com.jalsafen.pay.dtos.ShopInitDto

import app.net.CommonUtils

import prefs.SpHelper

internal object XddPayConfig {
    /**
     * These codes are private because only the getChannels filter uses them to exclude entries.
     */
    private const val WINGPAYCHANNELS = "WINGPAYCHANNELS"
    private const val BAIDURICECHANNELS = "BAIDURICECHANNELS"
    private const val BOXPAYCHANNELS = "BOXPAYCHANNELS"

    private const val DEVICE_ID = "device_id"
    private const val CS_ENVIRONMENT = "cs_environment"
    private const val SHOP_INIT = "shop_init_data"
    private const val CLIENT_VERSION = "client_version"
    private const val XDD_SIGN = "xdd_sign"
    private const val XDD_CID = "xdd_cid"
    const val ALP_DEVICE_CODE = "alp_device_code"
    const val ALP_DEVICE_ACTION = "alp_device_action"
    const val ALP_DEVICE_CODE_SIGNED = "alp_device_code_signed"
    const val ENVIRONMENT_TO_RELEASE = 1                         //默认
    const val ENVIRONMENT_TO_DEV = 2
    const val ENVIRONMENT_TO_CESHI = 3

    const val PAY_NAME_WX = "微信支付"
    const val PAY_TYPE_WX = "1"
    const val PAY_NAME_ALP = "支付宝支付"
    const val PAY_TYPE_ALP = "3"
    const val PAY_NAME_ALP_FACE = "支付宝刷脸支付"
    const val PAY_TYPE_ALP_FACE = "44"
    const val PAY_NAME_JD = "京东钱包支付"
    const val PAY_TYPE_JD = "13"
    const val PAY_NAME_QQ = "QQ钱包支付"
    const val PAY_TYPE_QQ = "15"
    const val PAY_NAME_YL = "银联二维码支付"
    const val PAY_TYPE_YL = "33"

    const val PAY_NAME_DZ = "大众闪惠支付"
    const val PAY_TYPE_DZ = "11"

    const val PAY_NAME_DZK = "电子卡通道"
    const val PAY_TYPE_DZK = "24"

    const val PAY_NAME_SCAN = "一扫多付"
    const val PAY_TYPE_SCAN = "0"

    const val APP_PAY_CASH = "APP_PAY_CASH"
    const val APP_THIRD_WM = "APP_THIRD_WM"

    const val PAY_NAME_AL_NFC_P = "支付宝商家主扫"
    const val PAY_TYPE_AL_NFC_P = "4"

    /**
     * 通道
     */
    const val ALIPAYCHANNELS = "ALIPAYCHANNELS"         //支付宝支付
    const val WXCHANNELS = "WXCHANNELS"                 //微信支付
    const val JDCHANNELS = "JDCHANNELS"                 //京东钱包支付
    const val QQPAYCHANNELS = "QQPAYCHANNELS"           //QQ钱包支付
    const val UNIONPAYCHANNELS = "UNIONPAYCHANNELS"     //银联二维码支付
    const val ECARDPAYCHANNELS = "ECARDPAYCHANNELS"     //电子卡通道
    const val DPCHANNELS = "DPCHANNELS"                 //大众闪惠支付

    /**
     * Held only in memory, so it returns to ENVIRONMENT_TO_RELEASE whenever the process restarts.
     */
    @JvmStatic
    internal var environment = ENVIRONMENT_TO_RELEASE

    /**
     * Not persisted, and getChannels builds a new list without touching this one.
     */
    @JvmStatic
    internal var mPayChannels = mutableListOf<MainItemDTO>()

    /**
     * Each get reads preferences afresh with no caching, and a missing key or null reads as an
     * empty string. Writes go through CommonUtils.storePref under the same key.
     */
    @JvmStatic
    var xddCid: String
        get() = SpHelper.getInstance("").preferences.getString(XDD_CID, "") ?: ""
        set(value) = CommonUtils.storePref(value, "value", "", XDD_CID, value)

    /**
     * Same read and write pattern as xddCid, under its own key.
     */
    @JvmStatic
    var xddSign: String
        get() = SpHelper.getInstance("").preferences.getString(XDD_SIGN, "") ?: ""
        set(value) = CommonUtils.storePref(value, "value", "", XDD_SIGN, value)

    @JvmStatic
    internal var clientAppVersion: String
        get() = SpHelper.getInstance("").preferences.getString(CLIENT_VERSION, "") ?: ""
        set(value) = CommonUtils.storePref(value, "value", "", CLIENT_VERSION, value)

    @JvmStatic
    var deviceId: String
        get() = SpHelper.getInstance("").preferences.getString(DEVICE_ID, "") ?: ""
        set(value) = CommonUtils.storePref(value, "value", "", DEVICE_ID, value)

    /**
     * Stores the unparsed JSON, so read it through getShopInitData to get a typed object.
     */
    @JvmStatic
    internal var shopInitData: String
        get() = SpHelper.getInstance("").preferences.getString(SHOP_INIT, "") ?: ""
        set(value) = CommonUtils.storePref(value, "value", "", SHOP_INIT, value)

    /**
     * The parameter shadows the shopInitData property, so callers must pass the string. An empty
     * string, malformed JSON, or a JSON null that fails the non-null cast all end up as null,
     * because every exception is swallowed.
     */
    internal fun getShopInitData(shopInitData: String): ShopInitDto? {
        try {
            if (!TextUtils.isEmpty(shopInitData)) {
                return Gson().fromJson(shopInitData, ShopInitDto::class.java) as ShopInitDto
            }
        } catch (e: Exception) {
        }
        return null
    }

    internal fun getChannels(channels: List<ShopInitData.ChannelsEntity>?): MutableList<MainItemDTO> {
        val result = mutableListOf<MainItemDTO>()
        // map runs only for its side effect and its result is discarded. A null input gives an
        // empty list.
        channels?.map {
            // Keeps an entry only if switch_flag is exactly "0" and its code is not one of four
            // excluded channels. For example, WXCHANNELS with flag "0" is kept, while
            // ECARDPAYCHANNELS is dropped whatever its flag.
            if (it.switch_flag == "0" && it.channels != BOXPAYCHANNELS && it.channels != BAIDURICECHANNELS && it.channels != WINGPAYCHANNELS && it.channels != ECARDPAYCHANNELS) {
                val item = MainItemDTO()
                item.channelName = it.chann_desc
                item.channels = it.channels
                result.add(item)
            }
        }

        return result
    }
}
