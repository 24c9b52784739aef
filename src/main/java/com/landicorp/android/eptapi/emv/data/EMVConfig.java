/*
 * Pairs an int identifier with a fixed 600-byte configuration buffer as a CStruct, naming the id
 * first and the data second.
 */
package com.landicorp.android.eptapi.emv.data;

import com.landicorp.android.eptapi.utils.CStruct;

public class EMVConfig extends CStruct {
    private int configId;
    private byte[] configData;

    public EMVConfig() {
        // The buffer is sized once here; setConfigData hands this array to setBytes and never
        // reassigns the field.
        this.configData = new byte[600];
    }

    public byte[] getConfigData() {
        return this.configData;
    }

    public int getConfigId() {
        return this.configId;
    }

    @Override // com.landicorp.android.eptapi.utils.CStruct
    public String[] getDeclaredMemberNames() {
        return new String[]{"configId", "configData"};
    }

    public void setConfigData(byte[] configData) {
        setBytes(this.configData, configData);
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }
}
