/*
 * Reads a card on the terminal by running a magnetic-stripe search and a contactless search
 * together, and passes the result to a ReadCardCall. read stores the callback, takes the RF reader
 * singleton and starts both searches. A swipe sends the first non-empty track to onMagCard. A
 * contactless card passes through LianDiCardM1SearchListener to setDriverName, then activeCard,
 * then authBlock, then readM1, which sends four blocks to onICCard. The callback, reader, driver
 * and driverName fields are state shared between these steps, so activeCard needs a driver name
 * and readM1 needs an activated driver.
 */
package com.garsavel.merchantassistant.module.function.card

import android.text.TextUtils

import com.garsavel.merchantassistant.util.ByteUtil
import com.landicorp.android.eptapi.card.MifareDriver
import com.landicorp.android.eptapi.card.RFDriver
import com.landicorp.android.eptapi.device.MagCardReader
import com.landicorp.android.eptapi.device.RFCardReader
import com.landicorp.android.eptapi.exception.RequestException
import com.landicorp.android.eptapi.utils.BytesBuffer

import logging.AppLog

/**
 * 联迪设备读卡（磁条卡、M1卡）
 */
open class LianDiCard(
    private val RFCardSectors: Int = 0,
    private val RFCardKey: String? = null,
    private val repeatRead: Boolean
) : ICard {
    /**
     * Every result callback uses a safe call on this, so once cancelReadCard nulls it, later
     * results are dropped.
     */
    private var readCardCall: ReadCardCall? = null
    private var reader: RFCardReader? = null
    private var driver: MifareDriver? = null
    private var driverName: String? = null
    override fun read(call: ReadCardCall) {
        readCardCall = call
        reader = RFCardReader.getInstance()
        searchCard()
    }

    /**
     * Only the callback is dropped. Both searches keep running, and stopSearch ends only the
     * stripe search.
     */
    override fun cancelReadCard() {
        readCardCall?.let {
            readCardCall = null
        }
    }

    /**
     * Checks that track 2 has a total length of 21..40 and 13 to 19 digits before '='. The month,
     * the two characters after the year, must be 01..12, or the year and month must both be 00.
     * Example: "6222021234567890123=2512101" has '=' at index 19, year "25" and month "12", so it
     * passes. A non-numeric slice makes toInt throw NumberFormatException, which returns false.
     */
    fun isBankCard(track2: String): Boolean {
        //二磁道：'='前为卡号，之后是有效期（年月）和服务代码
        if (TextUtils.isEmpty(track2)) return false
        if (!track2.contains("=")) return false
        if (track2.length !in 21..40) return false
        val len = track2.indexOf("=")
        if (len !in 13..19) return false
        for (i in 0 until len) {
            if (!Character.isDigit(
                    track2[i]
                )
            ) return false
        }
        val cardCode: Int
        return try {
            val cardCode2 = track2.substring(len + 1, len + 3).toInt()
            cardCode = track2.substring(len + 3, len + 5).toInt()
            val cardCode3 = track2.substring(len + 5, len + 8).toInt()
            1 <= cardCode && cardCode < 13 || cardCode == 0 && cardCode2 == 0
        } catch (numberFormatException: NumberFormatException) {
            false
        }
    }

    private val listener: MagCardReader.OnSearchListener =
        object : MagCardReader.OnSearchListener() {
            // checkValid stores the states and returns true, so every swipe reaches onCardStriped
            // whatever the errors on each track.
            private var trackStates = IntArray(3)
            override fun checkValid(trackStates: IntArray, track: Array<String>): Boolean {
                this.trackStates = trackStates
                return true
            }

            override fun onCardStriped(hasTrack: BooleanArray, track: Array<String>) {
                var dataTrack = ""
                // Stops at the first non-empty track. If all three are empty, dataTrack ends as
                // the empty track[2], so onMagCard gets an empty string.
                for (i in 0..2) {
                    dataTrack = track[i]
                    displayInfo(
                        "第$i 磁道，内容：$dataTrack"
                    )
                    if (!TextUtils.isEmpty(dataTrack)) {
                        break
                    }
                }
                readCardCall?.onMagCard(dataTrack.replace(";".toRegex(), ""))
            }

            override fun onCrash() {
                onDeviceServiceCrash()
            }

            // A failed search is only logged, and the ReadCardCall is never told of it.
            override fun onFail(i: Int) {
                val error = getErrorDescription(i)
                displayInfo("寻卡失败：[error = $i, des = $error]")
            }
        }

    fun stopSearch() {
        try {
            MagCardReader.getInstance().stopSearch()
        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }

    /**
     * Each search has its own try, so a RequestException from the stripe reader still lets the RF
     * search start. reader is non-null here because read assigns it just before this call.
     */
    private fun searchCard() {
        try {
            val tracksEnabled = 7
            MagCardReader.getInstance().enableTrack(tracksEnabled)
            MagCardReader.getInstance().setLRCCheckEnabled(true)
            MagCardReader.getInstance().searchCard(listener)
        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("寻卡失败，请求异常")
        }
        displayInfo("设置产品类型: " + reader?.setParameter(14, 0))
        try {
            reader!!.searchCard(m1searchListener)
        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }

    /**
     * Built with the instance, so it exists before read triggers searchCard.
     */
    private val m1searchListener: LianDiCardM1SearchListener =
        LianDiCardM1SearchListener(this)

    /**
     * Maps the card type to a driver name: the S70 type and 4 give S70, the S50 type and 3 give
     * S50, 5 gives CPU, and the PRO type and any other value give PRO. Example: type 0
     * (CARD_TYPE_S50) gives "S50".
     */
    fun setDriverName(type: Int) {
        when (type) {
            RFCard.CARD_TYPE_S70, 4 -> driverName =
                RFCard.DRIVER_NAME_S70
            RFCard.CARD_TYPE_PRO -> driverName =
                RFCard.DRIVER_NAME_PRO
            RFCard.CARD_TYPE_S50, 3 -> driverName =
                RFCard.DRIVER_NAME_S50
            5 -> driverName =
                RFCard.DRIVER_NAME_CPU
            else -> driverName =
                RFCard.DRIVER_NAME_PRO
        }
    }

    fun activeCard() {
        try {
            if (driverName == null) {
                displayInfo("you need searchCard first")
                return
            }
            // Only S50 and S70 cards are activated. PRO and CPU names stop here with a log line,
            // so those cards never reach onICCard.
            if (RFCard.DRIVER_NAME_S50 == driverName || RFCard.DRIVER_NAME_S70 == driverName) {
                reader!!.activate(driverName, object : RFCardReader.OnActiveListener() {
                    override fun onActivateError(errno: Int) {
                        // An activation error is logged and ends this read, as a failed
                        // authentication does.
                        displayInfo("上电失败：$errno")
                    }

                    // Keeps the driver for authBlock and readM1, which both return early while it
                    // is null. Authentication uses key type 1 on block RFCardSectors * 4, so
                    // sector 2 gives block 8.
                    override fun onCardActivate(driver: RFDriver) {
                        this@LianDiCard.driver = driver as MifareDriver
                        displayInfo(
                            "上电成功 card uid = " + ByteUtil.bytes2HexString(lastResponseData)
                        )
                        //上电后先进行密钥验证
                        authBlock(
                            RFCardSectors * 4,
                            1,
                            ByteUtil.hexString2Bytes(CardUtils.stringToHexString(RFCardKey))
                        )
                    }

                    override fun onCrash() {
                        onDeviceServiceCrash()
                    }

                    override fun onUnsupport(uid: String) {
                        displayInfo("该设备不支持： $uid")
                    }
                })
            } else {
                displayInfo("不支持该类型的IC卡")
            }
        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }

    /**
     * Maps search failure codes to log text, and an unlisted code keeps its number.
     */
    private fun getErrorDescription(error: Int): String {
        return when (error) {
            65281 -> "has invalid track"
            3 -> "need restart search"
            2 -> "no data"
            else -> "unknown error - $error"
        }
    }

    /**
     * Returns "unknown state" for a null array, an index past its end, or an unlisted code.
     */
    private fun getTrackStateDescription(trackPos: Int, states: IntArray?): String {
        return if (states == null || states.size <= trackPos) {
            "unknown state"
        } else when (states[trackPos]) {
            128 -> "JISS OK"
            3 -> "PAR ERROR"
            2 -> "HEAD ERROR"
            0 -> "NULL"
            4 -> "TAIL ERROR"
            5 -> "LRC ERROR"
            6 -> "END ERROR"
            1 -> "OK"
            else -> "unknown state"
        }
    }

    /**
     * Returns the four characters after '=', the YYMM expiry. With no '=', pos is -1 and the first
     * four characters come back.
     */
    private fun getExpiredDate(track2: String): String {
        val pos = track2.indexOf('=')
        return track2.substring(pos + 1, pos + 5)
    }

    /**
     * With no '=', indexOf gives -1 and substring throws.
     */
    private fun getCardNo(track2: String): String {
        return track2.substring(0, track2.indexOf("="))
    }

    /**
     * The service code is the three characters after the expiry. The result is null when the track
     * is too short: '=' at index 19 needs a length of at least 27.
     */
    private fun getServiceCode(track2: String): String? {
        val pos = track2.indexOf('=')
        val start = pos + 5
        val end = pos + 8
        return if (end > track2.length) {
            null
        } else track2.substring(start, end)
    }

    /**
     * setDriverName and activeCard compare against these card types and driver names.
     */
    interface RFCard {
        companion object {
            const val CARD_TYPE_S50 = 0
            const val CARD_TYPE_S70 = 1
            const val CARD_TYPE_PRO = 2
            const val KEY_TYPE_A = 1
            const val KEY_TYPE_B = 2
            const val DRIVER_NAME_S50 = "S50"
            const val DRIVER_NAME_S70 = "S70"
            const val DRIVER_NAME_PRO = "PRO"
            const val DRIVER_NAME_CPU = "CPU"
            const val DEVICE_INNER = "USERCARD"
            const val DEVICE_EXTERNAL = "EXTRFCARD"
        }
    }

    fun displayInfo(info: String) {
        AppLog.log("联迪读卡：${info}")
    }

    //readM1
    private fun readM1(blockNo: Int) {
        if (driver == null) {
            displayInfo("请先上电")
            return
        }

        displayInfo("读卡块号 = $blockNo")
        val buffer = BytesBuffer()
        try {
            // readBlock returns 0 on success and fills the buffer. Any other value is logged, and
            // nothing reaches the callback.
            var retData = driver!!.readBlock(blockNo, buffer)
            if (retData == 0) {
                // Each successful block goes to onICCard as hex text, so one card can give up to
                // four callbacks.
                var cardNo = ByteUtil.bytes2HexStr(buffer.data)
                readCardCall?.onICCard(cardNo);
                displayInfo("读取卡号 = $cardNo")
            } else {
                displayInfo("读取卡号失败： $retData")
            }

        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }

    /**
     * Every crash callback calls this. Its body is empty, so a crash never reaches the
     * ReadCardCall.
     */
    fun onDeviceServiceCrash() {}

    fun authBlock(blockNo: Int, keyType: Int, key: ByteArray) {
        if (driver == null) {
            displayInfo("please power card first")
            return
        }

        val info = StringBuilder()
        info.append("开始认证  块号:").append(blockNo).append(" keyType：")
            .append(keyType)
        AppLog.log(info.toString())
        try {
            var retData = driver!!.authBlock(blockNo, keyType, key)
            if (retData == 0) {
                displayInfo("认证成功")
                //认证成功之后开始读数据
                for (i in 0..3) {
                    readM1(blockNo + i)
                }
            } else {
                displayInfo("认证失败：$retData")
            }

        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }
}
