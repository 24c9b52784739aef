/*
 * Adapts one Function2 type to many call sites by switching on the kind in a and casting the
 * captured b to the type that kind expects, so a and b must match or the cast throws
 * ClassCastException. Some kinds pass a composer and a computed int to a composable-style
 * function. Others build a layout offset packed into one long, or record observed objects on a
 * tracker. Others handle snapshot change sets by queueing them for recomposition, sending them to
 * a channel, or appending them atomically to a pending reference. The rest call static screen and
 * callback methods of the app's activities and fragments, with b as their receiver.
 */
package androidx.activity.compose;

import androidx.collection.o0_2;
import androidx.collection.y0_2;
import androidx.collection.z0_2;
import androidx.compose.animation.core.e0_2;
import androidx.compose.foundation.text.e2_2;
import androidx.compose.foundation.text.l1_2;
import androidx.compose.foundation.text.s0_2;
import androidx.compose.foundation.text.selection.q0_2;
import androidx.compose.runtime.Recomposer$State;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.snapshots.t_2;
import androidx.compose.runtime.snapshots.x_2;
import androidx.compose.runtime.u1;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.z1_2;
import androidx.compose.ui.unit.LayoutDirection;

import com.garsavel.merchantassistant.bean.FunctionGroup;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.HelpCenterFragment;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import collect.Lists;
import compose.ComposeState;
import compose.PackedOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import geometry.PackedPoint;
import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import prompt.PromptHost;
import tracking.ObserverTracker;

// Runs one of several two-argument function bodies, chosen by a, against the captured object b.
public final class c implements Function2 {
    public final int a;
    public final Object b;

