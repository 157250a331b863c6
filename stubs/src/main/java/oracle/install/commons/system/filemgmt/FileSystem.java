// Stand-in for Oracle's installer framework: deletes a file or a folder with its contents.
package oracle.install.commons.system.filemgmt;

import java.io.File;

public class FileSystem {
  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    return file.delete();
  }
}
