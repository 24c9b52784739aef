/*
 * View-only contract: a goods selection screen shows its item count as a ready-formatted String
 * and gets a goodsChanged notification that carries no data.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.library.base.base.IView;

public interface SelectGoodsContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void tvItemCount(String mCount);

        void goodsChanged();
    }

}
