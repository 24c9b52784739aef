/*
 * Bundles several unrelated helpers into one class whose role is picked by the kind code each
 * secondary constructor passes, with the payload and extra fields holding whatever state that role
 * needs. Depending on the constructor, it fills a map from service interfaces to implementation
 * classes, wires emoji handling into an EditText, or measures an extended floating action button
 * against its parent. Other roles adapt Retrofit calls onto an executor, rethrow decode errors
 * after handing bitmaps back to a pool, and build or adjust Coil image options. Callers must use
 * only the methods matching the constructor they chose, because each method casts payload or extra
 * to the type its role stores there and a mismatch throws ClassCastException.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import anchor.AnchorTarget
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import decode.DecodeListener
import editing.EmojiEditableFactory
import editing.EmojiTextWatcher
import emoji.EmojiMetadata
import emoji.EmojiSpan
import emoji.EmojiSpanCallback
import emoji.EmojiSpannable
import extension.ContactServiceImpl
import fab.FabSize
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.Executor
import pool.BitmapPool
import request.ErrorResult
import request.ImageRequest
import request.Options
import retrofit2.Call
import retrofit2.CallAdapter
import service.AccountService
import service.AssetService
import service.AuditService
import service.BillingService
import service.CacheService
import service.ConfigService
import service.ContactService
import service.DeviceService
import service.EventService
import service.FileService
import service.GroupService
import service.LogService
import service.MediaService
import service.MessageService
import service.NetworkService
import service.ProfileService
import service.SearchService
import service.SessionService
import serviceimpl.AccountServiceImpl
import serviceimpl.AssetServiceImpl
import serviceimpl.AuditServiceImpl
import serviceimpl.BillingServiceImpl
import serviceimpl.CacheServiceImpl
import serviceimpl.ConfigServiceImpl
import serviceimpl.DeviceServiceImpl
import serviceimpl.EventServiceImpl
import serviceimpl.FileServiceImpl
import serviceimpl.GroupServiceImpl
import serviceimpl.LogServiceImpl
import serviceimpl.MediaServiceImpl
import serviceimpl.MessageServiceImpl
import serviceimpl.NetworkServiceImpl
import serviceimpl.ProfileServiceImpl
import serviceimpl.SearchServiceImpl
import serviceimpl.SessionServiceImpl
import size.TargetSize
import size.UndefinedDimension
import spans.EmojiSpanFactory
import stream.ExceptionCatchingStream

/**
 * Every secondary constructor delegates here with its own kind code, so kind records which role
 * the instance plays and the two untyped slots carry that role's state.
 */
