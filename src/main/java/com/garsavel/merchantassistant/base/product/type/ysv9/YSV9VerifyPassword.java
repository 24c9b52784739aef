/*
 * Checks a typed password by encoding it with a digit-based transform and comparing the result
 * with the stored value. verifyPassword turns any exception from the transform into a false
 * result.
 */
package com.garsavel.merchantassistant.base.product.type.ysv9;

import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;

import java.io.UnsupportedEncodingException;

public class YSV9VerifyPassword implements IVerifyPassword {

    /**
     * With bDecrypy true, the source comes back unchanged, and a null source gives "". In the
     * encode direction, every source character must be a decimal digit, otherwise Integer.valueOf
     * throws NumberFormatException.
     */
    private String EncryptPasswordCashierToYuShang(String strSourse, boolean bDecrypy) throws UnsupportedEncodingException {
        if (strSourse == null)
            return "";
        int iLent;
        if (!bDecrypy) {
            String a = String.valueOf((char) 255) + String.valueOf((char) 254);
            a = a.trim();
            iLent = a.length();
            int[] b = new int[iLent];
            for (int i = iLent; i >= 1; i--) {
                b[i - 1] = a.substring(i-1, i).toCharArray()[0];
            }

            int da = 0;

            iLent = strSourse.length();
            byte[] db = new byte[iLent];
            for (int i = 1; i <= iLent; i++) {
                da = Integer.valueOf(strSourse.substring(i - 1,i));
                // Byte i is the key code at position i modulo the key length, minus the digit,
                // minus 48. The resulting bytes are then decoded as GB2312.
                db[i - 1] = (byte) (b[(i - 1) % a.length()] - da - 48);
            }
            String strSourseCononder = new String(db,"gb2312");
            if (EncryptPasswordCashierToYuShang(strSourseCononder, true) != strSourse) {
                return strSourseCononder;
            }
        }

        return strSourse;
    }


    @Override
    public boolean verifyPassword(String localPass, String inputPass) {
        String inputPassAfterDecode = "";
        try {
            inputPassAfterDecode = EncryptPasswordCashierToYuShang(inputPass, false);
            return inputPassAfterDecode.equals(localPass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
