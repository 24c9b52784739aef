package app.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.detect.DetectEntry;
import detect.DetectResult;

/**
 * Binder for the detect callback interface. Its constructor attaches no descriptor, so the caller
 * must call attachInterface, as ZolozTask does.
 */
public final class DetectCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Every call to codes 1–5 first checks the descriptor with enforceInterface, then reads the
     * arguments in the order the sender wrote them.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        try {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        Bundle bundle = null;
                        if (i != 4) {
                            if (i != 5) {
                                // 1598968902 is Binder's INTERFACE_TRANSACTION; it is answered
                                // with the descriptor string. Unknown codes go to Binder.
                                if (i != 1598968902) {
                                    return super.onTransact(i, parcel, parcel2, i2);
                                }
                                parcel2.writeString("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                                return true;
                            }
                            parcel.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                            parcel.readString();
                            parcel.readString();
                            // An int written before each parcelable flags whether it is there. 0
                            // means null, and no object follows.
                            if (parcel.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(parcel);
                            }
                            throw null;
                        }
                        parcel.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                        if (parcel.readInt() != 0) {
                            DetectResult verifyResult = DetectResult.CREATOR.createFromParcel(parcel);
                        }
                        throw null;
                    }
                    parcel.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                    parcel.readInt();
                    parcel.readInt();
                    if (parcel.readInt() != 0) {
                        Bundle bundle2 = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    throw null;
                }
                parcel.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                parcel.createTypedArrayList(DetectEntry.CREATOR);
                if (parcel.readInt() != 0) {
                    Bundle bundle3 = Bundle.CREATOR.createFromParcel(parcel);
                }
                throw null;
            }
            parcel.enforceInterface("com.alipay.zoloz.smile2pay.detect.IDetectCallback");
            parcel.readInt();
            parcel.readInt();
            if (parcel.readInt() != 0) {
                Bundle bundle4 = Bundle.CREATOR.createFromParcel(parcel);
            }
            throw null;
        } catch (Throwable th) {
            // Lets any throwable, checked ones included, leave onTransact unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type only
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