class TaggedHelper(
    kind: Int,
    @JvmField var payload: Any?,
    @JvmField var extra: Any?) : com.google.android.material.floatingactionbutton.g,
    EmojiSpanCallback,
    CallAdapter<Any?, Any>,
    DecodeListener {

    /**
     * Fixed after construction; only toString reads it, and the other methods rely on the caller
     * having used the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 5 puts a map from each service interface to its implementation class in extra and an
     * empty HashMap in payload. Kind 6 leaves both slots null until a caller assigns them. Any
     * other code gets two empty collections of the same androidx type.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            5 -> {
                payload = HashMap<Any?, Any?>()
                val map = HashMap<Class<*>, Class<*>>()
                extra = map
                map.put(AccountService::class.java, AccountServiceImpl::class.java)
                map.put(AssetService::class.java, AssetServiceImpl::class.java)
                map.put(AuditService::class.java, AuditServiceImpl::class.java)
                map.put(BillingService::class.java, BillingServiceImpl::class.java)
                map.put(CacheService::class.java, CacheServiceImpl::class.java)
                map.put(ConfigService::class.java, ConfigServiceImpl::class.java)
                map.put(ContactService::class.java, ContactServiceImpl::class.java)
                map.put(DeviceService::class.java, DeviceServiceImpl::class.java)
                map.put(EventService::class.java, EventServiceImpl::class.java)
                map.put(FileService::class.java, FileServiceImpl::class.java)
                map.put(GroupService::class.java, GroupServiceImpl::class.java)
                map.put(LogService::class.java, LogServiceImpl::class.java)
                map.put(MediaService::class.java, MediaServiceImpl::class.java)
                map.put(MessageService::class.java, MessageServiceImpl::class.java)
                map.put(NetworkService::class.java, NetworkServiceImpl::class.java)
                map.put(ProfileService::class.java, ProfileServiceImpl::class.java)
                map.put(SearchService::class.java, SearchServiceImpl::class.java)
                map.put(SessionService::class.java, SessionServiceImpl::class.java)
            }
            6 -> {
            }
            else -> {
                payload = androidx.collection.n0_2()
                extra = androidx.collection.n0_2()
            }
        }
    }

    /**
     * Kind 0 keeps the application context rather than the one passed in, so a singleton created
     * from an Activity does not hold on to that Activity; extra comes from a lookup keyed by an
     * encoded string.
     */
    constructor(context: Context) : this(0, context.applicationContext, DetailActionHandler.lookup(EncodedStrings.decode("RYW1hcF9kZXZpY2VfYWRpdQ")))

    /**
     * Kind 7 serves the Coil option methods: payload is the callbacks object polled in
     * updateOptions and extra is the service picked by SDK level. The image loader argument is not
     * stored.
     */
    constructor(imageLoader: coil.g, systemCallbacks: coil.util.m_2) : this(7, systemCallbacks, hardwareBitmapService())

    /**
     * Kind 3 pairs the anchor target with the name derived from index, so index 1 stores bottom.
     */
    constructor(index: Int, target: AnchorTarget) : this(3, target, anchorName(index))

    /**
     * Kind 1 attaches an emoji text watcher to the EditText and installs the shared editable
     * factory, which is created at most once across all instances.
     */
    constructor(editText: EditText) : this(1, editText, EmojiTextWatcher(editText)) {
        editText.addTextChangedListener(extra as EmojiTextWatcher)
        // Double-checked locking: the outer test skips the lock once the factory exists, and the
        // inner test stops two threads that both saw null from each creating a factory.
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.LOCK
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // Looks the framework class up by name without initialising it; if the
                        // lookup fails, watcherClass stays unset and the factory is still stored.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                                EmojiEditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Runs on every construction, so each EditText gets the same shared factory instance.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Kind 4 keeps the size holder in payload and the button in extra, which the padding, width,
     * height and layout-params methods read.
     */
    constructor(fab: ExtendedFloatingActionButton, size: FabSize) : this(4, size, fab)

    init {
        this.kind = kind
    }

    override fun getPaddingStart(): Int = (extra as ExtendedFloatingActionButton).J

    override fun getPaddingEnd(): Int = (extra as ExtendedFloatingActionButton).K

    /**
     * Fills the parent's inner width unless the parent wraps its content: for example, a parent
     * 400 wide with padding 16+16 and button margins 8+8 gives 352. A parent whose width is
     * WRAP_CONTENT (-2), or a button without a View parent, falls back to the size holder's width.
     */
    override fun getWidth(): Int {
        val layoutContainer = payload as FabSize
        val fab = extra as ExtendedFloatingActionButton
        if (fab.parent is View) {
            val parent = fab.parent as View
            val parentParams = parent.layoutParams
            // Missing parent params are treated like a fixed-size parent, so the parent's current
            // width is used.
            return if (parentParams == null || parentParams.width != -2) {
                val spacing = (parent.paddingLeft + parent.paddingRight) +
                        (fab.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.let { margins -> margins.leftMargin + margins.rightMargin } } ?: 0)
                parent.width - spacing
            } else {
                layoutContainer.width
            }
        } else {
            return layoutContainer.width
        }
    }

    /**
     * Branches on the button's R value. With -1 it returns the parent's height minus vertical
     * padding and margins, so 600 with padding 10+10 and margins 4+4 gives 572. With 0 or -2 it
     * returns the holder button's measured height, and any other value is returned unchanged.
     */
    override fun getHeight(): Int {
        val layoutContainer = payload as FabSize
        val fab = extra as ExtendedFloatingActionButton
        val l = fab.R
        if (l == -1) {
            if (fab.parent is View) {
                val parent = fab.parent as View
                val parentParams = parent.layoutParams
                return if (parentParams == null || parentParams.height != -2) {
                    val spacing = (parent.paddingTop + parent.paddingBottom) +
                            (fab.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.let { margins -> margins.topMargin + margins.bottomMargin } } ?: 0)
                    parent.height - spacing
                } else {
                    layoutContainer.button.measuredHeight
                }
            } else {
                return layoutContainer.button.measuredHeight
            }
        } else if (l == 0 || l == -2) {
            return layoutContainer.button.measuredHeight
        } else {
            return l
        }
    }

    /**
     * The width is always -1 (MATCH_PARENT); the height is the button's R value, except that 0 is
     * turned into WRAP_CONTENT.
     */
    override fun t(): ViewGroup.LayoutParams {
        val l = (extra as ExtendedFloatingActionButton).R
        return ViewGroup.LayoutParams(-1, if (l != 0) l else ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Copies the current size of the list's a collection into its c field under the list's own
     * lock, so other synchronized users of that object never see the two out of step.
     */
    override fun onBoundsObtained() {
        val list = payload as com.bumptech.glide.load.resource.bitmap.a_2
        synchronized(list) { list.c = list.a.size }
    }

    /**
     * Without an executor the Retrofit call is returned as it is; otherwise it is wrapped together
     * with that executor.
     */
    override fun adapt(call: Call<Any?>): Any {
        val executor = extra as Executor?
        return if (executor == null) call else retrofit2.k_2(executor, call)
    }

    /**
     * Payload must hold the Type whenever this instance is used as a call adapter.
     */
    override fun responseType(): Type = payload as Type

    /**
     * Stays null until handleEmoji adds its first span, so text without emoji never gets a
     * wrapper.
     */
    override fun getResult(): Any? = payload as EmojiSpannable?

    override fun onDecodeComplete(newBitmap: Bitmap?, bitmapPool: BitmapPool) {
        // The stream keeps any exception thrown during decoding. If one exists, the freshly
        // decoded bitmap goes back to the pool before the exception is rethrown, so a failed
        // decode does not keep that bitmap out of the pool.
        val error = (extra as ExceptionCatchingStream).exception
        if (error != null) {
            if (newBitmap != null) {
                bitmapPool.put(newBitmap)
            }
            throw error
        }
    }

    /**
     * Returns true in every case. If the metadata flag with value 4 is set, no span is added.
     * Otherwise the first match wraps the text, reusing it when it is already Spannable and
     * copying it into a SpannableString when it is not. Each match then gets an EmojiSpan from
     * start to end with exclusive bounds, so text typed at either edge stays outside the span.
     */
    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        } else if ((payload as EmojiSpannable?) == null) {
            payload = EmojiSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        extra as EmojiSpanFactory
        val style = EmojiSpan(metadata)
        (payload as EmojiSpannable).setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Builds decode options from a request and a resolved size. The requested config is replaced
     * by ARGB_8888 in two cases: when transformations exist and the config differs from
     * coil.util.g.a, or when c.e accepts the config and either the request disallows hardware or
     * extra's b rejects the size.
     */
    fun options(request: ImageRequest, size: TargetSize): Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        if (!transformations.isEmpty() && !kotlin.collections.q_2.g(config, coil.util.g.a)
                || coil.util.c.e(config) && (coil.util.c.e(config) && !request.allowHardware || !(extra as coil.util.i_2).b(size))) {
            config = Bitmap.Config.ARGB_8888
        }
        val undefined = UndefinedDimension.INSTANCE
        // The request's scale is used only when both dimensions are known; if either one is
        // undefined, FIT is forced.
        val scale = if (size.width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB_565 stays allowed only when there are no transformations and the config is not
        // ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        // Colour space and disk cache key are left null; every other field is copied from the
        // request.
        return Options(request.context, config, null, size, scale, coil.util.e_2.a(request), allowRgb565,
                request.premultipliedAlpha, null, request.headers, request.tags, request.parameters,
                request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy)
    }

    /**
     * Adjusts options just before use. The config falls back to ARGB_8888 when c.e accepts it but
     * extra's a() returns false. Network reads are disabled when the callbacks' e value is false.
     * A new Options is built only if something changed; otherwise the same instance is returned.
     */
    fun updateOptions(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        // Starts true so that the network-disabled branch counts as a change; every other branch
        // overwrites it with configChanged.
        var changed = true
        val configChanged: Boolean
        if (coil.util.c.e(config) && !(extra as coil.util.i_2).a()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = payload as coil.util.m_2
            // Calling a() and reading e under the same lock keeps other synchronized callers from
            // running between the two steps.
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.e
            }
            if (!online) {
                // Only the network policy changes; the memory and disk policies pass through
                // untouched.
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed) {
            return Options(options.context, config, options.colorSpace, options.size, options.scale,
                    options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey,
                    options.headers, options.tags, options.parameters, options.memoryCachePolicy,
                    options.diskCachePolicy, networkCachePolicy)
        }
        return options
    }

    /**
     * Only kind 6 has its own form, printing extra as the name and payload as the version, for
     * example RomInfo{name=x, version=1}; either part may print as null.
     */
    override fun toString(): String {
        return if (kind != 6) {
            super.toString()
        } else {
            val name = extra as String?
            val versionName = payload as String?
            "RomInfo{name=$name, version=$versionName}"
        }
    }

    /**
     * An absent key passes without error, and an entry of any other type throws
     * ClassCastException.
     */
    fun validateEntry(key: androidx.compose.runtime.y0_2) {
        val entry = (extra as androidx.collection.n0_2).g(key)
        if (entry != null) {
            if (entry !is androidx.collection.j0_2) {
                throw ClassCastException()
            }
            val list = entry as androidx.collection.t0_2
            val items = list.a_4
            if (list.b > 0) {
                // a stored value must not be null
                items[0] as Any
                throw ClassCastException()
            }
        }
    }

    companion object {
        /**
         * Created lazily by getInstance.
         */
        @JvmField
        var instance: TaggedHelper? = null

        @JvmField
        var secondaryInstance: TaggedHelper? = null

        /**
         * Double-checked creation under the class lock; later calls return the first instance even
         * when a different context is passed.
         */
        @JvmStatic
        fun getInstance(context: Context): TaggedHelper {
            if (instance == null) {
                synchronized(TaggedHelper::class.java) {
                    if (instance == null) {
                        instance = TaggedHelper(context)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun toErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable? = if (throwable is NullRequestDataException) {
                coil.util.e_2.b(request, request.errorResId)
            } else {
                coil.util.e_2.b(request, request.errorResId)
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * SDK 28 and above get k_2(true), and SDK 26 or 27 get l_2(), unless a_2.a is set. Older
         * SDKs, and any SDK when that flag is set, get k_2(false).
         */
        private fun hardwareBitmapService(): Any {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26 && !coil.util.a_2.a) {
                return if (sdkInt != 26 && sdkInt != 27) coil.util.k_2(true) else coil.util.l_2()
            }
            return coil.util.k_2(false)
        }

        /**
         * 0 gives top and 1 gives bottom; any other index is logged as an error and falls back to
         * top.
         */
        private fun anchorName(index: Int): String {
            var name = "top"
            if (index != 0) {
                if (index != 1) {
                    Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                } else {
                    name = "bottom"
                }
            }
            return name
        }
    }
}
