/*
 * Describes one payment request or result: an amount, a currency, a reference id, a status, a
 * linked Transaction and several flags that steer how the payment is run. Setters return the
 * object for chaining, and the object moves between processes as a Parcel. writeToParcel and the
 * Parcel constructor share a fixed field order, with alterType written last.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {

    /**
     * Starts with an amount of 0, all references null and every flag false.
     */
    public Payment() {
    }

    /**
     * 金额(分为单位)
     */
    private long amount;

    /**
     * 货币代码
     */
    private String currency;

    /**
     * 支付序列号
     */
    private String referenceId;

    /**
     * 交易状态
     */
    private PaymentStatus status;

    /**
     * 交易
     */
    private Transaction transaction;

    /**
     * 仅授权
     */
    private boolean authzOnly;

    /**
     * 备注
     */
    private String notes;

    /**
     * 是否跳过收据明细界面
     */
    private boolean skipReceiptScreen;

    /**
     * 是否使用手动输入卡号
     */
    private boolean manualEntry;

    /**
     * 是否修改为{@link PaymentType}类型
     */
    private boolean alterType;

    /**
     * 支付类型
     */
    private PaymentType paymentType;

    public long getAmount() {
        return amount;
    }

    /**
     * The amount is not checked, so zero or negative values pass through unchanged.
     */
    public Payment setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public Payment setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Payment setReferenceId(String refeRenceId) {
        this.referenceId = refeRenceId;
        return this;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public Payment setStatus(PaymentStatus status) {
        this.status = status;
        return this;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public Payment setTransaction(Transaction transaction) {
        this.transaction = transaction;
        return this;
    }

    public boolean isAuthzOnly() {
        return authzOnly;
    }

    public Payment setAuthzOnly(boolean authzOnly) {
        this.authzOnly = authzOnly;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public Payment setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public boolean isSkipReceiptScreen() {
        return skipReceiptScreen;
    }

    public Payment setSkipReceiptScreen(boolean skipReceiptScreen) {
        this.skipReceiptScreen = skipReceiptScreen;
        return this;
    }

    public boolean isManualEntry() {
        return manualEntry;
    }

    public Payment setManualEntry(boolean manualEntry) {
        this.manualEntry = manualEntry;
        return this;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Payment setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public boolean isAlterType() {
        return alterType;
    }

    public Payment setAlterType(boolean alterType) {
        this.alterType = alterType;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Payment{" +
                "amount=" + amount +
                ", currency='" + currency + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", status=" + status +
                ", transaction=" + transaction +
                ", authzOnly=" + authzOnly +
                ", notes='" + notes + '\'' +
                ", skipReceiptScreen=" + skipReceiptScreen +
                ", manualEntry=" + manualEntry +
                ", paymentType=" + paymentType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format (amount, currency, referenceId, status, transaction,
        // authzOnly, notes, skipReceiptScreen, manualEntry, paymentType, alterType), and the
        // Parcel constructor must read in the same sequence.
        dest.writeLong(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.referenceId);
        // writeParcelable records the class name along with the value, so the reader needs the
        // matching class loader; a null status or transaction is written as null and read back as
        // null.
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.transaction, flags);
        // Each boolean travels as one byte, 1 for true and 0 for false, and is read back as true
        // when the byte is nonzero.
        dest.writeByte((byte) (this.authzOnly ? 1 : 0));
        dest.writeString(this.notes);
        dest.writeByte((byte) (this.skipReceiptScreen ? 1 : 0));
        dest.writeByte((byte) (this.manualEntry ? 1 : 0));
        // PaymentType is written with writeSerializable rather than through its Parcelable form,
        // so the reader must use readSerializable, as the constructor does.
        dest.writeSerializable(this.paymentType);
        dest.writeByte((byte) (this.alterType ? 1 : 0));
    }

    public Payment(Parcel in) {
        this.amount = in.readLong();
        this.currency = in.readString();
        this.referenceId = in.readString();
        // Passing each class's loader lets readParcelable find the CREATOR of PaymentStatus and of
        // Transaction.
        this.status = in.readParcelable(PaymentStatus.class.getClassLoader());
        this.transaction = in.readParcelable(Transaction.class.getClassLoader());
        this.authzOnly = in.readByte() != 0;
        this.notes = in.readString();
        this.skipReceiptScreen = in.readByte() != 0;
        this.manualEntry = in.readByte() != 0;
        // A null paymentType comes back as null from readSerializable.
        this.paymentType = (PaymentType) in.readSerializable();
        // Only the last field is guarded: if reading it throws, the exception is printed,
        // alterType keeps its default of false, and the rest of the payment is kept.
        try{
            this.alterType = in.readByte() != 0;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates instances during unparceling by delegating to the Parcel constructor.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
