package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import functional.NoArgFunction;
import functional.TwoArgFunction;

import java.io.Serializable;

/**
 * The fields item, contentSlot and trailingSlot are loosely typed and hold different things per
 * kind. Kind 0 holds Strings; kind 1 holds a Detail and functions. The invoke method casts them
 * back according to kind.
 */
public final class DetailContentInvoker implements TwoArgFunction {
    // 0: order head item, 1: shelves-out goods list item
    public final int kind;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Object contentSlot;
    public final NoArgFunction onClick;
    public final Object trailingSlot;
    public final int extraA;
    public final int extraB;
    public final Serializable item;

    /**
     * Sets kind 0. The text goes into item, lead into contentSlot and trail into trailingSlot.
     */
    public DetailContentInvoker(boolean flagOne, boolean flagTwo, String text, String lead, String trail, boolean flagThree, NoArgFunction onClick, int extraA, int extraB) {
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

    /**
     * Sets kind 1. The Detail goes into item, and the content and trailing functions go into the
     * slots.
     */
    public DetailContentInvoker(ShelvesOutData.Detail item, boolean flagOne, boolean flagTwo, boolean flagThree, TwoArgFunction contentSlot, NoArgFunction onClick, NoArgFunction trailingSlot, int extraA, int extraB) {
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
        switch (this.kind) {
            case 1: {
                ShelvesOutData.Detail detail = (ShelvesOutData.Detail)this.item;
                TwoArgFunction content = (TwoArgFunction)this.contentSlot;
                NoArgFunction trailing = (NoArgFunction)this.trailingSlot;
                androidx.compose.runtime.l_2 currentComposer = (androidx.compose.runtime.l_2)composer;
                int changed = (Integer)n;
                return ShelvesOutGoodsScreenKt.updateShelvesOutGoodsListItem(detail, flagOne, flagTwo, flagThree, content, onClick, trailing, extraA, extraB, currentComposer, changed);
            }
            // Kind 0 leaves the switch and takes the order-head path below. The constructors only
            // ever set kind to 0 or 1.
            case 0:
        }
        // These casts rely on the kind-0 constructor having stored Strings. A null slot passes the
        // cast unchanged.
        String text = (String)this.item;
        String lead = (String)this.contentSlot;
        String trail = (String)this.trailingSlot;
        androidx.compose.runtime.l_2 currentComposer = (androidx.compose.runtime.l_2)composer;
        int changed = (Integer)n;
        // The flags come before the text here, which differs from the constructor's field order.
        return OrderHeadItemKt.orderHeaderReasonAt(flagOne, flagTwo, text, lead, trail, flagThree, onClick, extraA, extraB, currentComposer, changed);
    }
}
