/*
 * Lets callers obtain an implementer's add button and search button views.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.view.View;

public interface IOrderList {

    View getAddButtonView();
    View getSearchButtonView();
}
