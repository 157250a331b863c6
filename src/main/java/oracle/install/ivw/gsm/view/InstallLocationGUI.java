/*
 * Backs the installer page where the user picks the Oracle base and Oracle home for a GSM install.
 * On each INIT or LOAD event it fills the shared InstallLocationPane from the GSMInstallSettings
 * bean, deriving defaults for any empty value. processInput copies the pane's values back into
 * that bean and derives the central inventory location from the chosen base. When the setup-wizard
 * system property is set, the home field is locked and the base is derived from the home path.
 */
package oracle.install.ivw.gsm.view;

import java.awt.Component;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.view.InstallLocationPane;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.library.util.FileInfo;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.OFAWrapper;
import oracle.install.library.util.PlatformInfo;

@ViewDef(id = "InstallLocationUI")
public class InstallLocationGUI implements View {
  
  private static Logger logger =
    Logger.getLogger(InstallLocationGUI.class.getName());
  private InstallLocationPane installLocationPane;
/**
 * Read once at class load; Boolean.getBoolean is true only when the property's value is "true",
 * ignoring case.
 */
private static final boolean isGSMSetup =
    Boolean.getBoolean("oracle.installer.setupWizard");
  private static final boolean isWindows = PlatformInfo.getInstance().isWindows();
  /**
   * Holds the home most recently shown by initialize, reused across events.
   */
  private String oraHome = new String();
  
  public InstallLocationGUI() {
    // These help IDs apply only until the first INIT or LOAD event, when initialize replaces them
    // with InstallLocationPane-prefixed IDs.
    installLocationPane = new InstallLocationPane();
    installLocationPane.setOracleBaseActiveHelpId("InstallLocationUI.cbxOracleBases");
    installLocationPane.setOracleHomeActiveHelpId("InstallLocationUI.cbxSoftwareLoc");
  }
   
