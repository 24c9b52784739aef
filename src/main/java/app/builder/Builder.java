package app.builder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the prefix for with-methods and the build method name be read by
 * reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Builder {

    /**
     * Prefix used for with methods
     *
     * @return the prefix
     */
    String withPrefix() default "with";

    /**
     * Name of the build method
     *
     * @return the name
     */
    String buildMethod() default "build";
}
