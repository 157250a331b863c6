// Stand-in for Oracle's installer framework: the root of the setup bean tree.
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;

@BeanDef("OracleSetupBean")
public class OracleSetupBean {
  private final CentralInventorySettings centralInventory;
  private final WindowsSecureOptionSettings windowsSecureOptionSettings = new WindowsSecureOptionSettings();
  private final RootConfigurationSettings rootConfigurationSettings = new RootConfigurationSettings();
  private String oracleHostName;

  public OracleSetupBean(String name, CentralInventorySettings centralInventory, Object options) {
    this.centralInventory = centralInventory;
  }

  public CentralInventorySettings getCentralInventory() {
    return centralInventory;
  }

  public WindowsSecureOptionSettings getWindowsSecureOptionSettings() {
    return windowsSecureOptionSettings;
  }

  public RootConfigurationSettings getRootConfigurationSettings() {
    return rootConfigurationSettings;
  }

  public void setOracleHostName(String oracleHostName) {
    this.oracleHostName = oracleHostName;
  }

  public String[] getLanguages() {
    return new String[] { "en" };
  }
}
