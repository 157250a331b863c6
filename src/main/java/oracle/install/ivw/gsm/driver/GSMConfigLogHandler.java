/*
 * Sets up install-action logging for GSM: the parent handler receives the directory prefix
 * GSMInstallActions and the file prefix gsmInstallActions. A CommonImageLogSafetyChecker for the
 * same directory prefix is then registered as an application listener.
 */
package oracle.install.ivw.gsm.driver;

import java.io.IOException;

import oracle.install.commons.util.Application;
import oracle.install.ivw.common.driver.CommonConfigLogHandler;
import oracle.install.ivw.common.driver.CommonImageLogSafetyChecker;

public class GSMConfigLogHandler extends CommonConfigLogHandler {

  private static final String logDirPrefix = "GSMInstallActions";
  private static final String logPrefix = "gsmInstallActions";

  public GSMConfigLogHandler() throws IOException, SecurityException {
    super(logDirPrefix, logPrefix);

    // Add log safety checker as application listener
    Application.getInstance()
               .addApplicationListener(new CommonImageLogSafetyChecker(logDirPrefix));
  }
}
