/*
 * Adapts many library interfaces onto one object that holds a kind code and a single untyped
 * target; most methods cast target to the type they need and forward the call to it. The kind-only
 * constructor builds target from kind (a byte vector, a string map, a decoder built over
 * GenericGF.MAXICODE_FIELD_64, a buffer deque, or otherwise a sorted LayoutNode set), while the
 * other constructors take it from arguments or leave it for a caller to assign. Which methods work
 * therefore depends on how the instance was made, and a method whose cast does not match target
 * throws ClassCastException. Locking is per method: the buffer pool locks on its deque, the
 * preview check locks on the decoder's lock, and lock and unlock use the ReentrantLock target.
 */
package app.wrapper

import actions.DiscountActionHandler
import adapters.WheelListAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.view.autofill.AutofillManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import androidx.compose.ui.node.l_2
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import app.image.result.Parameters
import org.greenrobot.greendao.database.StandardDatabaseStatement
import app.tasks.SqlDatabase
import cache.CacheKey
import callbacks.CallbackRelay
import checks.Preconditions
import clicks.ActivityClickHandler
import com.google.zxing.common.reedsolomon.GenericGF
import com.alipay.zoloz.smile2pay.internal.ZolozImpl
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.k_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigationrail.NavigationRailView
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.gprinter.command.EscCommand
import com.gprinter.command.EscCommand.ENABLE
import com.gprinter.command.EscCommand.FONT
import com.garsavel.merchantassistant.R
import com.yalantis.ucrop.UCropActivity
import common.InsetsListener
import common.ReferenceDialogClickListener
import common.RelativePadding
import common.ViewLayout
import compat.CompatDelegate
import fonts.FontApplier
import graph.Neighbors
import okhttp3.ResponseBody
import imaging.ImageDithering
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.Vector
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import locking.Lockable
import picker.WheelHolder
import pool.ReusableBuffer
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import scanner.Decoder
import scroll.ScrollingListener
import selection.ItemSelectedListener
import org.greenrobot.greendao.database.Database
import unit.TextUnitTypes
import unit.TextUnits

/**
 * Library code that R8 merged into Handle: Material's navigation-rail insets, Compose's depth-sorted
 * node set and spring specs, a content-provider client, a ZXing preview decoder, uCrop and wheel-picker
 * listeners, a Retrofit call adapter and converter, Glide and Coil loaders, Kotlin reflection's
 * supertypes, a Reed-Solomon decoder and a parcel writer of text units. Nothing in the app constructs
 * Handle with these kinds, and they call minified library internals that the served libraries do not
 * hold under these names, so this class stays out of the build.
 */
