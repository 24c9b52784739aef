/*
 * Abstract contract for a list-backed view: subclasses own the item list, its DetailAdapter and
 * the per-document callbacks, and compute totals through the injected ITotalPcsGet and
 * ITotalItemCountGet strategies. List changes reach the adapter through the notify methods.
 * Observers registered here are a separate channel, carried by this instance's
 * ViewProviderObservable.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.provider.ViewProviderObservable;

import java.util.List;
import java.util.Observer;

public abstract class AbsListViewProvider<T> extends ViewProvider {

    /**
     * Each provider has its own observable, and addObserver, deleteObserver and notifyObservers
     * all delegate to it, so observers are kept per instance and are not shared between providers.
     */
    private final ViewProviderObservable observable = new ViewProviderObservable();

    public AbsListViewProvider(Context context) {
        super(context);
    }

    public abstract List<T> getList();

    public abstract void setList(List<T> list);

    public abstract DetailAdapter<T, ? extends BaseViewHolder> getAdapter();

    public abstract void setAdapter(DetailAdapter<T, ? extends BaseViewHolder> adapter);

    public abstract void setAdapterConverter(IOrderEditView.AdapterConverter<T> adapterConverter);

    public abstract void setOnItemClickListener(IOrderEditView.OnItemClickListener<T> onItemClickListener);

    public abstract void setOnItemDeleteListener(IOrderEditView.OnItemDeleteListener<T> onItemDeleteListener);

    public abstract void setSwipeAble(boolean swipeAble);

    public abstract void notifyDataSetChanged();

    public abstract void notifyItemChanged(int position);

    public abstract void notifyItemInserted(int position);

    public abstract void notifyItemRemoved(int position);

    public abstract void scrollToPosition(int position);

    public void addObserver(Observer observer) {
        observable.addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        observable.deleteObserver(observer);
    }

    /**
     * Broadcasts through this instance's observable, so only observers added with addObserver on
     * this same provider can receive the data.
     */
    public void notifyObservers(Object data) {
        observable.notifyObservers(data);
    }

    public abstract void setSheetType(String sheetType);

    public abstract void setPriceGrant(boolean priceGrant);

    public abstract void setItemListManager(ItemListManager<T> itemListManager);

    public abstract void openSwipe(boolean open);

    public abstract void setSelected(int position);

    public abstract double getTotalNum();// 总件数

    public abstract int getTotalCount();// 总品项

    public abstract double getTotalAmt();// 总金额

    /**
     * How many pieces one entity contributes depends on the document type, so the rule is injected
     * here and not fixed in the base class.
     */
    public abstract void setTotalPcsGet(ITotalPcsGet<T> totalPcsGet);

    public abstract void setTotalCountGet(ITotalItemCountGet<T> totalCountGet);

}
