// Stand-in for Oracle's installer framework: the variables of an OUI install session.
package oracle.install.driver.oui;

import java.util.HashMap;

public class SessionDetails {
  private final String name;
  private final HashMap<String, Object> variables;

  public SessionDetails(String name, HashMap<String, Object> variables) {
    this.name = name;
    this.variables = variables;
  }

  public String getName() {
    return name;
  }

  public HashMap<String, Object> getVariableMap() {
    return variables;
  }
}
