package com.garsavel.merchantassistant.ui.mvp.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

public interface SaleQueryDetailsContract {

    interface Model extends ActivityLazyInitializer {

        /**
         * The Model prints directly and returns nothing. isEnable and enableTicketDetail are
         * adjacent booleans, so a swapped pair compiles unnoticed.
         */
        void printer(Activity act, PosSalessMasterBean bean, List<PosSalessDetailBean> list,
                     List<PosPayssDetailBean> paylist, boolean isEnable, boolean enableTicketDetail);
    }

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void initUI(SalesDetailBean obj);
    }

}
