package oracle.install.ivw.gsm.view;

import java.awt.Component;
import java.util.logging.Logger;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.UncheckedValidationException;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.common.view.WindowsSecureOptionPane;
import oracle.install.ivw.gsm.resource.GSMDialogLabelResID;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InstallHelper;
import oracle.install.library.util.WinHelper;

/**
 * The view class for the Windows secure option. Lets the user choose the
 * built-in account, an existing Windows user or a new Windows user for the
 * Oracle Home.
 */

@ViewDef(id = "WindowsSecureOptionUI")
public class WindowsSecureOptionUI implements View, CompositeValidator
{
  private Logger                              logger = Logger.getLogger(WindowsSecureOptionUI.class.getName());
  private StatusMessages<ValidationStatusMessage> messages;
  WindowsSecureOptionPane                     view;
  
  /**
   * Method to disabling the existing user and password fields
   * default implementation will not do any thing, if implementation
   * class needs to disable the existing user and password fields ,
   * then it should override controlDeclineOption method
   * */ 
  public void controlDeclineOption()
  {
    
    
    
  }

  /**
   * Creates the secure option pane.
   */
  public WindowsSecureOptionUI()
  {
    logger.info("Entering WindowsSecureOptionUI...");
    view = new WindowsSecureOptionPane();
    controlDeclineOption();
    messages = new StatusMessages<ValidationStatusMessage>();
  }

  /*
   * (non-Javadoc)
   * @see oracle.install.commons.flow.View#getView()
   */
  @Override
  public Component getView()
  {
    return view;
  }

  /*
   * (non-Javadoc)
   * @seeoracle.install.commons.flow.View#localize(oracle.install.commons.flow.
   * FlowContext)
   */
  @Override
  public void localize(final FlowContext flowContext)
  {
    Application application = Application.getInstance();
    Resource resource = application.getResource(GSMDialogLabelResID.class
        .getName());

    view.setLblPageDesc(resource.getString(
        "WindowsSecureOptionPane.lblPageDesc.text",
        "Use Built-in Account or specify a Windows User Account with limited " +
        "privilege to install and configure the Oracle Home.", new Object[] {}));

    
    
    view.localize();
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.install.commons.flow.validation.CompositeValidator#validate(oracle
   * .install.commons.flow.FlowContext)
   */
  @Override
  public void validate(final FlowContext flowContext)
      throws ValidationException
  {
    String existingUserName = view.getExistingUserName().trim();
    view.getNewUserName().trim();
    String newUserPassword = view.getNewUserPassword().trim();
    String confirmPassword = view.getConfirmPassword().trim();

    /*
     * if the Windows secure option is not declined, an existing account
     * needs a user name and a new account needs matching passwords.
     */
    if (!view.isDeclineSecureOption())
    {
      if (view.isExistingUser())
      {
        if (existingUserName == null || existingUserName.trim().length() == 0)
        {
          throw new ValidationException(CommonErrorCode.USER_NAME_EMPTY, "User name is empty.");
        }
      }
      if (view.isNewUser())
      {
        /*         
         * The new account password is not a mandatory field;
         * the confirmation is checked only when a password is given.
         */        
        if(!GenericValidation.validateForEmptiness(newUserPassword))
        {
          if(GenericValidation.validateForEmptiness(confirmPassword) || !confirmPassword.equals(newUserPassword))
            throw new ValidationException(oracle.install.library.resource.CommonErrorCode.PASSWORDS_NOT_SAME_ERR, ""); 
        }
        
      
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.install.commons.flow.View#onEvent(oracle.install.commons.flow.FlowContext
   * , oracle.install.commons.flow.EventType)
   */
  @Override
  public void onEvent(final FlowContext flowContext, final EventType eventType)
  {
    // get the secure option bean.
    WindowsSecureOptionSettings winSecurebean = (WindowsSecureOptionSettings)flowContext
        .getBean(WindowsSecureOptionSettings.class);

    if (eventType == EventType.INIT)
    {
      view.enableExistingUser(true);
      view.enableNewUser(true);
      view.enableDeclineOption(true);
      view.selectDeclineOption(true);
      view.setisExistingUserPasswordRequired(true);
      
      String isDeclineOptionUserValue = InstallHelper
                        .getValue("oracle.install.IsOracleServiceLocalSystem");
      if(isDeclineOptionUserValue == null)
        winSecurebean.setDeclineOption(true);
 
    }

    if (eventType == EventType.LOAD)
    {
      view.enableExistingUser(true);
      view.enableNewUser(true);
      view.enableDeclineOption(true);
      view.selectDeclineOption(true);
      view.setisExistingUserPasswordRequired(true);

      String userName = null;

      view.enableExistingUser(true);
      view.enableNewUser(true);
      view.enableDeclineOption(true);

      // If the secure option was not declined, restore the chosen account.
      if (!winSecurebean.isDeclineOption())
      {
        boolean bUserExists = false;

        if (!GenericValidation.isEmpty(winSecurebean.getUserName()))
           bUserExists = WinHelper.UserExists(winSecurebean.getUserName(), 
                                              winSecurebean.getPassword());

        // select the User option. A user name that is not marked as existing
        // and does not exist is treated as a new user.
        if ((GenericValidation.isEmpty(winSecurebean.getUserName()) || winSecurebean.isExistingUser()) || bUserExists)
        {
          view.selectExistingUserOption(true);
          if (!GenericValidation.isEmpty(winSecurebean.getUserName()))
            view.setExistingUserName(winSecurebean.getUserName());
        }
        else{
          view.selectNewUserOption(true);
          if (!GenericValidation.isEmpty(winSecurebean.getUserName()))
            view.setNewUserName(winSecurebean.getUserName());
        }
      }
      else
        view.selectDeclineOption(true);
    }

  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.install.commons.flow.interview.BackEndProcessor#processInput(oracle
   * .install.commons.flow.FlowContext)
   */
  @Override
  public void processInput(final FlowContext flowContext)
      throws UncheckedValidationException
  {

    WindowsSecureOptionSettings bean = (WindowsSecureOptionSettings)flowContext.getBean(WindowsSecureOptionSettings.class);
    String existingUserPassword = view.getExistingUserPassword();
    String newUserPassword = view.getNewUserPassword();
    boolean bSecureOption = view.isDeclineSecureOption();
    bean.setPasswordRequired("0");

    if (!view.isDeclineSecureOption())
    {
      if (view.isExistingUser())
      {
        bean.setUserName(view.getExistingUserName());
        bean.setExistingUser(true);
        if (existingUserPassword != null)
          bean.setPassword(existingUserPassword);
      }
      if (view.isNewUser())
      {
        bean.setUserName(view.getNewUserName());
        bean.setExistingUser(false);
        if (newUserPassword != null)
          bean.setPassword(newUserPassword);
        
      }
    }

    bean.setDeclineOption(bSecureOption);

  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.install.commons.flow.validation.StatusMessageProducer#getValidationStatusMessages
   * ()
   */
  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
  {
    return messages;
  }

}
