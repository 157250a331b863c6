/*
 * Drives the GSM install through the OUI driver API. load runs after the parent load and fills in
 * the inventory group, the product source location and the host name on the GSMSetupBean.
 * prepareJob then builds a composite job from the GSM setup job, a diagnostics setup job for the
 * chosen home and base and, off Windows, a root script job. Building GSMSetupJob calls
 * getGSMDetails, which flattens the settings beans into a map of OUI variables and adds
 * components, languages and platform values. Session details therefore come from the bean as it
 * stands at the moment the job is built.
 */
package oracle.install.ivw.gsm.driver;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ResourceURL;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.driver.oui.ConfigHelper;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.driver.oui.OUIInstallDriver;
import oracle.install.driver.oui.RootScriptJob;
import oracle.install.driver.oui.SessionDetails;
import oracle.install.driver.oui.SetupJob;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.OracleHomeType;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.driver.DiagsetupToolJob;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.ivw.gsm.resource.GSMDialogLabelResID;
import oracle.install.lcm.util.InstallUtil;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InstallHelper;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.MachineInfo;
import oracle.install.library.util.OFAWrapper;
import oracle.install.library.util.PlatformInfo;

/**
 * The GSMSetupDriver bridges between GSM Installer Setup bean and the OUI
 * Installation Driver API and drives the installation of GSM.
 */
public class GSMSetupDriver extends OUIInstallDriver<GSMSetupBean> {

  private static final String OUI_VAR_MAPPING_FILE =
    "/oracle/install/ivw/gsm/resource/gsmoui_map.properties";
  private static Logger logger = Logger.getLogger(GSMSetupDriver.class.getName());
  /**
   * Package-private field set only in load; it stays null until load has run.
   */
  GSMInstallSettings installSettings;

  public GSMSetupDriver() {
    super();
    // A new GSMSetupBean already holds a new GSMInstallSettings, so load and getGSMDetails can
    // read those settings without a null check.
    setupBean = new GSMSetupBean();
  }

  public GSMSetupBean getSetupBean() {
    return (GSMSetupBean) setupBean;
  }

  /**
   * Loads Setup-bean properties that cannot be directly mapped to the
   * corresponding OUI property. If a central inventory already exists,
   * its group is set as the group ownership in the setup bean.
   */
  @Override
  public void load() throws SetupDriverException {
    // Runs first, so the group ownership and host name set below are applied after whatever the
    // parent load fills in.
    super.load();

    boolean invFound = false;
    InventoryInfo invInfo = InventoryInfo.getInstance();
    invFound = invInfo.isInventoryExist();
    installSettings =
        ((GSMSetupBean) setupBean).getGSMInstallSettings();
    CentralInventorySettings cenInv =
        ((GSMSetupBean) setupBean).getCentralInventory();

    logger.log(Level.INFO, "Inventory exists: " + invFound);

    // Without an existing inventory, the group ownership in the bean is left as it is.
    if (invFound) {
      cenInv.setGroupOwnership(invInfo.getUnixGroupName());
    }

    // set current install path in the installSetting pojo
    installSettings.setProductDescriptorLocation(System.getProperty("oracle.installer.sourceLoc"));

    // We should only use hostname if oracle_hostname has not been supplied
    String hostName = null;
    // A supplied ORACLE_HOSTNAME always wins. An empty value is not null, so it would still be
    // used in place of the machine's full host name.
    String oracleHostname = InstallHelper.getValueAlt("ORACLE_HOSTNAME");
    // If oracle_hostname has not been supplied, use hostname
    if (oracleHostname != null) {
      hostName = oracleHostname;
    } else {
      hostName = MachineInfo.getInstance().getFullHostName();
    }
    ((GSMSetupBean) setupBean).setOracleHostName(hostName);
  }

  protected CompositeJob prepareJob() throws SetupDriverException {
    CompositeJob installJob = new CompositeJob();
    GSMSetupJob gsmSetupJob = null;
    DiagsetupToolJob diagsetupJob = null;

    PlatformInfo platInfo = PlatformInfo.getInstance();    
    // Always false here, so both the log line and GSMSetupJob see a single-node setup.
    boolean multinodeSetup = false;     
    logger.log(Level.INFO, "Is multi node install {0}", multinodeSetup);

    // Building the job already calls getGSMDetails, so the OUI map is built and installer options
    // are set here; any failure surfaces as SetupDriverException from prepareJob.
    gsmSetupJob = new GSMSetupJob(multinodeSetup);
    installJob.add(gsmSetupJob);
 
    diagsetupJob =
        new DiagsetupToolJob(((GSMSetupBean) setupBean).getGSMInstallSettings().getOracleHome(),
                             ((GSMSetupBean) setupBean).getGSMInstallSettings().getOracleBase(),
                             null, null);
    installJob.add(diagsetupJob);

    if (!platInfo.isWindows()) {
      // The resulting job order is GSM setup, then diagnostics setup, then on non-Windows systems
      // the root script job linked to gsmSetupJob.
      installJob.add(new RootScriptJob(gsmSetupJob));
    } 
    return installJob;   
  }

