// Stand-in for Oracle's installer framework: sets an installer option, a system property here.
package oracle.install.lcm.util;

public class InstallUtil {
  public static void setOption(String name, String value) {
    System.setProperty(name, value);
  }
}
