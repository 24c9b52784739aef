package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.BaseModel;
import com.library.base.base.BaseView;

import hf.Observable;

import java.util.List;

public interface DeliveryOriginalOrderContract {

    interface View extends BaseView {
        @Override
        FragmentActivity  getActivity();
    }

    interface Model extends BaseModel{
        Observable<List<MasterBean>> getOriginalOrder(String shopId,String partnerId,String orderBillNo, String billDateS, String billDateE, String status);
    }
}
