// Stand-in for Oracle's installer framework: names a key of a bundle as "bundle#key".
package oracle.install.commons.util;

public class ResourceURL {
  public static String resURL(String bundle, String key) {
    return bundle + "#" + key;
  }
}
