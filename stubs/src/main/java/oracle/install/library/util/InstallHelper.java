// Stand-in for Oracle's installer framework: NAME=value variables of the command line, then of the response file.
package oracle.install.library.util;

import java.util.HashMap;
import java.util.Map;

public class InstallHelper {
  private static final Map<String, String> commandLine = new HashMap<>();
  private static final Map<String, String> responseFile = new HashMap<>();

  public static void setCommandLineValue(String name, String value) {
    commandLine.put(name, value);
  }

  public static Map<String, String> getCommandLineValues() {
    return commandLine;
  }

  public static void setResponseFileValues(Map<String, String> values) {
    responseFile.putAll(values);
  }

  public static String getCommandLineValue(String name) {
    return commandLine.get(name);
  }

  public static String getResponseFileValue(String name) {
    return responseFile.get(name);
  }

  public static String getValue(String name) {
    String value = commandLine.get(name);
    return value != null ? value : responseFile.get(name);
  }

  public static String getValueAlt(String name) {
    String value = getValue(name);
    return value != null ? value : System.getenv(name);
  }
}
