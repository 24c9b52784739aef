// Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface.IWxPayfaceCallback): receives the answer map.
package com.tencent.wxpayface;

import java.util.Map;

public abstract class IWxPayfaceCallback {
    public abstract void response(Map info) throws Exception;
}
