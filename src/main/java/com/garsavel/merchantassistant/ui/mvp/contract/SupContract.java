/*
 * Contract for supplier lookup. The Model searches by code and name, or by a single supply string,
 * and both searches emit lists of SupInfo. The View takes an adapter through setSupAdp and a
 * single chosen SupInfo through getSupInfo.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.adapter.SupAdp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SupContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void setSupAdp(SupAdp mSupAdp);

        /**
         * Shares its name with the Model's getSupInfo but takes one SupInfo rather than a list, so
         * the caller picks a record before calling it.
         */
        void getSupInfo(SupInfo db_supinfo);
    }

    interface Model extends IModel {
        Observable<List<SupInfo>> getSupInfo(String supCode, String supName);

        Observable<List<SupInfo>> getMoreSupplierSupList(String supply);
    }

}
