// Stand-in for Oracle's installer framework: string list helpers.
package oracle.install.commons.util;

import java.util.Arrays;
import java.util.List;

public class StringUtils {
  public static boolean containsIgnoreCase(List<String> list, String s) {
    return list.stream().anyMatch(e -> e.equalsIgnoreCase(s));
  }

  public static String[] addElement(String[] array, String s) {
    String[] out = Arrays.copyOf(array, array.length + 1);
    out[array.length] = s;
    return out;
  }
}