  /* This method is called when the UI gets initialised.
   * Initialise the Install Locationpane data by retrieving the previous options
   * installSettings bean
   *
   */
  private void initialize(FlowContext flowContext) {
    GSMInstallSettings gsmBean = (GSMInstallSettings) flowContext.getBean(GSMInstallSettings.class);
    String oraBase = new String();
    String oraBaseWin= new String();
    oraHome = gsmBean.getOracleHome();
    oraBase = gsmBean.getOracleBase();
    // Tracks the base used to compute a default home on Windows; only the non-setup default
    // branches change it.
    oraBaseWin = gsmBean.getOracleBase();
    // Defaults are computed only when the bean holds no base, so a base saved by processInput
    // survives a return to this page.
    if (GenericValidation.isEmpty(oraBase)) {
      if (isGSMSetup)
        oraBase = getDefaultOracleBase(oraHome,flowContext);
      else if (PlatformInfo.getInstance().isWindows()) { 
        // If Secure option is selected, then get the user name from the secure option panel else
        // use 'gsm' combined with the current user name.
        
        WindowsSecureOptionSettings secureBean = 
            (WindowsSecureOptionSettings)flowContext.getBean(WindowsSecureOptionSettings.class);
        // A declined secure option means no named account was chosen, so the "gsm" plus
        // current-user form below is used instead.
        if (!secureBean.isDeclineOption()) {
          // Extract the user name part in case user provides domain name also.
          String userName = secureBean.getUserName();
          String userNameWithoutDomain = userName;
          if (userName.contains("\\")) {
            // The regex matches one backslash: "CORP\jdoe" splits to ["CORP", "jdoe"], giving
            // "jdoe"; "CORP\" splits to ["CORP"] because trailing empty strings are dropped, so
            // the whole name is kept.
            String temp [] = userName.split("\\\\");
            if (temp.length > 1)
              userNameWithoutDomain = temp[1];
            else
              userNameWithoutDomain = userName;
          } else
            userNameWithoutDomain = userName;
          if (!GenericValidation.isEmpty(userNameWithoutDomain)) {
            oraBase = OFAWrapper.getInstance().getDefaultOracleBaseLocation(userNameWithoutDomain);
            oraBaseWin = oraBase;
          } else {
            // On Windows this yields, for example, "gsm\jdoe" when the current account is jdoe.
            String instuserName = "gsm" + File.separator +  System.getProperty("user.name", "");
            oraBase = OFAWrapper.getInstance().getDefaultOracleBaseLocation(instuserName);
            oraBaseWin = oraBase;
          }
        } else {
          String instuserName = "gsm" + File.separator +  System.getProperty("user.name", "");
          oraBase = OFAWrapper.getInstance().getDefaultOracleBaseLocation(instuserName);
          oraBaseWin = oraBase;
        }
      } else {
          oraBase = OFAWrapper.getInstance().getDefaultOracleBaseLocation();
          oraBaseWin = oraBase;
      }
    }
    // The home is taken from the bean, then from the environment, and only then computed under the
    // base.
    if (GenericValidation.isEmpty(oraHome)) {
      oraHome = OFAWrapper.getInstance().getOracleHomeFromEnv();
      if (GenericValidation.isEmpty(oraHome)) {
        // Flags the pane that the home was computed, and records the computed home and base as the
        // pane's defaults.
        installLocationPane.setComputeOracleHomeLoc(true);
        if (PlatformInfo.getInstance().isWindows()) {
            oraHome = OFAWrapper.getInstance().getDBHomeLoc(oraBaseWin);
        } else
            oraHome = OFAWrapper.getInstance().getDBHomeLoc(oraBase);
        installLocationPane.setDefOracleHomeLocation(oraHome);
        installLocationPane.setDefOracleBaseLocation(oraBase);
      }
    }
    installLocationPane.setOracleHomeLocation(oraHome);
    // If OFAWrapper maps the home to a base, that base overrides whatever was chosen above and the
    // base field is locked.
    if (!GenericValidation.isEmpty(OFAWrapper.getInstance().getBaseForLocation(oraHome))) {
        oraBase = OFAWrapper.getInstance().getBaseForLocation(oraHome);
        installLocationPane.dissableOracleBase(); //Disable the Base Location
    }
    installLocationPane.setOracleBase(oraBase);
    // In setup-wizard mode the home is fixed, so only its label and description stay enabled.
    if (isGSMSetup) {
      installLocationPane.disableOracleHome();  //Disable the Oracle Home
      //Updating the label fields of software location to modify the software location option.
      installLocationPane.enableOracleHomeLabelAndDesc();
    }
    installLocationPane.setOracleBaseActiveHelpId("InstallLocationPane.cbxOracleBases");
    installLocationPane.setOracleHomeActiveHelpId("InstallLocationPane.cbxSoftwareLoc");
  }

  public Component getView() {
    return installLocationPane;
  }
  
