/*
 * Starts the GSM setup wizard. main gets the application instance and calls startup, which passes
 * this wizard's config path and the inherited FLOW_CONFIG to the parent startup. init extends the
 * parent's setup by setting system properties that mark the run as a setup wizard, set the log
 * prefix and name the command-line tool by platform. It also loads the compatibility matrix
 * resource and registers GSMImageSetupDriver as the setup driver.
 */
package oracle.install.ivw.gsm.driver;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.library.util.CompatibilityMatrix;
import oracle.install.library.util.PlatformInfo;

public class GSMConfigWizard extends GSMInstaller {
  public static final String APPLICATION_CONFIG =
    "/oracle/install/ivw/gsm/resource/gsmconfigwizard-config.xml";

  public GSMConfigWizard() {
    super();
  }

  protected void init() {
    super.init();
    boolean isWindows = PlatformInfo.getInstance().isWindows();
    System.setProperty("oracle.installer.setupWizard", "true");
    System.setProperty("oracle.installer.logPrefix", "gsmInstallActions");
    CompatibilityMatrix.setRefhostAsStream("/oracle/install/ivw/gsm/resource/comp_matrix.xml");

    if (isWindows) {     
      // If IS_BAT_LAUNCHER is unset, parseBoolean gets null and returns false, so setup.exe is the
      // default on Windows.
      boolean isBatLauncher =
        Boolean.parseBoolean(System.getenv("IS_BAT_LAUNCHER"));                 
      if(isBatLauncher)
       System.setProperty("application.commandline.toolName", "setup.bat");
      else 
        System.setProperty("application.commandline.toolName", "setup.exe");
    } else {
      System.setProperty("application.commandline.toolName", "runInstaller");
    }
    System.setProperty("application.commandline.currentContextId", "GSMSetup");
    SetupDriver.registerDriver(GSMImageSetupDriver.class.getName());
  }

  public void startup(String... args) {
    super.startup(APPLICATION_CONFIG, FLOW_CONFIG, args);
  }

  public static void main(String[] args) {
    try {
      GSMConfigWizard wizard = (GSMConfigWizard) Application.getInstance(GSMConfigWizard.class);
      wizard.startup(args);
    } catch (Exception ex) {
      // Any exception from getting the instance or from startup goes to the ExceptionManager
      // instead of escaping main.
      ExceptionManager.getInstance().handleException(ex);
    }
  }
}
