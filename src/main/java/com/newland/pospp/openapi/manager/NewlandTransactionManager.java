/*
 * Turns the remote transaction service's operations (sale, query, detail display, refund,
 * settlement, void and pre-authorization completion) into asynchronous calls that report through
 * INewlandTransactionCallback. Every operation follows one path: arguments are checked on the
 * caller's thread, then a Task holding the callback goes to the inherited background() helper.
 * That Task's execute() calls the matching remote method with a fresh listener stub that forwards
 * onError and onSuccess to the callback. The only shared state is the service proxy, built from
 * the binder at construction through newInstance. Calendar arguments cross the process boundary as
 * epoch milliseconds.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.Payment;
import com.newland.pospp.openapi.model.PaymentType;
import com.newland.pospp.openapi.services.INewlandTransactionListener;
import com.newland.pospp.openapi.services.INewlandTransactionService;

import java.util.Calendar;

/**
 * <b>交易管理</b>
 * <p>
 *     1.刷卡{@link #startPayment(Payment, INewlandTransactionCallback)} <br>
 *     2.查询交易{@link #queryPayment(PaymentType, String, INewlandTransactionCallback)} | {@link #queryPayment(String, INewlandTransactionCallback)}<br>
 *     3.查看交易详情{@link #displayPayment(PaymentType, String, INewlandTransactionCallback)} | {@link #displayPayment(String, INewlandTransactionCallback)}<br>
 *     4.退货{@link #refundPayment(PaymentType, String, Calendar, INewlandTransactionCallback)} | {@link #refundPayment(PaymentType, String, Calendar, long, INewlandTransactionCallback)}<br>
 *     5.结算{@link #settlePayment(INewlandTransactionCallback)}<br>
 *     6.取消交易{@link #voidPayment(String, INewlandTransactionCallback)}<br>
 *     7.预授权完成{@link #authComplete(String, Calendar, long, INewlandTransactionCallback)}<br>
 * </p>
 */
final class NewlandTransactionManager extends AbstractServiceManager implements INewlandTransactionManager {

    /**
     * Holds the same fully qualified name as the AIDL service interface that the proxy below
     * speaks to.
     */
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandTransactionService";
    /**
     * Set once in the constructor and read by every operation's Task, so all calls from one
     * instance go to the same remote service.
     */
    private INewlandTransactionService service;

