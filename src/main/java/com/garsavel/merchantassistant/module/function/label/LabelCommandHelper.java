/*
 * Wraps a gprinter LabelCommand, appending raw bytes to its command list and turning a bitmap into
 * a TSC BITMAP command.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.gprinter.command.LabelCommand;

public class LabelCommandHelper {
    private final LabelCommand labelCommand;

    public LabelCommandHelper(LabelCommand labelCommand) {
        this.labelCommand = labelCommand;
    }

    /**
     * 添加自定义指令
     */
    public void addUserCommand(byte[] userCommand) {
        // Null or empty input is ignored; otherwise each byte is appended, in order, to the
        // command's byte list.
        if (userCommand != null && userCommand.length > 0) {
            for (byte b : userCommand) {
                labelCommand.getCommand().add(b);
            }
        }
    }

    public byte[] getTscCommandForBitMap(int x, int y, int width, Bitmap bitmap) {
        // Rounds the width up to a whole number of bytes, so 203 becomes 208.
        width = (width + 7) / 8 * 8;
        // Keeps the aspect ratio with integer math: a 400x200 bitmap at width 208 gets height 104.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        bitmap = imaging.ImageDithering.scaleBitmap(width, height, bitmap);
        byte[] bytes = null;
        try {
            int bitWidth = (int) Math.ceil(bitmap.getWidth() / 8.0f);
            int imageHeight = bitmap.getHeight();
            String sendBuffer = "BITMAP " + x + "," + y + "," + bitWidth + "," + imageHeight + ",";
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            byte[] mbyte = new byte[imageHeight * bitWidth];
            int mbyteIndex = 0;
            int[] pixels = new int[bmpWidth * bmpHeight];
            bitmap.getPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
            for (int iAryRow = 0; iAryRow < bmpHeight; iAryRow++) {
                for (int iAryClo = 0; iAryClo < bitWidth; iAryClo++) {
                    // Each byte starts as 0xff and takes one bit per pixel, shifted in from the
                    // right: red below 200 writes 0 and anything lighter writes 1, so set bits
                    // mark light pixels.
                    mbyte[mbyteIndex] = (byte) 0xff;
                    for (int iBitClo = 0; iBitClo < 8; iBitClo++) {
                        int bmpClo = iAryClo * 8 + iBitClo;
                        if (bmpClo < bmpWidth) {
                            int red = Color.red(pixels[(iAryRow * bmpWidth) + bmpClo]);
                            if (red < 200) {
                                mbyte[mbyteIndex] = (byte) ((mbyte[mbyteIndex] << 1) & (~(0x01)));
                            } else {
                                mbyte[mbyteIndex] = (byte) ((mbyte[mbyteIndex] << 1) | 0x01);
                            }
                        }
                    }
                    mbyteIndex++;
                }
            }
            sendBuffer += "0,";
            // The header is plain ASCII, so GB18030 yields the same bytes, and the pixel bytes
            // follow it directly.
            byte[] sendBuffer1 = sendBuffer.getBytes("GB18030");
            bytes = new byte[sendBuffer1.length + bitWidth * imageHeight];
            System.arraycopy(sendBuffer1, 0, bytes, 0, sendBuffer1.length);
            System.arraycopy(mbyte, 0, bytes, sendBuffer1.length, mbyte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

}
