/*
 * Routes a view click to one of two static handlers on CustIdSettingActivity, chosen by the type
 * fixed at construction. The two stored objects are cast to that handler's argument types, so
 * whoever creates it must pair each type with matching objects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.bean.ConfigInfoBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class  ActivityClickListener implements View.OnClickListener {
        public final   Object t;
        public final Object p;
        public final int type;
        public   ActivityClickListener(final int type, Object t,Object p) {this.t=t;this.type=type;this.p=p;}
        @Override
        public void onClick(View v) {
            // Any type other than 0 or 1 makes the click do nothing.
            switch (type){
                case 0:
                    // 客编设置回调
                    CustIdSettingActivity.onConfigDialogPositive((CustIdSettingActivity)t,(ConfigInfoBean) p,v);
                    return;
                case 1:
                    CustIdSettingActivity.onDemoClicked((CustIdSettingActivity)t,(String) p,v);
                    return;
            }
        }
    }
