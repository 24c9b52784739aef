/*
 * Binder plumbing for a scanner service. ScannerStub decodes incoming transactions on the service
 * side and dispatches them to its IScanner methods, while ScannerStub.Proxy encodes client calls
 * into parcels and sends them through the remote binder. Nullable arguments and results travel
 * behind a one-byte presence flag, 0 for null and 1 otherwise, so each reader must consume flags
 * and values in exactly the order the writer produced them. Proxy methods do not throw
 * RemoteException: they print it and return nothing or null, and a failed scan reports to the
 * listener's onError instead.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

abstract public class ScannerStub extends Binder implements IScanner, IInterface {

    /**
     * Every call checks this interface token, and asInterface uses it as the key for
     * queryLocalInterface.
     */
    private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IScanner";

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION. The two scan overloads need separate codes
     * because the code alone decides which method onTransact runs.
     */
    static final int TRANSACTION_scan0 = FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_scan1 = FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_stop = FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_setCameraLight = FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_getScannerType = FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_getDescription = FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_setCmd = FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getCmd = FIRST_CALL_TRANSACTION + 7;

    public ScannerStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A caller in the same process gets the stub itself, a remote binder is wrapped in a Proxy,
     * and a null binder gives null.
     */
    public static IScanner asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (iInterface != null && iInterface instanceof IScanner) {
            return (IScanner) iInterface;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_scan0: {
                data.enforceInterface(DESCRIPTOR);
                // Both presence flags come first, context then callback, matching realScan's
                // writes. A value follows only when its flag is non-zero.
                boolean contextNull = data.readByte() == (byte) 0;
                boolean callBackNull = data.readByte() == (byte) 0;
                ScannerContext context = contextNull ? null : data.readParcelable(ScannerContext.class.getClassLoader());
                // The callback arrives as a strong binder, and the listener's asInterface turns it
                // into a local object or a proxy.
                INewlandScanListener callBack = callBackNull ? null : INewlandScanListener.Stub.asInterface(data.readStrongBinder());
                scan(callBack);
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_scan1: {
                data.enforceInterface(DESCRIPTOR);
                boolean contextNull = data.readByte() == (byte) 0;
                boolean callBackNull = data.readByte() == (byte) 0;
                ScannerContext context = contextNull ? null
                        : data.readParcelable(ScannerContext.class.getClassLoader());
                INewlandScanListener callBack = callBackNull ? null
                        : INewlandScanListener.Stub.asInterface(data.readStrongBinder());
                scan(context, callBack);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop: {
                data.enforceInterface(DESCRIPTOR);
                stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setCameraLight: {
                data.enforceInterface(DESCRIPTOR);
                // Any non-zero byte counts as true; the proxy always sends 1 or 0.
                boolean open = data.readByte() != (byte) 0;
                setCameraLight(open);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getScannerType: {
                data.enforceInterface(DESCRIPTOR);
                ScannerType type = getScannerType();
                reply.writeNoException();
                // For example, a null type writes only the byte 0 after the exception header. A
                // non-null type writes 1 and then the parcelable, and the proxy's getScannerType
                // reads them back in that order.
                boolean isNull = type == null;
                reply.writeByte((byte) (isNull ? 0 : 1));
                if (!isNull) {
                    reply.writeParcelable(type, 0);
                }
                return true;
            }

            case TRANSACTION_getDescription:
                data.enforceInterface(DESCRIPTOR);
                String desc = getDescription();
                reply.writeNoException();
                boolean isNull = desc == null;
                reply.writeByte((byte) (isNull ? 0 : 1));
                if (!isNull) {
                    reply.writeString(desc);
                }
                return true;
            // Codes without a case here, including any not listed above, go to Binder's default
            // handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public static class Proxy implements IScanner {

        /**
         * The remote binder that every proxy call transacts on; only the constructor sets it.
         */
        protected IBinder mRemote;

        public Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        /**
         * Both scan overloads share realScan and differ only in their transaction code and in
         * whether a context is sent.
         */
        @Override
        public void scan(INewlandScanListener callBack) {
            realScan(TRANSACTION_scan0, null, callBack);
        }

        @Override
        public void scan(ScannerContext context, INewlandScanListener callBack) {
            realScan(TRANSACTION_scan1, context, callBack);
        }

        @Override
        public void setCameraLight(boolean open) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            // The light flag is sent as 1 or 0. A RemoteException is printed and swallowed, so the
            // caller cannot tell that the call failed.
            try {
                _data.writeByte((byte) (open ? 1 : 0));
                mRemote.transact(TRANSACTION_setCameraLight, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void stop() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                // Like setCameraLight, a remote failure here is only printed and never reaches the
                // caller.
                mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public ScannerType getScannerType() {
            Parcel _reply = Parcel.obtain();
            Parcel _data = Parcel.obtain();

            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getScannerType, _data, _reply, 0);
                _reply.readException();
                // A 0 flag means the service returned null; otherwise the parcelable follows. A
                // RemoteException also ends in the final null, so a null result means either no
                // type or a failed call.
                boolean isNull = _reply.readByte() == (byte) 0;
                if (isNull) {
                    return null;
                }
                return _reply.readParcelable(ScannerType.class.getClassLoader());
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return null;
        }

        @Override
        public String getDescription() {
            Parcel _reply = Parcel.obtain();
            Parcel _data = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getDescription, _data, _reply, 0);
                _reply.readException();
                // Same flag scheme as getScannerType, with the same double meaning of null: no
                // description, or a failed call.
                boolean isNull = _reply.readByte() == (byte) 0;
                if (isNull) {
                    return null;
                }
                return _reply.readString();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return null;
        }

        /**
         * Wraps the remote failure in a NewlandError with code 258, so scan listeners receive an
         * error object rather than an exception.
         */
        private NewlandError methodNotFound(RemoteException e) {
            NewlandError error = new NewlandError(258, e);
            return error;
        }

        /**
         * Shared body of both scan overloads. It writes the two presence flags, then the context
         * parcelable and the callback binder when each is present, and sends the parcel under
         * transCode as a blocking call.
         */
        private void realScan(int transCode, ScannerContext context, INewlandScanListener callBack) {
            Parcel _reply = Parcel.obtain();
            Parcel _data = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            boolean callBackNull = callBack == null;
            boolean contextNull = context == null;
            try {
                // The flags come before the values so that onTransact knows what to read before
                // reading it. This order must mirror the stub's reads.
                _data.writeByte((byte) (contextNull ? 0 : 1));
                _data.writeByte((byte) (callBackNull ? 0 : 1));
                if (!contextNull) {
                    _data.writeParcelable(context, 0);
                }
                if (!callBackNull) {
                    _data.writeStrongBinder(callBack.asBinder());
                }
                mRemote.transact(transCode, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
                // On a remote failure, the listener, if there is one, gets onError; without a
                // listener the failure is only printed.
                if (!callBackNull) {
                    callBack.onError(methodNotFound(e));
                }
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
