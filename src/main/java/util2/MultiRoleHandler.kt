/*
 * Bundles several unrelated helpers into one class: each constructor stores a role number in kind
 * and fills the untyped slots valueB, valueC and valueD with that role's objects, and each method
 * casts those slots to the types its role expects. The roles include a cached locale list guarded
 * by a lock, emoji matching over a code-point trie with glyph checks, per-thread values with a
 * main-thread fast path, change tracking along a parent chain, image decoding and type detection,
 * multipart body building, and SQL condition assembly against a DAO. A method called on an
 * instance of another role reads slots holding other types, so each method must be paired with the
 * constructor that fills its slots.
 */
package util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.util.Log
import android.util.SparseArray
import android.view.Choreographer
import android.view.KeyEvent
import androidx.appcompat.widget.i0_2
import androidx.collection.n0_2
import androidx.compose.runtime.p2_2
import androidx.core.view.r0_2
import coil.decode.h_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import decoding.BitmapReader
import emojiconfig.ProcessorConfig
import emojiinit.InitCallback
import emojiprocess.ProcessorStateMachine
import emojitext.DefaultGlyphChecker
import emojitext.EmojiCallback
import emojitext.EmojiMetadata
import emojitext.EmojiSpan
import emojitext.GlyphChecker
import emojitext.TrieNode
import kotlin.jvm.functions.Function0
import graphics.RectPair
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import httputil.Lists
import imageheader.HeaderParser
import imageutil.Buffers
import dagger.internal.Preconditions
import imageutil.SourceStream
import locale.AppLocale
import locale.AppLocaleList
import locale.LocaleDelegate
import lock.SyncLock
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.DaoException
import org.greenrobot.greendao.Property
import query.BaseCondition
import org.greenrobot.greendao.query.WhereCondition
import query.RawCondition
import snapshot.MainThread
import snapshot.ThreadMap
import snapshot.ThreadMaps
import state.TrackedState
import textcompat.GlyphCache
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

class MultiRoleHandler : LocaleDelegate, BitmapReader {
    // 区分本实例承担的角色，决定 valueB/valueC/valueD 中存放的内容
    @JvmField
    var kind: Int = 0
    /**
     * What valueB, valueC and valueD hold depends on kind; for example, kind 10 keeps the DAO, the
     * condition list and the table name in them, and kind 7 keeps the boundary, the media type and
     * the parts.
     */
    @JvmField
    var valueB: Any? = null
    @JvmField
    var valueC: Any? = null
    @JvmField
    var valueD: Any? = null

    constructor(k: Int, flag: Boolean) {
        kind = k
    }

    /**
     * Takes the kind and all three slots as given, with no checks; removeListener's map, key and
     * function can be supplied this way.
     */
    constructor(b: Any?, k: Int, c: Any?, d: Any?) {
        kind = k
        valueB = b
        valueC = c
        valueD = d
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 0
        valueD = androidx.compose.foundation.lazy.layout.a_2()
        valueB = context
        valueC = locationManager
    }

    constructor(
        engine: com.bumptech.glide.load.engine.c,
        requestOptions: com.bumptech.glide.request.a_2,
        b: com.bumptech.glide.load.engine.e_2
    ) {
        kind = 5
        valueD = engine
        valueC = requestOptions
        valueB = b
    }

    /**
     * The slots are filled before the loop because processEmojiSequence takes the trie root from
     * valueC. Each int array becomes a string of code points, which is run through
     * processEmojiSequence with a limit of one emoji and processAll true, so updateEmojiSupport is
     * never consulted and each match goes to a new InitCallback for that string.
     */
    constructor(c: com.torderel.cashbox.minisdk.f_2, b: ProcessorConfig, d: DefaultGlyphChecker, set: Set<IntArray>) {
        kind = 2
        valueB = b
        valueC = c
        valueD = d
        if (set.isNotEmpty()) {
            for (iArr in set) {
                val sb = String(iArr, 0, iArr.size)
                val e = InitCallback(sb)
                processEmojiSequence(sb, 0, sb.length, 1, true, e)
            }
        }
    }

    /**
     * valueD keeps the initial value as a snapshot that hasChanged compares against; c is the
     * parent that hasChanged asks next.
     */
    constructor(b: TrackedState, c: MultiRoleHandler?) {
        kind = 8
        valueB = b
        valueC = c
        valueD = b.initialValue
    }

