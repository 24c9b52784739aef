package app.face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import detect.DetectResult;
import detect.ResponseCallback;

import com.alipay.zoloz.smile2pay.internal.ZolozImpl;
import smileresponse.SmileToPayCallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives one verify result. success, key and callback pick how that result is routed through the
 * fields of ZolozImpl.
 */
public final class VerifyCallbackStub extends Binder implements IInterface {
    public final SmileToPayCallback callback;
    public final ZolozImpl impl;
    public final String key;
    public final boolean success;

    public VerifyCallbackStub(ZolozImpl zolozImpl, boolean success, String key, SmileToPayCallback callback) {
        super();
        this.impl = zolozImpl;
        this.success = success;
        this.key = key;
        this.callback = callback;
        // Attaching the descriptor makes queryLocalInterface in the same process return this
        // object itself.
        attachInterface(this, "com.alipay.zoloz.smile2pay.verify.IVerifyCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        DetectResult result;
        if (transactionCode != 1) {
            if (transactionCode != 1598968902) {
                return super.onTransact(transactionCode, data, reply, flags);
            }
            reply.writeString("com.alipay.zoloz.smile2pay.verify.IVerifyCallback");
            return true;
        }
        data.enforceInterface("com.alipay.zoloz.smile2pay.verify.IVerifyCallback");
        // A 0 flag gives a null result, and that null is still passed to the callbacks.
        if (data.readInt() != 0) {
            result = DetectResult.CREATOR.createFromParcel(data);
        } else {
            result = null;
        }
        boolean success = this.success;
        SmileToPayCallback callback = this.callback;
        String key = this.key;
        ZolozImpl zolozImpl = this.impl;
        // When success is false, this call's callback gets the result directly, its key leaves
        // mVerifyCallbacks, and mHeldCallback is cleared.
        if (success) {
            ConcurrentHashMap concurrentHashMap = zolozImpl.mVerifyCallbacks;
            String code = "";
            if (result != null) {
                code = result.code;
            }
            // A code containing Z1063 is held back: this callback and result are held (mHeldCallback, mHeldResult), and
            // no one is answered yet. A null result reads as "" and never matches.
            if (code.contains("Z1063")) {
                zolozImpl.mHeldCallback = callback;
                zolozImpl.mHeldResult = result;
                return true;
            }
            // If no callback is held, only this caller answers and its key is removed. Otherwise
            // the held callback gets this result, and mVerifyCallbacks is emptied.
            ResponseCallback verifyCallback = zolozImpl.mHeldCallback;
            if (verifyCallback == null) {
                callback.response(result);
                concurrentHashMap.remove(key);
            } else {
                verifyCallback.response(result);
                // Every other non-null callback in mVerifyCallbacks gets onError with its own key
                // and the held result.
                for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                    if (!(zolozImpl.mHeldCallback == ((ResponseCallback) entry.getValue()) || ((ResponseCallback) entry.getValue()) == null)) {
                        ((ResponseCallback) entry.getValue()).onError((String) entry.getKey(), zolozImpl.mHeldResult);
                    }
                }
                concurrentHashMap.clear();
            }
            // The held callback and result are cleared so that the next result does not reuse them.
            zolozImpl.mHeldCallback = null;
            zolozImpl.mHeldResult = null;
        } else {
            callback.response(result);
            zolozImpl.mVerifyCallbacks.remove(key);
            zolozImpl.mHeldCallback = null;
        }
        return true;
    }
}
