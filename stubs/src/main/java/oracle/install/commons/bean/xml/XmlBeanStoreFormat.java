// Stand-in for Oracle's installer framework: a file format for the setup bean's name-value pairs.
package oracle.install.commons.bean.xml;

import java.io.File;
import java.util.Map;

import oracle.install.library.util.InstallException;

public abstract class XmlBeanStoreFormat {
  public abstract Map<String, String> load(File file) throws InstallException;

  public abstract void save(Map<String, Object> raw, File file) throws Exception;

  public abstract Map<String, String> toRaw(Map<String, String> ext) throws Exception;
}
