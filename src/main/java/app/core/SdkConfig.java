/*
 * Mutable switch and targetSdk pair; a targetSdk of 0 means not yet read.
 */
package app.core;

public final class SdkConfig {

    public boolean enabled = true;

    /**
     * 用于记录targetSdk版本的变量
     */
    public int targetSdk = 0;
}
