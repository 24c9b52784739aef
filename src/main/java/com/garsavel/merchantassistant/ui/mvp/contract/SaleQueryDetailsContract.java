/*
 * Contract for a sale detail screen. The View receives one SalesDetailBean through initUI. The
 * Model offers a single printer call rather than Observable queries. Printing takes the stored
 * master record, its detail lines and its payment lines, with an Activity as context.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

public interface SaleQueryDetailsContract {

    interface Model extends IModel {

        /**
         * Returns void and runs on the caller's thread, so the outcome is not reported back
         * through this interface. isEnable and enableTicketDetail are passed through as given.
         */
        void printer(Activity act, PosSalessMasterBean bean, List<PosSalessDetailBean> list,
                     List<PosPayssDetailBean> paylist, boolean isEnable, boolean enableTicketDetail);
    }

    interface View extends IView {

        FragmentActivity getActivity();

        void initUI(SalesDetailBean bean);
    }

}
