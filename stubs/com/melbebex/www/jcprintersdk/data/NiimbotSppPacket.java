// Stand-in for the label-printer SDK's reply packet (com.melbebex.www.jcprintersdk.data.NiimbotSppPacket): one
// frame of the printer's serial protocol as the tree builds them (BitmapDataEncoder): 0x55 0x55, command word,
// length, data, XOR of word, length and data, 0xAA 0xAA.
package com.melbebex.www.jcprintersdk.data;

import java.util.ArrayList;
import java.util.List;

public class NiimbotSppPacket {
    private final byte commandWord;
    private final byte[] data;

    public NiimbotSppPacket(byte commandWord, byte[] data) {
        this.commandWord = commandWord;
        this.data = data == null ? new byte[0] : data;
    }

    public byte getCommandWord() {
        return commandWord;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        byte[] frame = new byte[data.length + 7];
        frame[0] = 0x55;
        frame[1] = 0x55;
        frame[2] = commandWord;
        frame[3] = (byte) data.length;
        byte check = (byte) (commandWord ^ data.length);
        for (int i = 0; i < data.length; i++) {
            frame[4 + i] = data[i];
            check ^= data[i];
        }
        frame[4 + data.length] = check;
        frame[5 + data.length] = (byte) 0xAA;
        frame[6 + data.length] = (byte) 0xAA;
        return frame;
    }

    /** The whole frames found in bytes read from the printer; bytes outside a frame and broken frames are skipped. */
    public static NiimbotSppPacket[] parse(byte[] bytes, int length) {
        List<NiimbotSppPacket> packets = new ArrayList<>();
        int i = 0;
        while (i + 7 <= length) {
            if (bytes[i] != 0x55 || bytes[i + 1] != 0x55) {
                i++;
                continue;
            }
            int dataLength = bytes[i + 3] & 0xFF;
            int end = i + 7 + dataLength;
            if (end > length || bytes[end - 2] != (byte) 0xAA || bytes[end - 1] != (byte) 0xAA) {
                i++;
                continue;
            }
            byte[] data = new byte[dataLength];
            System.arraycopy(bytes, i + 4, data, 0, dataLength);
            NiimbotSppPacket packet = new NiimbotSppPacket(bytes[i + 2], data);
            byte[] frame = packet.toBytes();
            if (frame[4 + dataLength] == bytes[i + 4 + dataLength]) {
                packets.add(packet);
            }
            i = end;
        }
        return packets.toArray(new NiimbotSppPacket[0]);
    }
}
