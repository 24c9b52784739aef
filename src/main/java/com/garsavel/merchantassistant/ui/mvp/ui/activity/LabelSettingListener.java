/*
 * Serves the label-settings screen as its row-child click listener, as the success listener for
 * the attachment list, and as an RxJava mapping function. Only apply reads kind. It uses kind to
 * pick which cache a TemplateBean is saved to, and whatever the handler returns becomes the output
 * of the mapping.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

import io.reactivex.functions.Function;

public final class LabelSettingListener implements BaseQuickAdapter.OnItemChildClickListener, Function, OnSuccessListener {
    public final int kind;
    public final LabelSettingActivity activity;

    public LabelSettingListener(LabelSettingActivity labelSettingActivity, int i) {
        this.kind = i;
        this.activity = labelSettingActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LabelSettingActivity.callItemChildClick(activity, baseQuickAdapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // The loaded result is cast to List before it reaches the activity.
        LabelSettingActivity.callAttachmentListLoaded(activity, (List) obj);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // With kind 1 the normal cache handler runs. Any other kind, 0 included, writes the
        // discount-time cache. The input must be a TemplateBean.
        switch (kind) {
            case 1:
                return LabelSettingActivity.callSaveCache(activity, (TemplateBean) obj);
            default:
                return LabelSettingActivity.callSaveDiscountTimeCache(activity, (TemplateBean) obj);
        }
    }
}
