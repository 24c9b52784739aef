/*
 * Draws one entry of the landscape setting list by position. The entry at that position in items
 * is itself a list of SettingItem. If its first element has the title-bar column type, the entry
 * is drawn as a title bar. Otherwise it is drawn as a rounded translucent card of the children
 * that childIsView accepts, with horizontal lines between them. The untyped invoke unboxes its
 * arguments and forwards to the typed operator. newList is read only to pick the card shape, and
 * notifyItemChanged is passed unchanged to each DetailItemLand.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail

import com.garsavel.merchantassistant.ui.adapter.writeThreeBooleans
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.y_2

import androidx.compose.ui.res.colorResource
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LineKt
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingType

import outline.ComposeOutline

/** Draws one group of the landscape setting list: a title bar or a rounded card of items. */
class SettingDetailPageLandItemRenderer(
    private val items: List<*>,
    private val newList: List<*>,
    private val notifyItemChanged: () -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * p2 and p4 must be Numbers and p1 and p3 must have the cast types, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        this(
            p1 as d_2,
            ((p2 as Number).toInt()),
            p3 as Composer,
            ((p4 as Number).toInt())
        )
        // The untyped entry always yields Unit, whatever the typed operator drew.
        return Unit
    }

    operator fun invoke(
        lazyItemScope: d_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The parameter is shadowed by a local var so that the checks below can add bits to it.
        var changed: Int = changed
        // The scope bits are set only when neither bit 2 nor bit 4 is set yet: 4 if
        // composer.g(lazyItemScope) is true, else 2.
        if ((changed and 6) == 0) {
            changed =
                changed or (if ((composer as Composer).g(lazyItemScope)) 4 else 2)
        }

        // The index bits work the same way: only when bits 16 and 32 are both clear, 32 is set if
        // composer.e(index) is true, else 16.
        if ((changed and 48) == 0) {
            changed = changed or (if ((composer as Composer).e(index)) 32 else 16)
        }

        composer as Composer
        // Mask 147 covers bits 1, 2, 16 and 128. The second argument is false only for exactly 2,
        // 16 and 128 set with 1 clear; for example, changed = 146 gives false. When O returns
        // false, R is called and nothing is drawn.
        if (!composer.O((changed and 1), ((changed and 147) != 146))) {
            composer.R()
            return
        }

        // Each entry of items is cast unchecked to a list of SettingItem. An index outside items
        // throws IndexOutOfBoundsException.
        val list = (this.items.get(index) as List<SettingItem>)
        composer.W(-559847817)
        if (!list.isEmpty()) {
            composer.W(-559825715)

            val title = (list.get(0) as SettingItem)
            // Only the first element decides the kind of entry. A title-bar entry passes just that
            // first item on, so any later elements are not drawn.
            if (title.type == SettingType.TITLE_BAR.columnType) {
                composer.W(-559777541)

                // Shifting changed left by 3 and masking with 896 moves bits 16, 32 and 64 to 128,
                // 256 and 512. For example, an index bit of 32 arrives as 256.
                SettingDetailScreenKt.ShowTitleBarLand(
                    null,
                    title,
                    index,
                    composer,
                    ((changed shl 3) and 896),
                    1
                )
                composer.q(false)
            } else {
                // The shape below depends on newList, not on items. With newList of size 4, index
                // 3 takes the four-radius shape, while size 2, or any other index, takes the
                // single-radius shape.
                composer.W(-559634910)

                // The last card of a list with more than two groups gets its own shape.
                val background = androidx.compose.foundation.h_2.e(
                    y0_2.a,
                    colorResource(
                        R.color.whiteTransparent90,
                        composer
                    ), (if (newList.size > 2 && index == (newList.size - 1)) g0.e_2.b(
                        10f,
                        10f,
                        10f,
                        10f
                    ) else g0.e_2.a(
                        10
                    ))
                )
                val heightLimited = y0_2.e(background, 0.0f, 3000, 1)

                // The padding is 12 on the two given sides and 0 on the others.
                val paddedModifier = androidx.compose.foundation.layout.c.n(heightLimited, 12.0f, 0.0f, 12.0f, 0.0f, 10)
                val measurePolicy = r_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    androidx.compose.ui.c.m,
                    composer,
                    0
                )
                // The 64-bit T is folded into an Int by xoring its upper 32 bits into its lower 32
                // bits and truncating.
                val compositeKeyHash: Int = ((composer.T xor (composer.T ushr 32)).toInt())

                val localMap = composer.m()
                val materializedModifier = androidx.compose.ui.a_2.c(
                    composer,
                    paddedModifier
                )

                val nodeFactory = androidx.compose.ui.node.g.b
                composer.a0()
                // Both branches of S lead into the same three b_2.y writes and the key-hash check
                // below.
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                androidx.compose.runtime.b_2.y(
                    composer,
                    measurePolicy,
                    androidx.compose.ui.node.g.e
                )

                androidx.compose.runtime.b_2.y(
                    composer,
                    localMap,
                    androidx.compose.ui.node.g.d
                )


                // setCompositeKeyHash runs when S is true or when L() differs from the folded
                // hash; otherwise the call is skipped.
                if (composer.S || (composer.L() != compositeKeyHash)) {
                    ComposeOutline.setCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        androidx.compose.ui.node.g.f
                    )
                }

                androidx.compose.runtime.b_2.y(composer, materializedModifier, androidx.compose.ui.node.g.c)

                composer.W(1105836489)
                // Unlike the title-bar case, the card visits every element, including the first.
                // childIsView receives the whole group, so whether a child shows can depend on its
                // siblings.
                for (childIndex in 0..<list.size) {
                    val settingItem = (list.get(childIndex) as SettingItem)
                    if (settingItem.childIsView(
                            list
                        )
                    ) {
                        composer.W(-78668668)

                        // Each child gets notifyItemChanged and its position within the group
                        // rather than within the outer list.
                        SettingDetailScreenKt.DetailItemLand(
                            settingItem,
                            notifyItemChanged,
                            childIndex,
                            composer,
                            0
                        )

                        // Divider between items, not after the last one.
                        if (childIndex < (list.size - 1)) {
                            // The line test counts positions in the group: for a group of 3, lines
                            // follow children 0 and 1 only.
                            composer.W(-78531214)

                            val lineModifier = androidx.compose.foundation.h_2.e(
                                y0_2.a,
                                s_2.d,
                                y_2.a
                            )
                            val lineMeasurePolicy = s0_2.a(
                                androidx.compose.foundation.layout.h_2.a,
                                androidx.compose.ui.c.j,
                                composer,
                                0
                            )
                            // The line container folds T in the same way as the card, but it is
                            // read again here, after the card's own node calls.
                            val lineKeyHash = ((composer.T xor (composer.T ushr 32)).toInt())

                            val lineLocalMap = composer.m()
                            val lineMaterializedModifier = androidx.compose.ui.a_2.c(
                                composer,
                                lineModifier
                            )


                            val lineNodeFactory = androidx.compose.ui.node.g.b
                            composer.a0()
                            if (composer.S) {
                                composer.l(lineNodeFactory)
                            } else {
                                composer.k0()
                            }
                            androidx.compose.runtime.b_2.y(
                                composer,
                                lineMeasurePolicy,
                                androidx.compose.ui.node.g.e
                            )

                            androidx.compose.runtime.b_2.y(
                                composer,
                                lineLocalMap,
                                androidx.compose.ui.node.g.d
                            )


                            // This is the same conditional key-hash write as for the card, applied
                            // to the line container.
                            if (composer.S || (composer.L() != lineKeyHash)) {
                                ComposeOutline.setCompositeKeyHash(
                                    lineKeyHash,
                                    composer,
                                    lineKeyHash,
                                    androidx.compose.ui.node.g.f
                                )
                            }

                            androidx.compose.runtime.b_2.y(
                                composer,
                                lineMaterializedModifier,
                                androidx.compose.ui.node.g.c
                            )


                            // The line is drawn with 0f padding inside its own container.
                            LineKt.HorizontalLinePadding_kHDZbjc(0.0f, composer, 0, 1)

                            composer.q(true)
                        } else {
                            // This key is used both when the last child gets no line and, in the
                            // outer else, when childIsView rejects a child.
                            composer.W(-87392471)
                        }
                        composer.q(false)
                    } else {
                        composer.W(-87392471)
                    }
                    composer.q(false)
                }

                // After the loop, writeThreeBooleans is called once per card with false, true,
                // false.
                writeThreeBooleans(composer, false, true, false)
            }
            composer.q(false)
        } else {
            // An empty group draws nothing; it only makes this W and q pair under the outer key.
            composer.W(-567396876)
            composer.q(false)
        }
        composer.q(false)
    }
}
