/*
 * Lets the entry dialog ask for neighbouring lines and scroll the list.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.net.response.DetailBean;

public interface ListCommunication {
    DetailBean pre(DetailBean thisDetailBean);

    DetailBean next(DetailBean thisDetailBean);

    void scrollTo(DetailBean detailBean);
}
