/*
 * Runs the shared Windows secure-option validation for GSM and gathers the superclass's messages
 * into this class's own list, which getValidationStatusMessages returns.
 */
package oracle.install.ivw.gsm.validator;

import java.util.logging.Logger;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.validator.WindowsSecureOptionValidator;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;

public class GSMWindowsSecureOptionValidator 
extends WindowsSecureOptionValidator {


  private static final Logger logger = Logger.getLogger(GSMWindowsSecureOptionValidator.class.getName());
    
  /**
   * Static, so one list is shared by every instance; validate clears it first so it reflects only
   * the latest run.
   */
  private static StatusMessages<ValidationStatusMessage> errorMessages =
    new StatusMessages<ValidationStatusMessage>();
  @Override
  public void validate(FlowContext flowContext) {
    errorMessages.clear();
    //first run super class validation, such as username, userpswd validation and domain user account
    super.validate(flowContext);
    //get these errors
    errorMessages.addAll(super.getValidationStatusMessages());
    
    if(errorMessages.isEmpty())
    {
      GSMInstallSettings installSettings =
        (GSMInstallSettings)flowContext.getBean(GSMInstallSettings.class);
      WindowsSecureOptionSettings bean = (WindowsSecureOptionSettings)
        flowContext.getBean(WindowsSecureOptionSettings.class);
    }
  }
  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return errorMessages;
  }
}
