/*
 * Contract for the sale (checkout) screen. The View exposes many setters for price, totals, pay
 * button state and member details. It also supplies clerk values back through getClerNo and
 * getClerName. The Model supplies item lookups, repricing of existing lines, settlement and member
 * queries, and each of these returns an RxJava Observable. Member data travels as VipInfoResp: the
 * Model's pricing methods take it as a parameter, and the View receives it through setVipInfo.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SaleContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void setChangePrice(String price);

        /**
         * Takes an int flag, unlike setVipLayOutVisibility, which takes a boolean.
         */
        void setChangePriceVisibility(int flag);

        void setTotalNum(String mTotal);

        /**
         * Pairs with setTotalNum, in the same way that clearTotalAmt pairs with setTotalAmount, so
         * the View can reset a figure without the caller passing a value.
         */
        void clearTotalNum();

        void setTotalAmount(String mTotal);

        void clearTotalAmt();

        void enableToPay(boolean enable);

        void setVipLayOutVisibility(boolean enable);

        /**
         * The isQueryDB flag travels alongside the member record; its meaning is decided by the
         * View implementation.
         */
        void setVipInfo(VipInfoResp vipInfo, boolean isQueryDB);

        void setVipTel(String tel);

        void setVipBalance(String balance);

        void setVipJF(String jf);

        void setVipElectron(String electron);

        /**
         * Returns nothing; the user's choice comes back asynchronously through the supplied
         * PosNumDialog.Listener.
         */
        void showPosNumDialog(DetailBean goods, boolean isWeight, PosNumDialog.Listener listener);

        /**
         * Accepts the list type that getVipList emits, so several matching members can be offered
         * for selection.
         */
        void selectVipInfo(List<GetVipListResp> vipListResps);

        void toGetShoppeItem(boolean b, String passWord, String name, String s);

        void refreshGoods();

        /**
         * Unlike the setters, this reads a value from the View, so the caller can include clerk
         * details when building Model requests.
         */
        String getClerNo();

        String getClerName();
    }

    interface Model extends IModel {

        /**
         * Quantities, prices and flags are all passed as Strings, so callers format numbers before
         * the call. Member pricing depends on the VipInfoResp passed in.
         */
        Observable<List<DetailBean>> getPosItemDetailList(String conditions, String conddetail, String wt_price,
                                                           String packsign, String packcount, String price,
                                                           String managegale, VipInfoResp vipInfo);

        Observable<DetailBean> getItemDetail(String iteminfo, String itemlimiteds, String itemspecified,
                                              String itemalluse, String itemothersel, VipInfoResp vipInfo,
                                              String markpricemode);

        /**
         * Takes lines that are already held and emits a recomputed list for the given member,
         * which suits repricing after a member is attached or changed.
         */
        Observable<List<DetailBean>> getItemDetailPre(VipInfoResp vipInfo, List<DetailBean> dbDetails);

        /**
         * Amounts such as total_amt and recieved_amt are Strings; the emitted list of DetailBean
         * is the settlement result for the lines described by conditions.
         */
        Observable<List<DetailBean>> settlement(String conditions, String total_amt, String recieved_amt,
                                                 String paymentway, String discountwe, String recievevip,
                                                 String otheramt, VipInfoResp vipInfo);

        Observable<List<GetVipListResp>> getVipList(GetVipListReq req);

        /**
         * Looks up members by phone string and emits a list, because more than one record may
         * match.
         */
        Observable<List<VipInfoResp>> getYouShuVip(String vipTel);

        Observable<VipInfoResp> getVipPayDetail(String mallCode, String branchCode, String vipCode, String viptmpcode);
    }

}
