/*
 * Builds text printer commands and hands each one to the shared PrinterTransport. The inner
 * classes read and write the outer fields: moveTo stores its x in yOffset, and printBitmap later
 * uses it, with gap and step, to space repeated copies. readStatus sends a query and parses the
 * reply as a hex status; the print method lookup relies on it. printBitmap packs the bitmap into
 * 32-bit-aligned rows, sets the padding bits and flips the rows before sending.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;

import com.snbc.sdk.barcode.enumeration.PaperMode;
import com.snbc.sdk.barcode.enumeration.PrintMethod;
import com.snbc.sdk.barcode.enumeration.PrinterDirection;
import com.snbc.sdk.unit.PrnUnit;

import java.io.IOException;
import java.util.Arrays;

public class BpleCommandBuilder {
    public PrinterTransport output;
    public int yOffset;
    public int step;
    public int gap;

    /**
     * step 1 and gap 0 make printBitmap send a single copy and moveTo send x unchanged.
     */
    public BpleCommandBuilder(PrinterTransport btOutput) {
        output = null;
        step = 1;
        gap = 0;
        PrnUnit unit = PrnUnit.Dot; // 打印计量单位设置
        output = btOutput;
    }

    public static BpleCommandBuilder create(PrinterTransport output) {
        return new BpleCommandBuilder(output);
    }

    public String toString() {
        return new String("BPLE");
    }

    /**
     * Sends the command and then CRLF, and reads up to 1024 bytes. It takes 4 bytes starting 6
     * from the end, or the first 4 if 6 bytes or fewer came back, and parses them as hex. For
     * example, a 10-byte reply ending "0002\r\n" yields 2.
     */
    public int readStatus(String command) throws IOException {
        output.open(command);
        output.open("\r\n");
        byte buffer[] = new byte[1024];
        int cnt = output.writeAndReadStatus(buffer, "\r\n");
        if (cnt <= 0) {
            throw new IllegalArgumentException();
        }
        byte out[] = new byte[4];
        if (cnt > 6) System.arraycopy(buffer, cnt - 6, out, 0, 4);
        else System.arraycopy(buffer, 0, out, 0, 4);
        String response = new String(out);
        return Integer.valueOf(response, 16);
    }

    public class PrintMethodReader implements PrintMethodProvider {

        @Override
        public PrintMethod getPrintMethod() throws IOException {
            // The parsed status indexes PrintMethod.values(), so a value past the last constant
            // throws ArrayIndexOutOfBoundsException.
            int type = readStatus(new String("~~WN00@eep,r,0D,0,1~"));
            return PrintMethod.values()[type];
        }
    }

    public class ProtocolPlaceholder implements PrinterMarker {
    }

    public class StatusPlaceholder implements PrinterFeatureMarker {
    }

    public class PositionWriter implements PositionControl {

        @Override
        public void setPosition(int x, int y) throws IOException {
            int x2 = x;
            int y2 = y;
            if (x2 < 0) {
                throw new IllegalArgumentException();
            }
            if (y2 < 0) {
                throw new IllegalArgumentException();
            }
            output.open(String.format("P%d,%d\r\n", x2, y2));
        }

        @Override
        public void retractPaper() throws IOException {
            // Always throws, so callers cannot retract paper with this command set.
            throw new IOException("Not Supported");
        }

        @Override
        public void reset() throws IOException {
            output.open(new String("~wn25@printpcs,s,a\r\n"));
        }
    }

    public class BitmapPrinter implements BitmapWriter {

        @Override
        public void moveTo(int x, int y) throws IOException {
            int offset = (step - 1) * gap + step * x;
            output.open(String.format("q%d\r\n", offset));
            yOffset = x;
        }

        @Override
        public void printBitmap(int x, int y, Bitmap bitmap) throws IOException {
            int x2 = x;
            int y2 = y;
            Bitmap bitmap2 = bitmap;
            if (bitmap2 == null) {
                throw new IllegalArgumentException();
            }
            int width = bitmap2.getWidth();
            int height = bitmap2.getHeight();
            // Rounds the row width up to a multiple of 32 bits and converts it to bytes. For
            // example, width 100 gives 128 bits, so 16 bytes.
            int bytesPerWdith = ((width + 31) / 32) * 32 / 8;
            byte[] buffer = new byte[(height * bytesPerWdith)];
            Arrays.fill(buffer, (byte) 0);

            if (new BitmapEncoder().encode(bitmap2, buffer) < 0) {
                throw new IllegalArgumentException();
            }
            byte mask[] = {((byte) 128), 64, 32, 16, 8, 4, 2, 1};
            // 行尾补齐部分的位置1
            int row = 0;
            // Sets every padding bit past the image width to 1, most significant bit first. With
            // width 100, bits 100 to 127 of each row are set: the low four bits of byte 12 and all
            // of bytes 13 to 15.
            while (row < height) {
                int i = width;
                while (true) {
                    if (i >= 8 * bytesPerWdith) {
                        break;
                    }
                    int b = (i / 8) + (row * bytesPerWdith);
                    buffer[b] = (byte) (buffer[b] | mask[i & 7]);
                    i++;
                }
                row++;
            }
            // Swaps row j with row height-1-j, which flips the image vertically; for an odd height
            // the middle row stays in place.
            for (int j = 0; j < height / 2; j++) {
                byte[] temp = new byte[bytesPerWdith];
                System.arraycopy(buffer, ((height - j) - 1) * bytesPerWdith, temp, 0, bytesPerWdith);
                System.arraycopy(buffer, j * bytesPerWdith, buffer, ((height - j) - 1) * bytesPerWdith, bytesPerWdith);
                System.arraycopy(temp, 0, buffer, j * bytesPerWdith, bytesPerWdith);
            }
            int offsetStepY = y2;
            // Sends step copies, each moved right by gap plus the stored yOffset. A failed buffer
            // write is only printed, so the closing CRLF is still sent.
            for (int i2 = 0; i2 < step; i2++) {
                if (i2 > 0) {
                    x2 = (gap + x2) + yOffset;
                }
                output.open(String.format("GW%d,%d,%d,%d,", x2, offsetStepY, bytesPerWdith, height));
                try {
                    output.write(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                output.open(new String("\r\n"));
            }
        }
    }
    public class LabelSettingsWriter implements FrameCommands {

        @Override
        public void setDensity(int k) throws IOException {
            // Replaces k with the index of the nearest table value, and ties go to the lower
            // index. For example, 10 lies between 8 and 12 at equal distance, so it gives index 7,
            // while 11 gives 8. Values above 30 become 30 and then index 15. A negative k matches
            // no interval and is sent unchanged.
            int[] s = {0, 1, 2, 3, 4, 5, 6, 8, 12, 14, 15, 16, 18, 20, 26, 30};
            if (k > 30) k = 30;
            // 取最接近的浓度档位
            for (int i2 = 0; i2 < s.length - 1; i2++) {
                if (k >= s[i2] && k <= s[i2 + 1]) {
                    if (k - s[i2] > s[i2 + 1] - k) {
                        k = i2 + 1;
                    } else {
                        k = i2;
                    }
                    break;
                }
            }
            output.open(String.format("D%d\r\n", k));
        }

        @Override
        public void setPaperMode(PaperMode mode) throws IOException {
            String code;
            // WebSensing and Continue have their own codes; every other mode gets the Q1,B16 form.
            if (mode == PaperMode.WebSensing) {
                code = "Q1,16\r\n";
            } else if (mode == PaperMode.Continue) {
                code = "Q1,0\r\n";
            } else {
                code = "Q1,B16\r\n";
            }
            output.open(code);
        }

        @Override
        public void setDirection(PrinterDirection direction) throws IOException {
            // Only Normal sends ZT; every other direction sends ZB.
            String code = direction == (PrinterDirection.Normal) ? "ZT\r\n" : "ZB\r\n";
            output.open(code);
        }
    }
}
