/*
 * Carries the full argument set for one of two list-item composables and replays it when Compose
 * calls it with a Composer and changed flags. The constructor used fixes kind: the one taking
 * strings targets the order head item, and the one taking a ShelvesOutData.Detail targets the
 * shelves-out goods list item. Fields typed Object or Serializable hold either strings or
 * functions, depending on kind, and invoke casts them back to the types that kind's constructor
 * stored.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class DetailContentInvoker implements Function2 {
    // 0: order head item, 1: shelves-out goods list item
    public final int kind;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    /**
     * Holds the lead String for kind 0 and a Function2 content slot for kind 1; only kind tells
     * invoke which cast is correct.
     */
    public final Object contentSlot;
    public final Function0 onClick;
    public final Object trailingSlot;
    public final int extraA;
    public final int extraB;
    /**
     * A String for kind 0 or a ShelvesOutData.Detail for kind 1; the Serializable type is what
     * lets one field hold either.
     */
    public final Serializable item;

    /**
     * Field names do not match the parameters: text is stored in item, lead in contentSlot and
     * trail in trailingSlot.
     */
    public DetailContentInvoker(boolean flagOne, boolean flagTwo, String text, String lead, String trail, boolean flagThree, Function0 onClick, int extraA, int extraB) {
        this.kind = 0;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.item = text;
        this.contentSlot = lead;
        this.trailingSlot = trail;
        this.flagThree = flagThree;
        this.onClick = onClick;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    public DetailContentInvoker(ShelvesOutData.Detail item, boolean flagOne, boolean flagTwo, boolean flagThree, Function2 contentSlot, Function0 onClick, Function0 trailingSlot, int extraA, int extraB) {
        this.kind = 1;
        this.item = item;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.contentSlot = contentSlot;
        this.onClick = onClick;
        this.trailingSlot = trailingSlot;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        // Only kind 1 is handled inside the switch. Case 0 is empty and falls out to the
        // order-head call after it, so any kind other than 1 takes that path.
        switch (this.kind) {
            case 1: {
                ShelvesOutData.Detail detail = (ShelvesOutData.Detail)this.item;
                Function2 content = (Function2)this.contentSlot;
                Function0 trailing = (Function0)this.trailingSlot;
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
                int changed = (Integer)n;
                return ShelvesOutGoodsScreenKt.updateShelvesOutGoodsListItem(detail, flagOne, flagTwo, flagThree, content, onClick, trailing, extraA, extraB, currentComposer, changed);
            }
            case 0:
        }
        // These String casts hold only because the kind 0 constructor stored Strings in these
        // three fields.
        String text = (String)this.item;
        String lead = (String)this.contentSlot;
        String trail = (String)this.trailingSlot;
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
        int changed = (Integer)n;
        return OrderHeadItemKt.orderHeaderReasonAt(flagOne, flagTwo, text, lead, trail, flagThree, onClick, extraA, extraB, currentComposer, changed);
    }
}
