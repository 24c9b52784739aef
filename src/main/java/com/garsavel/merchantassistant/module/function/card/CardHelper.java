/*
 * Picks one card-reader implementation from the device maker and attached hardware, then forwards
 * read and cancel calls to it. On an unknown device no reader is chosen, so both calls do nothing.
 */
package com.garsavel.merchantassistant.module.function.card;

import android.os.Build;

import com.garsavel.device.devices.liandi.LianDiDevice;
import com.garsavel.device.devices.newland.ext.StarPOSDeviceService;
import com.garsavel.device.devices.newland.n910proIcbc.NewLandN910ProICBCDevice;
import com.garsavel.merchantassistant.app.MyApplication;

public class CardHelper {
   private ICard iCard;

    /**
     * The checks run in a fixed order. SUNMI comes first. For newland, the N910 Pro ICBC support
     * check comes before the StarPOS connection check, and the plain N910 reader is the fallback.
     * LianDi is tested last. The N910 fallback ignores type and url.
     */
    public CardHelper(int type,String url,boolean isContinuation) {
        String manufacturer = Build.MANUFACTURER;
        if ("SUNMI".equals(manufacturer)){
            iCard = new SUNMICard(type,url,isContinuation);
        }else if ("newland".equals(manufacturer)){
            if (NewLandN910ProICBCDevice.support(MyApplication.getContext())){
                iCard = new NewLandN910ProICBCCardReader(type,url);
            }else {
                if (StarPOSDeviceService.getInstance().isConected()){
                    iCard = new StarPOSCard(type,url,isContinuation);
                }else {
                    iCard = new NewLandN910Card(isContinuation);
                }
            }
        }else if (LianDiDevice.isLianDiDevice()){
            iCard = new LianDiCard(type,url,isContinuation);
        }


    }
    public void read(ReadCardCall call) {
        if (iCard != null){
            iCard.read(call);
        }
    }
    public void cancelReadCard() {
        if (iCard != null){
            iCard.cancelReadCard();
        }
    }
}
