// Stand-in for the Alipay smile-to-pay SDK's verify callback (smileresponse.SmileToPayCallback): the face-verify
// service answers through it. A detect result reaches onResponse with its numeric code (0 when the
// code is not a number) and its code and message as the error text.
package smileresponse;

import detect.DetectResult;
import detect.ResponseCallback;

public abstract class SmileToPayCallback implements ResponseCallback {
    public abstract void onResponse(SmileToPayResponse response);

    @Override
    public void response(DetectResult result) {
        if (result == null) {
            onResponse(null);
            return;
        }
        int code = result.code != null && result.code.matches("\\d+") ? Integer.parseInt(result.code) : 0;
        onResponse(new SmileToPayResponse(code, null, result.code + " " + result.message));
    }
}
