// Stand-in for Oracle's installer framework: the validator class of an action's state.
package oracle.install.commons.flow.validation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatorRef {
  Class<?> value();
}
