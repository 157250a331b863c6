// Stand-in for Oracle's installer framework: a root script and the nodes to run it on.
package oracle.sysman.oii.oiif.oiifm;

public class OiifmRootShInfo implements OiifmIRootShInfo {
  private final String location;
  private final String[] nodes;

  public OiifmRootShInfo(String location, String[] nodes) {
    this.location = location;
    this.nodes = nodes;
  }

  @Override
  public String getRootShLocation() {
    return location;
  }

  @Override
  public String[] getNodeList() {
    return nodes;
  }
}
