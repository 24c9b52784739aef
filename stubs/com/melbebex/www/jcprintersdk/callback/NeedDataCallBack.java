// Stand-in for the label-printer SDK's page-data callback (com.melbebex.www.jcprintersdk.callback.NeedDataCallBack):
// the print task asks for the next pages, and hands back the pages that failed.
package com.melbebex.www.jcprintersdk.callback;

import java.util.List;

public interface NeedDataCallBack {
    void need();

    void needAppData();

    void onError(int errorCode);

    void onError(List<?> failedPages);
}
