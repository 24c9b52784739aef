/*
 * Holds four integer settings, regionId, kapNum, keySystem and keyId, as a CStruct with plain
 * getters and setters.
 */
package com.landicorp.android.eptapi.card.data;

import com.landicorp.android.eptapi.utils.CStruct;

public class MagAuthKey extends CStruct {
    private int kapNum;
    private int keyId;
    private int keySystem;
    private int regionId;

    public MagAuthKey(int regionId, int kapNum, int keySystem, int keyId) {
        this.regionId = regionId;
        this.kapNum = kapNum;
        this.keySystem = keySystem;
        this.keyId = keyId;
    }

    /**
     * The short form sets regionId and keySystem to 0.
     */
    public MagAuthKey(int kapNum, int keyId) {
        this.regionId = 0;
        this.kapNum = kapNum;
        this.keySystem = 0;
        this.keyId = keyId;
    }

    @Override
    public String[] getDeclaredMemberNames() {
        return new String[]{"regionId", "kapNum", "keySystem", "keyId"};
    }

    public int getKapNum() {
        return this.kapNum;
    }

    public int getKeyId() {
        return this.keyId;
    }

    public int getKeySystem() {
        return this.keySystem;
    }

    public int getRegionId() {
        return this.regionId;
    }

    public void setKapNum(int kapNum) {
        this.kapNum = kapNum;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setKeySystem(int keySystem) {
        this.keySystem = keySystem;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
