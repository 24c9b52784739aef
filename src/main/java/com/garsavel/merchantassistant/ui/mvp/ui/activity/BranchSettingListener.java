/*
 * Routes two kinds of callbacks, list item clicks and network results, back into static handlers
 * on BranchSettingActivity. Item clicks go to handleItemClick whatever the action code is. onNext
 * uses the code fixed at construction to choose which response handler receives the result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.util.List;

public final class BranchSettingListener implements BaseQuickAdapter.OnItemClickListener, com.garsavel.merchantassistant.net.subscriber.OnSuccessListener {
    public final BranchSettingActivity activity;
    /**
     * Read only by onNext: 1 means the result is a branch List, and any other value treats it as
     * an HttpResult for the PDA config handler.
     */
    public final int action;

    public BranchSettingListener(BranchSettingActivity branchSettingActivity, int i) {
        this.action = i;
        this.activity = branchSettingActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BranchSettingActivity.handleItemClick(this.activity, adapter, view, position);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object result) {
        switch (this.action) {
            case 1:
                BranchSettingActivity.handleBranchListLoaded(this.activity, (List) result);
                return;
            default:
                BranchSettingActivity.handlePdaConfigResult(this.activity, (HttpResult) result);
                return;
        }
    }
}
