// Stand-in for Oracle's installer framework: Windows user checks, answered from this machine's own users.
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import oracle.cluster.winsecurity.Credentials;

public class WinHelper {
  public static boolean UserExists(String user, String password) {
    return InventoryInfo.exec("id", user) != null;
  }

  // the built-in account owns no folder and may use any base
  public static boolean userOwnsSpecifiedBase(String user, String oracleBase, boolean flag) {
    if (Credentials.BuiltinUser.LOCALSERVICE.toString().equals(user)) {
      return true;
    }
    File base = new File(oracleBase).getAbsoluteFile();
    while (!base.exists()) {
      base = base.getParentFile();
    }
    try {
      return Files.getOwner(base.toPath()).getName().equals(user);
    } catch (IOException e) {
      return false;
    }
  }

  public static String getVirtualHomeUserName(String oracleHome, String oracleHomeName) {
    return "NT SERVICE\\" + oracleHomeName;
  }
}
