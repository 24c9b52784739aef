/*
 * Packs one of many small zero-argument actions into a single function object, chosen by the
 * integer kind in a and run on the two untyped operands in b and c. invoke switches on the kind,
 * casts each operand to the type that branch expects, and then either changes state in place and
 * returns Unit or returns the object it built or the result of the call it forwards to. The kinds
 * from 0 to 13 drive Compose state, layout, text and navigation objects. Kind 14, later kinds and
 * the else branch hand both operands to app-level functions. The secondary constructors fix kind 6
 * and kind 11, so a caller using the primary one must pair each kind with operands of the right
 * types, or invoke throws ClassCastException.
 */
package androidx.compose.foundation

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import androidx.compose.foundation.text.e2_2
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.o2_2
import com.garsavel.device.devices.scale.SocketScale
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.net.youshu.utils.YouShuPayCall
import com.garsavel.merchantassistant.net.youshu.utils.`YouShuSaleUtils$realYouShuPayOrder$2`
import com.garsavel.merchantassistant.ui.mvvm.branchArchive.BranchArchiveDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.onSaveClicked
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseDetail
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.invokeInStorageSheetCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseUiState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.invokePurchaseDetailCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.invokePurchaseSheetCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.invokeSpecificationCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.invokeClsCallback
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionItem
import com.garsavel.merchantassistant.ui.mvvm.permission.invokePermissionItemClick
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel
import com.garsavel.merchantassistant.ui.mvvm.sale.openVipQuery
import com.garsavel.merchantassistant.ui.mvvm.setting.category.invokeCategoryItemCallback
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import kotlin.jvm.internal.Ref

class i_2 : () -> Any? {

    /**
     * Selects the branch of invoke. Kinds 0 to 28 have their own branch, and every other value
     * reaches the else branch, which expects a callback and a SettingCategory.
     */
    @JvmField
    val a: Int

    /**
     * First operand. Its type depends on a, and for kind 11 it is passed on without a cast, so any
     * value, null included, is accepted.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.a = kind
        this.b = first
        this.c = second
    }

    /**
     * textState is dropped, and only range and uriHandler are kept, as the operands of kind 6.
     */
    constructor(textState: e2_2, range: m1.e_2, uriHandler: o2_2) :
        this(6, range, uriHandler)

    /**
     * The parameters are stored crosswise, with value going into b and callback into c, which is
     * the layout the kind 11 branch reads. The body reads b0_2.a and discards the result.
     */
    constructor(callback: (Any?) -> Any?, value: Any?) :
        this(11, value, callback) {
        androidx.compose.material.b0_2.a
    }

