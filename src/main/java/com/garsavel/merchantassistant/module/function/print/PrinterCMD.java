/*
 * Builds ESC/POS command strings for a receipt printer. Each method returns the control bytes as
 * chars and clamps its argument into the range the command accepts. The caller joins the results
 * with the text to print, in the order the printer should run them.
 */
package com.garsavel.merchantassistant.module.function.print;

/**
 * ESC/POS 指令（WifiPrinter 以 ASCII 编码发送，故每个字节都在 0~127 之内）。
 */
public class PrinterCMD {
    private static final char ESC = 27;
    private static final char FS = 28;
    private static final char GS = 29;

    /** 换行 */
    public String CMD_Enter() {
        return "\n";
    }

    /** 走纸 dots 点（ESC J n，每条指令最多 127 点） */
    public String CMD_PageGO(int dots) {
        StringBuilder sb = new StringBuilder();
        // Splits long feeds into chunks of at most 127 dots: 300 gives 127, 127 and 46, while zero
        // or a negative value gives an empty string.
        for (int left = Math.max(0, dots); left > 0; left -= 127) {
            sb.append(ESC).append('J').append((char) Math.min(left, 127));
        }
        return sb.toString();
    }

    /** 半切纸（GS V 1） */
    public String CMD_CutPage() {
        return "" + GS + 'V' + (char) 1;
    }

    /** 字号：0 为正常，n 为 n+1 倍宽高（GS ! n，最多 8 倍） */
    public String CMD_FontSize(int size) {
        int n = Math.max(0, Math.min(size, 7));
        // The high nibble sets the width factor and the low nibble the height factor: size 1 gives
        // 0x11, double width and height, and 7 gives 0x77.
        return "" + GS + '!' + (char) (n << 4 | n);
    }

    /** 打开钱箱（ESC p 0 t1 t2） */
    public String CMC_QianXiang() {
        return "" + ESC + 'p' + (char) 0 + (char) 60 + (char) 120;
    }

    /** 对齐：0 居左，1 居中，2 居右（ESC a n） */
    public String CMD_TextAlign(int align) {
        return "" + ESC + 'a' + (char) Math.max(0, Math.min(align, 2));
    }

    /** BTP-M280 汉字字号：大于 0 时倍宽倍高（FS ! n） */
    public String CMD_FontSize_BTP_M280(int size) {
        // 12 sets bit 2 (double width) and bit 3 (double height) of FS !.
        return "" + FS + '!' + (char) (size > 0 ? 12 : 0);
    }

    /** BTP-M280 西文字号：大于 0 时倍宽倍高（ESC ! n） */
    public String CMD_FontSize_BTP_M2801(int size) {
        // 48 sets bit 4 (double height) and bit 5 (double width) of ESC !.
        return "" + ESC + '!' + (char) (size > 0 ? 48 : 0);
    }

    /** 条码高度 dots 点（GS h n，1~127） */
    public String CMD_TiaoMaHeight(int dots) {
        return "" + GS + 'h' + (char) Math.max(1, Math.min(dots, 127));
    }

    /** 条码模块宽度（GS w n，2~6） */
    public String CMD_TiaoMaWidth(int width) {
        return "" + GS + 'w' + (char) Math.max(2, Math.min(width, 6));
    }

    /** 条码文字位置：0 不打印，1 上方，2 下方，3 上下都打（GS H n） */
    public String CMD_TiaoMaWeiZi(int position) {
        return "" + GS + 'H' + (char) Math.max(0, Math.min(position, 3));
    }

    /** 打印 CODE128 条码（GS k 73 n {B 内容） */
    public String CMD_TiaoMaPrint(String content) {
        String data = "{B" + (content == null ? "" : content);
        // With content "123", data is "{B123" and the length byte is 5; null content sends only
        // "{B".
        return "" + GS + 'k' + (char) 73 + (char) Math.min(data.length(), 127) + data;
    }

    /** 初始化打印机（ESC @） */
    public String CMD_SetPos() {
        return "" + ESC + '@';
    }
}
