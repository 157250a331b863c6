// Stand-in for Oracle's installer framework: the name of a way out of a flow state.
package oracle.install.commons.flow;

public class Route {
  public static final Route SUCCESS = new Route("success");
  private final String name;

  public Route(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
