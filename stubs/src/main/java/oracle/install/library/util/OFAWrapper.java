// Stand-in for Oracle's installer framework: default Oracle base and home locations.
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class OFAWrapper {
  private static final OFAWrapper instance = new OFAWrapper();

  public static OFAWrapper getInstance() {
    return instance;
  }

  public String getDefaultOracleBaseLocation() {
    String base = System.getenv("ORACLE_BASE");
    return GenericValidation.isEmpty(base) ? getDefaultOracleBaseLocation(System.getProperty("user.name")) : base;
  }

  public String getDefaultOracleBaseLocation(String user) {
    return new File(System.getProperty("user.home"), "app" + File.separator + user).getPath();
  }

  public String getOracleHomeFromEnv() {
    return System.getenv("ORACLE_HOME");
  }

  public String getDBHomeLoc(String oracleBase) {
    File product = new File(oracleBase, "product" + File.separator + InstallConstants.VERSION.getMajor() + ".0.0");
    int n = 1;
    while (new File(product, "gsmhome_" + n).exists()) {
      n++;
    }
    return new File(product, "gsmhome_" + n).getPath();
  }

  // orabasetab lines: home:base:home name:...
  public String getBaseForLocation(String oracleHome) {
    try {
      for (String line : Files.readAllLines(new File(oracleHome, "install" + File.separator + "orabasetab").toPath())) {
        String[] fields = line.split(":");
        if (!line.startsWith("#") && fields.length > 1) {
          return fields[1];
        }
      }
    } catch (IOException e) {
      // no orabasetab: the home records no base
    }
    return null;
  }

  public boolean isExistingBase(String oracleBase) {
    return new File(oracleBase).isDirectory();
  }
}
