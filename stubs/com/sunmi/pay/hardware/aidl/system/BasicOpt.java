package com.sunmi.pay.hardware.aidl.system;

import android.os.IInterface;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): the basic system service.
 */
public interface BasicOpt extends IInterface {
}
