// Stand-in for Oracle's installer framework: a cluster install error.
package oracle.cluster.install;

@SuppressWarnings("serial")
public class InstallException extends Exception {
}
