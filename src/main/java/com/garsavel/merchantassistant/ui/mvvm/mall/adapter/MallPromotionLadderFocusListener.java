/*
 * Forwards focus changes on a ladder row's EditText to one of two static
 * MallPromotionLadderAdapter methods. The stored EditText is passed along with the focused view
 * and the focus flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.adapter;

import android.view.View;
import android.widget.EditText;

public final class MallPromotionLadderFocusListener implements View.OnFocusChangeListener {
    public final MallPromotionLadderAdapter adapter;
    public final EditText editText;
    // Selects which adapter handler receives the focus change
    public final int kind;
    public MallPromotionLadderFocusListener(MallPromotionLadderAdapter arg1,EditText editText, int kind) {
        this.kind = kind;
        adapter = arg1;
        this.editText = editText;
    }
    
    @Override 
    public final void onFocusChange(View arg1, boolean arg2) {
		// Kind 0 calls firstColumnFocusChange; every other value calls secondColumnFocusChange, so
		// the kind given at construction fixes which column logic each field uses.
		switch (this.kind) {
        case 0:
            MallPromotionLadderAdapter.firstColumnFocusChange(this.adapter,this.editText,arg1,arg2);
            break;
        default:
            MallPromotionLadderAdapter.secondColumnFocusChange(this.adapter,this.editText,arg1,arg2);
		}
    }
}
