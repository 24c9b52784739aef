package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.Payment;
import com.newland.pospp.openapi.model.PaymentType;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandTransactionService: payment transaction service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandTransactionService extends IInterface {

    void startPayment(Payment payment, INewlandTransactionListener listener) throws RemoteException;

    void queryPayment(PaymentType type, String voucherNo, INewlandTransactionListener listener) throws RemoteException;

    void queryPaymentByReferenceId(String referenceId, INewlandTransactionListener listener) throws RemoteException;

    void displayPayment(PaymentType type, String voucherNo, INewlandTransactionListener listener) throws RemoteException;

    void displayPaymentByReferenceId(String referenceId, INewlandTransactionListener listener) throws RemoteException;

    void refundPayment(PaymentType type, String refNo, long transTime, long amount, INewlandTransactionListener listener) throws RemoteException;

    void settlePayment(INewlandTransactionListener listener) throws RemoteException;

    void voidPayment(String voucherNo, INewlandTransactionListener listener) throws RemoteException;

    void authComplete(String authCode, long transTime, long amount, INewlandTransactionListener listener) throws RemoteException;

    /**
     * No onTransact is overridden, so a transaction from another process gets only Binder's
     * default handling and never reaches startPayment or the other methods.
     */
    abstract class Stub extends Binder implements INewlandTransactionService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandTransactionService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy.
         */
        public static INewlandTransactionService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandTransactionService ? (INewlandTransactionService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
