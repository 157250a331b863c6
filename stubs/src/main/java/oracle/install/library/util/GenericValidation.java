// Stand-in for Oracle's installer framework: emptiness and free-space checks.
package oracle.install.library.util;

import java.io.File;

import oracle.install.library.partition.PartitionInfoUnix;

public class GenericValidation {
  public static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static boolean validateForEmptiness(String s) {
    return isEmpty(s);
  }

  public static long validateForFreeSpace(long requiredMB, String path) {
    File f = new File(path).getAbsoluteFile();
    while (!f.exists()) {
      f = f.getParentFile();
    }
    return PartitionInfoUnix.getPartitionFreeSpace(f.getPath()) - requiredMB;
  }
}
