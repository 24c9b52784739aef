/*
 * Gives one object several unrelated roles, chosen by the kind passed to the primary constructor,
 * and reuses the four public slots target, index, output and handle with a different meaning for
 * each. The serial-port methods need target and index set first and connect called before read,
 * skipAvailable or write, which otherwise report 0, 0 and -2. Kind 1 drives an Android Paint
 * through integer codes and caches the blend mode, shader and colour-filter wrapper in the slots,
 * while kinds 4 and 5 only fill the slots with saved navigation state or flow settings. Kind 8
 * keeps a table of barcode columns that pruneCells cleans and toString prints. No method checks
 * kind, so calling one meant for another role fails on its first cast.
 */
package app.device

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.zqcom.zqcom
import androidx.compose.ui.graphics.m_2
import androidx.compose.ui.graphics.y_2
import app.barcode.Codeword
import app.camera.CameraUpdateFactory
import app.column.IndexedCallback
import app.detection.BoundingBox
import app.detection.IndicatorColumn
import app.flow.FlowBlock
import app.navigation.BackStackEntry
import app.parcel.AppInfo
import app.remote.ServiceHandler
import app.remote.ServiceRequest
import app.subscribe.SyncResponseCallback
import app.support.DeviceUtils2
import app.util3.BundleReader
import logging.AppLog
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl
import kotlin.collections.z_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.f_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Formatter
/**
 * Library code that R8 merged into Adapter: a serial port, Compose's Android paint, a navigation
 * back-stack entry's saved state, a flow buffer and ZXing's PDF417 detection-result column. Nothing in
 * the app constructs Adapter with these kinds, and they call minified library internals that the
 * served libraries do not hold under these names, so this class stays out of the build.
 */
abstract class AdapterInternals(@JvmField val kind: Int) : SerialPort2, CameraUpdateFactory {

    /**
     * Besides the serial device name, this slot holds the entry id for kind 4, the flow for kind
     * 5, the Paint for kind 1 and the barcode metadata for kind 8.
     */
    @JvmField
    var target: Any? = null

    /**
     * Besides the baud rate, this slot holds the destination id for kind 4, the buffer capacity
     * for kind 5, the last blend mode applied for kind 1 and the column count for kind 8.
     */
    @JvmField
    var index: Int = 0

    /**
     * Set by connect and cast to FileOutputStream by write; otherwise the args for kind 4, the
     * overflow policy for kind 5, the last shader for kind 1 and the column table for kind 8.
     */
    @JvmField
    var output: Any? = null

    /**
     * Set by connect and cast to FileInputStream by read and skipAvailable; otherwise the
     * saved-state bundle for kind 4, the block for kind 5, the colour-filter wrapper for kind 1
     * and the bounding box for kind 8.
     */
    @JvmField
    var handle: Any? = null

    // Serial port: target holds the device name, index the baud rate
    override fun connect(): Int {
        // Returns 0 on success, -4 when the device node is not accessible, and -1 on any other I/O
        // failure.
        val bandRate = this.index
        // The name is placed under /dev as given, so a target of "ttyS1" opens /dev/ttyS1.
        val path = this.target as String?
        try {
            // Both slots are assigned only after zqcom returns, so a failed open leaves output and
            // handle as they were, and read and write keep reporting not connected if they were
            // null.
            val zq = zqcom(File("/dev/$path"), bandRate)
            this.output = zq.c
            this.handle = zq.b
            return 0
        } catch (e: SecurityException) {
            e.printStackTrace()
            return -4
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("COM", String.format("connect to %s:%d failed", path, bandRate))
            return -1
        }
    }

