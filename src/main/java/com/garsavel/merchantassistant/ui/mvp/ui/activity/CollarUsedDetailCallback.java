/*
 * Adapts six callback interfaces used by the order detail screen onto static handlers of
 * CollarUsedDetailActivity: memo dialog, back button, branch picker, popup title, item child
 * clicks and item search results. Each method passes its arguments straight through with the
 * stored activity prepended, so one instance can be registered with every one of those components.
 * It carries no which selector, because each implemented method always maps to exactly one
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class CollarUsedDetailCallback implements IOrderEditView.OnItemClickListener, TextMemoDialog.CallBack,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.OnBackClickListener,
        BaseOrderDetailAty.SearchItemCall, BranchView.OnBranchChangeListener {
    public final CollarUsedDetailActivity activity;

    public CollarUsedDetailCallback(CollarUsedDetailActivity collarUsedDetailActivity) {
        this.activity = collarUsedDetailActivity;
    }

    @Override
    public void btnOk(String str) {
        CollarUsedDetailActivity.onMemoChanged(activity, str);
    }

    @Override
    public boolean onBack() {
        // The boolean from handleExitRequest is returned unchanged to whoever called onBack.
        return CollarUsedDetailActivity.handleExitRequest(activity);
    }

    @Override
    public void onChange(BranchInfo branchInfo) {
        CollarUsedDetailActivity.onBranchSelected(activity, branchInfo);
    }

    @Override
    public void onClick(View view, String str) {
        CollarUsedDetailActivity.onSettingSelected(activity, view, str);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The item is cast to DetailBean, so the adapter must hold DetailBean rows or the cast
        // throws ClassCastException.
        CollarUsedDetailActivity.onItemBreakageClicked(activity, adapter, view, (DetailBean) obj, i);
    }

    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        CollarUsedDetailActivity.onSearchItemsResult(activity, list, searchItemFrom);
    }
}
