// Stand-in for Oracle's installer framework: the product version and the response file folder of a home.
package oracle.install.library.util;

import java.io.File;

public class InstallConstants {
  public static final Version VERSION = new Version("23.26.0.0.0");
  public static final String RESPONSE_FILE_PATH = "install" + File.separator + "response";

  public static class Version {
    private final String version;

    Version(String version) {
      this.version = version;
    }

    public int getMajor() {
      return Integer.parseInt(version.substring(0, version.indexOf('.')));
    }

    @Override
    public String toString() {
      return version;
    }
  }
}
