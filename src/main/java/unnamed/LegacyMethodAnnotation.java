/*
 * A runtime-visible, deprecated method annotation carrying a single MethodTag.Type value.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Deprecated
public @interface LegacyMethodAnnotation {
    MethodTag.Type value();
}
