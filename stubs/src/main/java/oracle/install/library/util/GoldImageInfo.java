// Stand-in for Oracle's installer framework: the gold image manifest install/files.lst of ORACLE_HOME.
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GoldImageInfo {
  public static GoldImageInfo getInstance() {
    return new GoldImageInfo();
  }

  static Path installFile(String name) {
    return Paths.get(System.getProperty("ORACLE_HOME"), "install", name);
  }

  public boolean isFresh() {
    return Files.exists(installFile("files.lst")) && !Files.exists(installFile(".cloned"));
  }

  public List<String> getFilesList() {
    List<String> files = new ArrayList<>();
    if (Files.exists(installFile("files.lst"))) {
      try {
        for (String line : Files.readAllLines(installFile("files.lst"))) {
          if (!line.isEmpty()) {
            files.add(line.replace('/', File.separatorChar));
          }
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return files;
  }
}
