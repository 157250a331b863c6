// Stand-in for Oracle's installer framework: a validation error with its code and message arguments.
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ErrorCode;

@SuppressWarnings("serial")
public class ValidationException extends Exception {
  private final ErrorCode errorCode;
  private final Object[] args;

  public ValidationException(ErrorCode errorCode, Object... args) {
    super(DefaultErrorMessage.format(errorCode, args));
    this.errorCode = errorCode;
    this.args = args;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public Object[] getArgs() {
    return args;
  }
}
