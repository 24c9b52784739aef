// Stand-in for the label-printer SDK's frame builder (com.melbebex.www.jcprintersdk.data.DataGenerator): the
// printer's error frame for a code (command word 0xDB, the code at offset 4, as the tree's reply checks read it),
// which the print tasks look for in what the printer sends back.
package com.melbebex.www.jcprintersdk.data;

public final class DataGenerator {
    private DataGenerator() {
    }

    public static byte[] generateAbnormalResponse(int errorCode) {
        return new NiimbotSppPacket((byte) 0xDB, new byte[]{(byte) errorCode}).toBytes();
    }
}
