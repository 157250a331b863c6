// Stand-in for Oracle's installer framework: this machine's platform (-Doracle.installer.platform=windows makes it Windows) and host name.
package oracle.install.library.util;

public class PlatformInfo {
  private static final PlatformInfo instance = new PlatformInfo();

  public static PlatformInfo getInstance() {
    return instance;
  }

  public boolean isWindows() {
    return System.getProperty("oracle.installer.platform", System.getProperty("os.name")).toLowerCase().startsWith("windows");
  }

  public String getFullHostName() {
    return MachineInfo.getInstance().getFullHostName();
  }
}
