/*
 * Reads the printer's volume level. A 20-byte all-zero reply means not supported.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class VolumeInfoGetter extends BaseInfoGetter {

    public VolumeInfoGetter(int printerType) {
        super(printerType);
    }

    @Override
    public int getVolumeLevel(OutputStream outputStream, InputStream inputStream, final Callback callback) {
        byte[] result = DataSend.getVolumeLevel(outputStream, inputStream, callback, false);
        // An all-zero 20-byte reply returns -3.
        if (Arrays.equals(new byte[20], result)) {
            return -3;
        }
        // 去掉头部信息
        result = DataCheck.parseContainHeadData(result, PrinterConstants.VOLUME_LEVEL_HEAD);
        // After the volume head is removed, exactly one byte must remain and is returned as a
        // signed byte; any other length gives -1.
        if (result.length == 1) {
            return result[0];
        }
        return -1;
    }

}
