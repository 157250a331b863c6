// Stand-in for Oracle's installer framework: marks a class as a bean of the setup bean tree.
package oracle.install.commons.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BeanDef {
  String value();
}
