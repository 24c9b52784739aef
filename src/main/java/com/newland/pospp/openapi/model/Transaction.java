/*
 * Holds one transaction record, with timestamps, status, amount, card and terminal reference
 * numbers and card type, and passes it between processes as a Parcelable. Each setter returns the
 * same instance so calls can be chained. writeToParcel and the Parcel constructor walk the
 * thirteen fields in one fixed order, so both must change together.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class Transaction implements Parcelable {
    /**
     * The Calendar fields are parcelled by Java serialization, so each keeps its time zone along
     * with the instant.
     */
    private Calendar createdAt;
    private Calendar updatedAt;
    private TransactionStatus transactionStatus;
    private long amount;
    private String notes;
    private String approvalCode;
    private String cardNo;
    private String batchNo;
    private String merchantNo;
    private String terminalNo;
    private String voucherNo;
    private String refNo;
    private CardType cardType;

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public Transaction setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public Transaction setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public Transaction setTransactionStatus(TransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
        return this;
    }

    public long getAmount() {
        return amount;
    }

    public Transaction setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public Transaction setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public Transaction setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
        return this;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Transaction setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public Transaction setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public Transaction setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
        return this;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public Transaction setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
        return this;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public Transaction setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
        return this;
    }

    public String getRefNo() {
        return refNo;
    }

    public Transaction setRefNo(String refNo) {
        this.refNo = refNo;
        return this;
    }

    public CardType getCardType() {
        return cardType;
    }

    public Transaction setCardType(CardType cardType) {
        this.cardType = cardType;
        return this;
    }

    public Transaction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable accepts null, so an unset timestamp, status or card type is written
        // and read back as null.
        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.updatedAt);
        // The status goes through Java serialization rather than writeParcelable. As a result,
        // TransactionStatus's own CREATOR, with its UNKNOWN fallback, is not used on this path.
        dest.writeSerializable(this.transactionStatus);
        // amount is written as a raw long between the serialized and string fields, so its
        // position in this sequence must stay in step with readLong in the constructor.
        dest.writeLong(this.amount);
        dest.writeString(this.notes);
        dest.writeString(this.approvalCode);
        dest.writeString(this.cardNo);
        dest.writeString(this.batchNo);
        dest.writeString(this.merchantNo);
        dest.writeString(this.terminalNo);
        dest.writeString(this.voucherNo);
        dest.writeString(this.refNo);
        dest.writeSerializable(this.cardType);
    }

    public Transaction(Parcel in) {
        // Each cast expects the writer to have put the same type in the same slot, and a mismatch
        // throws ClassCastException.
        this.createdAt = (Calendar) in.readSerializable();
        this.updatedAt = (Calendar) in.readSerializable();
        this.transactionStatus = (TransactionStatus) in.readSerializable();
        this.amount = in.readLong();
        this.notes = in.readString();
        this.approvalCode = in.readString();
        this.cardNo = in.readString();
        this.batchNo = in.readString();
        this.merchantNo = in.readString();
        this.terminalNo = in.readString();
        this.voucherNo = in.readString();
        this.refNo = in.readString();
        // Only the card type read is guarded. If it throws, the trace is printed and cardType is
        // null while every earlier field is kept; a failure on any earlier field instead
        // propagates to the caller.
        try {
            this.cardType = (CardType) in.readSerializable();
        } catch (Exception e) {
            e.printStackTrace();
            this.cardType = null;
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array for the framework to fill.
     */
    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
