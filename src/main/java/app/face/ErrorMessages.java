/*
 * Holds a fixed table from Z-prefixed error codes to user-facing Chinese messages, filled once in
 * a static block, and formats a code together with its message.
 */
package app.face;

import java.util.HashMap;

public abstract class ErrorMessages {
    public static final HashMap MESSAGES = new HashMap();

    static {
        MESSAGES.put("Z1061", "刷脸过程中出现异常");
        MESSAGES.put("Z1063", "点击太快");
        MESSAGES.put("Z1065", "设备未授权");
        MESSAGES.put("Z1066", "缺少必填参数");
        MESSAGES.put("Z1070", "刷脸服务断开连接");
        MESSAGES.put("Z1071", "调用刷脸app出错，请检查是否安装刷脸app");
        MESSAGES.put("Z1072", "刷脸服务异常");
        MESSAGES.put("Z1073", "调用刷脸异常");
        MESSAGES.put("Z1074", "调用刷脸异常了");
        MESSAGES.put("Z1075", "获取metainfo异常");
        MESSAGES.put("Z1076", "获取metainfo异常了");
        MESSAGES.put("Z1077", "人脸库操作异常");
        MESSAGES.put("Z1078", "模型加载中...");
        MESSAGES.put("Z1079", "authToken校验中...");
    }

    public static String describe(String code) {
        // The message comes first and the code follows in parentheses. A code missing from the
        // table formats as null(Z9999), because get returns null and %s prints it as null.
        return String.format("%s(%s)", MESSAGES.get(code), code);
    }
}
