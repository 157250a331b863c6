// Stand-in for Oracle's installer framework: the -switches given on the command line and their values.
package oracle.install.commons.base.util.cli;

import java.util.HashMap;
import java.util.Map;

public class CommandLineArgumentHandler {
  private static final CommandLineArgumentHandler instance = new CommandLineArgumentHandler();
  private final Map<String, String> arguments = new HashMap<>();

  public static CommandLineArgumentHandler getInstance() {
    return instance;
  }

  public boolean isArgumentPassed(String name) {
    return arguments.containsKey(name);
  }

  public String getArgumentValue(String name) {
    return arguments.get(name);
  }

  public void setArgument(String name, String value) {
    arguments.put(name, value);
  }
}
