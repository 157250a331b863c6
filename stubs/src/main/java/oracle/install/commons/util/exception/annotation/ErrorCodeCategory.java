// Stand-in for Oracle's installer framework: the prefix and message bundle of an error code enum.
package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ErrorCodeCategory {
  String type();
  String resourceBundle();
  String helpId() default "";
  String hintId() default "";
}
