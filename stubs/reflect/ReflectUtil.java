package reflect;

import java.lang.reflect.Field;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's reflection helper (the SDK is not served here): sets a field of an object,
 * private ones too, looked up on its class and then its superclasses.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static void setField(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