    override fun invoke(): Any? {
        when (a) {
            0 -> {
                // Calls handle.p.a with the y() result of chunk.a.b, chunk's layoutDirection and
                // chunk itself, then stores what it returns in handle.E.
                val handle = b as j_2
                val chunk = c as androidx.compose.ui.node.h0_2
                val anchor = chunk.a
                val activity = anchor.b
                val anchoredDrawModifier = activity.y()
                val intermediateLayer = chunk.layoutDirection
                val delegate = handle.p
                val recorder = delegate.a(anchoredDrawModifier, intermediateLayer, chunk)
                handle.E = recorder
                return Unit
            }

            1 -> {
                // The result of l_2.h is written into the shared Ref holder, so the caller reads
                // it from chunk.element after invoke returns.
                val chunk = b as Ref.ObjectRef<Any?>
                val renderer = c as e0_2
                val systemIcon = androidx.compose.ui.layout.r0_2.a
                val obtainedObserver = androidx.compose.ui.node.l_2.h(renderer, systemIcon)
                chunk.element = obtainedObserver
                return Unit
            }

            2 -> {
                // Both state values are read at call time, so each invoke builds a fresh z0_2 and
                // h_2 from the current state and anchor flow values.
                val state = b as androidx.compose.runtime.f0_2
                val accessor = c as androidx.compose.foundation.lazy.grid.y_2
                val rule = state.value
                val set = rule as androidx.compose.foundation.lazy.grid.g
                val anchor = accessor.d
                val flow = anchor.f
                val window = flow.value
                val viewport = window as ci.h_2
                val prefetcher = androidx.compose.foundation.lazy.layout.z0_2(viewport, set)
                return androidx.compose.foundation.lazy.grid.h_2(
                    accessor,
                    set,
                    prefetcher,
                )
            }

            3 -> {
                val snapshot = b as x0.e_2
                val constraint = c as x0.b_2
                // The value from z_2.C() is passed as the middle argument, between snapshot and
                // constraint, when x0_2 is built.
                val index = kotlin.collections.z_2.C()
                val observer = androidx.compose.foundation.lazy.layout.x0_2(
                    snapshot,
                    index,
                    constraint,
                )
                return observer
            }

            4 -> {
                val candidate = b as androidx.compose.ui.text.input.a0_2
                val state = c as androidx.compose.runtime.b1_2
                val snapshot = state.value
                val operation = snapshot as androidx.compose.ui.text.input.a0_2
                val text = candidate.b
                val projection = operation.b
                // The state is written only when candidate differs from the current value: either
                // i0_2.b reports a mismatch of the b fields or the c fields differ. For example,
                // equal b fields with c values of 3 and 5 still trigger setValue, while a match on
                // both leaves the state unchanged.
                val coordinate = m1.i0_2.b(text, projection)
                val selectionEquals = candidate.c
                val cursorPosition = operation.c
                if (!coordinate || selectionEquals != cursorPosition) {
                    state.setValue(candidate)
                }
                return Unit
            }

            5 -> {
                // When location is null, accuracy is returned. When its c list is empty, b is left
                // as it is. Otherwise a j1 is seeded from b, every handler in c is applied to it
                // in list order, and j1.b replaces location.b. The result is location.b if it is
                // non-null, and accuracy if not. For example, with two handlers in c, both mutate
                // the same j1 before its b is stored.
                val location = b as e2_2?
                val accuracy = c as m1.g?
                if (location != null) {
                    val provider = location.c
                    val valid = provider.isEmpty()
                    if (valid) {
                        val callback = location.b
                        location.b = callback
                    } else {
                        val source = location.b
                        val formatter = androidx.compose.foundation.text.j1(source)
                        val factory = provider.size
                        var level = 0
                        while (level < factory) {
                            val handler = provider.get(level)
                            val translation = handler as (androidx.compose.foundation.text.j1) -> Any?
                            translation.invoke(formatter)
                            level += 1
                        }
                        val formatterCallback = formatter.b
                        location.b = formatterCallback
                    }
                    val current = location.b
                    if (current != null) {
                        return current
                    }
                }
                return accuracy
            }

            6 -> {
                val handle = b as m1.e_2
                val response = c as o2_2
                val source = handle.a
                val address = source as m1.l_2
                // Only an m1.k_2 leads to a call. Any other l_2 does nothing, and an
                // IllegalArgumentException from uri.a is swallowed, so this branch always returns
                // Unit. The cast to AndroidUriHandler throws for any other o2_2 implementation.
                if (address is m1.k_2) {
                    val uri = response as AndroidUriHandler
                    val port = address.a
                    try {
                        uri.a(port)
                    } catch (exception: IllegalArgumentException) {
                    }
                }
                return Unit
            }

            7 -> {
                val chunk = b as Ref.ObjectRef<Any?>
                val produced = c as () -> Any?
                val value = produced.invoke()
                chunk.element = value
                return Unit
            }

            8 -> {
                val scheduler = b as j0.d_2
                val command = c as j0.g
                val callback = scheduler.d
                // The command is passed to the callback stored in scheduler.d.
                callback.invoke(command)
                return Unit
            }

            9 -> {
                val handle = b as androidx.compose.foundation.text.contextmenu.provider.e_2
                val factory = c as () -> Any?
                val direct = factory.invoke()
                val layout = direct as androidx.compose.ui.layout.s_2
                val context = handle.i0(layout)
                val backend = android.support.v4.media.session.a_2.w(context)
                val observer = y1.j_2(backend)
                return observer
            }

            10 -> {
                val context = b as android.content.Context
                val candidate = c as android.view.textclassifier.TextClassification
                val text = candidate.text
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so results with different texts get separate PendingIntent request codes.
                var textRequestCode = 0
                if (text != null) {
                    val codeValue = text.hashCode()
                    textRequestCode = codeValue
                }
                val intent = candidate.intent
                val openTextClassificationIntent = PendingIntent.getActivity(
                    context,
                    textRequestCode,
                    intent,
                    201326592,
                )
                // From API 34 the intent is sent with an options bundle built by u_2.e from
                // ActivityOptions.makeBasic(), and a CanceledException there is only logged. On
                // older versions send() has no catch, so that exception reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val options = androidx.compose.foundation.text.contextmenu.internal.u_2.e(ActivityOptions.makeBasic())
                        val flag = options.toBundle()
                        openTextClassificationIntent.send(flag)
                    } catch (pendingIntent: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + openTextClassificationIntent + " error: " + pendingIntent,
                        )
                    }
                } else {
                    openTextClassificationIntent.send()
                }
                return Unit
            }

            11 -> {
                // The value read from b0_2.a is not used, and the result is an i0_2 built from the
                // callback in c and the raw value in b.
                val animationSpec = androidx.compose.material.b0_2.a
                val chunk = c as (Any?) -> Any?
                val snapshot = b
                val scroll = androidx.compose.material.i0_2(
                    chunk,
                    snapshot,
                )
                return scroll
            }

            12 -> {
                val chunk = b as androidx.collection.o0_2
                val value = c as androidx.compose.runtime.x_2
                val element = chunk.b
                val chunkName = chunk.a
                // chunk.a holds the metadata as Longs of 8 bytes each, one byte per slot, and
                // chunk.b holds the elements. The last group index is size - 2, so with fewer than
                // two Longs nothing is visited.
                val delta = chunkName.size - 2
                // Walks the metadata groups and hands every occupied slot's element to value.A
                if (delta >= 0) {
                    var offset = 0
                    while (true) {
                        var observerCache = chunkName[offset]
                        val inverted = observerCache.inv()
                        val shifted = inverted shl 7
                        val occurrence = shifted and observerCache
                        val mask = occurrence and -9187201950435737472L
                        // The expression keeps each byte's high bit only when that byte also has
                        // bit 0 clear. The group is skipped only when all 8 bytes match this
                        // pattern.
                        val reclassified = mask != -9187201950435737472L
                        if (reclassified) {
                            val first_ = offset - delta
                            val inverse = first_.inv()
                            val unsignedShift = inverse ushr 31
                            // This is the number of slots to scan in the group. For offset <
                            // delta, offset - delta is negative, its inverse is non-negative, and
                            // the shift gives 0, so 8 slots are scanned. For offset == delta, the
                            // inverse of 0 is -1, the shift gives 1, and only 7 are scanned.
                            val descriptor = 8 - unsignedShift
                            var symbol = 0
                            while (true) {
                                val index = symbol
                                if (index >= descriptor) break
                                val higherIndex = observerCache and 255L
                                val lower = higherIndex < 128L
                                // A low byte under 128 marks an occupied slot, and its element
                                // index is offset * 8 + symbol. For example, offset 2 and symbol 3
                                // read element[19]. Shifting by 8 then brings the next slot's byte
                                // into the low position.
                                if (lower) {
                                    val slot = offset shl 3
                                    val glyph = slot + symbol
                                    val slotValue = element[glyph]
                                    value.A(slotValue)
                                }
                                val lockState = observerCache shr 8
                                observerCache = lockState
                                symbol += 1
                            }
                            // A group scanned with fewer than 8 slots is the last one, so the walk
                            // stops there. Otherwise it stops after group delta.
                            val alpha = descriptor != 8
                            if (alpha) break
                        }
                        val zero = offset == delta
                        if (zero) break
                        offset += 1
                    }
                }
                return Unit
            }

            13 -> {
                val target = b as androidx.navigation.compose.p_2
                val route = c as g4.c
                // Calls e on the navigation target with the route and false.
                target.e(route, false)
                return Unit
            }

            14 -> {
                val command = b as ByteArray
                val channel = c as SocketScale
                // Kinds 14 to 21 and 28 pass b and c straight to one app function in that order
                // and return its result unchanged.
                val outcome = SocketScale.sendPacket(command, channel)
                return outcome
            }

            15 -> {
                val channel = b as WaiMaiLoopService
                val metric = c as TakeawayListBean
                val result = WaiMaiLoopService.printOrderDetail(channel, metric)
                return result
            }

            16 -> {
                val chunk = b as YouShuPayCall
                val throwable = c as Throwable?
                val backend = `YouShuSaleUtils$realYouShuPayOrder$2`.onErrorCallback(chunk, throwable)
                return backend
            }

            17 -> {
                val callback = b as YouShuPayCall
                val result = c as HttpYSResult
                val success = `YouShuSaleUtils$realYouShuPayOrder$2`.onNextCallback(callback, result)
                return success
            }

            18 -> {
                val host = b as BranchArchiveDetailActivity
                val payload = c as Pair<*, *>
                val transaction = BranchArchiveDetailActivity.onPairResult(host, payload)
                return transaction
            }

            19 -> {
                val scanner = b as FreshPurchaseCostDetailViewModel
                val pairs = c as MutableList<*>
                val completion = onSaveClicked(scanner, pairs)
                return completion
            }

            20 -> {
                val binder = b as FreshWeighPurchaseDetailActivity
                val uri = c as String?
                val context = FreshWeighPurchaseDetailActivity.showConfirmPrompt(binder, uri)
                return context
            }

            21 -> {
                val status = b as GenerateDeliveryOutActivity
                val units = c as ArrayList<*>
                val deliveryOut = GenerateDeliveryOutActivity.onItemsSelected(status, units)
                return deliveryOut
            }

            22 -> {
                val callback = b as (Any?) -> Any?
                val state = c as InStorageUiState.InStorageSheetState
                // Kinds 22 to 27 and the else branch keep a one-argument callback in b and the
                // item for it in c, then return what the helper returns.
                val storage = invokeInStorageSheetCallback(callback, state)
                return storage
            }

            23 -> {
                val update = b as (Any?) -> Any?
                val backend = c as GenerateFreshPurchaseUiState.PurchaseSheetState
                val fresh = invokePurchaseSheetCallback(update, backend)
                return fresh
            }

            24 -> {
                val result = b as (Any?) -> Any?
                val drawable = c as PurchaseDetail
                val purchaseDetail = invokePurchaseDetailCallback(result, drawable)
                return purchaseDetail
            }

            25 -> {
                val accessor = b as (Any?) -> Any?
                val provider = c as GetProductSpecificationData
                val specification = invokeSpecificationCallback(accessor, provider)
                return specification
            }

            26 -> {
                val cls = b as (Any?) -> Any?
                val publisher = c as FreshPurchaseItemCls
                val items = invokeClsCallback(cls, publisher)
                return items
            }

            27 -> {
                val route = b as (Any?) -> Any?
                val wrapper = c as PermissionItem
                val permission = invokePermissionItemClick(route, wrapper)
                return permission
            }

            28 -> {
                val home = b as SalePromoteActivity
                val viewModel = c as SalePromoteViewModel
                val component = openVipQuery(home, viewModel)
                return component
            }

            else -> {
                // A kind outside 0 to 28 lands here, so the wrong operand types fail at these
                // casts instead of being ignored.
                val callback = b as (Any?) -> Any?
                val settingCategory = c as SettingCategory
                val category = invokeCategoryItemCallback(callback, settingCategory)
                return category
            }
        }
    }
}
