/*
 * A thin presenter that passes item class level requests straight to its ItemClsShowModel.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel;

import java.util.List;

public class ItemClsShowPresenter extends SimpleBasePresenter1<ItemClsShowModel> {

    public ItemClsShowPresenter(ItemClsShowModel itemClsShowModel) {
        super(itemClsShowModel);
    }

    /**
     * Returns the model's list as-is, with no filtering or copying here.
     */
    public List<String> getItemClsLevel() {
        return mModel.getItemClsLevel();
    }
}
