/*
 * Waits for a magnetic-stripe swipe or a contactless M1 card through binder interfaces it fetches
 * from a remote device service, and reports the result to a ReadCardCall. read() stops any earlier
 * session, stores the callback, starts card detection on the PBOC service with RF enabled, and
 * registers a separate magnetic-stripe listener. Both listeners send swipes through
 * readMagCardSuccess. An RF activation instead runs sector authentication with the constructor's
 * sector and key, then reads three blocks of that sector. Each service handle is fetched again
 * from the shared NewLandN910ProICBCServiceConnection.transService on every use, and success
 * results are posted to the main thread.
 */
package com.garsavel.merchantassistant.module.function.card

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.util.CommonUtils
import com.icbc.smartpos.deviceservice.aidl.CheckCardListenerStub
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceProxy
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceStub
import com.icbc.smartpos.deviceservice.aidl.MagCardListenerStub
import com.icbc.smartpos.deviceservice.aidl.MagCardReader2
import com.icbc.smartpos.deviceservice.aidl.MagCardReaderProxy
import com.icbc.smartpos.deviceservice.aidl.MagCardReaderStub
import com.icbc.smartpos.deviceservice.aidl.PbocService
import com.icbc.smartpos.deviceservice.aidl.PbocServiceProxy
import com.icbc.smartpos.deviceservice.aidl.PbocServiceStub
import com.icbc.smartpos.deviceservice.aidl.RfCardReader
import com.icbc.smartpos.deviceservice.aidl.RfCardReaderProxy
import com.icbc.smartpos.deviceservice.aidl.RfCardReaderStub
import com.garsavel.device.devices.newland.n910proIcbc.NewLandN910ProICBCServiceConnection
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.util.ByteUtil

/**
 * Reads magnetic stripe cards and M1 RF cards through the ICBC device service on the NewLand N910 Pro.
 */

class NewLandN910ProICBCCardReader(private val rFCardSectors : Int? ,private val rFCardKey : String?) : ICard {
    companion object {
        private const val TAG = "NewLandN910CardReader"
        private const val READ_TIME_OUT = 15
    }
    /**
     * Set by read and cleared by cancelReadCard. Every listener and posted runnable reaches it
     * with a null-safe call, so events that arrive after a cancel are dropped.
     */
    private var readCardCall: ReadCardCall? = null
    /**
     * Handed to startPboc. It receives both swipes and RF activations from the PBOC detection
     * session.
     */
    private val checkCardListener = object : CheckCardListenerStub() {
        init {
            attachInterface(this, "com.icbc.smartpos.deviceservice.aidl.CheckCardListener")
        }

        override fun onCardPowerUp() {
        }

        override fun onCardSwiped(track: Bundle?) {
            readMagCardSuccess(track)
        }

        // Authentication and block reads run here, on the thread that delivered the callback. Only
        // the final success result is posted to the main thread.
        override fun onCardActivate() {
            onRFCardCallback()
        }

        // Errors go straight to readCardCall without being posted to the main thread, unlike
        // success results.
        override fun onError(error: Int, message: String?) {
            Log.d(TAG, "checkCardListener-->onError: 检卡出错，error=$error，message=$message")
            readCardCall?.onError("检卡出错，error=$error，message=$message")
        }

        // A timeout is only logged; readCardCall is not notified.
        override fun onTimeout() {
            Log.d(TAG, "checkCardListener-->onTimeout: 检卡超时")
        }

    }

    /**
     * Registered on the magnetic card reader in startReadCard, alongside the PBOC session's own
     * swipe handling.
     */
    private val magReadCallback = object : MagCardListenerStub() {
        init {
            attachInterface(this, "com.icbc.smartpos.deviceservice.aidl.MagCardListener")
        }

        override fun onSuccess(track: Bundle?) {
            readMagCardSuccess(track)
        }

        override fun onError(error: Int, message: String?) {
            Log.d(TAG, "magReadCallback-->onFail: error=$error,message=$message")
            readCardCall?.onError("检卡出错，error=$error，message=$message")
        }
        override fun onTimeout() {
            Log.d(TAG, "magReadCallback-->onTimeout: 读磁卡超时")
        }
    }

