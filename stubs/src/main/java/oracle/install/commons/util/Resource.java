// Stand-in for Oracle's installer framework: one resource bundle with formatted look-ups.
package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resource {
  private final ResourceBundle bundle;

  public Resource(String name) {
    bundle = ResourceBundle.getBundle(name);
  }

  public String getString(String key, String def, Object... args) {
    String text = def;
    try {
      text = bundle.getString(key);
    } catch (MissingResourceException e) {
      // the default stands
    }
    return text == null || args == null || args.length == 0 ? text : MessageFormat.format(text, args);
  }
}
