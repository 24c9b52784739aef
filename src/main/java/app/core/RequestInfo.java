/*
 * Records one network request's timings, server address and error codes, and turns the key ones
 * into an encrypted, encoded digest string. Copies are made field by field through Object.clone.
 */
package app.core;

import android.text.TextUtils;

import com.loc.bo$b;

public final class RequestInfo implements Cloneable {

    /**
     * 请求CSID
     */
    public String csid;

    /**
     * Must be non-null before digest is called, because digest uses its a() as the third field.
     */
    public bo$b degradeType;

    public String serverIp;

    public String path;

    public String hostname;
    /**
     * 总耗时
     */
    public long totalTime;
    /**
     * dns 耗时
     */
    public long dnsTime;
    /**
     * 连接建立耗时
     */
    public long connectionTime;
    /**
     * 写入耗时
     */
    public long writeTime;
    /**
     * 读取耗时
     */
    public long readTime;

    public String serverTime;
    /**
     * 数据大小
     */
    public String dataSize;

    public int errorCode;

    public int errorCodeSub;



    /**
     * 获取RequestInfo的Clone实例
     *
     * @return RequestInfo 克隆的实例
     */
    public final RequestInfo copy() {

        // Shallow copy, so the strings and degradeType are shared with the source; the null return
        // is reached only if cloning were refused, which implementing Cloneable prevents here.
        try {
            return (RequestInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public final String digest() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(serverIp)) {
            sb.append(serverIp).append("#");
        } else {
            sb.append("-#");
        }
        if (TextUtils.isEmpty(path)) {
            sb.append("-#");
        } else {
            sb.append(path).append("#");

        }
        sb.append(degradeType.a()).append("#");
        sb.append(connectionTime).append("#");
        sb.append(readTime).append("#");
        sb.append(totalTime);
        String sb2 = sb.toString();
        // The text is turned into bytes with the platform default charset, encrypted with a fixed
        // key, and the result is encoded by FileNames.
        return FileNames.encode(CrashGuard.encrypt(sb2.getBytes(), "YXBtX25ldHdvcmtf".getBytes()));
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        return "RequestInfo{" +
                "csid='" + csid +
                "', degradeType=" + degradeType +
                ", serverIp='" + serverIp +
                "', path='" + path +
                "', hostname='" + hostname +
                "', totalTime=" + totalTime +
                ", DNSTime=" + dnsTime +
                ", connectionTime=" + connectionTime +
                ", writeTime=" + writeTime +
                ", readTime=" + readTime +
                ", serverTime='" + serverTime +
                "', datasize='" + dataSize +
                "', errorcode=" + errorCode +
                ", errorcodeSub=" + errorCodeSub +
                '}';
    }
}
