// Stand-in for Oracle's installer framework: the session's fixed configuration variables; none are needed here.
package oracle.install.driver.oui;

import java.util.HashMap;

public class ConfigHelper {
  public static void populateConfigMap(HashMap<String, Object> map) {
  }
}
