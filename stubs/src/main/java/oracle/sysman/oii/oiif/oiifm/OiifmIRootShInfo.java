// Stand-in for Oracle's installer framework: a root script and the nodes to run it on.
package oracle.sysman.oii.oiif.oiifm;

public interface OiifmIRootShInfo {
  String getRootShLocation();

  String[] getNodeList();
}
