/*
 * One callback class that implements RxJava Function, Consumer and Predicate, the network
 * OnSuccessListener and the adapter item-click listener, and routes each call to a presenter or
 * activity method. The target is stored as Object and cast inside each branch, so the caller must
 * pair each index with a target of the matching type. Each interface method has its own switch,
 * and a given index number is only meaningful for the method whose switch lists it; elsewhere it
 * falls to that method's default branch.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.request.SwitchFunction;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelEditActivity;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 按 index 分发到各 Presenter 的回调
 */
public final class MultiPresenterCallback implements Function, Consumer, OnSuccessListener, Predicate, BaseQuickAdapter.OnItemClickListener {
    /**
     * Receiver of the routed call. Its required runtime type depends on both the index and which
     * interface method fires, for example a BranchPresenter for default item clicks or a
     * SwitchFunction whenever test is called.
     */
    public final Object target;
    public final int index;

    public MultiPresenterCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only index 10 treats the target as a BranchListPresenter. Every other index, including
        // numbers meant for the other methods, casts it to BranchPresenter.
        switch (index) {
            case 10:
                BranchListPresenter.handleItemClick((BranchListPresenter) target, adapter, view, position);
                break;
            default:
                BranchPresenter.handleItemClick((BranchPresenter) target, adapter, view, position);
        }
    }

    @Override
    public Object apply(Object t) {
        // Indices 6 and 9 need a BasicSettingStringInvoker target, and 7, 15, 19, 21, 23, 25 and
        // 27 need a SwitchFunction. The even numbers 20 to 28 need a LoginInvoker, 18 needs a
        // LabelEditPresenter, and anything else expects a NewProductListInvoker.
        switch (index) {
            case 6:
                return BasicSettingPresenter.applyStringInvoker((BasicSettingStringInvoker) target, t);
            case 7:
                return BasicSettingPresenter.applySwitchFunction((SwitchFunction) target, t);
            case 19:
                return LoginPresenter.applyFirstRequest((SwitchFunction) target, t);
            case 21:
                return LoginPresenter.applySecondRequest((SwitchFunction) target, t);
            case 23:
                return LoginPresenter.applyThirdRequest((SwitchFunction) target, t);
            case 25:
                return LoginPresenter.applyFourthRequest((SwitchFunction) target, t);
            case 27:
                return LoginPresenter.applyFifthRequest((SwitchFunction) target, t);
            case 15:
                return GoodsQueryPresenter.mapGoodsInfo((SwitchFunction) target, t);
            case 9:
                return BasicSettingPresenter.applyOtherStringInvoker((BasicSettingStringInvoker) target, t);
            case 18:
                // The only instance call in this switch: the input itself is cast to TemplateBean
                // here, while the other branches pass it on as Object.
                return ((LabelEditPresenter) target).editAttachment((TemplateBean) t);
            case 20:
                return LoginPresenter.applyFirstInvoker((LoginInvoker) target, t);
            case 22:
                return LoginPresenter.applySecondInvoker((LoginInvoker) target, t);
            case 24:
                return LoginPresenter.applyThirdInvoker((LoginInvoker) target, t);
            case 26:
                return LoginPresenter.applyFourthInvoker((LoginInvoker) target, t);
            case 28:
                return LoginPresenter.applyFifthInvoker((LoginInvoker) target, t);
            default:
                return NewProductListPresenter.mapListItem((NewProductListInvoker) target, t);
        }
    }

    @Override
    public void accept(Object t) {
        // Indices 0 to 5 cast the item to what each handler takes: List for 0, 1 and 3, MasterBean
        // for 2 and 4, and Integer for 5. Index 8 passes the item uncast to a SwitchFunction
        // target, and every other index expects a PresenterInvoker target.
        switch (index) {
            case 0:
                BranchPresenter$1.handleResult((BranchPresenter$1) target, (List) t);
                break;
            case 1:
                BranchPresenter$2.handleResult((BranchPresenter$2) target, (List) t);
                break;
            case 2:
                QuickInventoryPresenter$1.invokeOnNextLambda((QuickInventoryPresenter$1) target, (MasterBean) t);
                break;
            case 3:
                SupPresenter$1.applyResultList((SupPresenter$1) target, (List) t);
                break;
            case 4:
                WholeSaleReturnPresenter$1.onMasterBean((WholeSaleReturnPresenter$1) target, (MasterBean) t);
                break;
            case 5:
                AddVipPresenter.runHardwareCard((AddVipPresenter) target, (Integer) t);
                break;
            case 8:
                BasicSettingPresenter.acceptLogResult((SwitchFunction) target, t);
                break;
            default:
                ItemBrandPresenter.acceptWithInvoker((PresenterInvoker) target, t);
        }
    }

    @Override
    public void onNext(Object t) {
        // Indices 12 and 13 expect List results for presenter handlers. Any other index treats the
        // target as a LabelEditActivity and calls it directly.
        switch (index) {
            case 12:
                CustomerPresenter.updateClientList((CustomerPresenter) target, (List) t);
                break;
            case 13:
                FormCategoryPresenter.onSetKmBalanceRunResult((FormCategoryPresenter) target, (List) t);
                break;
            default:
                ((LabelEditActivity) target).onPrintColumnBack((List) t);
        }
    }

    @Override
    public boolean test(Object t) {
        // The index is ignored here, so every instance used as a Predicate filters through
        // filterGoodsInfo and must hold a SwitchFunction target.
        return GoodsQueryPresenter.filterGoodsInfo((SwitchFunction) target, t);
    }
}
