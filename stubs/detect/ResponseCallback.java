// Stand-in for the Alipay smile-to-pay SDK's result callback (detect.ResponseCallback): the face
// service hands each detect result to it.
package detect;

public interface ResponseCallback {
    void response(DetectResult result);
}
