/*
 * Drives a network printer over a raw TCP socket, through a static bitmap path and instance
 * methods that send PrinterCMD text commands. printBitmap (on a new thread) and
 * printBitmapBlocking (on the caller's thread) both run printBitmapNow. Under one static lock,
 * that method reads the configured IP and port and reconnects through checkOpen. It then sends the
 * pending command string, an optional page-length command, a retract, the bitmap as 24-dot raster
 * bands and a feed, and closes the connection. The instance methods write to the same static
 * socket without the lock and catch only IOException, so they need a socket connected by
 * checkOpen.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.garsavel.merchantassistant.ui.view.PrinterPreview;

import printerconfig.PrinterNetworkConfig;
import toast.ToastUtils2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;

public class WifiPrinter {
    /**
     * Result of the last checkOpen; printBitmapNow assigns it again from that call's return value.
     */
    public static boolean isOpen = false;
    /**
     * Read timeout in milliseconds, applied with setSoTimeout after every connect in checkOpen.
     */
    public static int Net_ReceiveTimeout = 1500;
    /**
     * One socket shared by the static bitmap path and every instance. checkOpen replaces it on
     * each call, and Close sets it to null.
     */
    public static Socket socket;
    /**
     * Static, so it is shared by all instances: the last string an instance method built.
     * printBitmapNow sends it as ASCII before anything else, and it is empty until an instance
     * method runs.
     */
    public static String command = "";
    public byte[] outbytes;
    private byte[] over = {27, 64, 13};//结束打印
    public int POS_OPEN_NETPORT = 9100;// Need port number.
    public int Net_SendTimeout = 1000;
    PrinterCMD pcmd = new PrinterCMD();

    /**
     * Together with PAPER_UNITS_PER_INCH, this converts millimetres to 1/360-inch units: units =
     * mm / 25.4 * 360.
     */
    private static final float MILLIMETERS_PER_INCH = 25.4f;
    private static final int PAPER_UNITS_PER_INCH = 360;
    private static final byte[] RESET = new byte[]{27, 64};
    private static final byte[] OUT = new byte[]{12};
    /**
     * Returned by reference from beforePrintRetractCommand, so writing into the returned array
     * changes every later print.
     */
    private static final byte[] BEFORE_PRINT_RETRACT_THIRTEEN_LINES =
            {27, 106, -16, 13,
             27, 106, 72, 13};
    private static final byte[] AFTER_PRINT_FEED_THIRTEEN_LINES =
            {27, 74, -16, 13,
             27, 74, 72, 13};

    /**
     * Serializes bitmap prints across threads, so two jobs never share the socket at once; the
     * instance methods do not take it.
     */
    private static final Object lock = new Object();

    /**
     * With no paper size, paperSizeCommand yields an empty array and no page-length command is
     * sent.
     */
    public static void printBitmap(Bitmap bitmap, int splitHeight) {
        printBitmap(bitmap, splitHeight, null);
    }

    public static void printBitmap(final Bitmap bitmap, final int splitHeight, final String paperSizeText) {
        // Starts a new thread per call and returns at once. Failures show up only as a toast or a
        // printed stack trace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                printBitmapNow(paperSizeText, bitmap, splitHeight);
            }
        }).start();
    }

    public static void printBitmapBlocking(String paperSizeText, Bitmap bitmap, int splitHeight) {
        // Same work on the caller's thread, so the caller waits for the lock and for all network
        // I/O.
        printBitmapNow(paperSizeText, bitmap, splitHeight);
    }

    private static void printBitmapNow(String paperSizeText, Bitmap drawBitmap, int splitHeight) {
        synchronized (lock) {
            try {
                String ip = PrinterNetworkConfig.getIp();
                String ipPort = PrinterNetworkConfig.getPort();
                // Missing config shows a toast and returns before the socket is touched.
                if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(ipPort)) {
                    ToastUtils2.show("请先配置针式打印机");
                    return;
                }
                // A non-numeric port makes parseInt throw NumberFormatException, which the catch
                // below only prints, with no toast.
                isOpen = checkOpen(ip, Integer.parseInt(ipPort));
                if (isOpen) {
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(command.getBytes(Charset.forName("ASCII")));
                    // An empty array means the size text could not be parsed or is out of range,
                    // so the printer keeps its own page length.
                    byte[] paperSizeCommand = paperSizeCommand(paperSizeText);
                    if (paperSizeCommand.length > 0) {
                        outputStream.write(paperSizeCommand);
                    }
                    List<Bitmap> splitBitmap = PrinterPreview.splitBitmap(drawBitmap, splitHeight);
                    // A null or empty split list skips the retract and feed too, but the stream
                    // and socket are still closed.
                    if (splitBitmap != null && splitBitmap.size() > 0) {
                        outputStream.write(beforePrintRetractCommand());
                        for (int i = 0; i < splitBitmap.size(); i++) {
                            // Each piece is converted on its own, and each piece's bytes end with
                            // their own 24-dot feeds.
                            outputStream.write(draw2PxPoint(splitBitmap.get(i)));
                        }
                        outputStream.write(afterPrintFeedCommand());
                    }
                    outputStream.flush();
                    // Closing the socket's output stream also closes the socket. The field stays
                    // non-null, so the next checkOpen takes its close-and-reconnect branch. If a
                    // write throws, these closes are skipped and the socket stays open until that
                    // next checkOpen.
                    outputStream.close();
                    socket.close();
                } else {
                    ToastUtils2.show("打印机连接失败，请检测打印机配置");
                }
            } catch (Exception e) {
                // Every failure inside the lock, including connect and write errors, ends here
                // with only a stack trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * check network connection state
     */
    public static boolean checkOpen(String ip, int ipPort) {
        // Always ends with a new socket. A null one is connected with a 10 s limit; an existing
        // one is closed first and reconnected with the same limit.
        if (socket == null) {
            try {
                Log.e("aaa", "连接开始");
                InetSocketAddress socketAddress = new InetSocketAddress(ip, ipPort);
                socket = new Socket();
                socket.connect(socketAddress, 10 * 1000);
                // The timeout is set only after a successful connect, so the 10 s connect limit
                // and the read timeout are separate.
                socket.setSoTimeout(Net_ReceiveTimeout);
                isOpen = true;
                Log.e("aaa", "连接成功");
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the field keeps the new, unconnected Socket rather than null, so the
                // next call goes through the else branch.
                isOpen = false;
            }
        } else {
            try {
                // If close itself throws, the reconnect is skipped and isOpen becomes false.
                socket.close();
                Log.e("aaa", "socket已存在，重新连接");
                InetSocketAddress socketAddress = new InetSocketAddress(ip, ipPort);
                socket = new Socket();
                socket.connect(socketAddress, 10 * 1000);
                socket.setSoTimeout(Net_ReceiveTimeout);
                isOpen = true;
                Log.e("aaa", "socket已存在，连接成功");
            } catch (Exception e) {
                e.printStackTrace();
                isOpen = false;
            }
        }
        return isOpen;
    }

    public static byte[] beforePrintRetractCommand() {
        return BEFORE_PRINT_RETRACT_THIRTEEN_LINES;
    }

    public static byte[] afterPrintFeedCommand() {
        return AFTER_PRINT_FEED_THIRTEEN_LINES;
    }

    public static byte[] paperSizeCommand(String paperSizeText) {
        int units = paperHeightUnits(paperSizeText);
        // Zero means no parsable height. Above 65535 the value cannot fit the two parameter bytes,
        // so no command is sent.
        if (units <= 0 || units > 65535) {
            return new byte[0];
        }
        // Little-endian split. For 297 mm the units are 4209 = 16 * 256 + 113, so nL is 113 and nH
        // is 16.
        byte nL = (byte) (units & 0xFF);
        byte nH = (byte) ((units >> 8) & 0xFF);
        // ESC ( U sets the unit to 1/360 inch, ESC ( C sets the page length.
        return new byte[]{
                27, 40, 85, 1, 0, 10,
                27, 40, 67, 2, 0, nL, nH
        };
    }

    private static int paperHeightUnits(String paperSizeText) {
        float heightMillimeters = paperHeightMillimeters(paperSizeText);
        if (heightMillimeters <= 0f) {
            return 0;
        }
        // Rounded to the nearest unit: 297 / 25.4 * 360 = 4209.45, which gives 4209.
        return Math.round(heightMillimeters / MILLIMETERS_PER_INCH * PAPER_UNITS_PER_INCH);
    }

    private static float paperHeightMillimeters(String paperSizeText) {
        if (paperSizeText == null || paperSizeText.length() == 0) {
            return 0f;
        }
        // "210 x 297mm" becomes "210*297mm" and splits into "210" and "297mm", so the height is
        // 297. Every lowercase x is replaced, not only one between numbers.
        String normalized = paperSizeText.toLowerCase()
                .replace(" ", "")
                .replace("×", "*")
                .replace("x", "*");
        String[] parts = normalized.split("\\*");
        // Text without a separator, such as "A4", gives 0. Parts after the second are ignored.
        if (parts.length < 2) {
            return 0f;
        }
        return parseMillimeters(parts[1]);
    }

    private static float parseMillimeters(String text) {
        // Skips leading non-digits and keeps the first run of digits and dots, stopping at the
        // first other character after it. "297.5mm" gives 297.5.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                builder.append(c);
            } else if (builder.length() > 0) {
                break;
            }
        }
        if (builder.length() == 0) {
            return 0f;
        }
        // A run such as "." or "1.2.3" fails parseFloat and yields 0 instead of throwing.
        try {
            return Float.parseFloat(builder.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    //ESC/POS图片
    public static byte[] draw2PxPoint(Bitmap bit) {
        int widthPx = bit.getWidth();
        int heightPx = bit.getHeight();
        // Each band takes 3 * width data bytes plus 9: a 5-byte ESC * header and a 4-byte feed.
        // The extra 1000 covers the 3 start bytes and the 4 end bytes. Width 100 and height 50
        // give 3 bands, a 1927-byte buffer and 934 bytes used.
        byte[] data = new byte[((heightPx + 23) / 24) * (3 * widthPx + 9) + 1000];
        // ESC 3 0 sets the line spacing to zero, so the paper moves only through the explicit ESC
        // J feeds.
        data[0] = 27;
        data[1] = 51;
        data[2] = 0;
        int p = 3;
        int i = 0;
        // The band count is the number of i below height / 24. Height 48 gives 2 bands and
        // height 50 gives 3. Rows past the bitmap come out blank.
        for (i = 0; i < bit.getHeight() / 24f; i++) {
            data[p] = 0x1B;  //16进制:1B //10进制:27
            data[++p] = 0x2A;//16进制:2A //10进制:42
            data[++p] = 33;
            // The width goes in low and high bytes: 600 becomes 88 and 2.
            data[++p] = (byte) (bit.getWidth() % 256);
            data[++p] = (byte) (bit.getWidth() / 256);
            ++p;
            // Each column produces 3 bytes from top to bottom, and each byte covers 8 vertical
            // pixels.
            for (int j = 0; j < bit.getWidth(); j++) {
                for (int k = 0; k < 3; ++k) {

                    for (int l = 0; l < 8; ++l) {
                        // data[p] starts at 0, so each step computes 2 * value + bit, moving the
                        // topmost of the 8 pixels into the high bit. The compound assignment keeps
                        // the low 8 bits, so values above 127 read as negative.
                        data[p] += data[p] + px2Byte(j, i * 24 + k * 8 + l, bit);
                    }
                    p++;
                }
            }
            //换行
            data[p] = 0x1b;
            // ESC J 24 feeds 24 dots, the height of one band, followed by a carriage return.
            data[++p] = 0x4a;
            data[++p] = 24;
            ++p;
            data[p] = 13;
            ++p;
        }
        // After all bands, a final 28-dot feed and carriage return.
        data[p] = 0x1b;
        data[++p] = 0x4a;
        data[++p] = 28;
        ++p;
        data[p] = 13;
        ++p;
        // Trims the oversized buffer to the p bytes actually written.
        byte[] buffer = new byte[p];
        System.arraycopy(data, 0, buffer, 0, buffer.length);
        return buffer;
    }

    public static byte px2Byte(int x, int y, Bitmap bit) {
        // Coordinates past the bitmap print blank, which pads the last band.
        if (x < bit.getWidth() && y < bit.getHeight()) {
            int pixel = bit.getPixel(x, y);
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = pixel & 0x000000ff; // 取低两位
            int gray = RGB2Gray(red, green, blue);
            // Dark pixels (gray below 128) print as dots. Pure red gives gray 76 and prints. Alpha
            // is masked off, so a fully transparent black pixel also prints.
            return (byte) (gray < 128 ? 1 : 0);
        }
        return 0;
    }

    private static int RGB2Gray(int r, int g, int b) {
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }


    /**
     * 关闭Socket连接
     */
    public void Close() {
        // Setting socket to null makes the next checkOpen take the branch that opens a fresh socket.
        try {
            // When socket is already null, the NullPointerException is caught and only printed.
            socket.close();
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 切纸
     *
     * @param avoid 在切纸前走纸多少点
     */
    public void CutPage(int avoid) {
        try {
            OutputStream outputStream = socket.getOutputStream();
            // Feeds first, then cuts; each command ends with CMD_Enter and is sent as ASCII.
            command = pcmd.CMD_PageGO(avoid) + pcmd.CMD_Enter();
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
            command = pcmd.CMD_CutPage() + pcmd.CMD_Enter();
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //打印换行
    public void PrintNewLines(int size) {
        try {
            OutputStream outputStream = socket.getOutputStream();
            // Font size 0 is sent before the breaks; a size of 0 or less sends only that command.
            command = pcmd.CMD_FontSize(0);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
            for (int i = 0; i < size; i++) {
                command = "" + pcmd.CMD_Enter();
                outbytes = command.getBytes(Charset.forName("ASCII"));
                outputStream.write(outbytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //打印换行
    public void PrintEnter() {
        try {
            command = pcmd.CMD_Enter();
            outbytes = command.getBytes(Charset.forName("ASCII"));
            socket.getOutputStream().write(outbytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开钱箱
     */
    public void OpenQianXiang() {
        try {
            OutputStream outputStream = socket.getOutputStream();
            // Rebuilt from empty, so no earlier command is sent again.
            command = "";
            command += pcmd.CMC_QianXiang();
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印文字
     */
    public void PrintText(String text, int alignPosition, int fontSize, int aType) {
        try {
            OutputStream outputStream = socket.getOutputStream();
            // The order is alignment, then font size, then the text.
            command = pcmd.CMD_TextAlign(alignPosition);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
            // aType 1 sends two font-size commands, the second through the shared write below; any
            // other value sends one CMD_FontSize.
            if (aType == 1) {
                command = pcmd.CMD_FontSize_BTP_M280(fontSize);
                outbytes = command.getBytes(Charset.forName("ASCII"));
                outputStream.write(outbytes);
                command = pcmd.CMD_FontSize_BTP_M2801(fontSize);
            } else
                command = pcmd.CMD_FontSize(fontSize);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
            command = text;
            // The text is encoded as GB2312 while commands use ASCII. Characters outside GB2312
            // become the charset's replacement bytes.
            outbytes = command.getBytes(Charset.forName("GB2312"));
            outputStream.write(outbytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印条码
     *
     * @param TXM         条码内容
     * @param MAXHeigh    条码最大高度
     * @param MAXWidth    条码最大宽度
     * @param Location    条码位置
     * @param alignPostion 条码左右位置
     * @param Zoom        条码放大倍数
     */
    public void PrintTiaoMa(String TXM, int MAXHeigh, int MAXWidth, int Location, int alignPostion, int Zoom) {
        try {
            OutputStream outputStream = socket.getOutputStream();
            // Height, width, position, alignment and font size are set before CMD_TiaoMaPrint
            // sends the code itself.
            command = pcmd.CMD_TiaoMaHeight(MAXHeigh);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);

            command = pcmd.CMD_TiaoMaWidth(MAXWidth);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);

            command = pcmd.CMD_TiaoMaWeiZi(Location);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);

            command = pcmd.CMD_TextAlign(alignPostion);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);

            command = pcmd.CMD_FontSize(Zoom);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);

            command = pcmd.CMD_TiaoMaPrint(TXM);
            outbytes = command.getBytes(Charset.forName("ASCII"));
            outputStream.write(outbytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复位命令
     */
    public void Set() {
        try {
            command = pcmd.CMD_SetPos();
            // The assignment inside write also leaves outbytes holding the sent bytes.
            socket.getOutputStream().write(outbytes = command.getBytes(Charset.forName("ASCII")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
