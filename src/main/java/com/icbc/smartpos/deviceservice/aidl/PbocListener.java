/*
 * Callback contract for a card session: notices for power-up and activation, a swipe result as a
 * Bundle, a timeout, or an error code with a message.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IInterface;

public interface PbocListener extends IInterface {
    void onCardPowerUp();

    void onCardActivate();

    void onCardSwiped(Bundle bundle);

    void onTimeout();

    void onError(int errorCode, String message);
}
