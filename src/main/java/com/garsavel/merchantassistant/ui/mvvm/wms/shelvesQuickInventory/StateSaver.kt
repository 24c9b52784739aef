/*
 * Dispatches to one of 29 numbered two-argument functions, or to a string fold for any other id,
 * chosen by the id fixed at construction. Most branches cast the second argument to a value type
 * and pass its fields, some converted, to t5.l_2.c. Nested fields go through z_2.a together with
 * the first argument cast to x0.a_2. Other branches return a single field, combine coroutine
 * contexts, or increment an Int.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.s_2
import kotlin.coroutines.CoroutineContext
import m1.a0_2
import m1.b0_2
import m1.g
import m1.h0_2
import m1.i0_2
import m1.j_2
import m1.m0
import m1.u_2
import m1.z_2
import w1.i_2
import w1.k_2
import w1.o
import w1.p_2
import w1.q_2
import w1.r_2

/** Several two-argument lambdas merged into one class; [id] selects which one runs. */
class StateSaver(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    /**
     * The branch is picked per call from the stored id, so each instance always runs the same
     * branch. A cast throws ClassCastException when an argument has the wrong runtime type for
     * that branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> `ComposableSingletons$ShelvesQuickInventoryListAtyKt`.content(p1 as Composer, p2 as Int)
        // Returns the first argument cast to Boolean and ignores the second.
        1 -> p1 as Boolean
        // Ids 2 and 3 run identical code: plus adds the element to the context, and an element
        // whose key is already present replaces the old one.
        2 -> p1 as CoroutineContext + p2 as CoroutineContext.Element
        3 -> p1 as CoroutineContext + p2 as CoroutineContext.Element
        // For example, a first argument of 4 yields 5.
        4 -> 1 + p1 as Int
        5 -> {
            // Here and in later branches, the first argument is used only as the third parameter
            // of each z_2.a call.
            val scope = p1 as x0.a_2
            val item = p2 as g
            t5.l_2.c(item.b, z_2.a(item.a, z_2.a, scope))
        }

        6 -> (p2 as k_2).a
        7 -> {
            val value = p2 as o
            t5.l_2.c(value.a_4, value.b)
        }

        8 -> {
            val scope = p1 as x0.a_2
            val value = p2 as p_2
            t5.l_2.c(z_2.a(y1.n_2(value.a), z_2.q, scope), z_2.a(y1.n_2(value.b), z_2.q, scope))
        }

        9 -> (p2 as q1.k_2).a_4
        10 -> {
            val scope = p1 as x0.a_2
            val value = p2 as m1.k_2
            t5.l_2.c(value.a, z_2.a(value.b, z_2.i, scope))
        }

        11 -> (p2 as w1.a_2).a
        12 -> {
            val scope = p1 as x0.a_2
            val items = p2 as List<*>
            // The list is presized to the input size, and each element is cast to m1.e_2 in index
            // order. A mistyped element throws partway through the loop.
            val result = ArrayList<Any?>(items.size)
            val size = items.size
            for (index in 0 until size) {
                result.add(z_2.a(items[index] as m1.e_2, z_2.b, scope))
            }
            result
        }

        13 -> {
            val packed = (p2 as i0_2).a_4
            // The high 32 bits become the first value and the low 32 bits the second; for example,
            // packed 0x0000000300000005 gives 3 and then 5.
            t5.l_2.c((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }

        14 -> {
            val scope = p1 as x0.a_2
            val shadow = p2 as Shadow
            t5.l_2.c(
                z_2.a(s_2(shadow.a_4), z_2.p, scope),
                z_2.a(z0.b_2(shadow.b), z_2.r, scope),
                shadow.c
            )
        }

        15 -> {
            val value = p2 as y1.n_2?
            if (value != null && y1.n_2.a(value.a, y1.n_2.c_2)) {
                false
            } else {
                t5.l_2.c(y1.n_2.c(value!!.a), y1.o(y1.n_2.b(value.a)))
            }
        }

        16 -> {
            val offset = p2 as z0.b_2?
            if (offset != null && z0.b_2.b(offset.a, 9205357640488583168L)) {
                false
            } else {
                t5.l_2.c(
                    Float.fromBits((offset!!.a shr 32).toInt()),
                    Float.fromBits((offset.a and 0xffffffffL).toInt())
                )
            }
        }

        17 -> {
            val scope = p1 as x0.a_2
            val items = (p2 as s1.b_2).a
            val result = ArrayList<Any?>(items.size)
            val size = items.size
            for (index in 0 until size) {
                result.add(z_2.a(items[index] as s1.a_2, z_2.t, scope))
            }
            result
        }

        // Returns the string that toLanguageTag produces for the wrapped field.
        18 -> (p2 as s1.a_2).a.toLanguageTag()
        19 -> {
            val value = p2 as i_2
            t5.l_2.c(w1.f_2(value.a), w1.h_2(value.b), w1.g())
        }

        20 -> {
            val scope = p1 as x0.a_2
            val value = p2 as j_2
            t5.l_2.c(value.a, z_2.a(value.b, z_2.i, scope))
        }

        21 -> (p2 as m0).a
        22 -> (p2 as m1.l0).a
        23 -> {
            val scope = p1 as x0.a_2
            val style = p2 as m1.s_2
            t5.l_2.c(
                w1.j_2(style.a),
                w1.l_2(style.b),
                z_2.a(y1.n_2(style.c), z_2.q, scope),
                z_2.a(style.d, z_2.l, scope),
                z_2.a(style.e, a0_2.a_4, scope),
                z_2.a(style.f, z_2.u, scope),
                z_2.a(w1.e_2(style.g_2), a0_2.b, scope),
                w1.d_2(style.h),
                z_2.a(style.i, a0_2.c, scope)
            )
        }

        24 -> {
            val scope = p1 as x0.a_2
            val style = p2 as b0_2
            t5.l_2.c(
                z_2.a(s_2(style.a_4.b()), z_2.p, scope),
                z_2.a(y1.n_2(style.b), z_2.q, scope),
                z_2.a(style.c, z_2.m, scope),
                style.d,
                style.e,
                -1,
                style.g_2,
                z_2.a(y1.n_2(style.h), z_2.q, scope),
                z_2.a(style.i, z_2.n, scope),
                z_2.a(style.j, z_2.k, scope),
                z_2.a(style.k, z_2.s, scope),
                z_2.a(s_2(style.l), z_2.p, scope),
                z_2.a(style.m, z_2.j, scope),
                z_2.a(style.n, z_2.o, scope)
            )
        }

        25 -> {
            val scope = p1 as x0.a_2
            val styles = p2 as h0_2
            t5.l_2.c(
                z_2.a(styles.a, z_2.h, scope),
                z_2.a(styles.b, z_2.h, scope),
                z_2.a(styles.c, z_2.h, scope),
                z_2.a(styles.d, z_2.h, scope)
            )
        }

        26 -> t5.l_2.c((p2 as u_2).a, m1.i_2())
        27 -> (p2 as w1.e_2).a
        28 -> {
            val value = p2 as r_2
            t5.l_2.c(q_2(value.a), value.b)
        }

        else -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Folds context elements into one string: an empty accumulator gives the element text
            // alone, and otherwise ", " joins them, so folding A and then B from an empty string
            // gives "A, B".
            if (acc.length == 0) element.toString() else "$acc, $element"
        }
    }
}
