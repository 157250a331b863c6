// Stand-in for Oracle's installer framework: a bundle whose keys are error codes and their cause and action keys.
package oracle.install.commons.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public abstract class ApplicationResourceBundle extends ResourceBundle {
  private Map<String, Object> map;

  protected abstract Object[][] getData();

  @Override
  protected Object handleGetObject(String key) {
    if (map == null) {
      map = new HashMap<>();
      for (Object[] row : getData()) {
        map.put(String.valueOf(row[0]), row[1]);
      }
    }
    return map.get(key);
  }

  @Override
  public Enumeration<String> getKeys() {
    handleGetObject("");
    return Collections.enumeration(map.keySet());
  }
}
