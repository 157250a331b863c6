// Stand-in for Oracle's installer framework: writes the session log to <tmp>/<prefix><timestamp>/<logPrefix><timestamp>.log.
package oracle.install.ivw.common.driver;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

import oracle.install.library.util.FunctionsUtil;

public class CommonConfigLogHandler extends FileHandler {
  private static String logLocation;

  public CommonConfigLogHandler(String logDirPrefix, String logPrefix) throws IOException, SecurityException {
    super(logFile(logDirPrefix, logPrefix));
    setFormatter(new SimpleFormatter());
  }

  private static String logFile(String logDirPrefix, String logPrefix) {
    String ts = FunctionsUtil.getTimeStamp();
    File dir = new File(System.getProperty("java.io.tmpdir"), logDirPrefix + ts);
    dir.mkdirs();
    logLocation = dir.getPath();
    return new File(dir, logPrefix + ts + ".log").getPath();
  }

  public static String getLogLocation() {
    return logLocation;
  }
}
