/*
 * A plain mutable static int, 0 until a caller sets it.
 */
package weiposservice;

/**
 * Stand-in for the WeiPOS service SDK (cn.weipass.service.IFenrerenService): a constant its
 * callers read before binding.
 */
public final class ServiceConstants {

    public static int code;

    private ServiceConstants() {
    }
}