    /**
     * Kind 10 backs the query helpers: checkPropertyInDao validates against the DAO in valueB,
     * buildCondition writes against the table name in valueD, and addParts and appendConditions
     * share the list in valueC.
     */
    constructor(dao: AbstractDao<*, *>, name: String) {
        kind = 10
        valueB = dao
        valueD = name
        valueC = ArrayList<Any>()
    }

    constructor(b: InitCallback) {
        kind = 1
        valueB = b
        valueC = Choreographer.getInstance()
        valueD = androidx.databinding.q_2(this, 1)
    }

    /**
     * Every kind other than 7, 9 and 11 gets a SyncLock in valueD, which getCurrent synchronises
     * on.
     */
    constructor(k: Int) {
        kind = k
        when (k) {
            7 -> {
                // Kind 7: the boundary is the UTF-8 bytes of a fresh random UUID string, the media
                // type is multipart/mixed, and valueD collects parts from addFormPart.
                valueB = UUID.randomUUID().toString().encodeUtf8()
                valueC = MultipartBody.MIXED
                valueD = ArrayList<Any>()
            }

            9 -> {
                valueB = WeakHashMap<Any, Any>()
                valueC = WeakHashMap<Any, Any>()
                valueD = WeakHashMap<Any, Any>()
            }

            11 -> {
                // Kind 11: entries for non-main threads start as ThreadMaps.EMPTY, valueC is the
                // lock setThreadLocalValue writes under, and the main thread's value stays in
                // valueD, starting as null.
                valueB = AtomicReference(ThreadMaps.EMPTY)
                valueC = Any()
            }

            else -> {
                valueD = SyncLock(0)
            }
        }
    }

    /**
     * Kind 13 keeps the pool c in valueC, the parsers in valueD, and in valueB an object built
     * from the stream and c, whose b field decodeBitmap and getImageType reset and read.
     */
    constructor(stream: SourceStream, parsers: ArrayList<*>, c: androidx.compose.foundation.lazy.grid.m_2) {
        kind = 13
        Preconditions.checkNotNull(c, "Argument must not be null")
        valueC = c
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        valueD = parsers
        valueB = com.bumptech.glide.load.data.i_2(stream, c)
    }

    /**
     * Kind 14 places the pool in valueB, the parsers in valueC and the descriptor-based object in
     * valueD, which is the layout the else branches of decodeBitmap and getImageType cast to.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, b: androidx.compose.foundation.lazy.grid.m_2) {
        kind = 14
        Preconditions.checkNotNull(b, "Argument must not be null")
        valueB = b
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        valueC = parsers
        valueD = com.bumptech.glide.load.data.i_2(descriptor)
    }

    /**
     * Nothing is checked here; buildBody is where an empty part list is rejected.
     */
    fun addFormPart(name: String, value: String) {
        val u = Parts.createFormData(name, null, RequestBody.create(value, null))
        @Suppress("UNCHECKED_CAST")
        (valueD as ArrayList<MultipartBody.Part>).add(u)
    }

    /**
     * The AppLocaleList is rebuilt only when nothing is cached in valueC or the default LocaleList
     * is a different object from the one in valueB, so a new list object with equal contents still
     * forces a rebuild. Both slots are read and written under the SyncLock, so callers always get
     * a list built from the LocaleList stored beside it.
     */
    override fun getCurrent(): AppLocaleList {
        val locales = LocaleList.getDefault()
        synchronized(valueD as SyncLock) {
            if (valueC == null || locales !== valueB) {
                val size = locales.size()
                val langList = ArrayList<AppLocale>(size)
                for (index in 0..<size) {
                    langList.add(AppLocale(locales.get(index)))
                }
                val createEmptyLocaleList = AppLocaleList(langList)
                valueB = locales
                valueC = createEmptyLocaleList
                return createEmptyLocaleList
            }
            return valueC as AppLocaleList
        }
    }

