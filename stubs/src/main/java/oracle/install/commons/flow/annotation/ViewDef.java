// Stand-in for Oracle's installer framework: the id under which a view class serves the flow.
package oracle.install.commons.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewDef {
  String id();
}
