// Stand-in for Oracle's installer framework: registers interface-to-class mappings from a properties file.
package oracle.install.commons.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class ProxyFactory {
  private static final ProxyFactory instance = new ProxyFactory();
  private final Properties proxies = new Properties();

  public static ProxyFactory getInstance() {
    return instance;
  }

  public void registerProxies(URL url) throws IOException {
    if (url != null) {
      try (InputStream in = url.openStream()) {
        proxies.load(in);
      }
    }
  }
}
