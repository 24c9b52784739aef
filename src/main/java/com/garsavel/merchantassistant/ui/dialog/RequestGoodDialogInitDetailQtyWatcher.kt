/*
 * Refetches the delivery price whenever the quantity text changes. The request uses the owner's
 * total quantity for this item, subno and unit, and the result goes through ProgressSubscriber to
 * RequestGoodDialogInitDetailOnSuccess.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber

class RequestGoodDialogInitDetailQtyWatcher(private val owner: RequestGoodDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Each change starts a new request; earlier requests are not cancelled here.
        val observable = owner.getItemDeliveryPrice(
                owner.clonedDetailBean!!.itemId,
                owner.clonedDetailBean!!.unitNo,
                owner.clonedDetailBean!!.itemSubno,
                owner.clonedDetailBean!!.unitFactor,
                owner.getAllQty(owner.clonedDetailBean!!.itemId, owner.clonedDetailBean!!.itemSubno,
                        owner.clonedDetailBean!!.unitNo), false)
        val subscriber = ProgressSubscriber(RequestGoodDialogInitDetailOnSuccess(owner))
        // Only a NullPointerException escapes the subscription as is; any other failure is wrapped into one
        try {
            // DisposableLambdaObserver's onSubscribe consumer hands the Disposable to
            // owner.addDispose through the adapter and the dispose wrapper; disposing runs the
            // empty action.
            observable.subscribe(io.reactivex.internal.observers.DisposableLambdaObserver(subscriber,
                    RequestGoodDialogConsumerAdapter(RequestGoodDialogInitDetailDispose(owner)), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw errors.ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
