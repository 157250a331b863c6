// Stand-in for Oracle's installer framework: the number and severity of one error code.
package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import oracle.install.commons.util.exception.Severity;

@Retention(RetentionPolicy.RUNTIME)
public @interface ErrorCodeDef {
  String id();
  Severity severity();
}
