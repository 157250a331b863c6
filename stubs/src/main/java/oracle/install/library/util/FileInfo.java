// Stand-in for Oracle's installer framework: path, ownership and deletion helpers.
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.List;

import oracle.install.commons.system.filemgmt.FileSystem;

public class FileInfo {
  public static String getLastMatchingDir(String path, String name, boolean ignoreCase) {
    for (File f = new File(path); f != null; f = f.getParentFile()) {
      if (ignoreCase ? f.getName().equalsIgnoreCase(name) : f.getName().equals(name)) {
        return f.getPath();
      }
    }
    return null;
  }

  public static ArrayList<String> getFilesWithDifferentOwner(String home, String user, List<String> files, String group) {
    ArrayList<String> different = new ArrayList<>();
    for (String file : files) {
      try {
        PosixFileAttributes a = Files.readAttributes(Path.of(home, file), PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        if (!a.owner().getName().equals(user) || !a.group().getName().equals(group)) {
          different.add(file);
        }
      } catch (IOException e) {
        // a missing file has no owner to compare
      }
    }
    return different;
  }

  public static void deleteDir(String dir, boolean recursive) {
    if (recursive) {
      FileSystem.delete(new File(dir));
    } else {
      new File(dir).delete();
    }
  }
}
