/*
 * Adapts a Sunmi terminal to IDevice by choosing a real or empty printer from the build model,
 * reading a serial number for deviceId and, on finance models, starting the Sunmi pay kernel at
 * application start. The pay kernel connects asynchronously. Its callback stores the basic and
 * card-reading handles in static companion fields and loads fixed AID and CAPK entries into the
 * EMV handle. Those fields stay null until that callback runs, so callers must check them.
 * initInApplication starts the pay kernel before it initialises the printer.
 */
package com.garsavel.device.devices.sunmi

import android.app.Activity
import android.app.Application
import android.os.Build

import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.devices.EmptyPrinter
import com.sunmi.pay.hardware.aidl.emv.EMVOpt
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt
import com.sunmi.pay.hardware.aidl.system.BasicOpt
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2

import logging.AppLog

import sunmi.paylib.SunmiPayKernel

class SunmiDevice : IDevice() {
    /**
     * Chosen once, when the device object is built. On a non-Sunmi build, or a Sunmi model
     * excluded by supportPrint, the printer is an EmptyPrinter for the object's whole life.
     */
    override val printer: IPrinter = if (supportPrint()) SunmiPrinter() else EmptyPrinter()

    /**
     * Computed again on every read. The reflective class and method lookups sit outside any try,
     * so a failure there throws to the caller. A failure of a property read is only printed and
     * leaves the empty string.
     */
    override val deviceId: String get() {
        // hidden android.os.SystemProperties.get(String), resolved by reflection
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getMethod("get", String::class.java)
        val sdkInt = Build.VERSION.SDK_INT
        var serial = ""
        // Android 11 and later read the Sunmi serial property. Android 8 to 10 return
        // Build.getSerial directly. Earlier versions read ro.serialno.
        if (sdkInt >= Build.VERSION_CODES.R) {
            //安卓11或更高，需要使用新方法
            try {
                // A null result fails the String cast, which the catch absorbs, so serial stays
                // empty.
                serial = get.invoke(c, "ro.sunmi.serial") as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (sdkInt >= Build.VERSION_CODES.O) {
                return Build.getSerial()
            }
            try {
                serial = get.invoke(c, "ro.serialno") as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return serial
    }

    /**
     * Writes four entries through updateAID and then four through updateCAPK, each with first
     * argument 0. All eight calls share one try, so the first exception skips every remaining
     * entry. That exception is printed and not rethrown. Called from the pay kernel's connect
     * callback.
     */
    fun loadaidcapk(mEMVOpt: EMVOpt) {
        try {
            mEMVOpt.updateAID(
                0,
                "9F0608A000000333010101DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B040000C350DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06100000000000DF1906100000000000DF2006100000000000DF2106100000000000"
            )
            mEMVOpt.updateAID(
                0,
                "9F0608A000000333010102DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B040000C350DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06100000000000DF1906100000000000DF2006100000000000DF2106100000000000"
            )
            mEMVOpt.updateAID(
                0,
                "9F0608A000000333010103DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B040000C350DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06100000000000DF1906100000000000DF2006100000000000DF2106100000000000"
            )
            mEMVOpt.updateAID(
                0,
                "9F0608A000000333010106DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B040000C350DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06100000000000DF1906100000000000DF2006100000000000DF2106100000000000"
            )
            mEMVOpt.updateCAPK(
                0,
                "9F0605A0000003339F220104DF05083230323531323331DF060101DF070101DF0281F8BC853E6B5365E89E7EE9317C94B02D0ABB0DBD91C05A224A2554AA29ED9FCB9D86EB9CCBB322A57811F86188AAC7351C72BD9EF196C5A01ACEF7A4EB0D2AD63D9E6AC2E7836547CB1595C68BCBAFD0F6728760F3A7CA7B97301B7E0220184EFC4F653008D93CE098C0D93B45201096D1ADFF4CF1F9FC02AF759DA27CD6DFD6D789B099F16F378B6100334E63F3D35F3251A5EC78693731F5233519CDB380F5AB8C0F02728E91D469ABD0EAE0D93B1CC66CE127B29C7D77441A49D09FCA5D6D9762FC74C31BB506C8BAE3C79AD6C2578775B95956B5370D1D0519E37906B384736233251E8F09AD79DFBE2C6ABFADAC8E4D8624318C27DAF1DF040103DF0314F527081CF371DD7E1FD4FA414A665036E0F5E6E5"
            )
            mEMVOpt.updateCAPK(
                0,
                "9F0605A0000003339F220103DF05083230323431323331DF060101DF070101DF0281B0B0627DEE87864F9C18C13B9A1F025448BF13C58380C91F4CEBA9F9BCB214FF8414E9B59D6ABA10F941C7331768F47B2127907D857FA39AAF8CE02045DD01619D689EE731C551159BE7EB2D51A372FF56B556E5CB2FDE36E23073A44CA215D6C26CA68847B388E39520E0026E62294B557D6470440CA0AEFC9438C923AEC9B2098D6D3A1AF5E8B1DE36F4B53040109D89B77CAFAF70C26C601ABDF59EEC0FDC8A99089140CD2E817E335175B03B7AA33DDF040103DF031487F0CD7C0E86F38F89A66F8C47071A8B88586F26"
            )
            mEMVOpt.updateCAPK(
                0,
                "9F0605A0000003339F220102DF05083230323131323331DF060101DF070101DF028190A3767ABD1B6AA69D7F3FBF28C092DE9ED1E658BA5F0909AF7A1CCD907373B7210FDEB16287BA8E78E1529F443976FD27F991EC67D95E5F4E96B127CAB2396A94D6E45CDA44CA4C4867570D6B07542F8D4BF9FF97975DB9891515E66F525D2B3CBEB6D662BFB6C3F338E93B02142BFC44173A3764C56AADD202075B26DC2F9F7D7AE74BD7D00FD05EE430032663D27A57DF040103DF031403BB335A8549A03B87AB089D006F60852E4B8060"
            )
            mEMVOpt.updateCAPK(
                0,
                "9F0605A0000003339F220101DF05083230313431323331DF060101DF070101DF028180BBE9066D2517511D239C7BFA77884144AE20C7372F515147E8CE6537C54C0A6A4D45F8CA4D290870CDA59F1344EF71D17D3F35D92F3F06778D0D511EC2A7DC4FFEADF4FB1253CE37A7B2B5A3741227BEF72524DA7A2B7B1CB426BEE27BC513B0CB11AB99BC1BC61DF5AC6CC4D831D0848788CD74F6D543AD37C5A2B4C5D5A93BDF040103DF0314E881E390675D44C2DD81234DCE29C3F5AB2297A0"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initInActivity(context: Activity) {
        printer.initInActivity(context)
    }

    override fun initInApplication(context: Application) {
        // The pay kernel starts only on finance models, meaning Sunmi models whose name contains
        // "P". The printer's init runs on every device.
        if (isFinance()) initPaySDK(context)
        printer.initInApplication(context)
    }

    private fun initPaySDK(context: Application) {
        val instance = SunmiPayKernel.getInstance()
        // The callback fires later. Until onConnectPaySDK runs, the companion handles read null.
        instance.initPaySDK(context, object : SunmiPayKernel.ConnectCallback {
            override fun onConnectPaySDK() {
                try {
                    // A null handle from the kernel is still stored and only logged below.
                    basicOpt = instance.mBasicOpt
                    readCardOpt = instance.mReadCardOpt
                    readCardOptV2 = instance.mReadCardOptV2
                    // Declared non-null, so a null mEMVOpt throws here. The catch then skips both
                    // loading and cancelCheckCard, while the three handles above are already
                    // stored.
                    val emvOptV2: EMVOpt = instance.mEMVOpt
                    if (basicOpt == null) {
                        AppLog.log("mBasicOpt in null")
                    }
                    if (readCardOpt == null) {
                        AppLog.log("mReadCardOpt is null")
                    }
                    if (readCardOptV2 == null) {
                        AppLog.log("mReadCardOptV2 is null")
                    }
                    loadaidcapk(emvOptV2)
                    // Cancels any card check still running, once the EMV entries are loaded.
                    readCardOpt?.cancelCheckCard()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.log(e.message)
                }
            }

            // Disconnecting leaves the stored handles unchanged.
            override fun onDisconnectPaySDK() {

            }
        })
    }

    /**
     * Process-wide state. The setters are private, so only the connect callback in initPaySDK
     * assigns these handles.
     */
    companion object {
        @JvmStatic
        var basicOpt: BasicOpt? = null
            private set

        @JvmStatic
        var readCardOpt: ReadCardOpt? = null
            private set

        @JvmStatic
        var readCardOptV2: ReadCardOptV2? = null
            private set

        @JvmStatic
        fun isSunmiDevice(): Boolean {
            // Exact, case-sensitive comparison with the manufacturer string.
            return SUNMI == Build.MANUFACTURER
        }

        @JvmStatic
        fun supportLabelPrint(): Boolean {
            // Label printing is enabled for exactly one model name, and only on a Sunmi build.
            return isSunmiDevice() && "V2sPLUS_STCN" == Build.MODEL
        }

        private fun supportPrint(): Boolean {
            // Sunmi models named exactly M2 or P2lite, or any model name containing "L2", get no
            // print support. For example, "L2s" is excluded and "V2s" is not.
            return isSunmiDevice() && !(Build.MODEL == "M2" || Build.MODEL == "P2lite" || Build.MODEL.contains(
                "L2"
            ))
        }

        @JvmStatic
        private fun isFinance() = isSunmiDevice() && Build.MODEL.contains("P")

        const val SUNMI = "SUNMI"
    }
}
