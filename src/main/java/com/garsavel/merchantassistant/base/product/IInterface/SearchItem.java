package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Searching returns an Observable that emits the matching DetailBean list.
 */
public interface SearchItem {
    Observable<List<DetailBean>> search(SearchBean searchBean);
}
