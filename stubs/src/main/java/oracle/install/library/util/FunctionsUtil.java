// Stand-in for Oracle's installer framework: time stamps, paths and sizes as text.
package oracle.install.library.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FunctionsUtil {
  public enum Unit { KB, MB, GB }

  public static String getTimeStamp() {
    return new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa", Locale.US).format(new Date());
  }

  public static String pathify(String path) {
    return path == null ? null : new File(path).getAbsolutePath();
  }

  public static String getReadableSize(long size, Unit unit) {
    double mb = unit == Unit.KB ? size / 1024.0 : unit == Unit.GB ? size * 1024.0 : size;
    return mb < 1024 ? Math.round(mb) + " MB" : String.format(Locale.US, "%.2f GB", mb / 1024);
  }
}
