package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.bean.ConfigInfoBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

/**
 * A generic click listener. t is the receiver and p the extra argument, and their runtime types
 * must match the case chosen by type or the casts throw ClassCastException.
 */
public final class  ActivityClickListener implements View.OnClickListener {
        public final   Object t;
        public final Object p;
        public final int type;
        public   ActivityClickListener(final int type, Object t,Object p) {this.t=t;this.type=type;this.p=p;}
        @Override
        public void onClick(View v) {
            switch (type){
                case 0:
                    // 客编设置回调
                    CustIdSettingActivity.onConfigDialogPositive((CustIdSettingActivity)t,(ConfigInfoBean) p,v);
                    return;
                case 1:
                    CustIdSettingActivity.onDemoClicked((CustIdSettingActivity)t,(String) p,v);
                    return;
                // Cases 2 to 7 share the same receiver and filter types. They differ only in which
                // scan handler runs.
                case 2:
                    OrderSearchActivity.onKey7ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 3:
                    OrderSearchActivity.onKey3ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 4:
                    OrderSearchActivity.onKey1ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 5:
                    OrderSearchActivity.onKey5ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 6:
                    OrderSearchActivity.onKey2ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 7:
                    OrderSearchActivity.onKey6ScanClick((OrderSearchActivity)t,(OrderSearchFilter) p,v);
                    return;
                case 8:
                    SaleActivity.RvAdapter.onMoreClick((SaleActivity.RvAdapter)t,(DetailBean) p,v);
                    return;
                // Any type above 8 or below 0 lands here and needs a WholeSaleOrdersDetailActivity
                // with a MasterBean.
                default:
                    WholeSaleOrdersDetailActivity.onAddOrderClick((WholeSaleOrdersDetailActivity)t,(MasterBean) p,v);
                    return;
            }
        }
    }
