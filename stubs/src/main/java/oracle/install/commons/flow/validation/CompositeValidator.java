// Stand-in for Oracle's installer framework: a validator that throws on an error or leaves status messages.
package oracle.install.commons.flow.validation;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.StatusMessages;

public interface CompositeValidator {
  void validate(FlowContext flowContext) throws ValidationException;

  StatusMessages<ValidationStatusMessage> getValidationStatusMessages();
}
