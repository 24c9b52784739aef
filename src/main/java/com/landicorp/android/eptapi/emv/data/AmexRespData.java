/*
 * Holds one fixed-layout response record of card transaction data on top of the CStruct base: byte
 * arrays of set sizes plus single-byte flags, outcomes and lengths. getDeclaredMemberNames gives
 * the base every field name in an order that differs from the order the fields are declared in.
 * Each array getter hands back the stored array itself, except the two variable-length items,
 * which are cut to their length byte. clone delegates to the base and yields null if cloning is
 * refused.
 */
package com.landicorp.android.eptapi.emv.data;

import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.CStruct;

public class AmexRespData extends CStruct {
    /**
     * Room for up to 16 bytes; getDFName returns only the first cLenDFName of them.
     */
    private byte[] tDFName = new byte[16];
    private byte[] tTrack2 = new byte[19];
    private byte[] tAC = new byte[8];
    /**
     * Room for up to 32 bytes, of which getIssAppData returns the first cLenIssAppData.
     */
    private byte[] tIssAppData = new byte[32];
    private byte[] tATC = new byte[2];
    private byte[] tTVR = new byte[5];
    private byte[] tUnpreNumber = new byte[4];
    private byte[] tTransCur = new byte[2];
    private byte[] tDate = new byte[3];
    private byte[] tAmount_AuthN = new byte[6];
    private byte[] tAmount_AuthOthN = new byte[6];
    private byte[] tTmCntrCode = new byte[2];
    private byte[] tCVMR = new byte[3];
    private byte[] tAIP = new byte[2];
    private byte[] tTmCap = new byte[3];
    private byte[] sTmVer = new byte[2];
    private byte[] sTransSN = new byte[4];
    private byte cTranOutcome;
    private byte cCVMOutcome;
    private byte cTranMode;
    /**
     * Length byte for tDFName; getDFName takes this many bytes from the start of the 16-byte
     * array.
     */
    private byte cLenDFName;
    private byte cFlgTrack2;
    private byte cFlgAC;
    private byte cFlgCID;
    private byte cCID;
    private byte cLenIssAppData;
    private byte cFlgATC;
    private byte cFlgTVR;
    private byte cTransType;
    private byte cFlgCVMR;
    private byte cFlgAIP;
    private byte cTmType;

    /**
     * Returns the stored array, not a copy, so writes by the caller change this record; the same
     * holds for every array getter except getDFName and getIssAppData.
     */
    public byte[] getAC() {
        return this.tAC;
    }

    public byte[] getAIP() {
        return this.tAIP;
    }

    public byte[] getATC() {
        return this.tATC;
    }

    public byte[] getAuthAmount() {
        return this.tAmount_AuthN;
    }

    public byte getCID() {
        return this.cCID;
    }

    public byte getCVMOutcome() {
        return this.cCVMOutcome;
    }

    public byte[] getCVMR() {
        return this.tCVMR;
    }

    public byte[] getDFName() {
        // Taken from offset 0 with cLenDFName as the count, so a length byte of 7 yields the first
        // 7 of the 16 bytes.
        return BytesUtil.subBytes(this.tDFName, 0, this.cLenDFName);
    }

    public byte[] getDate() {
        return this.tDate;
    }

    @Override // com.landicorp.android.eptapi.utils.CStruct
    public String[] getDeclaredMemberNames() {
        // This list, not the field declaration order, is the member sequence handed to the base.
        // Here each length or flag byte sits just before its array: cLenDFName precedes tDFName,
        // and cTmType falls between tTmCap and sTmVer.
        return new String[]{"cTranOutcome", "cCVMOutcome", "cTranMode", "cLenDFName", "tDFName", "cFlgTrack2", "tTrack2", "cFlgAC", "tAC", "cFlgCID", "cCID", "cLenIssAppData", "tIssAppData", "cFlgATC", "tATC", "cFlgTVR", "tTVR", "tUnpreNumber", "tTransCur", "cTransType", "tDate", "tAmount_AuthN", "tAmount_AuthOthN", "tTmCntrCode", "cFlgCVMR", "tCVMR", "cFlgAIP", "tAIP", "tTmCap", "cTmType", "sTmVer", "sTransSN"};
    }

    public byte getFlgAC() {
        return this.cFlgAC;
    }

    public byte getFlgAIP() {
        return this.cFlgAIP;
    }

    public byte getFlgATC() {
        return this.cFlgATC;
    }

    public byte getFlgCID() {
        return this.cFlgCID;
    }

    public byte getFlgCVMR() {
        return this.cFlgCVMR;
    }

    public byte getFlgTVR() {
        return this.cFlgTVR;
    }

    public byte getFlgTrack2() {
        return this.cFlgTrack2;
    }

    public byte[] getIssAppData() {
        // Same cut as getDFName, with cLenIssAppData applied to the 32-byte buffer.
        return BytesUtil.subBytes(this.tIssAppData, 0, this.cLenIssAppData);
    }

    public byte[] getOtherAuthAmount() {
        return this.tAmount_AuthOthN;
    }

    public byte[] getTVR() {
        return this.tTVR;
    }

    public byte[] getTermCountryCode() {
        return this.tTmCntrCode;
    }

    public byte[] getTmCap() {
        return this.tTmCap;
    }

    public byte getTmType() {
        return this.cTmType;
    }

    public byte[] getTmVersion() {
        return this.sTmVer;
    }

    public byte[] getTrack2() {
        return this.tTrack2;
    }

    public byte[] getTransCurrency() {
        return this.tTransCur;
    }

    public byte getTransMode() {
        return this.cTranMode;
    }

    public byte getTransOutcome() {
        return this.cTranOutcome;
    }

    public byte[] getTransSN() {
        return this.sTransSN;
    }

    public byte getTransType() {
        return this.cTransType;
    }

    public byte[] getUnpreNumber() {
        return this.tUnpreNumber;
    }

    @Override // com.landicorp.android.eptapi.utils.CStruct
    public AmexRespData clone() {
        try {
            // Relies on the base clone; whether the arrays are shared with the copy depends on
            // that implementation.
            return (AmexRespData) super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone prints the stack trace and returns null, so callers must check the
            // result.
            e.printStackTrace();
            return null;
        }
    }
}
