package com.newland.pospp.openapi.model;

import android.os.Bundle;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK accessory scanner command: the settings put in it
 * travel as one Bundle (AccessoryScannerStub in the tree sends and rebuilds it).
 */
public class AccessoryCmd {

    private Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public void setAmount(String amount) {
        bundle.putString("Amount", amount);
    }

    public void setEnable(boolean enable) {
        bundle.putBoolean("Enable", enable);
    }

    public void setEndWithEnter(boolean endWithEnter) {
        bundle.putBoolean("EndWithEnter", endWithEnter);
    }

    public void setLED(boolean led) {
        bundle.putBoolean("LED", led);
    }

    public void setPrefix(String prefix) {
        bundle.putString("Prefix", prefix);
    }

    public void setPrompt(String prompt) {
        bundle.putString("Prompt", prompt);
    }

    public void setSuffix(String suffix) {
        bundle.putString("Suffix", suffix);
    }

    public void setVoice(String voice) {
        bundle.putString("Voice", voice);
    }

    public void setVolume(int volume) {
        bundle.putInt("Volume", volume);
    }
}
