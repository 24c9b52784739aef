package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.adapter.SupAdp;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

public interface SupContract {

    interface View extends ActivityClickHandler {
        FragmentActivity getActivity();

        /**
         * The view is handed a ready SupAdp rather than building one itself.
         */
        void setSupAdp(SupAdp mSupAdp);

        void getSupInfo(SupInfo db_supinfo);
    }

    interface Model extends ActivityLazyInitializer {
        /**
         * supCode and supName are both Strings, so keep their order.
         */
        Observable2<List<SupInfo>> getSupInfo(String supCode, String supName);

        Observable2<List<SupInfo>> getMoreSupplierSupList(String supply);
    }

}
