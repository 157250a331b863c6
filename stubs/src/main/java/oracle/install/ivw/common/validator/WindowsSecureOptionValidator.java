// Stand-in for Oracle's installer framework: unless the built-in account is taken, a user name is needed, and an existing user must exist.
package oracle.install.ivw.common.validator;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.WinHelper;

public class WindowsSecureOptionValidator implements CompositeValidator {
  private final StatusMessages<ValidationStatusMessage> messages = new StatusMessages<>();

  @Override
  public void validate(FlowContext flowContext) {
    messages.clear();
    WindowsSecureOptionSettings bean = (WindowsSecureOptionSettings) flowContext.getBean(WindowsSecureOptionSettings.class);
    if (bean.isDeclineOption()) {
      return;
    }
    if (GenericValidation.isEmpty(bean.getUserName())) {
      messages.add(new ValidationStatusMessage(CommonErrorCode.USER_NAME_EMPTY, new Object[0]));
    } else if (bean.isExistingUser() && !WinHelper.UserExists(bean.getUserName(), bean.getPassword())) {
      messages.add(new ValidationStatusMessage(CommonErrorCode.USER_NOT_FOUND, new Object[] { bean.getUserName() }));
    }
  }

  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return messages;
  }
}