  public void localize(FlowContext flowContext) {
    Resource resource = Application.getInstance().getResource("oracle.install.ivw.gsm.resource.GSMDialogLabelResID");
    String oraBaseDesc = 
      resource.getString("INSTALL_GSM_LOCATION_DLG_LABEL_ORABASE_DESC", "Specify an Oracle base path to place all Oracle software and configuration-related files.  This location is the Oracle base directory.");
    String oraHomeDesc = 
      resource.getString("INSTALL_GSM_LOCATION_DLG_LABEL_ORAHOME_DESC", "Specify a location for storing Oracle software files.  This location is the Oracle home directory.");
    // In setup-wizard mode the home label and path come from the ORACLE_HOME Java system property,
    // not from the environment.
    if (isGSMSetup) {
      String label = resource.getString("INSTGSM_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "Software location:");
      String oracleHome = System.getProperty("ORACLE_HOME");
      installLocationPane.setOracleHomeLabelAndLoc(label, oracleHome);
      oraHomeDesc =  resource.getString("GSMSETUP_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", 
      "This software directory is the Oracle GSM home directory.");
      
    }
    installLocationPane.setOracleBaseDesc(oraBaseDesc);
    installLocationPane.setOracleHomeDesc(oraHomeDesc);
    installLocationPane.localize();
  }

  public void onEvent(FlowContext flowContext, EventType eventType) {
    // Both events re-run initialize, so the pane is rebuilt from the bean each time the page is
    // entered.
    if ((eventType == EventType.INIT) || (eventType == EventType.LOAD)) {
      initialize(flowContext);
    }
  }

  public void processInput(FlowContext flowContext) {
    GSMInstallSettings installSettings =
      (GSMInstallSettings)flowContext.getBean(GSMInstallSettings.class);
    CentralInventorySettings cenInv =
        (CentralInventorySettings)flowContext.getBean(CentralInventorySettings.class);
    String oracleBase = installLocationPane.getOracleBase();
    installSettings.setOracleBase(oracleBase);
    // The inventory location is recomputed from the base on every submit, so a changed base also
    // moves the inventory.
    cenInv.setInventoryLocation(InventoryInfo.computeInventoryLocation(oracleBase)); 

    installSettings.setOracleHome(installLocationPane.getOracleHomeLocation());
  }
  
  /**
   * Picks a base from the home path in three tiers: a match for the user name in the path, else an
   * "app" match with the user name appended, else the first top-level directory plus app and the
   * user name. Returns null for a null or empty home.
   */
  private String getDefaultOracleBase(String oracleHome,FlowContext flowContext) {
    String oracleBase = null;
    try {
      if (oracleHome != null && !oracleHome.isEmpty()) {
        logger.log(Level.INFO, "Determining default Oracle base");
        String user = System.getProperty("user.name");
        
        if (isWindows) {
          WindowsSecureOptionSettings secureBean = 
          (WindowsSecureOptionSettings)flowContext.getBean(WindowsSecureOptionSettings.class); 
          
          boolean isBuiltInUser = secureBean.isDeclineOption();
          if (!isBuiltInUser && secureBean.getUserName() != null) { // specific user has been selected
            
            // retrieve user name for the specific user
            user = secureBean.getUserName();
            // Keeps only the part after the first backslash, so "CORP\jdoe" becomes "jdoe".
            int domainSep = user.indexOf("\\");
            if (domainSep != -1) { // strip the domain part (domain\\user)
              user = user.substring(domainSep + 1);
            }
          }
        }
        
        logger.log(Level.INFO, "Identified user name: " + user);
        String lastUserMatchPath = FileInfo.getLastMatchingDir(oracleHome, user, false);
        if (lastUserMatchPath != null) {
          logger.log(Level.INFO, "User present in the home path: " + lastUserMatchPath);
          oracleBase = lastUserMatchPath;
        } else {
          String lastAppMatchPath = FileInfo.getLastMatchingDir(oracleHome, "app", true);
          if (lastAppMatchPath != null) {
            logger.log(Level.INFO, "App present in the home path: " + lastAppMatchPath);
            oracleBase = lastAppMatchPath + File.separator + user;
          } else {
            // For home "/u01/product/gsmhome" and user "oracle", the separators sit at 0 and 4,
            // firstDirPath is "/u01", and the base becomes "/u01/app/oracle".
            int firstSlash = oracleHome.indexOf(File.separator);
            int secondSlash = oracleHome.indexOf(File.separator, firstSlash + 1);
            String firstDirPath = null;
            if (secondSlash != -1) {
              firstDirPath = oracleHome.substring(0, secondSlash);
            } else {
                // With no second separator, as in "/gsmhome", the parent "/" is used, which
                // produces a doubled separator below.
                firstDirPath = new File(oracleHome).getParent();
            }
            logger.log(Level.INFO, "First directory in home path: " + firstDirPath);
            oracleBase = firstDirPath + File.separator + "app" + File.separator + user;
          }
        }
        // Collapses one doubled separator, turning "//app/oracle" into "/app/oracle".
        oracleBase = oracleBase.replace(File.separator + File.separator, File.separator);
        logger.log(Level.INFO, "Determined default Oracle base: " + oracleBase);
      }
    } catch (Throwable e) {
      logger.log(Level.INFO, "Could not determine default Oracle base.");
    }
    return oracleBase;
  }
}
