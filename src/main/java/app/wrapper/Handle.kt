/*
 * Builds printer output as bytes in a Vector held in target. Each write method encodes one ESC/POS
 * or FS command, raw text or bitmap data and appends it, so the bytes go out in the order the
 * methods were called. The same class also forwards transaction and SQL calls to a SQLiteDatabase
 * held in target. Its companion keeps one process-wide instance whose target is a ZolozImpl. A
 * method whose cast does not fit what target holds fails with a ClassCastException.
 */
package app.wrapper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Log
import com.alipay.zoloz.smile2pay.internal.ZolozImpl
import com.gprinter.command.EscCommand
import com.gprinter.command.EscCommand.ENABLE
import com.gprinter.command.EscCommand.FONT
import imaging.ImageDithering
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.ArrayDeque
import java.util.Vector

/**
 * Serves the roles that the app uses, chosen by kind: the ESC/POS command buffer (kind 9, target a
 * Vector of bytes), the SQLite calls on a wrapped database, and the shared Zoloz instance
 * (getInstance). The library roles that R8 had merged into this class are in HandleInternals.
 */
open class Handle {
    /**
     * Takes the target the caller supplies; kind is stored without checking the target's type.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    /**
     * kind chooses the target type: 9 the ESC/POS byte buffer, 11 a string map, 25 a deque. The
     * other kinds belong to the library roles in HandleInternals.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Any other kind leaves target null. For kind 9 the Vector starts with room for 4096 bytes
        // and grows by 1024 at a time.
        when (kind) {
            9 -> target = Vector<Byte>(4096, 1024)
            11 -> target = HashMap<String?, String?>()
            25 -> target = ArrayDeque<Any?>()
        }
    }

    /**
     * Leaves target null; getInstance uses this form and assigns the target right after.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Call beginTransaction2, then setTransactionSuccessful2 once the work succeeds, then
     * endTransaction2 in every case. Ending without the success mark rolls the work back.
     */
    fun beginTransaction2() {
        (target as SQLiteDatabase).beginTransaction()
    }

    fun setTransactionSuccessful2() {
        (target as SQLiteDatabase).setTransactionSuccessful()
    }

    fun endTransaction2() {
        (target as SQLiteDatabase).endTransaction()
    }

    fun execSql(sql: String) {
        (target as SQLiteDatabase).execSQL(sql)
    }

    fun printBitmap(width: Int, bitmap: Bitmap?) {
        if (bitmap == null) {
            Log.d("BMP", "bmp.  null ")
            return
        }
        // Rounds the width up to a multiple of 8 so rows pack into whole bytes, and scales the
        // height to keep the aspect ratio. For example, width 380 on a 200×100 bitmap gives w 384
        // and height 192.
        val w = (width + 7) / 8 * 8
        val buf = ImageDithering.toMonochromePixels(
            ImageDithering.resizeImage(w, bitmap.height * w / bitmap.width, ImageDithering.toGrayscale(bitmap))
        )
        // The row count is the pixel buffer's size divided by the padded width; size is the number
        // of bytes in each row.
        val h = buf.size / w
        val size = w / 8
        // GS v 0 光栅位图指令头
        writeBytes(byteArrayOf(0x1d, 0x76, 0x30, '\u0000'.code.toByte(), (size % 256).toByte(), (size / 256).toByte(), (h % 256).toByte(), (h / 256).toByte()))
        // 每 8 个像素合成一个字节
        val codecBuf = ByteArray(buf.size / 8)
        // Each group of eight pixel values passes through the seven weight tables, and the eighth
        // value is added as is, so the output is one eighth as long as the input.
        var k = 0
        var i = 0
        while (i < codecBuf.size) {
            codecBuf[i] = (ImageDithering.WEIGHT_0[buf[k].toInt()] + ImageDithering.WEIGHT_1[buf[k + 1].toInt()]
                    + ImageDithering.WEIGHT_2[buf[k + 2].toInt()] + ImageDithering.WEIGHT_3[buf[k + 3].toInt()]
                    + ImageDithering.WEIGHT_4[buf[k + 4].toInt()] + ImageDithering.WEIGHT_5[buf[k + 5].toInt()]
                    + ImageDithering.WEIGHT_6[buf[k + 6].toInt()] + buf[k + 7]).toByte()
            k += 8
            i++
        }
        for (aCodecBuf: Byte in codecBuf) {
            (target as Vector<Byte>).add(aCodecBuf)
        }
    }

