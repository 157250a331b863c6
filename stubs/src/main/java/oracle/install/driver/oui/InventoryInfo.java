// Stand-in for Oracle's installer framework: Oracle home names: the preset one, or the first free one.
package oracle.install.driver.oui;

import java.util.List;
import java.util.Set;

import oracle.install.library.util.InstallHelper;

public class InventoryInfo {
  private static final InventoryInfo instance = new InventoryInfo();

  public static InventoryInfo getInstance() {
    return instance;
  }

  public String getPresetHomeName() {
    return InstallHelper.getValue("ORACLE_HOME_NAME");
  }

  public String computeOracleHomeName(List<String> remoteNodes, String prefix) {
    Set<String> names = oracle.install.library.util.InventoryInfo.getInstance().getHomes().keySet();
    int n = 1;
    while (names.contains(prefix + n)) {
      n++;
    }
    return prefix + n;
  }
}