abstract class HandleInternals : SqlDatabase, FontApplier, Animations, ScrollingListener, InsetsListener, Neighbors,
    DifferentialMotionFlingTarget, ItemSelectedListener, OnApplyWindowInsetsListener, ActivityClickHandler,
    DiscountActionHandler, Lockable, Database, CallAdapter<Any?, Any>, Converter<ResponseBody, Any>,
    LoaderFactory, AssetFetcherFactory {
    /**
     * Stores target and kind as given, without checking that target suits the methods the kind
     * implies.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    /**
     * Fixed at construction; toString is the only method here that reads it, so every other method
     * relies on target's actual type.
     */
    @JvmField
    val kind: Int
    /**
     * Public and mutable, so a caller may replace the object that every later call forwards to.
     */
    @JvmField
    var target: Any? = null

    /**
     * kind chooses the target type. Any kind not listed, including 6 used by toString, gets the
     * depth-sorted node set.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Initial capacity 4096 bytes, growing by 1024 at a time.
            9 -> target = Vector<Byte>(4096, 1024)
            11 -> target = HashMap<String?, String?>()
            // correctErrors casts target to this type, so it needs an instance built with kind 22.
            22 -> target = ReferenceDialogClickListener(GenericGF.MAXICODE_FIELD_64, 12)
            // obtainBuffer and recycleBuffer need this deque, so a buffer pool is built with kind
            // 25.
            25 -> target = ArrayDeque<Any?>()
            else -> target = SortedSet<LayoutNode>(l_2.a)
        }
    }

    constructor(target: Parameters) {
        this.kind = 19
        // The map is copied, so later edits through this handle never change the Parameters.
        this.target = target.entries.toMutableMap()
    }
    /**
     * target stays null until a delegating constructor or caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 1 serves close and query, which both read target as a nullable ContentProviderClient.
     */
    constructor(context: Context, uri: Uri) : this(1, false) {
        // The client may be null; close and query both accept that.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Kind 3 serves get, which returns this spring.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(3, false) {
        // 0.01f is the spring's visibility threshold.
        target = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    fun writeFlags(flags: Long) {
        // For example, flags whose type matches 8589934592L write tag byte 2 and then
        // TextUnits.valueOf(flags) as a float, while a type matching 0L writes the single byte 0.
        val type = TextUnits.typeOf(flags)
        // The tag byte must precede the float, and unknown types also write tag 0. Whoever reads
        // the parcel has to read the tag first and expect a float only for a non-zero tag.
        val bVal = if (TextUnitTypes.matches(type, 0L)) {
            0
        } else if (TextUnitTypes.matches(type, 4294967296L)) {
            1
        } else if (TextUnitTypes.matches(type, 8589934592L)) {
            2
        } else {
            0
        }
        this.writeByte2(bVal.toByte())
        // The float is written only when the type is not 0L, so tag 0 carries no value.
        if (!TextUnitTypes.matches(TextUnits.typeOf(flags), 0L)) {
            this.writeFloat2(TextUnits.valueOf(flags))
        }
    }

    /**
     * initialPadding is modified in place and then applied: an initial top of 8 px with a system
     * top inset of 24 px gives top padding of 32 px when the top check passes.
     */
    override fun onCreateWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: RelativePadding
    ): WindowInsetsCompat {
        val systemInsets = insets.a.g(519)
        val navigationRail = target as NavigationRailView
        val types = navigationRail.g
        // Each side uses its explicit setting when non-null and falls back to fitsSystemWindows
        // otherwise. End padding is never changed.
        val requireTopInsets = if (types != null) {
            types
        } else {
            navigationRail.fitsSystemWindows
        }
        if (requireTopInsets) {
            initialPadding.top += systemInsets.top
        }
        val requireBottomInsets = navigationRail.h
        val isBottomInsetAvailable = if (requireBottomInsets != null) {
            requireBottomInsets
        } else {
            navigationRail.fitsSystemWindows
        }
        if (isBottomInsetAvailable) {
            initialPadding.bottom += systemInsets.bottom
        }
        val requireStartInsets = navigationRail.i
        val isStartInsetAvailable = if (requireStartInsets != null) {
            requireStartInsets
        } else {
            navigationRail.fitsSystemWindows
        }
        if (isStartInsetAvailable) {
            // In right-to-left layouts the start edge is the right side.
            initialPadding.start += if (ViewLayout.isRtl(view)) {
                // With system insets of 0 on the left and 48 on the right, a right-to-left layout
                // grows start padding by 48.
                systemInsets.right
            } else {
                systemInsets.left
            }
        }
        view.setPaddingRelative(
            initialPadding.start,
            initialPadding.top,
            initialPadding.end,
            initialPadding.bottom
        )
        // Insets are returned unconsumed, so children still receive them.
        return insets
    }

    fun compileSql(sql: String): StandardDatabaseStatement {
        // Needs target to be an open SQLiteDatabase; a SQL error comes out of compileStatement as
        // an exception, not as a statement.
        return StandardDatabaseStatement((target as SQLiteDatabase).compileStatement(sql))
    }

    fun notifyAutofillVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // Below Android 8.1 (O_MR1) the call is skipped and nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ((target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible))
        }
    }

    /**
     * Take buffers here and hand them back through recycleBuffer so later calls reuse them instead
     * of allocating.
     */
    fun obtainBuffer(): ReusableBuffer {
        // The deque itself is the lock, shared with recycleBuffer. An empty pool yields a fresh
        // buffer.
        return synchronized(target as ArrayDeque<*>) {
            (target as ArrayDeque<ReusableBuffer>).poll()
        }
            ?: ReusableBuffer()
    }

    fun recycleBuffer(bitmapBuffer: ReusableBuffer) {
        synchronized(target as ArrayDeque<*>) {
            // At most 10 buffers are kept; extra ones are dropped.
            if ((target as ArrayDeque<ReusableBuffer>).size < 10) {
                (target as ArrayDeque<ReusableBuffer>).offer(bitmapBuffer)
            }
        }
    }

    /**
     * Returns false when the node was not in the set; the attachment check runs before the set is
     * touched.
     */
    fun removeNode(node: LayoutNode): Boolean {
        // Only attached nodes may enter or leave the set, since the order depends on their depth.
        if (!node.isAttached) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as SortedSet<LayoutNode>).remove(node)
    }

    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as SortedSet<LayoutNode>).add(node)
    }

    fun notifyPreviewFailed() {
        // Needs a Decoder target; when the decoder is not running, the failure is dropped, not
        // queued.
        synchronized((target as Decoder).lock) {
            // The failure message is sent only while the decoder runs, checked under its lock so
            // stopping cannot race it.
            if ((target as Decoder).running) {
                (target as Decoder).handler
                    .obtainMessage(R.id.zxing_preview_failed)
                    .sendToTarget()
            }
        }
    }

    /**
     * Each supertype of current that resolves to a class descriptor is passed to the customizer;
     * mapNotNull leaves out supertypes that do not resolve and calls that yield null.
     */
    override fun findSuperclassDescriptors(current: Any?): Iterable<*> {
        val customizer = target as JvmBuiltInsCustomizer
        return (current as ClassDescriptor).typeConstructor.supertypes
            .mapNotNull { (it.v0().b()?.a() as? ClassDescriptor)?.let { descriptor -> customizer.f(descriptor) } }
    }

    /**
     * Any change of menu mode closes the action menu of the CompatDelegate target.
     */
    override fun onMenuModeChanged(menu: MenuBuilder, allowRotate: Boolean) {
        (target as CompatDelegate).closeActionMenu(menu)
    }

    override fun reset() {
        (target as UCropActivity).n_3.setImageToWrapCropBounds(true)
    }

    /**
     * Starting a scroll cancels every animation running on the same view that reset works on.
     */
    override fun onScrollStart() {
        (target as UCropActivity).n_3.cancelAllAnimations()
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        // A null result means either there is no client or the remote call failed; callers cannot
        // tell which.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // The selection is always "query = ?", filled from selectionArgs; sort order and
            // cancellation signal are null. Only RemoteException is caught, so other exceptions
            // reach the caller.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Exceptions from the wrapped converter propagate unchanged.
     */
    override fun convert(responseBody: ResponseBody): Any? {
        // A null conversion becomes an empty Optional rather than null.
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(responseBody))
    }

    override fun adapt(call: Call<Any?>): Any {
        val future = retrofit2.h_2(call)
        // The call runs asynchronously; the future is returned before any response.
        call.enqueue(CallbackRelay(future, 29))
        return future
    }

    override fun get(index: Int): FloatAnimationSpec {
        // The index is ignored; the same spring applies to every value.
        return (target as FloatSpringSpec)
    }

    override fun getScaledScrollFactor(): Float {
        // The result is the negated factor: a factor of 64 returns -64.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun onItemSelected(index: Int) {
        val holder = target as WheelHolder
        val items = holder.items
        val wheel = holder.wheel
        // A holder without items leaves the wheel untouched.
        if (items == null) {
            return
        }
        val currentItem = wheel.currentItem
        // Clamps the old position to the new list's last index: currentItem 5 with 3 items selects
        // 2. An empty list gives -1.
        val selected = if (currentItem >= (holder.items[index] as List<*>).size - 1) {
            (holder.items[index] as List<*>).size - 1
        } else {
            currentItem
        }
        // The new adapter is set before the position, so setCurrentItem applies to the new list;
        // currentItem 1 with 3 items stays 1.
        wheel.setAdapter(WheelListAdapter(holder.items[index] as List<*>))
        wheel.setCurrentItem(selected)
    }

    override fun startDifferentialMotionFling(vel: Float): Boolean {
        // Zero velocity starts nothing and returns false. Otherwise any running fling is stopped
        // first.
        if (vel != 0.0f) {
            // vel.toInt() truncates toward zero, so a velocity of 0.5 still stops the running
            // fling and returns true while flinging with 0.
            stopDifferentialMotionFling()
            (target as NestedScrollView).fling(vel.toInt())
            return true
        }
        return false
    }

    /**
     * startDifferentialMotionFling calls this before every non-zero fling.
     */
    override fun stopDifferentialMotionFling() {
        (target as NestedScrollView).d.abortAnimation()
    }

    override fun onMenuOpened(menu: MenuBuilder): Boolean {
        val window = (target as CompatDelegate).window
        val callback: Window.Callback? = window.callback
        // The window callback, if there is one, is told that the menu opened; the method returns
        // true even when there is no callback.
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val collapsingToolbarLayout =
            (target as CollapsingToolbarLayout)
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        val requireTopInsets = if (collapsingToolbarLayout.fitsSystemWindows) windowInsets else null
        // Layout is requested only when the stored insets actually change.
        if (!Objects.equals(
                collapsingToolbarLayout.K,
                requireTopInsets
            )
        ) {
            collapsingToolbarLayout.K = requireTopInsets
            collapsingToolbarLayout.requestLayout()
        }
        return windowInsets.a.c()
    }

    override fun responseType(): Type {
        // The call adapter's caller reads the response type from here, so an adapter instance must
        // be built with a Type as target.
        return target as Type
    }

    override fun find(display: LoaderRegistry): Loader {
        // Each call builds a new AssetLoader over the AssetManager target, with this object as its
        // fetcher factory.
        return AssetLoader(0, target as AssetManager, this)
    }

    override fun buildFetcher(manager: AssetManager, url: String): DataFetcher<*> {
        // Uses the manager passed in rather than target.
        return k_2(manager, url, 0)
    }

    override fun applyTypeface(typeface: Typeface) {
        if ((target as com.google.android.material.internal.a_2).o(typeface)) {
            (target as com.google.android.material.internal.a_2).i(false)
        }
    }

    /**
     * Blocks until the lock is free; ReentrantLock lets the holding thread lock again, and each
     * lock needs its own unlock.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    /**
     * ReentrantLock requires unlock on the thread holding the lock, otherwise it throws
     * IllegalMonitorStateException.
     */
    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    /**
     * Negative progress rotates the other way: -42 gives -1°.
     */
    override fun setVolume(progress: Float) {
        // progress is divided by 42 to give degrees, so 84 rotates by 2°.
        val degrees = progress / 42.0f
        val cropImageView = (target as UCropActivity).n_3
        //更新矩阵
        val tempMatrix = cropImageView.g_2
        // A zero delta leaves the matrix and the angle text untouched.
        if (degrees != 0F) {
            tempMatrix.postRotate(degrees, cropImageView.s.centerX(), cropImageView.s.centerY())
            cropImageView.imageMatrix = tempMatrix
            // Without a listener the image still rotates; only the angle text is skipped.
            val listener = cropImageView.j
            if (listener != null) {
                // For a rotated, positively scaled image, atan2 of skew X and scale X gives minus
                // the rotation, and the negation restores it: an earlier 10° plus this 2° step
                // shows 12.0°.
                val value = cropImageView.f
                // The displayed angle is read back from the matrix, so it is the total rotation,
                // not this step's delta.
                tempMatrix.getValues(value)
                //图片在屏幕展示的角度
                val currentAngle =
                    -(Math.atan2(value[Matrix.MSKEW_X].toDouble(), value[Matrix.MSCALE_X].toDouble()) * (180 / Math.PI)).toFloat()
                // The listener must be a CallbackRelay owned by a UCropActivity, otherwise the
                // cast throws.
                val activity =
                    (listener as CallbackRelay).owner as UCropActivity
                //显示旋转角度的文本
                if (activity.G != null)
                    // One decimal, formatted for the device locale.
                    activity.G.text = String.format(Locale.getDefault(), "%.1f°", currentAngle)
            }
        }
    }

    /**
     * shadowBytes 为 0 时处理全部字节，否则只处理奇数或偶数位置的字节
     */
    @Throws(ChecksumException::class)
    fun correctErrors(bytes: ByteArray, start: Int, dataWords: Int, ecWords: Int, shadowBytes: Int) {
        // shadowBytes 0 treats every byte as one codeword. Otherwise codewords come from alternate
        // bytes: 1 takes even offsets and 2 takes odd offsets. For example, dataWords 10, ecWords
        // 20 and shadowBytes 1 give 15 codewords, read from offsets 0, 2, … 28.
        val bytesPerCodeword = if (shadowBytes == 0) 1 else 2
        val totalBytes = dataWords + ecWords
        // Dividing the offset by bytesPerCodeword packs the chosen parity densely: offsets 0 and 1
        // both map to index 0, so only one of them is read per call.
        val totalWords = totalBytes / bytesPerCodeword

        val codewordsOut = IntArray(totalWords)
        for (totalBytes in 0 until totalBytes) {
            if (!(shadowBytes == 0 || totalBytes % 2 == shadowBytes - 1)) continue
            // Masking with 0xFF turns a signed byte such as -1 into codeword 255.
            codewordsOut[totalBytes / bytesPerCodeword] =
                bytes[totalBytes + start].toInt() and 0xFF
        }

        // With ecWords 20 and shadowBytes 1, decode is told there are 10 correction codewords; the
        // write-back below reads codewordsOut afterwards, so any change decode makes there reaches
        // bytes.
        try {
            (target as ReferenceDialogClickListener).decode(ecWords / bytesPerCodeword, codewordsOut)
        } catch (e: ReedSolomonException) {
            // Decoder failure is reported as a checksum error, so callers handle a single
            // exception type.
            throw ChecksumException.getChecksumInstance()
        }

        // Only the data region is written back, and only at the same parity that was read.
        // Error-correction bytes and bytes of the other parity stay untouched.
        for (totalBytes in 0 until dataWords) {
            if (!(shadowBytes == 0 || totalBytes % 2 == shadowBytes - 1)) continue
            // toByte keeps the low 8 bits and undoes the mask, so codeword 200 is stored as byte
            // -56. With dataWords 10 and shadowBytes 1, offsets 0, 2, 4, 6 and 8 receive codewords
            // 0 to 4.
            bytes[totalBytes + start] = codewordsOut[totalBytes / bytesPerCodeword].toByte()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 6 prints the set contents.
            6 -> (target as SortedSet<*>).toString()
            else -> super.toString()
        }
    }


    /**
     * writeByte2 and writeFloat2 need a Parcel target, so writeFlags works only on an instance
     * that holds one.
     */
    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }
}