    /**
     * Discards whatever is already buffered and returns how much was skipped. When not connected
     * or nothing is waiting it returns 0.
     */
    override fun skipAvailable(): Int {
        val handle=this.handle
        if(handle!=null){
            try {
                // available() only counts bytes readable without blocking, and the value returned
                // is what skip reports, which may be less than n.
                val n=(handle as FileInputStream).available()
                if(n>0){
                    return (handle as FileInputStream).skip(n.toLong()).toInt()
                }
            } catch (e: IOException) {
                // An I/O error is swallowed and reported as 0 bytes skipped.
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * Fills buff from offset 0 and returns how many bytes arrived, timeout being in milliseconds;
     * a null handle returns 0 without waiting.
     */
    override fun read(len: Int, timeout: Int, buff: ByteArray): Int {
        var i = len
        // A len larger than the buffer is clipped after logging, so with a 64-byte buffer and len
        // 100 at most 64 bytes are read.
        if (buff.size < i) {
            Log.e("COM", String.format("the Read buffer is Out of Bound[%d < %d]", buff.size, i))
            i = buff.size
        }

        if ((this.handle != null)) {
            // t is fixed at entry, so the timeout counts from the call rather than from the last
            // byte received.
            val t = java.lang.System.currentTimeMillis()
            var retry = false
            var tc = java.lang.System.currentTimeMillis()
            var readSize = 0
            // Polls every 20 ms. Once the timeout since the start has passed, the loop ends at the
            // first poll that finds no data, so a steady stream keeps it reading. With timeout 100
            // and a silent port it returns 0 after about five polls.
            while ((readSize < i && (((tc - t) <= timeout) || retry))) {
                try {
                    run {
                        Thread.currentThread()
                        Thread.sleep(20)
                    }
                } catch (e1: InterruptedException) {
                    // An interrupt is only logged and polling carries on, and the thread's
                    // interrupt flag stays cleared.
                    e1.printStackTrace()
                }
                var avaBytes: Int
                try {
                    avaBytes = (this.handle as FileInputStream).available()
                    // The read is capped at the bytes still wanted, so it never runs past len. An
                    // IOException ends the loop and returns the partial count.
                    avaBytes = if ((avaBytes > i - readSize)) i - readSize else avaBytes
                    if ((avaBytes > 0)) {
                        // The stream may return fewer bytes than requested, so readSize advances
                        // by the real count and the next poll continues from there.
                        readSize += (this.handle as FileInputStream).read(buff, readSize, avaBytes)
                        retry = true
                    } else {
                        retry = false
                    }
                    tc = java.lang.System.currentTimeMillis()
                } catch (e: IOException) {
                    e.printStackTrace()
                    break
                }
            }
            return readSize
        }
        return 0
    }

    /**
     * Returns -2 when not connected.
     */
    override fun write(bytes: ByteArray): Int {
        if (this.output == null) {
            return -2
        }

        // The one-byte flag read from this node is only consulted when target contains "MT2"; a
        // value of 1 means busy.
        val dev_nvoc = File("/dev/sfc")

        //热敏方式需处理kernel值
        if (((this.target as String).indexOf("MT2") >= 0) && dev_nvoc.exists()) {
            var isBusy: Boolean
            var len = bytes.size
            var buff_offset = 0

            // The payload goes out in chunks of at most 512 bytes, each sent only when the flag is
            // not 1, so 1200 bytes are written as 512, 512 and 176.
            while ((len > 0)) {
                isBusy = false
                try {
                    // The node is reopened for every check, and if opening or reading it fails
                    // isBusy stays false, so the chunk is sent anyway.
                    val `is` = FileInputStream(File("/dev/sfc"))
                    val buff = ByteArray(1)
                    `is`.read(buff)
                    `is`.close()

                    val busy = buff.get(0)
                    android.util.Log.v("COM", String.format("busy:%d", busy.toInt()))
                    if ((busy.toInt() == 1)) {
                        isBusy = true
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (isBusy) {
                    try {
                        // There is no retry limit, so write returns only after the flag stops
                        // reading 1.
                        Thread.sleep(10)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    val datalen = if ((len > 512)) 512 else len

                    try {
                        val buff = ByteArray(datalen)
                        java.lang.System.arraycopy(bytes, buff_offset, buff, 0, datalen)
                        (this.output as FileOutputStream).write(buff)

                        // len and offset advance only after a successful write, and a write that
                        // throws ends the transfer with -2.
                        len -= datalen
                        buff_offset += datalen
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return -2
                    }
                }
            }
            // Success reports the whole input length, not the number of chunks.
            return bytes.size
        } else {
            // Targets without "MT2", or MT2 devices without /dev/sfc, get the whole array in a
            // single write.
            try {
                (this.output as FileOutputStream).write(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
                return -2
            }
        }

        return bytes.size
    }



//构建页面保存持久状态
    constructor(
        savedState: Bundle
    ):this(4){
        // A missing id is reported through DeviceUtils2.keyNotFound and then aborts construction
        // with NullPointerException.
        val id = savedState.getString("nav-entry-state:id")
        if (id == null) {
            DeviceUtils2.keyNotFound("nav-entry-state:id")
            throw NullPointerException()
        }
        this.target=id

        // The destination id is read twice with opposite defaults, so a stored Integer.MIN_VALUE
        // is still accepted. Only a missing key, which returns both defaults, fails.
        var destId = savedState.getInt("nav-entry-state:destination-id", Integer.MIN_VALUE)
        if (destId == Integer.MIN_VALUE) {
            destId = savedState.getInt("nav-entry-state:destination-id", Integer.MAX_VALUE)
            if (destId == Integer.MAX_VALUE) {
                DeviceUtils2.keyNotFound("nav-entry-state:destination-id")
                throw NullPointerException()
            }
        }
        this.index=destId
        // Args and saved state are stored exactly as BundleReader.read returns them, with no
        // missing-key check.
        this.output=BundleReader.read(savedState, "nav-entry-state:args")
        this.handle=BundleReader.read(savedState, "nav-entry-state:saved-state")
    }

    /**
     * Nothing is validated here: capacity and null flow, policy or block are stored as given.
     */
    constructor(capacity: Int, onBufferOverflow: BufferOverflow?,
                flow: f_2<*>?, block: FlowBlock?):this(5){
        this.target=flow
        this.index=capacity
        this.output=onBufferOverflow
        this.handle=block
    }

    /**
     * index caches the last blend mode and starts at 3, so a first setBlendMode(3) leaves the
     * paint untouched.
     */
    constructor(paint:Paint?):this(1){
        // The paint may be null here, but every paint method casts target to Paint and so throws
        // on a null paint.
        this.target=paint
        this.index=3
    }
    /**
     * Codes 0, 1 and 2 are the inverse of setStrokeCap2, and any other cap reports 0.
     */
    fun strokeCapCode():Int{
        val paint= this.target as Paint
        when(paint.strokeCap){
            Paint.Cap.BUTT->{
                return 0
            }
            Paint.Cap.ROUND->{
                return 1
            }
            Paint.Cap.SQUARE->{
                return 2
            }
            else->{
            }
        }
        return 0
    }


    /**
     * Values outside 0 to 1 are not clamped, so 1.2 reaches setAlpha as 306.
     */
    fun setAlpha2(alpha : Float) {
        val paint= this.target as Paint
        // Alpha from 0 to 1 is scaled to 0–255 and rounded half to even: 0.5 gives 127.5, which
        // becomes 128.
        paint.setAlpha(Math.rint((alpha * 255.0f).toDouble()).toFloat().toInt())
    }

    fun setBlendMode(blendMode:Int) {
        // The early return trusts index to mirror the paint, so a blend mode set on the paint by
        // other code is not detected and a repeat call is skipped.
        if(this.index==blendMode){
            return
        }
        this.index=blendMode
        val paint= this.target as Paint
        // The platform blend mode exists only from Q. Earlier versions get an equivalent
        // PorterDuff transfer mode.
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
            // Both branches translate the same integer code through y_2, one for each platform
            // API.
            paint.blendMode=y_2.v(blendMode)
        }else{
            paint.xfermode= PorterDuffXfermode(y_2.D(blendMode))
        }

    }

    /**
     * The Long colour is converted by y_2.z into the Int colour the platform paint stores.
     */
    fun setColor2(color: Long) {
        val paint= this.target as Paint
        paint.color= y_2.z(color)
    }

    /**
     * The wrapper object is kept in handle so it can be read back, because the paint holds only
     * the native filter.
     */
    fun setColorFilter2(value: m_2?) {
        val paint= this.target as Paint

        this.handle=value
        // A null value makes value?.a_4 null, which clears the paint's colour filter and the
        // cached wrapper together.
        paint.setColorFilter(value?.a_4)
    }

    fun setFilterBitmap2(filterBitmap: Int) {
        val paint= this.target as Paint
        // Any nonzero code turns bitmap filtering on, so 1 and -1 both enable it.
        paint.setFilterBitmap(filterBitmap!=0)
    }

    fun setShader2(shader: Shader?) {
        val paint= this.target as Paint
        // The shader is also kept in output so the last one set can be read back, and null clears
        // both.
        this.output=shader
        paint.shader=shader
    }

    /**
     * Unknown codes fall back to BUTT, matching code 0.
     */
    fun setStrokeCap2(strokeCap: Int) {
        val paint= this.target as Paint
        var cap: Paint.Cap = Paint.Cap.BUTT
        when (strokeCap) {
            2 -> {
                cap= Paint.Cap.SQUARE
            }
            1 -> {
                cap= Paint.Cap.ROUND
            }
            0 -> {
                cap= Paint.Cap.BUTT
            }
            else -> {
                cap= Paint.Cap.BUTT
            }
        }
        paint.strokeCap=cap
    }

    /**
     * Codes mirror setStrokeJoin2: MITER 0, ROUND 1, BEVEL 2, and any other join reports 0.
     */
    fun strokeJoinCode():Int{
        val paint= this.target as Paint
        when(paint.strokeJoin){
            Paint.Join.MITER->{
                return 0
            }
            Paint.Join.ROUND->{
                return 1
            }
            Paint.Join.BEVEL->{
                return 2
            }
            else->{
            }
        }
        return 0
    }

    /**
     * Unknown codes fall back to MITER, matching code 0.
     */
    fun setStrokeJoin2(strokeJoin: Int) {
        val paint= this.target as Paint
        var join: Paint.Join = Paint.Join.MITER
        when (strokeJoin) {
            0-> {
                join= Paint.Join.MITER
            }
            1 -> {
                join= Paint.Join.ROUND
            }
            2-> {
                join= Paint.Join.BEVEL
            }
            else -> {
                join= Paint.Join.MITER
            }
        }
        paint.strokeJoin=join
    }

    fun setStrokeWidth2(width: Float) {
        val paint= this.target as Paint
        paint.strokeWidth=width
    }

    /**
     * FILL_AND_STROKE can never be selected through this method.
     */
    fun setStyle2(style: Int) {
        val paint= this.target as Paint
        // Only 1 selects stroke. Every other value fills.
        paint.style=if(style==1) Paint.Style.STROKE  else  Paint.Style.FILL
    }


    /**
     * The saved-state bundle starts from the pairs of z_2.C(), and performSave writes into it, so
     * handle ends up holding the saved state. A non-String key throws ClassCastException.
     */
    constructor(entry: BackStackEntry, destinationId: Int):this(4){
        // Unlike the Bundle constructor, this one takes the id and args from a live entry and the
        // destination id from the caller.
        this.target=entry.id
        this.index=destinationId
        val impl=entry.impl
        this.output=impl.getArgs()
        val map: Map<*, *> = z_2.C()
        // An empty map skips the copy and gives bundleOf no pairs, which yields an empty bundle.
        val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
            arrayOf()
        } else {
            val collection = ArrayList<Pair<String, Any?>>(map.size)
            for (entryItem in map.entries) {
                val key = entryItem.key as String
                val value = entryItem.value
                collection.add(Pair(key, value))
            }
            collection.toTypedArray()
        }
        val args= androidx.core.os.bundleOf(*pairs)
        this.handle=args
        impl.savedStateController.performSave(args)

    }

    /**
     * The table holds columnCount + 2 slots. toString takes the codeword count from slot 0, falls
     * back to the last slot, and throws if both are empty.
     */
    constructor(metadata: Codeword, boundingBox: BoundingBox?):this(8){
        this.target=metadata
        // toString treats this count as the last column position, so with 3 columns slots 0
        // through 4 exist and slot 4 is the fallback.
        this.index=metadata.columnCount
        this.handle=boundingBox
        this.output=arrayOfNulls<IndexedCallback>(this.index + 2)
    }

    /**
     * Only kind 8 renders the column table; every other kind uses the default Object text.
     */
    override fun toString(): String {
        when(kind){
            8->{
                val resultIndex=this.index
                val table=this.output as kotlin.Array<IndexedCallback?>
                var columnsRenderData = table.get(0)
                if (columnsRenderData == null) {
                    columnsRenderData = table.get(resultIndex + 1)
                }
                // use closes the Formatter once the text has been captured by f.toString().
                Formatter().use { f ->
                    for (i in (columnsRenderData!!.codewords as Array<Codeword?>).indices) {
                        // Each line starts with the codeword index padded to three places, so
                        // index 7 prints "CW   7:".
                        f.format("CW %3d:", i)
                        // j spans every slot, 0 through index + 1. An empty slot or codeword
                        // prints a blank cell, so all lines stay the same width.
                        for( j in 0..resultIndex+1){
                            val renderData = table.get(j)
                            if (renderData == null) {
                                f.format("    |   ")
                            } else {
                                val keRenderData = (renderData.codewords as Array<Codeword?>).get(i)
                                if (keRenderData == null) {
                                    f.format("    |   ")
                                } else {
                                    // A filled cell shows row number then value, so row 2 with
                                    // value 417 prints "   2|417".
                                    f.format(" %3d|%3d", keRenderData.rowNumber, keRenderData.value)
                                }
                            }
                        }
                        // %n appends the platform line separator after each codeword line.
                        f.format("%n")
                    }
                    return f.toString()
                }
            }
            else->{
                return super.toString()
            }
        }
    }

    /**
     * Cleans one row-indicator column against the metadata in target: every present codeword gets
     * setRowNumberAsRowIndicator, the column then drops codewords through
     * removeIncorrectCodewords, and the scan below nulls slots whose row numbers break the
     * expected order. A null column is ignored.
     */
    fun pruneCells(
        cells_p: IndexedCallback?) {
        if(cells_p==null){
            return
        }
        // The argument must be an IndicatorColumn, so any other IndexedCallback throws
        // ClassCastException.
        val cells=cells_p as IndicatorColumn
        val ke=this.target as Codeword
        val resultKeyframe=cells.codewords as Array<Codeword?>

        for (codeword in resultKeyframe) {
            codeword?.setRowNumberAsRowIndicator()
        }

        cells.removeIncorrectCodewords(resultKeyframe,ke)
        val b=cells.boundingBox as BoundingBox
        val useB=cells.isLeft
        // isLeft picks the box's left corners, otherwise the right ones, and the top corner gives
        // the first slot and the bottom corner the exclusive end of the scan.
        val visibleRanges=if(useB) b.topLeft  else b.topRight
        val hiddenRanges=if(useB) b.bottomLeft else b.bottomRight
        val first=cells.imageRowToCodewordIndex(visibleRanges.b.toInt())
        val last=cells.imageRowToCodewordIndex(hiddenRanges.b.toInt())
        // prevA starts at -1 so that a first codeword on row 0 counts as a step of +1 and is kept,
        // and spanByCol starts at 1 so the first step records max(1, 0) = 1.
        var prevA = -1
        var rowHeight = 0
        var spanByCol = 1
        // Scans the codeword slots between the box's top and bottom rows on this column's side. An
        // equal row number extends the current run. A step of +1 starts the next row and records
        // the tallest run so far in spanByCol.
        for (i in first until last) {
            // Empty slots neither extend a run nor reset it.
            val cellData = resultKeyframe.get(i) ?: continue
            var diff = cellData.rowNumber - prevA
            if ((diff == 0)) {
                ++rowHeight
            } else {
                if ((diff == 1)) {
                    spanByCol = Math.max(spanByCol, rowHeight)
                    prevA = cellData.rowNumber
                } else {
                    // The slot is dropped if its row number goes backwards, reaches the row count
                    // of ke, or jumps further than its own index.
                    if (diff < 0 || cellData.rowNumber >= ke.rowNumber || diff > i) {
                        resultKeyframe.set(i, null)
                        continue
                    }
                    // Runs taller than 2 widen the gap that must be empty. With spanByCol 4 and
                    // diff 3, the six slots before i are checked.
                    if (spanByCol > 2) {
                        diff *= spanByCol - 2
                    }
                    // a row counts as misplaced if any earlier cell lies within the expected gap
                    var isTrue = diff >= i
                    // When diff is at least i the gap would reach before slot 0, so the slot is
                    // dropped without scanning; otherwise slots i-1 down to i-diff are checked, so
                    // i 5 with diff 2 checks slots 4 and 3.
                    var j = 1
                    while (j <= diff && !isTrue) {
                        isTrue = resultKeyframe.get(i - j) != null
                        ++j
                    }
                    if (isTrue) {
                        resultKeyframe.set(i, null)
                        continue
                    }
                    // A kept jump moves prevA to the new row, so later slots are measured from it.
                    prevA = cellData.rowNumber
                }
                // Every change of row number restarts the run at 1, including a kept jump.
                rowHeight = 1
            }
        }

    }
}
