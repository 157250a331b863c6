// Stand-in for Oracle's installer framework: whether a page shows the validation messages panel.
package oracle.install.commons.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UIPropertyDef {
  boolean showValidationStatusPanel();
}
