/*
 * Handles a loaded list of wholesale return orders for WholeSaleReturnPresenter. It sets each
 * order's display status, counts audited and unaudited orders, and writes the list and counts into
 * the presenter before notifying the view. All state lives in the presenter and is reached only
 * through that class's static accessors. Every load therefore overwrites the same presenter
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import io.reactivex.internal.functions.Functions;

import java.util.List;

class WholeSaleReturnOrderListener extends AbstractOnNextListener<List<MasterBean>> {

    final private WholeSaleReturnPresenter presenter;

    public WholeSaleReturnOrderListener(WholeSaleReturnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MasterBean> beans) {
        // Clears the map and counters first, so counts from an earlier load never add to this one.
        WholeSaleReturnPresenter.getNumMap(presenter).clear();
        WholeSaleReturnPresenter.getNumMap(presenter).put(MasterBean.OrderStatus.QUANBU, beans.size());
        WholeSaleReturnPresenter.setNotAudit(presenter, 0);
        WholeSaleReturnPresenter.setHasAudit(presenter, 0);
        // fromIterable without a scheduler emits on the calling thread, so every bean is processed
        // before the next line reads the counts.
        Observable.fromIterable(beans).subscribe(this::processBean, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        WholeSaleReturnPresenter.getNumMap(presenter).put(MasterBean.OrderStatus.YISHENHE, WholeSaleReturnPresenter.getHasAudit(presenter));
        WholeSaleReturnPresenter.getNumMap(presenter).put(MasterBean.OrderStatus.WEISHENHE, WholeSaleReturnPresenter.getNotAudit(presenter));

        WholeSaleReturnPresenter.getBeanList(presenter).clear();
        WholeSaleReturnPresenter.getBeanList(presenter).addAll(beans);
        if (presenter.mRootView != null)
            presenter.mRootView.getData(WholeSaleReturnPresenter.getBeanList(presenter), WholeSaleReturnPresenter.getNumMap(presenter));
    }

    /**
     * Any approveFlag other than "9" or "1", including null, counts as unaudited. SHIXIAO orders
     * are counted in neither bucket. Example: flags "1", "0", null and "9" give QUANBU 4, YISHENHE
     * 1 and WEISHENHE 2.
     */
    private void processBean(MasterBean bean) {
        final String AUDIT_FINISH_STATUS = "1";
        if (("9").equals(bean.getApproveFlag())) {
            bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
        } else if (AUDIT_FINISH_STATUS.equals(bean.getApproveFlag())) {
            bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
            WholeSaleReturnPresenter.setHasAudit(presenter, WholeSaleReturnPresenter.getHasAudit(presenter) + 1);
        } else {
            WholeSaleReturnPresenter.setNotAudit(presenter, WholeSaleReturnPresenter.getNotAudit(presenter) + 1);
            bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
        }
        bean.setTitle(bean.getCustName());
    }
}
