package com.sunmi.pay.hardware.aidl;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): constants. Card types are bit flags, so a
 * card search can name several at once.
 */
public final class AidlConstants {

    private AidlConstants() {
    }

    public enum CardType {
        MAGNETIC(1),
        MIFARE(1 << 1),
        SLE4442(1 << 2),
        SLE4428(1 << 3);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
