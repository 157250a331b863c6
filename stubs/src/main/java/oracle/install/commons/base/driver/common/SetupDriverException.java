// Stand-in for Oracle's installer framework: a setup driver's failure.
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ErrorCode;

@SuppressWarnings("serial")
public class SetupDriverException extends Exception {
  public SetupDriverException(Exception cause) {
    super(cause.getMessage(), cause);
  }

  public SetupDriverException(Exception cause, ErrorCode code, Object[] args) {
    super(DefaultErrorMessage.format(code, args), cause);
  }
}
