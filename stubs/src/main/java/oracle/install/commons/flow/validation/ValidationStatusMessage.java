// Stand-in for Oracle's installer framework: one validation message of a page.
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.library.util.InstallException;

public class ValidationStatusMessage extends DefaultErrorMessage {
  public ValidationStatusMessage(ErrorCode errorCode, Object[] args) {
    super(errorCode, args);
  }

  public ValidationStatusMessage(InstallException e) {
    super(e.getErrorCode(), e.getArgs());
  }
}
