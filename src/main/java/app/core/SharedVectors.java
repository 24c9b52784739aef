/*
 * Static helpers: a stack-trace line matcher, a shared listener registry and a cache path builder.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import java.util.Vector;

public abstract class SharedVectors {
    public static long timestamp;
    public static final Vector listeners;

    static {
        listeners = new Vector();
    }

    // Checks whether a stack trace line is a frame of one of the given classes.
    public static boolean isCausedBy(String line, String[] classNames) {
        if (line == null) {
            return false;
        } else {
            try {
                int count = classNames.length;

                for(int i = 0; i < count; ++i) {
                    String className = classNames[i];
                    String trimmed = line.trim();
                    // For classNames {"p.Foo"}, the line "  at p.Foo.run(Foo.java:12)" matches; a
                    // line without a leading "at ", without a closing parenthesis, or containing
                    // uncaughtException does not.
                    if (trimmed.startsWith("at ") && trimmed.contains(className + ".") && trimmed.endsWith(")") && !trimmed.contains("uncaughtException")) {
                        return true;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public static void addListener(RequestData listener) {
        try {
            // Locking the main Looper makes contains-then-add atomic among callers that take the
            // same lock, so a listener equal to one already present is not added twice.
            synchronized(Looper.getMainLooper()) {
                Vector registered = listeners;
                if (!registered.contains(listener)) {
                    registered.add(listener);
                }
            }
        } catch (Throwable e) {
            ;
        }

    }

    public static String buildCacheFilePath(Context context, String name) {
        // Gives <filesDir>/a/<name>; the a directory is not created here.
        return context.getFilesDir().getAbsolutePath() + "/a/" + name;
    }
}
