// Stand-in for Oracle's installer framework: the Oracle home, and the base when asked, must be given as absolute paths.
package oracle.install.ivw.common.validator;

import java.io.File;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.InstallSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.GenericValidation;

public abstract class BaseInstallLocationValidator implements CompositeValidator {
  private final StatusMessages<ValidationStatusMessage> messages = new StatusMessages<>();

  public abstract InstallSettings getInstallSettings(FlowContext flowContext);

  public void validate(FlowContext flowContext, String installType, boolean validateOracleBase) throws ValidationException {
    messages.clear();
    InstallSettings settings = getInstallSettings(flowContext);
    check("Oracle home", settings.getOracleHome());
    if (validateOracleBase) {
      check("Oracle base", settings.getOracleBase());
    }
  }

  private void check(String label, String path) {
    if (GenericValidation.isEmpty(path)) {
      messages.add(new ValidationStatusMessage(CommonErrorCode.LOCATION_EMPTY, new Object[] { label }));
    } else if (!new File(path).isAbsolute()) {
      messages.add(new ValidationStatusMessage(CommonErrorCode.LOCATION_NOT_ABSOLUTE, new Object[] { label, path }));
    }
  }

  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return messages;
  }
}
