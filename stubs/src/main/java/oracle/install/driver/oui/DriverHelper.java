// Stand-in for Oracle's installer framework: maps bean properties to OUI variables; command-line variable look-ups.
package oracle.install.driver.oui;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.install.library.util.InstallHelper;

public class DriverHelper {
  public static HashMap<String, Object> transform(Map<String, Object> source, String mappingResource) throws IOException {
    Properties mapping = new Properties();
    try (InputStream in = DriverHelper.class.getResourceAsStream(mappingResource)) {
      mapping.load(in);
    }
    HashMap<String, Object> out = new HashMap<>();
    for (String property : mapping.stringPropertyNames()) {
      if (source.get(property) != null) {
        out.put(mapping.getProperty(property), source.get(property));
      }
    }
    return out;
  }

  public static boolean isCVUEnabled() {
    return true;
  }

  public static String getValue(String name) {
    return InstallHelper.getCommandLineValue(name);
  }
}