    /**
     * Stores the kind and the target; the kind later picks the branch in invoke, so it must agree
     * with the target's runtime type.
     */
    public c(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Works like the two-argument constructor; the middle int is neither stored nor read anywhere
     * in this class.
     */
    public c(Object target, int ignored, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                Function0 action = (Function0) this.b;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                // The Number cast on second only checks its type; its value is dropped and the
                // value from b_2.B(7) is passed instead.
                l_2.a(action, composer, androidx.compose.runtime.b_2.B(7));
                return Unit.INSTANCE;
            }
            case 1:
                ((e0_2) this.b).a((androidx.compose.runtime.Composer) first, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 2: {
                androidx.compose.ui.d_2 alignment = (androidx.compose.ui.d_2) this.b;
                ComposeState size = (ComposeState) first;
                LayoutDirection direction = (LayoutDirection) second;
                // The width sits in the high 32 bits of size.packed; the alignment's result
                // becomes the x half and y stays 0. For example, a result of 40 gives 40 << 32 =
                // 171798691840.
                long offset = (long) alignment.a(0, (int) (size.packed >> 32), direction) << 32 | 0xffffffffL & 0;
                return new PackedOffset(offset);
            }
            case 3: {
                androidx.compose.ui.i_2 alignment = (androidx.compose.ui.i_2) this.b;
                ComposeState size = (ComposeState) first;
                // The height comes from the low 32 bits, and masking the int result with
                // 0xffffffffL stops a negative value from sign-extending into the x half. For
                // example, -5 gives 0x00000000FFFFFFFB rather than all ones.
                long offset = (long) 0 << 32 | 0xffffffffL & alignment.a(0, (int) (size.packed & 0xffffffffL));
                return new PackedOffset(offset);
            }
            case 4:
                // Unlike kinds 2 and 3, the alignment receives the whole packed size and the
                // direction, and its long result is wrapped unchanged.
                return new PackedOffset(((androidx.compose.ui.e_2) this.b).a(0L, ((ComposeState) first).packed, (LayoutDirection) second));
            case 5:
                s0_2.h((q0_2) this.b, (androidx.compose.runtime.Composer) first, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            // Only the packed value of the second argument is used; the first argument is ignored.
            case 6:
                ((l1_2) this.b).d(((PackedPoint) second).packed);
                return Unit.INSTANCE;
            case 7:
                ((e2_2) this.b).a((androidx.compose.runtime.Composer) first, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 8: {
                ObserverTracker tracker = (ObserverTracker) this.b;
                ((Number) first).intValue();
                // The three type checks are independent, so an object matching several types gets
                // every matching treatment, in this order.
                if (second instanceof androidx.compose.runtime.j_2) {
                    androidx.compose.runtime.j_2 instance = (androidx.compose.runtime.j_2) second;
                    // The tracked set is created on the first match and stored back on the tracker
                    // so later calls reuse it; each match is added to both the set and the list.
                    o0_2 trackedSet = tracker.trackedSet;
                    if (trackedSet == null) {
                        o0_2 sharedSet = z0_2.a;
                        trackedSet = new o0_2();
                        tracker.trackedSet = trackedSet;
                    }
                    trackedSet.k(instance);
                    tracker.trackedList.b(instance);
                }
                if (second instanceof z1_2) {
                    tracker.track((z1_2) second);
                }
                if (second instanceof u1) {
                    ((u1) second).d();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                w1_2 recomposer = (w1_2) this.b;
                Set changed = (Set) first;
                kotlinx.coroutines.g continuation;
                // The state check, the queueing and the B() call all run under the lock on
                // recomposer.b. Only states ordered at or after Idle accept changes; otherwise
                // nothing is queued and nothing is resumed.
                synchronized (recomposer.b) {
                    if (((Recomposer$State) recomposer.t.getValue()).compareTo(Recomposer$State.Idle) >= 0) {
                        o0_2 pending = recomposer.g_2;
                        if (changed instanceof androidx.compose.runtime.collection.d_2) {
                            // Walk the packed slot metadata, eight slots per word, visiting occupied slots only.
                            y0_2 scatterSet = ((androidx.compose.runtime.collection.d_2) changed).a;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a;
                            // Metadata holds one control byte per slot, eight per long; lastGroup
                            // is the length minus 2, so a length below 2 skips the walk entirely.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // -9187201950435737472L equals 0x8080808080808080, so a group
                                    // is skipped only when all eight bytes have their high bit set
                                    // and lowest bit clear, which means no byte is below 128 and
                                    // no slot is occupied.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for groups before lastGroup and 7 for
                                        // lastGroup itself. With lastGroup 2, group 0 gives ~(-2)
                                        // = 1, which shifts to 0, while group 2 gives ~0 = -1,
                                        // which shifts to 1.
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A control byte below 128 marks an occupied slot. Its
                                            // element sits at index group * 8 + slot, and shifting
                                            // slots right by 8 brings the next byte down.
                                            if ((slots & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // Elements that are not x_2 are always queued; x_2
                                                // elements are queued only when f(1) returns true.
                                                if (!(element instanceof x_2) || ((x_2) element).f(1)) {
                                                    pending.d(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // A count below 8 means the last group has just been
                                        // walked, so the loop ends here.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Sets of any other type get the same filter through their iterator.
                            for (Object element : changed) {
                                if (element instanceof x_2 && !((x_2) element).f(1)) {
                                    continue;
                                }
                                pending.d(element);
                            }
                        }
                        // The continuation is obtained while the lock is held but resumed after
                        // the block exits, so the resumed code does not run inside the
                        // synchronized section.
                        continuation = recomposer.B();
                    } else {
                        continuation = null;
                    }
                }
                if (continuation != null) {
                    Object result = Result.constructor_impl(Unit.INSTANCE);
                    ((kotlinx.coroutines.h_2) continuation).resumeWith(result);
                }
                return Unit.INSTANCE;
            }
            // Unlike kind 9, the whole changed set is sent once, as soon as one element passes the
            // f(4) filter. An empty set, or one whose every element is filtered out, sends
            // nothing.
            case 10: {
                kotlinx.coroutines.channels.p_2 channel = (kotlinx.coroutines.channels.c) this.b;
                Set changed = (Set) first;
                if (changed instanceof androidx.compose.runtime.collection.d_2) {
                    // Walk the packed slot metadata, eight slots per word, visiting occupied slots only.
                    y0_2 scatterSet = ((androidx.compose.runtime.collection.d_2) changed).a;
                    Object[] elements = scatterSet.b;
                    long[] metadata = scatterSet.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        if (!(element instanceof x_2) || ((x_2) element).f(4)) {
                                            // Returning right after the send keeps the set from
                                            // being sent again for further qualifying elements.
                                            channel.k(changed);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) changed;
                // An empty Collection returns before any iterator is created.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                // The loop skips filtered elements and breaks at the first one that qualifies;
                // running out of elements returns without sending.
                while (true) {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof x_2 && !((x_2) element).f(4)) {
                            continue;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
                channel.k(changed);
                return Unit.INSTANCE;
            }
            // Merges the new set into observer.b without locking. Null becomes the set itself, a
            // single Set becomes a list of both sets, and a List gets the set appended, so [A]
            // plus B gives [A, B]. Any other stored type ends in s_2.d and a thrown
            // KotlinNothingValueException.
            case 11: {
                t_2 observer = (t_2) this.b;
                Set changed = (Set) first;
                AtomicReference pendingChanges = observer.b;
                while (true) {
                    Object current = pendingChanges.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) changed;
                    } else if (current instanceof Set) {
                        updated = Lists.ofAll(new Set[]{(Set) current, changed});
                    } else {
                        if (!(current instanceof List)) {
                            s_2.d("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        updated = CollectionsKt.plus((Collection) current, Lists.ofOne(changed));
                    }
                    // The compareAndSet is retried while the reference still holds current. Once
                    // another thread replaces it, the outer loop rereads the reference and
                    // rebuilds the merged value.
                    do {
                        if (pendingChanges.compareAndSet(current, updated)) {
                            // Only after a successful swap, and only when observer.c() is true, is
                            // a new a_2 passed to observer.a.
                            if (observer.c()) {
                                observer.a.invoke(new a_2(observer, 18));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pendingChanges.get() == current);
                }
            }
            case 12:
                androidx.navigation.compose.n_2.a((androidx.navigation.compose.p_2) this.b, (androidx.compose.runtime.Composer) first, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 28 pass b as the receiver, with both arguments cast to the parameter
                // types each method takes.
                return WaiMaiLoopService.continue$lambda$28_1((WaiMaiLoopService) this.b, (List) first, (List) second);
            case 14:
                return ArchitectureUtils.onDealOCRPromptClick_Action1_call((PromptHost) this.b, (Boolean) first, (PromptClickDialog) second);
            case 15:
                return FormCategoryFragment.forwardQuickSwitchSelected_Action2_call((FormCategoryFragment) this.b, (FunctionGroup) first, (Integer) second);
            case 16:
                return HelpCenterFragment.Content$lambda$78((HelpCenterFragment) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 17:
                return ChartDetailActivity.composeDateSelectContent$lambda$98_1((ChartDetailActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 18:
                return DiscountCodeEditorActivity.onDateRangeSelected$lambda$28((DiscountCodeEditorActivity) this.b, (String) first, (String) second);
            case 19:
                return FreshPurchaseAddOrderActivity.renderOrderScreen((FreshPurchaseAddOrderActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 20:
                return FreshPurchaseCostDetailActivity.drawScreen$lambda$85((FreshPurchaseCostDetailActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 21:
                return FreshPurchaseListItemFilterActivity.initDataContent((FreshPurchaseListItemFilterActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 22:
                return FreshWeighScaleSettingAty.renderAtyScreen((FreshWeighScaleSettingAty) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 23:
                return FreshWeighScaleSettingFragment.createScreenContent$lambda$149((FreshWeighScaleSettingFragment) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            // Here b is a String rather than a screen object.
            case 24:
                return ScaleSettingScreenKt.renderSelectorOption((String) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 25:
                return GenerateGoodsListActivity.renderTabContent((GenerateGoodsListActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 26:
                return GenerateFreshPurchaseInStorageActivity.renderHeadView((GenerateFreshPurchaseInStorageActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 27:
                return GenerateFreshPurchaseActivity.setHeadContent((GenerateFreshPurchaseActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            case 28:
                return PurchaseGoodsPropertySearchActivity.composeScreen((PurchaseGoodsPropertySearchActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
            // Any kind not matched above, including negative ones, lands here, so b must then be a
            // PurchaseGoodsPropertySetActivity.
            default:
                return PurchaseGoodsPropertySetActivity.renderPurchaseGoodsPropertySetScreen((PurchaseGoodsPropertySetActivity) this.b, (androidx.compose.runtime.Composer) first, (Integer) second);
        }
    }
}
