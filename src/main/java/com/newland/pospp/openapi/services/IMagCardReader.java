/*
 * Defines the binder contract for a reader whose ReaderType is SWIPER, with a single remote call,
 * readTrackData. The service subclasses Stub, and clients obtain a Proxy from asInterface. The
 * reply is a count followed by byte arrays. Only a list of exactly three arrays crosses the
 * boundary; any other result reaches the client as null.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.cardreader.ReaderType;

import java.util.ArrayList;
import java.util.List;

public interface IMagCardReader extends IReader, IInterface {

    List<byte[]> readTrackData() throws RemoteException;

    public static abstract class Stub extends Binder implements IMagCardReader {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IMagCardReader";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that a same-process asInterface returns it
            // without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.IMagCardReader interface,
         * generating a proxy if needed.
         */
        public static IMagCardReader asInterface(IBinder obj) {
            // A null binder gives null, a local object is returned as is, and a remote binder is
            // wrapped in a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMagCardReader))) {
                return (IMagCardReader) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_readTrackData: {
                    data.enforceInterface(DESCRIPTOR);
                    List<byte[]> tracksData = readTrackData();
                    reply.writeNoException();
                    // Only a list of exactly three entries is sent. A two-entry list or a null
                    // list is reduced to the count 0 with no arrays, and the Proxy turns that into
                    // a null result.
                    if (tracksData != null && tracksData.size() == 3) {
                        reply.writeInt(3);
                        // Individual entries may still be null. writeByteArray records that, and
                        // the Proxy's createByteArray returns null for that entry.
                        reply.writeByteArray(tracksData.get(0));
                        reply.writeByteArray(tracksData.get(1));
                        reply.writeByteArray(tracksData.get(2));
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    break;
            }
            // Codes other than the two handled above go to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy implementation of IMagCardReader
         *
         */
        public static class Proxy implements IMagCardReader {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ReaderType getReaderType() {
                // Answered locally without a transaction, so getDescription returns "SWIPER".
                return ReaderType.SWIPER;
            }

            @Override
            public String getDescription() {
                return getReaderType().name();
            }

            @Override
            public List<byte[]> readTrackData() throws RemoteException {
                List<byte[]> _tracksData = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_readTrackData, _data, _reply, 0);
                    _reply.readException();
                    // Reads the count first. Any value other than 3 leaves _tracksData null and
                    // reads nothing further.
                    if (_reply.readInt() == 3) {
                        _tracksData = new ArrayList<>();
                        _tracksData.add(_reply.createByteArray());
                        _tracksData.add(_reply.createByteArray());
                        _tracksData.add(_reply.createByteArray());
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _tracksData;
            }
        }

        /**
         * The only call code, at offset 0 from FIRST_CALL_TRANSACTION, shared by Proxy and Stub.
         */
        static final int TRANSACTION_readTrackData = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
