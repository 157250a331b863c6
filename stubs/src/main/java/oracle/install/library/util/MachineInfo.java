// Stand-in for Oracle's installer framework: this machine's host names.
package oracle.install.library.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MachineInfo {
  private static final MachineInfo instance = new MachineInfo();

  public static MachineInfo getInstance() {
    return instance;
  }

  public String getFullHostName() {
    try {
      return InetAddress.getLocalHost().getCanonicalHostName();
    } catch (UnknownHostException e) {
      return getLocalMachineName();
    }
  }

  public String getLocalMachineName() {
    try {
      return InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
      return "localhost";
    }
  }

  public boolean isLocalHost(String node) {
    return node.equalsIgnoreCase(getLocalMachineName()) || node.equalsIgnoreCase(getFullHostName()) || node.equalsIgnoreCase("localhost");
  }
}
