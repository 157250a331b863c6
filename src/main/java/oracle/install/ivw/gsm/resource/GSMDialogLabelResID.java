/*
 * Supplies the display strings for the GSM installer wizard as a ListResourceBundle. They cover
 * the application name and image paths, wizard page names and tags, install-type and install-mode
 * choices, summary page headings and location page texts. They also cover Windows service and
 * Oracle Home user texts, setup progress messages and the gold-image description. Callers look up
 * each string by its key, and the class only returns the fixed table. Adding a string means adding
 * a row with a unique key; renaming a key breaks every lookup that still uses the old name.
 */
package oracle.install.ivw.gsm.resource;

import java.util.ListResourceBundle;

/*
 * This resource bundle contains all labels, titles and prompts for the installer
 */

public class GSMDialogLabelResID extends ListResourceBundle
{
  /**
   * Rows are key and value pairs of non-null strings. Values containing {0} or {1} are
   * java.text.MessageFormat style patterns that the caller fills in. For example, required {0}
   * available {1} with 2 GB and 5 GB becomes required 2 GB available 5 GB. The two image values
   * begin with a slash, which is the form of an absolute classpath resource path. The multi-line
   * ORAMTS text is joined by + at compile time into one constant string. The field has package
   * access, so other classes in this package can read the array directly.
   */
  static final Object[][] mesgKey = {
    { "application.name", "Oracle Database 26ai GSM Installer" },
    { "application.logo", "/oracle/install/ivw/gsm/resource/image/logo.png" },
    { "application.splash", "/oracle/install/ivw/gsm/resource/image/splash.gif" },
    { "installTypes.name", "Select Installation Type" },
    { "inventoryPage.name", "Create Inventory" },
    { "getOracleHome.name", "Specify Installation Location" },
    { "performChecks.name", "Perform Prerequisite Checks" },
    { "performChecks.tag", "Prerequisite Checks" },
    { "summary.name", "Summary" },
    { "setup.name", "Install Product" },
    { "finish.name", "Finish" },
    { "finishupdates.name", "Finish Updates" },
    { "recordingFinished.name", "Recording Finish" },
    { "setup.description", "Oracle Database Global Service Manager Installation" },
    {"configJob.description", "Oracle Database Global Service Manager Configuration"},
    { "wizard.titleBar.wizardName", "Oracle Database Global Service Manager(GSM/GDS) 26ai Installer" },
     //Windows Secure User Selection
    {"getWindowsSecureOptionDetails.name", "Specify Oracle Home User"},     
    {"getWindowsSecureOptionDetails.tag", "Oracle Home User Selection"},   
    {"productLanguage.name", "Select Product Languages"},
    {"INSTALL_GSM_INSTALL_TYPE_DLG_PROMPT", "What type of Installation do you want?" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCOMPLETE_LABEL", "&Complete ({0})" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCOMPLETE_PROMPT", "Installs the Global Service Manager, the GDSCTL utility and networking services." },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCTLONLY_PROMPT", "Installs the GDSCTL utility only, to administer Global Data Services from this machine." },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_INSTANTGSM_LABEL", "In&stantClient ({0})" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_INSTANTGSM_PROMPT", "Installs Instant Client Software" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_ADMINISTRATOR_LABEL", "&Administrator ({0})" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_ADMINISTRATOR_PROMPT", "Installs the management console, management tools, networking services, utilities and basic client software." },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_RUNTIME_LABEL", "&Runtime ({0})" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_RUNTIME_PROMPT", "Installs tools for developing applications, networking services and basic client software." },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_CUSTOM_LABEL", "&Custom" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_CUSTOM_PROMPT", "Enables you to choose individual components to install." },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_UPGRADE_LABEL", "&Upgrade" },
    { "INSTALL_GSM_INSTALL_TYPE_DLG_UPGRADE_PROMPT", "Updates existing client software with the current version." },
    { "INSTALL_GSM_INSTALL_MODE_PROMPT", "Choose a mode of installation." },
    { "INSTALL_GSM_INSTALL_MODE_NEWINSTALL_LABEL", "New &Install" },
    { "INSTALL_GSM_INSTALL_MODE_NEWINSTALL_PROMPT", "Installs client software into a new location." },
    { "INSTALL_GSM_INSTALL_MODE_UPGRADE_LABEL", "&Upgrade" },
    { "INSTALL_GSM_INSTALL_MODE_UPGRADE_PROMPT", "Updates existing client software with the current version." },
    { "INSTALL_GSM_SUMMARY_GLOBAL_SETTING_CATEGORY", "Global Settings" },
    { "INSTALL_GSM_SUMMARY_USER_DETAIL_CATEGORY", "User and Group information" },
    { "INSTALL_GSM_SUMMARY_INVENTORY_CATEGORY", "Inventory information" },
    { "INSTALL_GSM_SUMMARY_INVENTORY_LOCATION", "Inventory location." },
    { "INSTALL_GSM_SUMMARY_TITLE_ORACLE_BASE", "Oracle base" },
    { "INSTALL_GSM_SUMMARY_TITLE_ORACLE_HOME", "Oracle home location" },
    { "INSTALL_GSM_SUMMARY_TITLE_ORACLE_HOME_NAME", "Oracle home Name" },
    { "INSTALL_GSM_SUMMARY_TITLE_SOURCE_LOC", "Source Location" },
    { "INSTALL_GSM_SUMMARY_INSTALL_USER", "Username:" },
    { "INSTALL_GSM_SUMMARY_OPER_GROUP", "oraInventory group" },
    { "INSTALL_GSM_SUMMARY_INSTALL_METHOD", "Install Method" },
    { "INSTALL_GSM_SUMMARY_TYPE_LABEL", "Install Type" },
    { "INSTALL_GSM_SUMMARY_TYPE_INSTANTGSM_LABEL", "InstantClient" },
    { "INSTALL_GSM_SUMMARY_TYPE_ADMINISTRATOR_LABEL", "Administrator" },
    { "INSTALL_GSM_SUMMARY_TYPE_RUNTIME_LABEL", "Runtime" },
    { "INSTALL_GSM_SUMMARY_TYPE_CUSTOM_LABEL", "Custom" },
    { "INSTALL_GSM_SUMMARY_TYPE_UPGRADE_LABEL", "Upgrade" },
    { "INSTALL_GSM_SUMMARY_DISK_SPACE", "Disk Space" },
    { "INSTALL_GSM_SUMMARY_DISK_SPACE_REQUIRED", "required {0} available {1}" },
    { "INSTALL_GSM_LOCATION_DLG_LABEL_ORAHOME_DESC",
    "Specify a location for storing Oracle software files.  This location is the Oracle home directory." },
    { "INSTALL_GSM_LOCATION_DLG_LABEL_ORACLE_BASE",
    "Oracle base:"},
    { "INSTALL_GSM_LOCATION_DLG_LABEL_ORABASE_DESC",
    "Specify an Oracle base path to place all Oracle software and configuration-related files.  This location is the Oracle base directory." },
    { "INSTALL_GSM_FINISH_DLG_SUCCESS_PROMPT", "The installation of Oracle Client was successful." },
    { "INSTALL_GSM_FINISH_DLG_DESC", "Oracle GSM " },
    {"ORAMTS_DIALOG_DESC",
      "The Oracle MTS Recovery Service is automatically installed with Oracle Services " +
      "for Microsoft Transaction Server. The Oracle MTS Recovery Service accepts " +
      "requests to resolve in-doubt MS DTC-coordinated transactions started on this " +
      "computer. Enter the port number on which the Oracle MTS Recovery Service " +
      "will listen for requests on this computer." },
    { "PORT_NUMBER_LABEL", "&Specify port number: "},
    { "SCH_AGT_DIALOG_DESC", "Provide the following installation details for the Oracle Database Scheduler Agent." },
    {"SCH_AGT_HOSTNAME_LABEL", "&Scheduler Agent Host Name: "},   // host name
    {"SCH_AGT_PORT_NUM_LABEL", "Scheduler &Agent Port Number: "},
    { "MTS_PORT_DESC", "OraMTS Port Number"},
    {"ORACLE_SERVICE_USER", "Oracle Service User"},
    //Windows Secure install page UI ComponentKeys
    {"WindowsSecureOptionPane.lblPageDesc.text", "Use Windows Built-in Account or specify a standard Windows User Account (not an Administrator account) to install and configure the Oracle home. This account is used for running the Windows Services for the Oracle home. Do not log in using this account to perform administrative tasks."},
    {"GsmSetupWizard.starting.message", "Launching Oracle GSM Setup Wizard...\n"}, 
    {"GsmSetupWizard.configure.local.node.text", "Configure Local Node"},
    {"GsmSetupWizard.setupJob.install.copy.text", "Prepare"},
    {"INSTGSM_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION",
          "Software location:"},	
    {"GSMSETUP_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", "This software directory is the Oracle GSM home directory."},
    {"verify.goldimage.contents.text", "Verifying Oracle home contents..."},
    {"CREATE_GSM_GOLD_IMAGE_DESC", "Oracle GSM Gold Image"}
  };

  /**
   * ListResourceBundle turns these rows into its key lookup, so the set of keys here is exactly
   * the set this bundle can answer. A lookup for any other key falls through to a parent bundle,
   * if one is set, or ends in MissingResourceException. If the same key were listed twice, one of
   * its values would be lost without any error. The method takes no arguments and keeps no state
   * of its own.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy. The same rows therefore back every instance of
    // this bundle, and a change to an element would show in all of them.
    return mesgKey;
  }
}
