// Stand-in for Oracle's installer framework: the free space, in MB, of the partition of a path.
package oracle.install.library.partition;

import java.io.File;

public class PartitionInfoUnix {
  public static long getPartitionFreeSpace(String path) {
    return new File(path).getUsableSpace() / (1024 * 1024);
  }
}
