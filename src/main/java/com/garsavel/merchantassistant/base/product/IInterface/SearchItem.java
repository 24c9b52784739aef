package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import app.defaults.Observable2;

/**
 * Searching returns an Observable2 that emits the matching DetailBean list.
 */
public interface SearchItem {
    Observable2<List<DetailBean>> search(SearchBean searchBean);
}
