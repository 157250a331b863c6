// Stand-in for Oracle's installer framework: the response-file name of a bean property.
package oracle.install.commons.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyDef {
  String value();
  boolean persist() default true;
}
