package weiposservice;

import android.os.IInterface;

/**
 * Stand-in for the WeiPOS service SDK (cn.weipass.service.IFenrerenService): the WeiPOS service interface.
 */
public interface FenrerenService extends IInterface {
}
