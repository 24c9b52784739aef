// Stand-in for the label-printer SDK's bean com.melbebex.www.jcprintersdk.bean.HeartStatus: the last
// free/busy flag that a heartbeat reported (0x00: free).
package com.melbebex.www.jcprintersdk.bean;

public class HeartStatus {
    public static int lastFreeOrBusy;
}
