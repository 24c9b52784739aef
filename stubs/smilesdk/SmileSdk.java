// Stand-in for the Alipay smile-to-pay SDK's entry class (smilesdk.SmileSdk); the tree only locks on the class.
package smilesdk;

public final class SmileSdk {
    private SmileSdk() {
    }
}
