package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import cg.g;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

public interface DeliveryOutContract {
    interface View extends b_2 {
        @Override
        m0 getActivity();
    }
    interface Model extends a_2 {
       /**
        * All five filters are plain strings passed by position. Keep the order filterType,
        * startTime, endTime, orderNmu, billType.
        */
       g<List<MasterBean>> getOrderData(String filterType, String startTime, String endTime,String orderNmu,String billType);
    }
}
