/*
 * Supplies the Observable source body and the item-child clicks for CookPrintSettingActivity. Each
 * is forwarded to a static handler together with the stored activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * {@link CookPrintSettingActivity} adapter listener and subscribe forwarders.
 */
public final class CookPrintSettingListener
        implements io.reactivex.ObservableOnSubscribe, BaseQuickAdapter.OnItemChildClickListener {
    public final int kind;
    public final CookPrintSettingActivity activity;

    public CookPrintSettingListener(CookPrintSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Kind 0 builds the save stream and every other kind builds the load stream. The emitter
        // is handed over as is, so the activity method decides what is emitted and when the stream
        // completes.
        switch (kind) {
            case 0:
                CookPrintSettingActivity.subscribeSaveCookPrintData(activity, emitter);
                break;
            default:
                CookPrintSettingActivity.subscribeLoadCookPrintData(activity, emitter);
                break;
        }
    }

    // BaseQuickAdapter.OnItemChildClickListener
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Runs the same handler whatever kind is set.
        CookPrintSettingActivity.onItemChildClick(activity, adapter, view, position);
    }
}
