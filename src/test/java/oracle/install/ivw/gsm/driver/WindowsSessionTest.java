/*
 * Forces the Windows platform property and checks the session variables the plain and image setup
 * drivers build for the Oracle home user.
 */
package oracle.install.ivw.gsm.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.driver.oui.SetupJob;
import oracle.install.ivw.gsm.bean.GSMSetupBean;

class WindowsSessionTest {
  @TempDir
  Path tmp;

  private GSMSetupBean fill(GSMSetupDriver driver) {
    GSMSetupBean bean = driver.getSetupBean();
    bean.getGSMInstallSettings().setOracleHome(tmp.resolve("home").toString());
    // The base is the temp folder, which exists, so isExistingBase comes out true.
    bean.getGSMInstallSettings().setOracleBase(tmp.toString());
    bean.getWindowsSecureOptionSettings().setDeclineOption(true);
    return bean;
  }

  @Test
  void windowsSessionsNameTheOracleHomeUser() throws Exception {
    System.setProperty("oracle.installer.platform", "windows");
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    GSMSetupDriver driver = new GSMSetupDriver();
    fill(driver);
    Map<String, Object> vars = driver.getSessionDetails(SetupJob.OUISetupMode.INSTALL).getVariableMap();
    // Declining the secure option gives the built-in LOCAL SERVICE account.
    assertEquals("NT AUTHORITY\\LOCAL SERVICE", vars.get("oracle_install_OracleHomeUserName"));
    assertEquals(true, vars.get("oracle_install_isExistingBase"));

    GSMImageSetupDriver imageDriver = new GSMImageSetupDriver();
    // The image driver with a virtual user names the account NT SERVICE followed by the home name,
    // OraGSM23Home1.
    fill(imageDriver).getWindowsSecureOptionSettings().setVirtualUser(true);
    vars = imageDriver.getSessionDetails(SetupJob.OUISetupMode.INSTALL).getVariableMap();
    assertEquals("OraGSM23Home1", vars.get("ORACLE_HOME_NAME"));
    assertEquals("NT SERVICE\\OraGSM23Home1", vars.get("oracle_install_OracleHomeUserName"));
  }
}
