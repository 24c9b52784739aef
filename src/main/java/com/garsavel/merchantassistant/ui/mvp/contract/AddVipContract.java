/*
 * Declares the view an add-member screen implements: setVipInfo receives the fetched member detail
 * with a phone number, and getActivity returns a FragmentActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.library.base.base.IView;

public interface AddVipContract {

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * 更新会员信息
         */
        void setVipInfo(GetVipDetailResp getVipDetailResp, String phone);

    }

}
