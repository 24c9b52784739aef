/*
 * Card-detection listener with one method per outcome: magnetic, contactless or contact card
 * found, error code, timeout, cancel, or failed swipe.
 */
package com.welvovan.cloudpos.aidl.emv;

import android.os.IInterface;

import magcard.MagCardInfo;

public interface IEmvCallback extends IInterface {

    void onFindMagCard(MagCardInfo magCardInfo);

    void onFindRFCard();

    void onFindICCard();

    void onError(int errorCode);

    void onTimeout();

    void onCanceled();

    void onSwipeCardFail();

}
