/*
 * Routes a view's focus change to a handler picked by the construction index, casting the stored
 * object to the type that branch expects. Indices 0 to 2 forward to static screen handlers. Index
 * 3 recomputes and reapplies a view state and ignores the view and the focus flag. Any other index
 * records focus on a TouchStateHolder and, on focus loss, clears the touch flags that
 * ObjectTouchListener's default branch reads.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.view.View;

import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallLadderCardView;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import inputstate.TouchStateHolder;
import inputstate.ViewStateHandler;

public final /* synthetic */ class ObjectFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Fixed at construction; any value other than 0 to 3 selects the TouchStateHolder branch.
     */
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ Object target;

    public ObjectFocusChangeListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TextLabelDialog.onTextSizeFocusChanged((TextLabelDialog) this.target, view, z);
                return;
            case 1:
                MallLadderCardView.onInputFocusChanged((MallLadderCardView) this.target, view, z);
                return;
            case 2:
                PriceEditText.handleFocusChange((PriceEditText) this.target, view, z);
                return;
            case 3:
                ViewStateHandler viewStateHandler = (ViewStateHandler) this.target;
                viewStateHandler.applyState(viewStateHandler.currentState());
                return;
            default:
                // The focus flag is stored before refreshState, so the refresh sees the new value.
                TouchStateHolder touchStateHolder = (TouchStateHolder) this.target;
                touchStateHolder.focused = z;
                touchStateHolder.refreshState();
                // Clearing recentlyTouched on focus loss means the next touch is not treated as
                // following a recent one.
                if (!z) {
                    touchStateHolder.setActive(false);
                    touchStateHolder.recentlyTouched = false;
                    return;
                }
                return;
        }
    }
}
