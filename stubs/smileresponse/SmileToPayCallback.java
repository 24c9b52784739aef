// Stand-in for the Alipay smile-to-pay SDK's verify callback (smileresponse.SmileToPayCallback): the face-verify
// service answers through it.
package smileresponse;

public abstract class SmileToPayCallback {
    public abstract void onResponse(SmileToPayResponse response);
}
