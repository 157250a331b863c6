// Stand-in for Oracle's installer framework: the installer's environment, this process's one with its own changes.
package oracle.sysman.oii.oiip.oiipg;

import java.util.HashMap;
import java.util.Map;

public class OiipgEnvironment {
  private static final Map<String, String> changes = new HashMap<>();

  public static String getEnv(String name) {
    return changes.containsKey(name) ? changes.get(name) : System.getenv(name);
  }

  public static void setEnv(String name, String value) {
    changes.put(name, value);
  }

  public static void setEnv(String name, String value, boolean append, boolean overwrite) {
    if (overwrite || getEnv(name) == null) {
      changes.put(name, append && getEnv(name) != null ? getEnv(name) + value : value);
    }
  }
}
