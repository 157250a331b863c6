// Stand-in for Oracle's installer framework: the size in MB of the files under the stage (installer) or the home (setup wizard).
package oracle.install.library.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.stream.Stream;

import oracle.install.ivw.common.resource.CommonErrorCode;

public class StageSizeInfo {
  private static final long MB = 1024 * 1024;

  public static long getSize(String installType, boolean considerOracleHomeOffset) throws InstallException {
    String loc = System.getProperty(Boolean.getBoolean("oracle.installer.setupWizard") ? "ORACLE_HOME" : "oracle.installer.sourceLoc");
    if (loc == null || !Files.isDirectory(Path.of(loc))) {
      throw new InstallException(CommonErrorCode.STAGE_NOT_FOUND, loc);
    }
    // lengths, not allocated blocks: a sparse file counts in full
    try (Stream<Path> files = Files.walk(Path.of(loc))) {
      long bytes = files.filter(p -> Files.isRegularFile(p, LinkOption.NOFOLLOW_LINKS)).mapToLong(p -> p.toFile().length()).sum();
      return (bytes + MB - 1) / MB;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static String getSizeString(String installType, boolean considerOracleHomeOffset) {
    try {
      return FunctionsUtil.getReadableSize(getSize(installType, considerOracleHomeOffset), FunctionsUtil.Unit.MB);
    } catch (InstallException e) {
      return "";
    }
  }
}
