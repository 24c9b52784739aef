/*
 * Maps a search keyword to a result through one of three static BaseSearchItem lookups, each given
 * the stored item and search bean. Selector 0 uses the AI lookup, 1 the fresh-goods search and any
 * other value the general search.
 */
package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.bean.SearchBean;

/**
 * @description: 按 selector 分派的搜索结果转换
 */
public final class SearchResultMapper implements io.reactivex.functions.Function {
    public final int selector;
    public final BaseSearchItem item;
    public final SearchBean searchBean;

    public SearchResultMapper(BaseSearchItem item, SearchBean searchBean, int selector) {
        this.selector = selector;
        this.item = item;
        this.searchBean = searchBean;
    }

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0:
                // The incoming value must be a String; anything else throws ClassCastException
                // before any lookup runs.
                return BaseSearchItem.lookupAiItems(item, searchBean, (String) obj);
            case 1:
                return BaseSearchItem.searchFreshItems(item, searchBean, (String) obj);
            default:
                return BaseSearchItem.searchItems(item, searchBean, (String) obj);
        }
    }
}
