// Stand-in for the Alipay smile-to-pay SDK's detect result (detect.DetectResult): a result code
// (for example Z1071) and its message.
package detect;

public class DetectResult {
    public String code;
    public String message;

    public DetectResult() {
    }

    public DetectResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
