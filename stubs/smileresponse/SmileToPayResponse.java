// Stand-in for the Alipay smile-to-pay SDK's verify result (smileresponse.SmileToPayResponse): the result code
// (1000: verified), its message and the error text.
package smileresponse;

public class SmileToPayResponse {
    private final int code;
    private final String message;
    private final String errorMessage;

    public SmileToPayResponse(int code, String message, String errorMessage) {
        this.code = code;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
