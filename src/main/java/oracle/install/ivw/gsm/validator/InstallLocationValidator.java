/*
 * Validates the GSM install location. The superclass's common checks run first, with Oracle base
 * validation turned on. Then this class checks free disk space in the Oracle home for the chosen
 * install type. On Windows it also checks that the account that will own the home owns the chosen
 * Oracle base. Space problems and InstallException failures are added to the message list obtained
 * from the superclass. An ownership failure is thrown as a ValidationException.
 */
package oracle.install.ivw.gsm.validator;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.InstallSettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.common.validator.BaseInstallLocationValidator;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.library.util.FunctionsUtil;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.StageSizeInfo;
import oracle.install.library.util.WinHelper;

public class InstallLocationValidator extends BaseInstallLocationValidator 
{
  public InstallLocationValidator() 
  {
  }

  public void validate(FlowContext flowContext) throws ValidationException
  {
    GSMInstallSettings installSettings =
      (GSMInstallSettings)flowContext.getBean(GSMInstallSettings.class);
    // Common validations for the install location
    String iType = installSettings.getInstallType().name();
    boolean validateOracleBase = true;
    super.validate(flowContext, iType, validateOracleBase);
    // Messages added below go into the list obtained from the superclass rather than into a
    // separate one.
    StatusMessages<ValidationStatusMessage> errorMessages =
      super.getValidationStatusMessages();

    String oracleHome = installSettings.getOracleHome();
    String oracleBase = installSettings.getOracleBase();

    // Check for valid Oracle Home
    if (oracleHome == null || oracleHome.length() == 0) 
    {
      // With no Oracle home there is no path to measure, so the space and ownership checks are
      // skipped.
      return;
    }

    // Check if there enough space for GSM Install Type..
    try
    {
      long spaceRequired = 0l;
      boolean considerOracleHomeOffset = false;
      // The required stage size is looked up for the install type with the home-offset flag turned
      // off.
      spaceRequired = StageSizeInfo.getSize(installSettings.getInstallType().toString(),
        considerOracleHomeOffset);

      // A negative result from the free-space check means the home lacks the space needed; the
      // required size is shown in MB in the message.
      if (GenericValidation.validateForFreeSpace(spaceRequired, installSettings.getOracleHome()) < 0) 
      {
        errorMessages.add(new ValidationStatusMessage(
          CommonErrorCode.INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR, 
          new Object[] {installSettings.getOracleHome(),FunctionsUtil.getReadableSize(spaceRequired,FunctionsUtil.Unit.MB)}));
      }
      if (PlatformInfo.getInstance().isWindows()) 
      {
        WindowsSecureOptionSettings secureBean = 
          (WindowsSecureOptionSettings)flowContext.getBean(WindowsSecureOptionSettings.class);        
        String userName = null;
        WinHelper winHelper = new WinHelper();
        // If the user declined the secure option, the built-in LOCAL SERVICE account is checked as
        // the owner instead of the given user name.
        if (!secureBean.isDeclineOption()) 
        {
          userName = secureBean.getUserName();
        } 
        else 
        {
          userName = Credentials.BuiltinUser.LOCALSERVICE.toString();
        }
        if(!WinHelper.userOwnsSpecifiedBase(userName, installSettings.getOracleBase(), false))
        {
            throw new ValidationException(
                      CommonErrorCode.INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB, new Object[]{});
        }
      }
    }
    catch(InstallException ie)
    {
          // An InstallException raised anywhere in the try block becomes a message, so validation
          // goes on rather than aborting.
          errorMessages.add(new ValidationStatusMessage(ie));
    }   
    return;
  }

  /**
   * Looks up the GSM install settings bean from the flow context and returns it as the common
   * InstallSettings type.
   */
  public InstallSettings getInstallSettings(FlowContext flowContext)
  {
    InstallSettings installSettings =
      (InstallSettings)flowContext.getBean(GSMInstallSettings.class);
    return installSettings;
  }

}
