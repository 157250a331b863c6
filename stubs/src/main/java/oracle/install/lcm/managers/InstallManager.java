// Stand-in for Oracle's installer framework: the install session's inventory and installer.
package oracle.install.lcm.managers;

import oracle.install.library.util.InventoryInfo;

public class InstallManager {
  private static final Inventory inventory = new Inventory();
  private static final Installer installer = new Installer();

  public static Inventory getInventory() {
    return inventory;
  }

  public static Installer getInstaller() {
    return installer;
  }

  public static boolean isNextGen() {
    return true;
  }

  public static class Inventory {
    public boolean isCleanMachine() {
      return !InventoryInfo.getInstance().isInventoryExist();
    }

    public String getDefaultInventory() {
      return InventoryInfo.getInstance().getDefaultInventoryLoc();
    }

    public String getUnixGroup() {
      return InventoryInfo.getInstance().getUnixGroupName();
    }
  }

  public static class Installer {
    public void dispose() {
    }
  }
}