    private NewlandTransactionManager(IBinder binder){
        // Per standard AIDL behaviour, asInterface returns the local implementation when the
        // binder lives in this process and a proxy otherwise, and returns null for a null binder.
        this.service = INewlandTransactionService.Stub.asInterface(binder);
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance; callers
     * receive the INewlandTransactionManager interface rather than this class.
     */
    public static INewlandTransactionManager newInstance(IBinder binder){
        return new NewlandTransactionManager(binder);
    }

    /**
     * @see INewlandTransactionManager#startPayment(Payment, INewlandTransactionCallback)
     * */
    @Override
    public void startPayment(Payment payment, INewlandTransactionCallback callback) {
        // This check runs before background(), so a null payment surfaces as an exception thrown
        // to the caller rather than as an onError on the callback; the other operations validate
        // the same way.
        if (payment == null) {
            throw new IllegalArgumentException("payment can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // Each call creates a new Stub, a binder object sent to the remote service, which
                // calls it back later; incoming binder calls normally run on a binder thread, not
                // the caller's thread.
                NewlandTransactionManager.this.service.startPayment(payment, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        // The callback passed into execute() is the one that receives the result;
                        // the listener adds no mapping or filtering of its own.
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#queryPayment(PaymentType, String ,INewlandTransactionCallback)
     * */
    @Override
    public void queryPayment(PaymentType type, String voucherNo, INewlandTransactionCallback callback) {
        // The voucher number is only checked for null, so an empty string still reaches the
        // service.
        if (type==null){
            throw new IllegalArgumentException("type can't null");
        }
        if (voucherNo==null){
            throw new IllegalArgumentException("voucherNo can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // This overload looks up the payment by type plus voucher number, while the next
                // one uses a reference ID through a separately named remote method.
                service.queryPayment(type, voucherNo, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#queryPayment(String, INewlandTransactionCallback)
     * */
    @Override
    public void queryPayment(String referenceId, INewlandTransactionCallback callback) {
        // Lookup by reference ID needs no PaymentType, so only the ID is validated here.
        if (referenceId==null){
            throw new IllegalArgumentException("referenceId can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                service.queryPaymentByReferenceId(referenceId, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#displayPayment(PaymentType, String, INewlandTransactionCallback)
     * */
    @Override
    public void displayPayment(PaymentType type, String voucherNo, INewlandTransactionCallback callback) {
        if (type==null){
            throw new IllegalArgumentException("type can't null");
        }
        if (voucherNo==null){
            throw new IllegalArgumentException("voucherNo can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // displayPayment mirrors queryPayment's two lookups but calls the service's
                // display methods, returning the payment through the same listener shape.
                service.displayPayment(type, voucherNo, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#displayPayment(String, INewlandTransactionCallback) 
     * */
    @Override
    public void displayPayment(String referenceId, INewlandTransactionCallback callback) {
        if (referenceId == null) {
            throw new IllegalArgumentException("referenceId can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // As with the other reference-ID call, an empty referenceId passes the null check
                // and goes to the service unchanged.
                service.displayPaymentByReferenceId(referenceId, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#refundPayment(PaymentType, String, Calendar, INewlandTransactionCallback) 
     * */
    @Override
    public void refundPayment(PaymentType type, String refNo, Calendar transTime, INewlandTransactionCallback callback) {
        // Delegates with -1 in the amount slot, so both refund overloads share one validation and
        // remote path.
        refundPayment(type, refNo, transTime, -1L, callback);
    }

    /**
     * @see INewlandTransactionManager#refundPayment(PaymentType, String, Calendar, long,  INewlandTransactionCallback)
     * */
    @Override
    public void refundPayment(PaymentType paymentType, String refNo, Calendar transTime, long transAmount, INewlandTransactionCallback callback) {
        // All three object arguments are checked here; transAmount is not range-checked, so -1
        // from the shorter overload, zero or any negative value reaches the service as given.
        if (paymentType ==null){
            throw new IllegalArgumentException("paymentType can't null");
        }
        if (refNo == null) {
            throw new IllegalArgumentException("refNo can't null");
        }
        if (transTime==null){
            throw new IllegalArgumentException("date can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // getTimeInMillis sends an absolute instant, so the Calendar's time zone and
                // fields are not passed on; for example, two Calendars for the same instant in
                // different zones produce the same argument.
                service.refundPayment(paymentType, refNo, transTime.getTimeInMillis(), transAmount, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#settlePayment(INewlandTransactionCallback)
     * */
    @Override
    public void settlePayment(INewlandTransactionCallback callback) {
        // Settlement takes no input, so nothing is validated before the task is queued.
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                service.settlePayment(new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#voidPayment(String, INewlandTransactionCallback) 
     * */
    @Override
    public void voidPayment(String voucherNo, INewlandTransactionCallback callback) {
        if (voucherNo==null){
            throw new IllegalArgumentException("voucherNo can't null");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // Voiding works from the voucher number alone, with no payment type or time.
                service.voidPayment(voucherNo, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * @see INewlandTransactionManager#authComplete(String, Calendar, long, INewlandTransactionCallback) 
     * */
    @Override
    public void authComplete(String authCode, Calendar transTime, long amount, INewlandTransactionCallback callback) {
        // The exception text says approvalCode although the parameter is authCode.
        if (authCode==null){
            throw new IllegalArgumentException("approvalCode can't null");
        }
        if (transTime==null){
            throw new IllegalArgumentException("date can't null");
        }
        // The amount must be strictly positive: 1 passes, while 0 or -5 throws before any remote
        // call is made.
        if (amount<=0){
            throw new IllegalArgumentException("amount must > 0");
        }
        background(new Task<INewlandTransactionCallback>(callback) {
            @Override
            public void execute(INewlandTransactionCallback callback) throws RemoteException {
                // The amount is passed as the same long that was validated, and the time as epoch
                // milliseconds, as in refundPayment.
                service.authComplete(authCode, transTime.getTimeInMillis(), amount, new INewlandTransactionListener.Stub() {
                    @Override
                    public void onError(NewlandError e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Payment result) {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    @Override
    public ServiceManagerType type(){
        // Identifies this manager as the transaction kind; ServiceManagerType compares by its
        // string, so any instance built with "TRANSACTION" is equal to this one.
        return ServiceManagerType.TRANSACTION;
    }
}
