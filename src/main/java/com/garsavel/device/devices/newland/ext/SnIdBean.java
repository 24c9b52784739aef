/*
 * Serializable record of card number, password, device name and serial number;
 * StarPOSDeviceService caches one under the key SNID.
 */
package com.garsavel.device.devices.newland.ext;

import java.io.Serializable;

public class SnIdBean implements Serializable {
    private static final long serialVersionUID = 1001L;
    public String cardNum;
    public String pass;
    public String posName;
    public String snId;
    public int block = -1;
    public String cardType = "2";
}
