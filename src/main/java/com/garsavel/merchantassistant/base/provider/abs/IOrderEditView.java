/*
 * Generic order-edit view that is also a lifecycle observer. Each default lifecycle callback
 * forwards to the matching static OrderEditLifecycleDispatcher method, and those methods do
 * nothing. Implementers therefore get no-op callbacks unless they override them. The nested
 * interfaces are the callbacks a list provider takes for binding a row, handling a child click and
 * deleting an item of type T.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public interface IOrderEditView<T> extends DefaultLifecycleObserver {

    interface AdapterConverter<T> {
        void onConvert(BaseViewHolder helper, T t);
    }

    interface OnItemClickListener<T> {
        /**
         * Receives the adapter, the child view that was clicked, the bound item and that item's
         * adapter position.
         */
        void onItemChildClick(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, View view, T t, int position);
    }

    interface OnItemDeleteListener<T> {
        void onItemDelete(T t, int position);
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnCreate(this, owner);
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnDestroy(this, owner);
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnPause(this, owner);
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnResume(this, owner);
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnStart(this, owner);
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        OrderEditLifecycleDispatcher.callOnStop(this, owner);
    }
}
