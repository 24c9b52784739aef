/*
 * Receives incoming binder calls for the detect-callback interface and decodes each call's
 * arguments from the Parcel according to the transaction code. Code 1598968902 is the platform's
 * IBinder.INTERFACE_TRANSACTION and is answered with the descriptor string. Codes 1 to 5 first
 * check the caller's interface token, and any other code goes to Binder.onTransact. Every
 * throwable raised inside is passed on unchanged through rethrow.
 */
package app.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.detect.DetectEntry;
import detect.DetectResult;

public final class DetectCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        try {
            // The nested checks act as a switch. Code 1 reads two ints and an optional Bundle; 2
            // reads a typed DetectEntry list and an optional Bundle; 3 reads two ints and an
            // optional Bundle; 4 reads an optional DetectResult; 5 reads two strings and an
            // optional Bundle.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        Bundle bundle = null;
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                                return true;
                            }
                            // enforceInterface throws SecurityException when the token written by
                            // the caller does not match this descriptor.
                            data.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                            data.readString();
                            data.readString();
                            // A nonzero int flag marks that a parcelable follows. Zero means it
                            // was written as null, and nothing more is read.
                            if (data.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(data);
                            }
                            throw null;
                        }
                        data.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                        if (data.readInt() != 0) {
                            DetectResult verifyResult = DetectResult.CREATOR.createFromParcel(data);
                        }
                        throw null;
                    }
                    data.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                    data.readInt();
                    data.readInt();
                    if (data.readInt() != 0) {
                        Bundle bundle2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    throw null;
                }
                data.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                data.createTypedArrayList(DetectEntry.CREATOR);
                if (data.readInt() != 0) {
                    Bundle bundle3 = Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            }
            data.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
            data.readInt();
            data.readInt();
            if (data.readInt() != 0) {
                Bundle bundle4 = Bundle.CREATOR.createFromParcel(data);
            }
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked exceptions leave onTransact without a throws clause. T is
        // inferred as RuntimeException at the call site, and the cast is erased, so nothing is
        // checked at run time.
        throw (T) thrown;
    }
}
