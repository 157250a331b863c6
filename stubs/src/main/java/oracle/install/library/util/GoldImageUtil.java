// Stand-in for Oracle's installer framework: marks the gold image home as cloned (install/.cloned).
package oracle.install.library.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class GoldImageUtil {
  public static GoldImageUtil getInstance() {
    return new GoldImageUtil();
  }

  public void markAsCloned() {
    try {
      Files.write(GoldImageInfo.installFile(".cloned"), new byte[0]);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
