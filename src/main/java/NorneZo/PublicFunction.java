/*
 * Provides a static helper that joins the leading parts of two byte arrays into a newly allocated
 * array.
 */
package NorneZo;

import android.content.Context;

import java.util.ArrayList;

public class PublicFunction {

    public PublicFunction(Context applicationContext) {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
    }

    /**
     * A null first still reserves firstLength zero bytes at the front, e.g. (null, 2, {7}, 1)
     * gives {0, 0, 7}.
     */
    public static byte[] concatBytes(byte[] first, int firstLength, byte[] second, int secondLength) {
        byte[] result = new byte[firstLength + secondLength];
        if (first != null) System.arraycopy(first, 0, result, 0, firstLength);
        System.arraycopy(second, 0, result, firstLength, secondLength);
        return result;
    }

    public PublicFunction() {}
}
