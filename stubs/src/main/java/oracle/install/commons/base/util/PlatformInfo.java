// Stand-in for Oracle's installer framework: whether this machine is taken as Windows (see the library's PlatformInfo).
package oracle.install.commons.base.util;

public class PlatformInfo {
  private static final PlatformInfo instance = new PlatformInfo();

  public static PlatformInfo getInstance() {
    return instance;
  }

  public boolean isWindows() {
    return oracle.install.library.util.PlatformInfo.getInstance().isWindows();
  }
}