    /**
     * Picks TRACK2 if it is not blank, otherwise TRACK3, otherwise "". For example, a blank TRACK2
     * and TRACK3 "1234" give onMagCard("1234"). A null bundle produces no callback at all.
     */
    private fun readMagCardSuccess(track: Bundle?) {
        Log.d(TAG, "onSuccess: track=$track")
        track?.let {
            it.getString("TRACK1")
            val t2 = it.getString("TRACK2")
            val t3 = it.getString("TRACK3")
            var tracK = ""
            tracK = when {
                CommonUtils.isNotBlank(t2) -> {
                    t2
                }
                CommonUtils.isNotBlank(t3) -> {
                    t3
                }
                else -> {
                    ""
                }
            }
            // The runnable reads readCardCall only when it runs, so a cancel before then drops the
            // result.
            goMainThread {
                readCardCall?.onMagCard(tracK)
            }
        }
    }

    /**
     * Bound to the main looper, so runnables posted through goMainThread run on the UI thread.
     */
    private val handler: Handler= Handler(Looper.getMainLooper())

    /**
     * Returns Handler.post's result; callers ignore it.
     */
    private fun goMainThread(r: Runnable): Boolean {
        return handler.post(r)
    }
    /**
     * Makes a raw binder call on the device service: it writes the interface token, sends
     * transaction 10 and reads back a binder. If that binder has a local PbocService in this
     * process, that object is used; otherwise the binder is wrapped in a PbocServiceProxy. It
     * returns null when there is no connection or the reply binder is null.
     */
    private fun getPboc(): PbocService? {
        val transService = NewLandN910ProICBCServiceConnection.transService ?: return null
        // Throws ClassCastException if transService is not a DeviceInterfaceProxy.
        val deviceService = transService as DeviceInterfaceProxy
        val localData = Parcel.obtain()
        val data = Parcel.obtain()
        val result: PbocService?
        var localPbocService: PbocService? = null
        try {
            localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
            if (!deviceService.remote.transact(10, localData, data, 0)) {
                DeviceInterfaceStub.RESULT_OK
            }
            // Must run before readStrongBinder because the reply begins with the exception header.
            // A remote failure is rethrown here as an exception.
            data.readException()
            val strongBinder = data.readStrongBinder()
            PbocServiceStub.RESULT_OK
            result = strongBinder?.let { binder ->
                binder.queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IPBOC")?.takeIf { it is PbocService }?.let {
                    it as PbocService
                } ?: PbocServiceProxy().apply { remote = binder }
            }
            localPbocService = result
        } finally {
            data.recycle()
            localData.recycle()
        }
        return localPbocService
    }

    /**
     * Same binder call pattern as getPboc, using transaction 5 and the magnetic card reader
     * descriptor.
     */
    private fun getMagCardReader(): MagCardReader2? {
        val transService = NewLandN910ProICBCServiceConnection.transService ?: return null
        val deviceService = transService as DeviceInterfaceProxy
        val localData = Parcel.obtain()
        val data = Parcel.obtain()
        val result: MagCardReader2?
        var localMagCardReader: MagCardReader2? = null
        try {
            localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
            if (!deviceService.remote.transact(5, localData, data, 0)) {
                DeviceInterfaceStub.RESULT_OK
            }
            data.readException()
            val strongBinder = data.readStrongBinder()
            MagCardReaderStub.RESULT_OK
            result = strongBinder?.let { binder ->
                binder.queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IMagCardReader")?.takeIf { it is MagCardReader2 }?.let {
                    it as MagCardReader2
                } ?: MagCardReaderProxy().apply { remote = binder }
            }
            localMagCardReader = result
        } finally {
            data.recycle()
            localData.recycle()
        }
        return localMagCardReader
    }

    /**
     * Same binder call pattern as getPboc, using transaction 7 and the RF card reader descriptor.
     */
    private fun getRfCardReader(): RfCardReader? {
        val transService = NewLandN910ProICBCServiceConnection.transService ?: return null
        val deviceService = transService as DeviceInterfaceProxy
        val localData = Parcel.obtain()
        val data = Parcel.obtain()
        val result: RfCardReader?
        var rfCardReader: RfCardReader? = null
        try {
            localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
            if (!deviceService.remote.transact(7, localData, data, 0)) {
                DeviceInterfaceStub.RESULT_OK
            }
            data.readException()
            val strongBinder = data.readStrongBinder()
            RfCardReaderStub.RESULT_OK
            result = strongBinder?.let { binder ->
                binder.queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IRFCardReader")?.takeIf { it is RfCardReader }?.let {
                    it as RfCardReader
                } ?: RfCardReaderProxy().apply { remote = binder }
            }
            rfCardReader = result
        } finally {
            data.recycle()
            localData.recycle()
        }
        return rfCardReader
    }
    /**
     * The key form depends on ErpVersionType. For YuShang, the key's characters are turned into
     * their hex string and tried once. For ZhiYing, a 6-character key such as "123456" is tried
     * three ways: as SUNMICard.add3("123456"), as "123456FFFFFF", then as the raw hex "123456".
     * Keys of other lengths get only the raw attempt. Each attempt fetches a fresh reader, and a
     * transceive result of 0 means success.
     */
    private fun m1Auth(sectors: Int, passwordM1: String): Boolean {
        try {
            if (ErpVersionType.isYuShang()) {
                getRfCardReader()?.let { reader ->
                    if ((reader as RfCardReaderProxy).transceive(sectors, 0x41, ByteUtil.hexStr2Bytes(CardUtils.stringToHexString(passwordM1))) == 0) {
                        return true
                    }
                }
            } else if (ErpVersionType.isZhiYing()) {
                if (passwordM1.length == 6) {
                    getRfCardReader()?.let { reader ->
                        if ((reader as RfCardReaderProxy).transceive(sectors, 0x41, ByteUtil.hexStr2Bytes(SUNMICard.add3(passwordM1))) == 0) {
                            return true
                        }
                    }
                    getRfCardReader()?.let { reader ->
                        if ((reader as RfCardReaderProxy).transceive(sectors, 0x41, ByteUtil.hexStr2Bytes("${passwordM1}FFFFFF")) == 0) {
                            return true
                        }
                    }
                }
                getRfCardReader()?.let { reader ->
                    if ((reader as RfCardReaderProxy).transceive(sectors, 0x41, ByteUtil.hexStr2Bytes(passwordM1)) == 0) {
                        return true
                    }
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // Reached when neither ERP type matches, every attempt fails, or a RemoteException occurs.
        return defaultPswReadKeyB(sectors)
    }
    /**
     * Tries a six-byte all-FF key with mode 0x42. A null reader gives null, which is not equal to
     * 0, so the result is false.
     */
    private fun defaultPswReadKeyB(sectors: Int) = try {
        getRfCardReader()?.let {
            val pwdReadKeyB = "FFFFFFFFFFFF".let(ByteUtil::hexStr2Bytes)
            (it as RfCardReaderProxy).transceive(sectors, 0x42, pwdReadKeyB)
        } == 0
    } catch (e: RemoteException) {
        e.printStackTrace()
        false
    }

    private fun onRFCardCallback(){
        // In these cases it returns without calling readCardCall, so the caller gets no result and
        // no error.
        if(rFCardSectors == null ||  rFCardSectors == -1 || TextUtils.isEmpty(rFCardKey))return
        val sectors = rFCardSectors
        val passwordM1 = rFCardKey
        // rFCardKey cannot be null here, because TextUtils.isEmpty returns true for null.
        val psdAuth = m1Auth(sectors, passwordM1!!)
        if (psdAuth) {//密码校验
            val blockList = ArrayList<String>()
            // Block numbers are sectors * 4 plus 0, 1 and 2. For example, sector 2 reads blocks 8,
            // 9 and 10, and block 11 is not read.
            blockList.add(readBlock(sectors * 4))
            blockList.add(readBlock(sectors * 4 + 1))
            blockList.add(readBlock(sectors * 4 + 2))
            Log.d(TAG, "rfReadCallback->onCardPass: 块1数据=${blockList[0]},块2数据=${blockList[1]},块3数据=${blockList[2]}")
                goMainThread {
                    readCardCall?.onRFCard(blockList[0], blockList[1], blockList[2])
                }
        } else {
            Log.d(TAG, "rfReadCallback-->onCardPass: 卡片认证失败")
            // This failure is reported on the current thread, not posted to the main thread.
            readCardCall?.onError("卡片认证失败")
        }
    }

    /**
     * Reads into a 128-byte buffer, hex-encodes the whole buffer, and passes it to
     * CardUtils.hexStr2Str. A null reader (result code null), a RemoteException (code -1) or any
     * nonzero code returns "" instead.
     */
    private fun readBlock(blockNum: Int): String {
        var result: String? = null
        var returnCode: Int? = null
        val blockData = ByteArray(128)
        try {
            returnCode = getRfCardReader()?.let { (it as RfCardReaderProxy).readData(blockNum, blockData) }
        } catch (e: RemoteException) {
            e.printStackTrace()
            returnCode = -1
        }
        if (returnCode == 0) {
            Log.d(TAG, "rfReadCallback-->readBlock: 读取第${blockNum}块号成功")
            result = CardUtils.hexStr2Str(ByteUtil.bytes2HexStr(blockData))
        } else {
            Log.d(TAG, "rfReadCallback-->readBlock: 读取第${blockNum}块号失败")
        }
        return result ?: ""
    }


    /**
     * Sends transaction 2, each with its own interface token, first to the PBOC service, then the
     * RF reader, then the magnetic reader. A RemoteException from one service skips the stops that
     * follow it.
     */
    private fun stopReadCard() {
        try {
            getPboc()?.let {
                val pbocProxy = it as PbocServiceProxy
                val localData = Parcel.obtain()
                val data = Parcel.obtain()
                try {
                    localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPBOC")
                    if (!pbocProxy.remote.transact(2, localData, data, 0)) {
                        PbocServiceStub.RESULT_OK
                    }
                    data.readException()
                } finally {
                    data.recycle()
                    localData.recycle()
                }
            }
            getRfCardReader()?.let {
                val rfProxy = it as RfCardReaderProxy
                val localData = Parcel.obtain()
                val data = Parcel.obtain()
                try {
                    localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IRFCardReader")
                    if (!rfProxy.remote.transact(2, localData, data, 0)) {
                        RfCardReaderStub.RESULT_OK
                    }
                    data.readException()
                } finally {
                    data.recycle()
                    localData.recycle()
                }
            }
            getMagCardReader()?.let {
                val magProxy = it as MagCardReaderProxy
                val localData = Parcel.obtain()
                val data = Parcel.obtain()
                try {
                    localData.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IMagCardReader")
                    if (!magProxy.remote.transact(2, localData, data, 0)) {
                        MagCardReaderStub.RESULT_OK
                    }
                    data.readException()
                } finally {
                    data.recycle()
                    localData.recycle()
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * If startPboc throws a RemoteException, the magnetic listener is not registered for this
     * session.
     */
    private fun startReadCard() {
        try {
            val supportRFCard = true//需要将pboc的RF功能打开
            getPboc()?.let { (it as PbocServiceProxy).startPboc(Bundle().apply { putBoolean("supportRFCard", supportRFCard) }, checkCardListener) }
            getMagCardReader()?.let { (it as MagCardReaderProxy).registerListener(magReadCallback) }
        } catch (e: RemoteException) {
            e.printStackTrace()
            Log.d(TAG, "startReadCard: 检卡失败")
        }
    }


    /**
     * The callback is cleared before stopping, so events arriving while the services shut down
     * find no callback.
     */
    override fun cancelReadCard() {
        readCardCall = null
        stopReadCard()
    }

    /**
     * Stopping first ends the previous session's detection. The callback is set before starting so
     * that the earliest events can reach it.
     */
    override fun read(readCallBack: ReadCardCall) {
        stopReadCard()
        readCardCall = readCallBack
        startReadCard()
    }

}
