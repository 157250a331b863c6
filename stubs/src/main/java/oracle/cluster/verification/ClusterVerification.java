// Stand-in for Oracle's installer framework: how a CVU framework home is given.
package oracle.cluster.verification;

public class ClusterVerification {
  public enum PathType { FRAMEWORK_HOME }
}
