// Stand-in for the Sunmi pay SDK's kernel (sunmi.paylib.SunmiPayKernel), which binds the Sunmi
// payment hardware service. No such device is here: the service never connects, so the opt fields
// stay null and onConnectPaySDK is never called.
package sunmi.paylib;

import android.content.Context;

import com.sunmi.pay.hardware.aidl.emv.EMVOpt;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt;
import com.sunmi.pay.hardware.aidl.system.BasicOpt;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public final class SunmiPayKernel {
    private static SunmiPayKernel instance;
    public BasicOpt mBasicOpt;
    public ReadCardOpt mReadCardOpt;
    public ReadCardOptV2 mReadCardOptV2;
    public EMVOpt mEMVOpt;

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static synchronized SunmiPayKernel getInstance() {
        if (instance == null) {
            instance = new SunmiPayKernel();
        }
        return instance;
    }

    public void initPaySDK(Context context, ConnectCallback callback) {
    }
}
