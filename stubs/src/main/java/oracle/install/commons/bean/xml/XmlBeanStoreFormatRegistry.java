// Stand-in for Oracle's installer framework: the registered response file formats.
package oracle.install.commons.bean.xml;

import java.util.HashMap;
import java.util.Map;

public class XmlBeanStoreFormatRegistry {
  private static final XmlBeanStoreFormatRegistry instance = new XmlBeanStoreFormatRegistry();
  private final Map<String, XmlBeanStoreFormat> formats = new HashMap<>();
  private XmlBeanStoreFormat defaultFormat;

  public static XmlBeanStoreFormatRegistry getInstance() {
    return instance;
  }

  public void registerFileFormat(String extension, XmlBeanStoreFormat format, boolean isDefault) {
    formats.put(extension, format);
    if (isDefault || defaultFormat == null) {
      defaultFormat = format;
    }
  }

  public XmlBeanStoreFormat getDefaultFormat() {
    return defaultFormat;
  }
}
