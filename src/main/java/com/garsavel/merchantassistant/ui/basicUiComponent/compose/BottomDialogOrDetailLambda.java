/*
 * A two-argument function object that forwards its captured values, together with a Composer and
 * an Integer, to one of two targets. When switching_field is 0 it calls listSelectDialogContent in
 * ComposeBottomDialogKt, and for any other value it calls branchContent$lambda$9 in
 * OrderDetailView. Each constructor fixes switching_field and fills the four Object fields with
 * values of different types. invoke casts each field back to the type its constructor stored, so a
 * wrong type would only show up as a ClassCastException when invoke runs.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.OtherDesc;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.v0_2;

import java.util.List;

public final class BottomDialogOrDetailLambda implements Function2 {
    public final int switching_field;
    /**
     * Holds the items List in case 0 and the v0_2 value in case 1.
     */
    public final Object $this_showBranchContent$inline;
    /**
     * This is the only field with a fixed type. Both cases forward it unchanged, but at different
     * positions: second for listSelectDialogContent and fourth for branchContent$lambda$9.
     */
    public final boolean $this_shouldShowDialog$inline;
    public final Object $this_showCategoryDialog$inline;
    public final Object $data$inline$iv;
    public final Object $content$inline;

    /**
     * Builds case 0 for listSelectDialogContent. The fields hold the items, the select callback, a
     * MutableState and the OtherDesc.
     */
    public BottomDialogOrDetailLambda(List items, boolean shouldShowDialog, Function1 onSelect, MutableState state, OtherDesc otherDesc) {
        this.switching_field = 0;
        this.$this_showBranchContent$inline = items;
        this.$this_shouldShowDialog$inline = shouldShowDialog;
        this.$this_showCategoryDialog$inline = onSelect;
        this.$data$inline$iv = state;
        this.$content$inline = otherDesc;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                List items = (List) this.$this_showBranchContent$inline;
                Function1 onSelect = (Function1) this.$this_showCategoryDialog$inline;
                MutableState state = (MutableState) this.$data$inline$iv;
                OtherDesc otherDesc = (OtherDesc) this.$content$inline;
                Composer composer = (Composer) obj;
                // Unboxing the Integer throws a NullPointerException if the caller passes null as
                // the second argument.
                int intValue = (Integer) obj2;
                return ComposeBottomDialogKt.listSelectDialogContent(items, this.$this_shouldShowDialog$inline, onSelect, state, otherDesc, composer, intValue);
            }
            // This branch handles index 1 and any other value besides 0, although only the second
            // constructor sets a nonzero index.
            default: {
                v0_2 flow = (v0_2) this.$this_showBranchContent$inline;
                OrderDetailView view = (OrderDetailView) this.$this_showCategoryDialog$inline;
                String text = (String) this.$data$inline$iv;
                Function0 action = (Function0) this.$content$inline;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderDetailView.branchContent$lambda$9(flow, view, text, this.$this_shouldShowDialog$inline, action, composer, intValue);
            }
        }
    }

    /**
     * Builds case 1. The OrderDetailView goes into the field that case 0 reads as the select
     * callback, and the String goes into the field that case 0 reads as the MutableState.
     */
    public BottomDialogOrDetailLambda(v0_2 flow, OrderDetailView view, String text, boolean shouldShowDialog, Function0 action) {
        this.switching_field = 1;
        this.$this_showBranchContent$inline = flow;
        this.$this_showCategoryDialog$inline = view;
        this.$data$inline$iv = text;
        this.$this_shouldShowDialog$inline = shouldShowDialog;
        this.$content$inline = action;
    }
}
