// Stand-in for the WeiPOS API's response listener (weiposapi.ResponseListener): the WeiPOS service reports the
// end of a service subscription and each response it sends. No WeiPOS service runs here, so none comes.
package weiposapi;

public interface ResponseListener {
    void onFinishSubscribeService(boolean result, String err);

    void onResponse(String sdCode, String token, byte[] data);
}
