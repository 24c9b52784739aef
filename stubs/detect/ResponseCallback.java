// Stand-in for the Alipay smile-to-pay SDK's result callback (detect.ResponseCallback): the face
// service hands each detect result to it.
package detect;

public interface ResponseCallback {
    void response(DetectResult result);

    /** A call still waiting under zimId when another one was answered: it gets the held result. */
    default void onError(String zimId, DetectResult result) {
        response(result);
    }
}
