/*
 * Bundles three RxJava callbacks around one DetailBean, so a single object can serve as error
 * consumer, list mapper and filter predicate. Each method casts the emitted value to the type it
 * expects and passes it, with the bean, to a static helper on a presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public final class DetailBeanCallbacks implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
   public final DetailBean detailBean;

   public DetailBeanCallbacks(DetailBean detailBean) {
      this.detailBean = detailBean;
   }

   @Override
   public void accept(Object value) {
      RequestGoodsDetailPresenter.onDetailError(this.detailBean, (Throwable)value);
   }

   @Override
   public Object apply(Object value) {
      return ProcurementStorageDetailPresenter.findYunfanPrice(this.detailBean, (List)value);
   }

   @Override
   public boolean test(Object value) {
      return SelectGoodsPresenter.isSameGood(this.detailBean, (DetailBean)value);
   }
}