    /**
     * The low two bits of metadata.flags cache the result: the check runs only while they are 0,
     * then they are set to 2 when a glyph is found or to 1 when none is, and the method returns
     * true only for 2. Example: flags 4 with a drawable glyph becomes 6 and returns true; a later
     * call sees 6 and 3 = 2, skips the check and returns true again.
     */
    fun updateEmojiSupport(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.flags and 3) == 0) {
            val glyphChecker: GlyphChecker = valueD as GlyphChecker
            val item: r0_2 = metadata.metadataItem()
            val offset = item.b(8)
            // minSdk is 0 when item.b(8) returns 0; otherwise it is the short at offset plus
            // item.a in the item's ByteBuffer.
            val minSdk: Short = if (offset != 0) (item.d as ByteBuffer).getShort(offset + item.a) else 0
            val checker: DefaultGlyphChecker = glyphChecker as DefaultGlyphChecker
            val sdkInt = Build.VERSION.SDK_INT
            var hasGlyph = false
            // 低于 API 23 且该表情要求的系统版本更高时，视为无法显示
            if (sdkInt >= 23 || minSdk <= sdkInt) {
                val builderHolder = DefaultGlyphChecker.STRING_BUILDER
                if (builderHolder.get() == null) {
                    builderHolder.set(StringBuilder())
                }
                val sb: StringBuilder = builderHolder.get() as StringBuilder
                sb.setLength(0)
                for (i in start..<end) {
                    sb.append(sequence[i])
                }
                val paint: TextPaint = checker.textPaint
                val text = sb.toString()
                if (Build.VERSION.SDK_INT >= 23) {
                    hasGlyph = i0_2.i(paint, text)
                } else {
                    // Below API 23 the test uses measurements: a single whitespace character
                    // counts as drawable and a zero width counts as missing. Text of several code
                    // points must be no wider than two 'm' widths and strictly narrower than the
                    // sum of its code points' widths. Example: two code points of 20 px each,
                    // drawn together at 22 px with 'm' at 12 px, gives 22 ≤ 24 and 22 < 40, so the
                    // check continues.
                    val length = text.length
                    if (length == 1 && Character.isWhitespace(text[0])) {
                        hasGlyph = true
                    } else {
                        val notdefWidth = paint.measureText("\udb3f\udffd")
                        val emWidth = paint.measureText("m")
                        val textWidth = paint.measureText(text)
                        var sum = 0f
                        if (textWidth != 0.0f) {
                            var measurable = true
                            if (text.codePointCount(0, text.length) > 1) {
                                if (textWidth > emWidth * 2.0f) {
                                    measurable = false
                                } else {
                                    var i = 0
                                    while (i < length) {
                                        val next = i + Character.charCount(text.codePointAt(i))
                                        sum += paint.measureText(text, i, next)
                                        i = next
                                    }
                                    if (textWidth >= sum) {
                                        measurable = false
                                    }
                                }
                            }
                            if (measurable) {
                                if (textWidth == notdefWidth) {
                                    // 宽度与缺字符号相同时，再比较两者的边界
                                    val cache = GlyphCache.RECT_PAIR
                                    // The Rect pair is reused from GlyphCache.RECT_PAIR and
                                    // emptied first; first receives the reference string's bounds
                                    // and second the text's.
                                    var pair = cache.get() as RectPair?
                                    if (pair == null) {
                                        pair = RectPair(Rect(), Rect())
                                        cache.set(pair)
                                    } else {
                                        pair.first.setEmpty()
                                        pair.second.setEmpty()
                                    }
                                    val textBounds = pair.second
                                    val notdefBounds = pair.first
                                    paint.getTextBounds("\udb3f\udffd", 0, 2, notdefBounds)
                                    paint.getTextBounds(text, 0, length, textBounds)
                                    hasGlyph = notdefBounds != textBounds
                                } else {
                                    hasGlyph = true
                                }
                            }
                        }
                    }
                }
            }
            // Only the bit with value 4 survives; the low bits are overwritten with 2 or 1, so
            // later calls skip the check.
            val keptBits = metadata.flags and 4
            metadata.flags = if (hasGlyph) keptBits or 2 else keptBits or 1
        }
        return (metadata.flags and 3) == 2
    }

    /**
     * A tag whose first subtag is malformed, such as en_US, is not rejected; it is logged and
     * returned as the undetermined locale.
     */
    override fun parseLanguageTag(str: String): Locale {
        val forLanguageTag = Locale.forLanguageTag(str)
        if (forLanguageTag.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $str is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return forLanguageTag
    }

    /**
     * The main thread reads valueD directly. Other threads take the current ThreadMap from valueB
     * without locking and get null when their id has no entry.
     */
    fun getThreadLocalValue(): Any? {
        val threadId: Long = ThreadMaps.currentThreadId()
        if (threadId == MainThread.ID) {
            return valueD
        }
        @Suppress("UNCHECKED_CAST")
        val Value: ThreadMap = (valueB as AtomicReference<ThreadMap>).get()
        val index: Int = Value.find(threadId)
        return if (index >= 0) {
            Value.values[index]
        } else null
    }

    /**
     * Writes from other threads synchronise on valueC, so two threads adding entries at the same
     * time cannot both read the same map, each store its own newWith result, and lose the other's
     * entry. An existing entry is updated in place in the values array.
     */
    fun setThreadLocalValue(value: Any?) {
        val currentThreadOffset: Long = ThreadMaps.currentThreadId()
        if (currentThreadOffset == MainThread.ID) {
            valueD = value
            return
        }
        synchronized(valueC as Any) {
            @Suppress("UNCHECKED_CAST")
            val threadEntries = (valueB as AtomicReference<ThreadMap>).get()
            val index = threadEntries.find(currentThreadOffset)
            if (index >= 0) {
                threadEntries.values[index] = value
            } else {
                @Suppress("UNCHECKED_CAST")
                (valueB as AtomicReference<ThreadMap>).set(threadEntries.newWith(value, currentThreadOffset))
            }
        }
    }

    /**
     * Returns true as soon as valueB's current value is not the same object as the snapshot in
     * valueD; otherwise it recurses into the parent in valueC and returns false when the chain
     * ends. Because the comparison is by identity, an equal but new value counts as a change.
     */
    fun hasChanged(): Boolean {
        if ((valueB as p2_2<*>).value === valueD) {
            val parent = valueC as MultiRoleHandler?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * The function in valueD is removed from the list that b.k returns for the key in valueC, and
     * the list is passed to b.m only while it still has entries.
     */
    fun removeListener() {
        @Suppress("UNCHECKED_CAST")
        val b = valueB as n0_2<String, MutableList<Function0<Any?>>>
        val key = valueC as String
        val m: MutableList<Function0<Any?>>? = b.k(key)
        m?.remove(valueD as Function0<Any?>)
        if (m != null && m.isNotEmpty()) {
            b.m(key, m)
        }
    }

    companion object {
        @JvmField
        var sharedInstance: MultiRoleHandler? = null

        /**
         * Acts only when no modifier keys are held and the selection is collapsed. It deletes the
         * first span in getSpans order when the cursor is at its start for a forward delete, at
         * its end for a backward delete, or strictly inside it. Example: a span over 5..7 with the
         * cursor at 7 and forward false is removed whole. It returns true only when a span was
         * deleted.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            editable: Editable,
            event: KeyEvent,
            forward: Boolean
        ): Boolean {
            var deleted = false
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val start: Int = Selection.getSelectionStart(editable)
                val end: Int = Selection.getSelectionEnd(editable)
                if (start != -1 && end != -1 && start == end) {
                    val spans: Array<EmojiSpan>? = editable.getSpans(start, end, EmojiSpan::class.java)
                    if (spans != null && spans.size != 0) {
                        val length = spans.size
                        var i = 0
                        while (true) {
                            if (i >= length) {
                                break
                            }
                            val span: EmojiSpan = spans[i]
                            val spanStart: Int = editable.getSpanStart(span)
                            val spanEnd: Int = editable.getSpanEnd(span)
                            if ((!forward || spanStart != start) && ((forward || spanEnd != start) && (start <= spanStart || start >= spanEnd))) {
                                i++
                            } else {
                                editable.delete(spanStart, spanEnd)
                                deleted = true
                                break
                            }
                        }
                    }
                    return deleted
                }
            }
            return false
        }
    }

    /**
     * The stream or buffer is reset or rewound before decoding because getImageType reads from the
     * same source; kinds other than 12 and 13 decode from the descriptor reached through valueD.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?
    {
        return when(kind){
            13 -> {
                val aVar = (valueB as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.a_2
                aVar.reset()
                BitmapFactory.decodeStream(aVar, null, options)
            }
            12 -> {
                val aVar = Buffers.rewind(valueB as ByteBuffer)
                BitmapFactory.decodeStream(h_2(aVar), null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor(
                    (valueD as com.bumptech.glide.load.data.i_2).d().fileDescriptor,
                    null,
                    options
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getImageType(): ImageType {
        when (kind) {
            12 -> {
                return ImageTypes.getTypeFromBuffer(valueC as List<HeaderParser>, Buffers.rewind(valueB as ByteBuffer))
            }
            13 -> {
                val parsers = valueD as List<HeaderParser>
                val stream = (valueB as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.a_2
                stream.reset()
                return ImageTypes.getTypeFromStream(parsers, stream, valueC as androidx.compose.foundation.lazy.grid.m_2)
            }
            else -> {
                val parsers = valueC as List<HeaderParser>
                val rewinder = valueD as com.bumptech.glide.load.data.i_2
                val arrayPool = valueB as androidx.compose.foundation.lazy.grid.m_2
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i]
                    var stream: com.bumptech.glide.load.resource.bitmap.a_2? = null
                    val type = try {
                        stream = com.bumptech.glide.load.resource.bitmap.a_2(
                            FileInputStream(rewinder.d().fileDescriptor),
                            arrayPool
                        )
                        parser.getType(stream)
                    } finally {
                        stream?.d()
                        rewinder.d()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Walks sequence[start, end) through the trie one code point at a time and returns
     * callback.getResult(). State 2 means a match is in progress, and depth counts its code
     * points. A match is reported only when processAll is true or updateEmojiSupport finds no
     * glyph, at most maxEmojiCount times, and handleEmoji returning false stops the walk. start
     * must index a character, since the first code point is read before end is checked.
     */
    fun processEmojiSequence(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        val root: TrieNode = (valueC as com.torderel.cashbox.minisdk.f_2).d as TrieNode
        val stateMachine = ProcessorStateMachine()
        stateMachine.state = 1
        stateMachine.rootNode = root
        stateMachine.currentNode = root
        var currentStart = start
        var codePoint: Int = Character.codePointAt(sequence, currentStart)
        var emojiCount = 0
        var keepGoing = true
        var currentEnd = currentStart
        while (currentEnd < end && emojiCount < maxEmojiCount && keepGoing) {
            val children: SparseArray<*>? = (stateMachine.currentNode as TrieNode).children
            val node: TrieNode? = if (children == null) null else children.get(codePoint) as TrieNode?
            // 1：放弃当前匹配并前进一个码点；2：继续匹配下一个码点；3：得到一个完整的表情
            val action: Int
            if (stateMachine.state != 2) {
                if (node == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = node
                    stateMachine.depth = 1
                    action = 2
                }
            } else if (node != null) {
                stateMachine.currentNode = node
                stateMachine.depth++
                action = 2
            } else if (codePoint == 65038) {
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = stateMachine.currentNode as TrieNode
                if (current.data != null) {
                    if (stateMachine.depth == 1) {
                        if (!stateMachine.canFlushSingle()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode as TrieNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = current
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            stateMachine.lastCodePoint = codePoint
            // For action 3, currentEnd and codePoint stay unchanged, so the code point that ended
            // the match is examined again from the root, with currentStart at the end of the
            // reported emoji.
            if (action != 1) {
                if (action == 2) {
                    currentEnd += Character.charCount(codePoint)
                    if (currentEnd < end) {
                        codePoint = Character.codePointAt(sequence, currentEnd)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                if (processAll || !updateEmojiSupport(
                        sequence,
                        currentStart,
                        currentEnd,
                        (stateMachine.flushNode as TrieNode).data
                    )
                ) {
                    keepGoing = callback.handleEmoji(
                        sequence,
                        currentStart,
                        currentEnd,
                        (stateMachine.flushNode as TrieNode).data
                    )
                    emojiCount++
                }
            } else {
                // Abandoning resumes one code point after where the attempt started, not where it
                // failed: an attempt begun at 0 that fails at 4 resumes at 1, or at 2 after a
                // surrogate pair.
                currentEnd = Character.charCount(Character.codePointAt(sequence, currentStart)) + currentStart
                if (currentEnd < end) {
                    codePoint = Character.codePointAt(sequence, currentEnd)
                }
            }
            currentStart = currentEnd
        }
        // A match still in progress when end is reached has no following code point to end it, so
        // it is reported here under the same rules.
        if (stateMachine.state == 2 && (stateMachine.currentNode as TrieNode).data != null &&
            (stateMachine.depth > 1 || stateMachine.canFlushSingle()) && emojiCount < maxEmojiCount && keepGoing &&
            (processAll || !updateEmojiSupport(
                sequence,
                currentStart,
                currentEnd,
                (stateMachine.currentNode as TrieNode).data
            ))
        ) {
            callback.handleEmoji(sequence, currentStart, currentEnd, (stateMachine.currentNode as TrieNode).data)
        }
        return callback.getResult()
    }

    /**
     * Each property condition is checked just before it is added, so a DaoException leaves the
     * earlier conditions in the list.
     */
    fun addParts(m: WhereCondition, vararg others: WhereCondition)
    {
        @Suppress("UNCHECKED_CAST")
        val classifierDescriptors: java.util.ArrayList<WhereCondition> = valueC as ArrayList<WhereCondition>

        when (m) {
            is WhereCondition.PropertyCondition -> checkPropertyInDao(m.property)
        }
        classifierDescriptors.add(m)
        others.forEach {
            when (it) {
                is WhereCondition.PropertyCondition -> checkPropertyInDao(it.property)
            }
            classifierDescriptors.add(it)
        }
    }

    /**
     * hasPrevious is false only before the first element, so no leading AND is written, and an
     * empty list writes nothing. Values are appended in condition order, matching their
     * placeholders.
     */
    fun appendConditions(s: String, sb: StringBuilder, arrayList: java.util.ArrayList<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val listIterator: java.util.ListIterator<WhereCondition> =
            (valueC as ArrayList<WhereCondition>).listIterator()
        while (listIterator.hasNext()) {
            if (listIterator.hasPrevious()) {
                sb.append(" AND ")
            }
            val next: WhereCondition = listIterator.next()
            next.appendTo(s, sb)
            (next as BaseCondition).appendValuesTo(arrayList)
        }
    }

    /**
     * With no DAO stored, every property passes. Properties are matched by reference, so a
     * Property object not taken from this DAO's properties array throws even if it has the same
     * name.
     */
    fun checkPropertyInDao(property: Property) {
        val dao: AbstractDao<*, *> = valueB as AbstractDao<*, *>? ?: return
        val properties: Array<Property> = dao.properties
        for (p2: Property in properties) {
            if (property === p2) {
                return // property is ok
            }
        }
        throw DaoException("Property '" + property.name + "' is not part of " + dao)
    }

    /**
     * An empty part list throws IllegalStateException rather than producing an empty body.
     */
    fun buildBody(): MultipartBody {
        @Suppress("UNCHECKED_CAST")
        val parts = valueD as ArrayList<MultipartBody.Part>
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        return MultipartBody(
            valueB as ByteString,
            valueC as MediaType,
            Lists.toImmutableList(parts))
    }

    /**
     * Joins at least two conditions with s inside parentheses, writing each against the table name
     * in valueD. Example: with s " OR " and conditions A, B and C, the SQL is "(A OR B OR C)" and
     * the values follow in that order. A property from another DAO throws before any RawCondition
     * is returned.
     */
    fun buildCondition(s: String, m: WhereCondition, m1: WhereCondition, vararg more: WhereCondition): RawCondition {
        val tableName = valueD as String
        val sbSelection: StringBuilder = StringBuilder("(")
        val list = ArrayList<Any?>()
        when (m) {
            is WhereCondition.PropertyCondition -> checkPropertyInDao(m.property)
            else -> {}
        }
        m.appendTo(tableName, sbSelection)
        (m as BaseCondition).appendValuesTo(list)
        sbSelection.append(s)

        when (m1) {
            is WhereCondition.PropertyCondition -> checkPropertyInDao(m1.property)
            else -> {}
        }
        m1.appendTo(tableName, sbSelection)
        (m1 as BaseCondition).appendValuesTo(list)

        more.forEach {
            sbSelection.append(s)
            when (it) {
                is WhereCondition.PropertyCondition -> checkPropertyInDao(it.property)
                else -> {}
            }
            it.appendTo(tableName, sbSelection)
            (it as BaseCondition).appendValuesTo(list)
        }
        sbSelection.append(')')
        return RawCondition(sbSelection.toString(), list.toTypedArray())
    }
}
