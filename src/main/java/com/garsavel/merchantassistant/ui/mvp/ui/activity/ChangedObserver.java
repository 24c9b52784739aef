/*
 * One observer class serves several LiveData sources. Kind decides whether the new value replaces
 * an adapter's data or goes to a static activity handler, and target is cast to match.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import androidx.lifecycle.Observer;

import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter;
import com.library.base.base.BaseVHAdapter;

import java.util.List;

// LiveData observers that pass the updated value to an adapter or activity.
public final class ChangedObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangedObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Kinds 0 and 2, and every value outside 0 to 3, replace an adapter's list directly. Kind
        // 1 passes a Boolean and kind 3 a List to activity handlers.
        if (i == 0) {
            ((CustomerActivity.CustomerAdp) this.target).setNewData((List) obj);
            return;
        }
        if (i == 1) {
            GoodsEditorActivity.handleBooleanChanged((GoodsEditorActivity) this.target, (Boolean) obj);
        }
        else if (i != 2) {
            // Reached for any kind other than 0 to 3, so in that case target must be a
            // YouPiImgsAdapter.
            if (i != 3) {
                ((YouPiImgsAdapter) this.target).setNewData((List) obj);
                return;
            }
            MultipleCustomerActivity.onClientListChanged((MultipleCustomerActivity) this.target, (List) obj);
        }
        else {
            ((BaseVHAdapter) this.target).setNewData((List) obj);
        }
    }
}
