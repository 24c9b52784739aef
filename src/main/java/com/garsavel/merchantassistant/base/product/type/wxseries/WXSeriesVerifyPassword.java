/*
 * Accepts a password when the stored value equals CommonUtils.encryptDes applied to the typed
 * input. A null stored value throws NullPointerException.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;

public class WXSeriesVerifyPassword implements IVerifyPassword {

    @Override
    public boolean verifyPassword(String localPass, String inputPass) {
        return localPass.equals(CommonUtils.encryptDes(inputPass));
    }
}