    fun writeText(str: String) {
        // An empty string writes nothing. If the GB18030 charset is unavailable, the error is only
        // printed and nothing is appended.
        if (str != "") {
            var values: ByteArray? = null
            try {
                values = str.toByteArray(
                    charset("GB18030")
                )
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
            if (values != null) {
                for (aValue: Byte in values) {
                    (target as Vector<Byte>).add(aValue)
                }
            }
        }
    }

    /**
     * Target must be the Vector<Byte> made for kind 9.
     */
    fun writeBytes(values: ByteArray) {
        for (value: Byte in values) {
            (target as Vector<Byte>).add(value!!)
        }
    }

    fun writeNewLine() {
        val values = byteArrayOf(10.toByte())
        writeBytes(values)
    }

    fun setPrintMode(
        selectFont: ENABLE,
        selectHeight: ENABLE,
        selectWidth: ENABLE
    ) {
        // Sets the FS ! mode byte by adding flags: font 4, height 8 and width 128. All three on
        // gives 140.
        var value = 0
        if (selectFont == ENABLE.ON) {
            value += 4
        }
        if (selectHeight == ENABLE.ON) {
            value += 8
        }
        if (selectWidth == ENABLE.ON) {
            value += 128
        }
        val values = byteArrayOf(0x1c, 0x21, value.toByte())
        writeBytes(values)
    }

    fun setDoubleWidth(selectWidth: ENABLE) {
        val values = byteArrayOf(
            0x1C,
            0x57,
            selectWidth.value.toByte()
        )
        writeBytes(values)
    }

    fun setJustification(just: EscCommand.JUSTIFICATION) {
        val values = byteArrayOf(0x1b, 0x61, just.value)
        writeBytes(values)
    }

    fun setFontStyle(
        font: FONT,
        underLine: ENABLE,
        height: ENABLE,
        width: ENABLE,
        bold: ENABLE
    ) {
        // Sets the ESC ! mode byte: font B 0x01, bold 0x08, height 0x10, width 0x20 and underline
        // 0x80. Bold with underline gives 0x88, which toByte stores as -120 but sends as the same
        // bits.
        var value = 0
        if (font == FONT.FONTB) {
            value += 0x01
        }
        if (underLine == ENABLE.ON) {
            value += 0x80
        }
        if (height == ENABLE.ON) {
            value += 0x10
        }
        if (width == ENABLE.ON) {
            value += 0x20
        }
        if (bold == ENABLE.ON) {
            value += 0x08
        }
        val values = byteArrayOf(0x1B, 0x21, value.toByte())
        writeBytes(values)
    }

    /** The Zoloz instance that getInstance keeps in target. */
    val impl: Any?
        get() = target

    companion object {
        @JvmField
        var instance: Handle? = null

        @JvmStatic
        fun getInstance(context: Context): Handle {
            // The first call builds the instance with kind 0 and a ZolozImpl made from that
            // context. Later calls return the same instance and ignore their context.
            if (instance == null) {
                synchronized(Handle::class.java) {
                    if (instance == null) {
                        val handle = Handle(0, false)
                        handle.target = ZolozImpl(context)
                        instance = handle
                    }
                }
            }
            return instance!!
        }

        /**
         * 每两位十进制数字解成一个字节，前面固定加上 123、67 两个字节
         * @param pinyin: 数字串
         * @return 解出的字符串
         */
        @JvmStatic
        fun decodeText(pinyin: String): String {
            // Starts with the two fixed bytes, then turns each pair of digits into one byte, so
            // "6566" adds 65 and 66. An odd-length input reads past its end and throws
            // StringIndexOutOfBoundsException.
            val b = ArrayList<Byte>(20)
            b.add(123)
            b.add(67)
            val pinyinList = pinyin.length
            var index: Int = 0
            while (index < pinyinList) {
                b.add(((pinyin[index] - '0') * 10 + (pinyin[index + 1] - '0')).toByte())
                index += 2
            }
            // The bytes are read back with the platform's default charset, so the resulting text
            // depends on that charset.
            return b.toByteArray().toString(Charset.defaultCharset())
        }
    }
}
