/*
 * Pairs a view that must return a FragmentActivity with a model whose getItemClsLevel returns a
 * plain list of strings at once, not an Observable.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

/**
 * 选择类别的commtract
 */
public interface ItemClsShowContract {
    interface View extends IView {
        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        List<String> getItemClsLevel();
    }
}