  protected SessionDetails getGSMDetails(boolean multinodeSetup) throws SetupDriverException {
    SessionDetails sessionDetails = null;
    try {
      HashMap<String, Object> source = new HashMap<String, Object>();
      // Flattens the install, central inventory and Windows security settings into one map;
      // DriverHelper.transform then renames its keys to OUI variables using the
      // gsmoui_map.properties mapping.
      BeanStoreUtils.storeAsStringMap(source,
                                      ((GSMSetupBean) setupBean).getGSMInstallSettings(),
                                      ((GSMSetupBean) setupBean).getCentralInventory(),
                                      ((GSMSetupBean) setupBean).getWindowsSecureOptionSettings());
 
      // Populate bridge map
      populateBridgeMap(source);
      //Create a OUI Map from source props
      HashMap<String, Object> submitGSMMap =
        DriverHelper.transform(source, OUI_VAR_MAPPING_FILE);     
      ConfigHelper.populateConfigMap(submitGSMMap);

      String version = InstallConstants.VERSION.toString();      
      // The top-level component is a two-element array holding the component name and the
      // installer's version string.
      submitGSMMap.put("TOPLEVEL_COMPONENT", new String[] { "oracle.dslm", version });

      submitGSMMap.put("COMPONENT_LANGUAGES",
                       ((GSMSetupBean) setupBean).getLanguages());
      submitGSMMap.put("SELECTED_LANGUAGES",
                       ((GSMSetupBean) setupBean).getLanguages());

      // If there is already an inventory on the system then remove the inventory location from hash map
      if (InventoryInfo.getInstance().isInventoryExist()) {
        logger.info("Removing Inventory location and unix group name oui property from the submitHashmap as inventory is already available on the system");
        // The group name is dropped as well, because the existing inventory's group already
        // applies; load copied that group into the bean.
        submitGSMMap.remove("INVENTORY_LOCATION");
        submitGSMMap.remove("UNIX_GROUP_NAME");
      }

      logger.log(Level.INFO,
                 "Setting value of oracle.installer.force to true to prevent OUI to perform valilddations on the Summary page");
      // Set on every call, on all platforms, before the fastcopy check.
      InstallUtil.setOption("oracle.installer.force", "true");

      //Disable fastcpy when installing on existing home.
      String home =
        ((GSMSetupBean) setupBean).getGSMInstallSettings().getOracleHome();

      // Example: a home path already recorded in the inventory turns fastcopy off, while a new
      // path leaves that option untouched.
      boolean installOnExistingHome =
        InventoryInfo.getInstance().isHomeWithLocationExist(home);

      if ((home != null) && installOnExistingHome) {
        logger.log(Level.INFO,
                   "Setting value of oracle.installer.fastcopy to false to supress fastcopy as we are installing on existing home.");

        InstallUtil.setOption("oracle.installer.fastcopy", "false");
      }

      // Both home types are set on every platform; on Windows the client home type is then
      // overwritten with the value from the winsecurity enum.
      submitGSMMap.put("oracle_install_ClientHomeType", OracleHomeType.Client.toString());
      submitGSMMap.put("oracle_install_HomeType", OracleHomeType.Database.toString());
        
      // On Windows, compute whether the Oracle base already exists
       if (PlatformInfo.getInstance().isWindows()) {
         String oracle_base =
           ((GSMSetupBean) setupBean).getGSMInstallSettings().getOracleBase();
         submitGSMMap.put("oracle_install_isExistingBase",
                          OFAWrapper.getInstance().isExistingBase(oracle_base));

         WindowsSecureOptionSettings winSecurityBean =
           ((GSMSetupBean) setupBean).getWindowsSecureOptionSettings();
           submitGSMMap.put("oracle_install_ClientHomeType",
                    oracle.cluster.winsecurity.OracleHomeType.Client.toString());
         // With the decline option, the home user becomes the built-in LOCALSERVICE account
         // instead of a named user.
         if (winSecurityBean.isDeclineOption()) {
           logger.log(Level.INFO, "GSMSetupDriver: decline option is selected");
           submitGSMMap.put("oracle_install_OracleHomeUserName",
                            Credentials.BuiltinUser.LOCALSERVICE.toString());
           // Used by the Oracle Services user page when the decline option is selected
           submitGSMMap.put("oracle_install_IsOracleServiceUserExists", true);
         }
       }
       // Skip ACL setting on Windows
       if (PlatformInfo.getInstance().isWindows()) {
         // Set for any Windows install, whether or not the decline option was chosen.
         InstallUtil.setOption("oracle.installer.skipACLSetting", "true");
       }
      sessionDetails = new SessionDetails("gsm", submitGSMMap);
    } catch (Exception e) {
      // Every exception in the block, runtime ones included, is wrapped, so callers only ever see
      // SetupDriverException.
      throw new SetupDriverException(e);
    }

    return sessionDetails;
  }

  public SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException {
    // The setup mode is ignored; the details are always built for a single-node setup.
    return getGSMDetails(false);
  }

  private void populateBridgeMap(Map<String, Object> bridgeMap) {
  }

  /**
   * A non-static inner class, because its constructor calls getGSMDetails on the enclosing driver,
   * which must already hold its setup bean.
   */
  class GSMSetupJob extends SetupJob {

    public GSMSetupJob() throws SetupDriverException {
      this(false); /* not a multi node installation */
    }

    public GSMSetupJob(boolean multinodeSetup) throws SetupDriverException {
      // getGSMDetails is evaluated as a constructor argument, so the OUI session map exists before
      // SetupJob is set up. The second string is passed to getString as the default description.
      super("Complete",
            Application.getInstance()
              .getString(ResourceURL.resURL(GSMDialogLabelResID.class.getName(),
                                "setup.description"), "Oracle GSM Installation"),
            0.8f, // estimatedDuration
            getGSMDetails(multinodeSetup), multinodeSetup);
    }
  }
}
