package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

/**
 * 选择类别的commtract
 */
public interface ItemClsShowContract {
    interface View extends b_2 {
        @Override
        m0 getActivity();
    }

    interface Model extends a_2 {
        /**
         * Returns the level list directly, not wrapped in g like the other models here.
         */
        List<String> getItemClsLevel();
    }
}
