/*
 * Forwards device-mode, key-value, file and TA queries to a system class found by name at run
 * time, so there is no compile-time dependency on it. Every method repeats the same steps on each
 * call: load smartpos.os.CustomConfigs through this class's own loader, look up a public method by
 * name and exact parameter types, invoke it with a null receiver so that it must be static, and
 * cast the result. No lookup is cached. A missing method becomes a RuntimeException with a fixed
 * message, and any other failure is rethrown wrapped in a RuntimeException.
 */
package com.landicorp.android.eptapi.utils;

import java.lang.reflect.Method;

public class CustomConfigsUtil {
    public static final int CC_MAX_KEY_LEN = 127;
    public static final int CC_MAX_VALUE_LEN = 65534;
    public static final int DEVICE_MODE_MANU = 0;
    public static final int DEVICE_MODE_MOCKUP = 3;
    public static final int DEVICE_MODE_NORMAL = 1;
    public static final int DEVICE_MODE_REPAIR = 2;
    public static final int SYSCFG_MAX_NAME_LEN = 20;
    public static final int SYSCFG_MAX_VALUE_LEN = 35;

    public boolean checkSyscfgModule(String str) {
        try {
            // getMethod finds only public methods, inherited ones included; setAccessible then
            // lets the call go through even if the declaring class itself is not public.
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("checkSyscfgModule", String.class);
            declaredMethod.setAccessible(true);
            // A null result would fail when unboxed to boolean. That NullPointerException is
            // caught below and wrapped, as is a result of the wrong type.
            return (Boolean) declaredMethod.invoke(null, str);
        } catch (NoSuchMethodException e) {
            // Raised when the class exists but has no method with this name and signature, which
            // is reported as the platform not offering the feature.
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            // Catches every other failure. This includes ClassNotFoundException when the class
            // itself is absent, which therefore does not get the not-supported message, and
            // InvocationTargetException, which carries the callee's own exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public int getAttackStateFromTA() {
        try {
            // An empty parameter-type array selects the no-argument method; a matching empty
            // argument array is passed to invoke.
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("getAttackStateFromTA", new Class[0]);
            declaredMethod.setAccessible(true);
            return (Integer) declaredMethod.invoke(null, new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int getDeviceModeFromTA() {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("getDeviceModeFromTA", new Class[0]);
            declaredMethod.setAccessible(true);
            return (Integer) declaredMethod.invoke(null, new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getKeyvalue(String key) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("getKeyvalue", String.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(null, key);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getSyscfgBase(String name) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("getSyscfgBase", String.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(null, name);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] getTAData(String str, String str2) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("getTAData", String.class, String.class);
            declaredMethod.setAccessible(true);
            // Both strings pass through unchanged, and the returned array comes straight from the
            // system call.
            return (byte[]) declaredMethod.invoke(null, str, str2);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] loadFile(String str) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("loadFile", String.class);
            declaredMethod.setAccessible(true);
            return (byte[]) declaredMethod.invoke(null, str);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String loadKeyvalue(String key) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("loadKeyvalue", String.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(null, key);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setKeyvalue(String key, String value) {
        try {
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("setKeyvalue", String.class, String.class);
            declaredMethod.setAccessible(true);
            // Any return value of the system method is discarded; a failure shows only as a thrown
            // RuntimeException.
            declaredMethod.invoke(null, key, value);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void writeFile(String str, byte[] data) {
        try {
            // The lookup succeeds only if the parameter types are exactly String and byte[];
            // otherwise the not-supported message is thrown.
            Method declaredMethod = getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs").getMethod("writeFile", String.class, byte[].class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, str, data);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
