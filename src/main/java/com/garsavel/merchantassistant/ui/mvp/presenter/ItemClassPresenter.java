/*
 * Presents the item class list and its keyword search. Three loaders fetch lists from the model,
 * store the latest one in itemBeans and show it. searchClientByKeyword filters itemBeans into
 * searchItemBrand, and clearSearchClient shows itemBeans again. Search sees only the list the most
 * recent loader delivered, and that list is empty until a loader completes.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;

import com.uber.autodispose.ScopeProvider;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemClassPresenter extends BasePresenter<ItemClassContract.Model, ItemClassContract.View> {

    /**
     * Holds the latest list from any loader. Each load replaces it instead of merging into it, and
     * search reads from it.
     */
    private List<ItemClsBean> itemBeans = new ArrayList<>();
    /**
     * Serves as the result buffer for every search. The view is handed this same list object, so a
     * later search or clear empties and refills the object it was given.
     */
    private final List<ItemClsBean> searchItemBrand = new ArrayList<>();


    public ItemClassPresenter(ItemClassContract.Model model, ItemClassContract.View rootView) {
        super(model, rootView);
    }

    public void searchClientByKeyword(String keyWord) {
        searchItemBrand.clear();

        // multi-byte keyword: match names only; otherwise also match the class number
        boolean isChinese = keyWord.getBytes().length != keyWord.length();
        // On Android the default charset is UTF-8. For example, "café" has 4 chars but 5 bytes, so
        // it takes this name-only branch, while "ab1" has 3 of each. A null keyWord throws before
        // any matching.
        if (isChinese) {
            for (int i = 0; i < itemBeans.size(); i++) {
                // The name is matched case-sensitively and untrimmed, and beans whose name fails
                // isNotBlank are skipped before contains is called.
                if (CommonUtils.isNotBlank(itemBeans.get(i).getItemClsName()) &&
                        itemBeans.get(i).getItemClsName().contains(keyWord)) {
                    searchItemBrand.add(itemBeans.get(i));

                }
            }
        } else {
            // An empty keyword has 0 bytes and 0 chars, so it lands here, and since contains("")
            // is true, every bean with a non-blank number or name is returned.
            for (int i = 0; i < itemBeans.size(); i++) {
                // The class number is trimmed and lower-cased on both sides, so " 01A" matches
                // keyword "a". The name is compared as is. A bean that matches both is added only
                // once because the || short-circuits.
                if ((CommonUtils.isNotBlank(itemBeans.get(i).getItemClsNo()) &&
                        itemBeans.get(i).getItemClsNo().trim().toLowerCase().contains(keyWord.trim().toLowerCase())) ||
                        (CommonUtils.isNotBlank(itemBeans.get(i).getItemClsName()) &&
                                itemBeans.get(i).getItemClsName().contains(keyWord))) {
                    searchItemBrand.add(itemBeans.get(i));

                }
            }
        }

        // The view is called even when nothing matched, receiving an empty list instead of no
        // call.
        mRootView.setGetItemClass(searchItemBrand);
    }


    /**
     * Leaves itemBeans untouched, so the last loaded list is shown again unchanged.
     */
    public void clearSearchClient() {
        searchItemBrand.clear();
        mRootView.setGetItemClass(itemBeans);
    }

    public void getItemClsList(String itemClsNo, String itemClsName) {
        Observable<List<ItemClsBean>> itemClsList = mModel.getItemClsList(itemClsNo, itemClsName);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());

        // This loader gives ProgressSubscriber no activity, unlike getInfo and getInfoEnd. It is
        // still bound to the activity's auto-dispose scope.
        itemClsList.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<List<ItemClsBean>>(new AbstractOnNextListener<List<ItemClsBean>>() {
            @Override
            public void onNext(List<ItemClsBean> clientInfoLst) {
                // This replacement decides what later searches filter. A searchItemBrand computed
                // earlier is not recomputed.
                itemBeans = clientInfoLst;
                mRootView.setGetItemClass(clientInfoLst);
            }
        }));
    }

    public void getInfo(String itemClsNo) {
        Observable<List<ItemClsBean>> itemClass = mModel.getItemClass(itemClsNo);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());

        itemClass.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<List<ItemClsBean>>(mRootView.getActivity(), new AbstractOnNextListener<List<ItemClsBean>>() {
            @Override
            public void onNext(List<ItemClsBean> itemClsBeans) {
                itemBeans = itemClsBeans;
                mRootView.setGetItemClass(itemClsBeans);
            }
        }));
    }

    /**
     * All three loaders overwrite itemBeans in the same way. If two run at once, the reply that
     * arrives last sets both the shown list and the search source.
     */
    public void getInfoEnd() {
        Observable<List<ItemClsBean>> itemClassEnd = mModel.getItemClassEnd();
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());

        itemClassEnd.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<List<ItemClsBean>>(mRootView.getActivity(), new AbstractOnNextListener<List<ItemClsBean>>() {
            @Override
            public void onNext(List<ItemClsBean> itemClsBeans) {
                itemBeans = itemClsBeans;
                mRootView.setGetItemClass(itemClsBeans);
            }
        }));
    }

}
