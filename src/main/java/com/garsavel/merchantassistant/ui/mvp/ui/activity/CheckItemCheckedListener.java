/*
 * Forwards check-box changes to one of two static handlers. It carries the CheckItem and item
 * adapter captured at construction, so the handler receives the row and adapter it was built for.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class CheckItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final CheckUnPurchaseActivity.CheckItem item;
        public final CheckUnPurchaseActivity$initAdapter$1$convert$itemAdapter$1 itemAdapter;
        public final  int  type;
        public CheckItemCheckedListener( CheckUnPurchaseActivity.CheckItem  item, CheckUnPurchaseActivity$initAdapter$1$convert$itemAdapter$1 itemAdapter,int type){
            this.item=item;
            this.itemAdapter=itemAdapter;
            this.type=type;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           // Type 0 routes to onGroupCheckedChanged and any other value routes to
           // onItemsCheckedChanged on the adapter class. Both receive the same four arguments in
           // the same order.
           if (type==0) CheckUnPurchaseActivity$initAdapter$1.onGroupCheckedChanged(item,itemAdapter,buttonView,isChecked);

           else CheckUnPurchaseActivity$initAdapter$1$convert$itemAdapter$1.onItemsCheckedChanged(item,itemAdapter,buttonView,isChecked);
        }
    }
