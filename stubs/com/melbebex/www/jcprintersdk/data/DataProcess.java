// Stand-in for the label-printer SDK's reply state (com.melbebex.www.jcprintersdk.data.DataProcess): the printer
// error codes that the running job has chosen to ignore (the reply checks that read them are not in the tree).
package com.melbebex.www.jcprintersdk.data;

public final class DataProcess {
    private static volatile byte[] ignoredErrors = new byte[0];

    private DataProcess() {
    }

    public static void setIgnoredErrors(byte[] errors) {
        ignoredErrors = errors == null ? new byte[0] : errors.clone();
    }

}
